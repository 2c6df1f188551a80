/*
 * Injects the single field of SignUpVerifyEmailFragment with the ApolloClient bound under the
 * RecaptchaApi qualifier. The confirm and verify-phone injectors request the same qualifier, while
 * the enter and update screens use OpenApi.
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
public final class SignUpVerifyEmailFragment_MembersInjector implements MembersInjector<SignUpVerifyEmailFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  public SignUpVerifyEmailFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<SignUpVerifyEmailFragment> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new SignUpVerifyEmailFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(SignUpVerifyEmailFragment instance) {
    // One provider lookup per injection; nothing is remembered between calls.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  /**
   * Assigns without a null check, so whatever the provider returned becomes the fragment's client.
   */
  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyEmailFragment.apolloClient")
  @RecaptchaApi
  public static void injectApolloClient(SignUpVerifyEmailFragment instance,
      ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
