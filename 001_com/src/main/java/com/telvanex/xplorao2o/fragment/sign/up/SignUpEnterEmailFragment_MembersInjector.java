/*
 * Fills the single injected field of SignUpEnterEmailFragment with an ApolloClient bound under the
 * OpenApi qualifier. The confirm and verify injectors in this package ask for the RecaptchaApi
 * client instead.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.di.OpenApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.telvanex.xplorao2o.di.OpenApi")
@DaggerGenerated
public final class SignUpEnterEmailFragment_MembersInjector implements MembersInjector<SignUpEnterEmailFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  public SignUpEnterEmailFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<SignUpEnterEmailFragment> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new SignUpEnterEmailFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(SignUpEnterEmailFragment instance) {
    // The provider is called on every injection, so injecting the same fragment again replaces the
    // field with whatever the provider returns then.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  /**
   * The qualifier records which ApolloClient binding this field expects. The assignment itself
   * does no checking, so a null client is stored as is.
   */
  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterEmailFragment.apolloClient")
  @OpenApi
  public static void injectApolloClient(SignUpEnterEmailFragment instance,
      ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
