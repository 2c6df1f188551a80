/*
 * Fills the one injected field of SignUpConfirmEmailFragment. A provider kept from construction
 * supplies an ApolloClient under the RecaptchaApi qualifier, and injectMembers writes that client
 * straight into the fragment's field.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.di.RecaptchaApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.telvanex.xplorao2o.di.RecaptchaApi")
@DaggerGenerated
public final class SignUpConfirmEmailFragment_MembersInjector implements MembersInjector<SignUpConfirmEmailFragment> {
  /**
   * injectMembers queries this provider on every call and nothing is cached here, so each fragment
   * gets whatever the provider returns at that moment.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  public SignUpConfirmEmailFragment_MembersInjector(
      Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<SignUpConfirmEmailFragment> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new SignUpConfirmEmailFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(SignUpConfirmEmailFragment instance) {
    injectApolloClient(instance, apolloClientProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. The direct assignment needs the
   * field to be visible from this package, and a null instance throws NullPointerException.
   */
  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmEmailFragment.apolloClient")
  @RecaptchaApi
  public static void injectApolloClient(SignUpConfirmEmailFragment instance,
      ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
