/*
 * Sets the one injected field of SignUpUpdateEmailFragment to an ApolloClient resolved under the
 * OpenApi qualifier. The provider is captured once and queried on every injectMembers call.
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
public final class SignUpUpdateEmailFragment_MembersInjector implements MembersInjector<SignUpUpdateEmailFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  public SignUpUpdateEmailFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<SignUpUpdateEmailFragment> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new SignUpUpdateEmailFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(SignUpUpdateEmailFragment instance) {
    // The provider is queried before the assignment, so a null instance fails with
    // NullPointerException only after the client has been obtained.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  /**
   * The field named in this signature must match the apolloClient field the fragment declares.
   */
  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdateEmailFragment.apolloClient")
  @OpenApi
  public static void injectApolloClient(SignUpUpdateEmailFragment instance,
      ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
