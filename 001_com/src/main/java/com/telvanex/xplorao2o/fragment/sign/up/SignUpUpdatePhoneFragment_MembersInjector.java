/*
 * Supplies SignUpUpdatePhoneFragment with its single injected field, an ApolloClient bound under
 * the OpenApi qualifier. The client is fetched from a provider kept since construction and
 * assigned directly.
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
public final class SignUpUpdatePhoneFragment_MembersInjector implements MembersInjector<SignUpUpdatePhoneFragment> {
  /**
   * A provider is held rather than a client, so the lookup waits until each injectMembers call
   * instead of happening when the injector is built.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  public SignUpUpdatePhoneFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<SignUpUpdatePhoneFragment> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new SignUpUpdatePhoneFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(SignUpUpdatePhoneFragment instance) {
    injectApolloClient(instance, apolloClientProvider.get());
  }

  /**
   * The qualifier on this setter mirrors the one the fragment's field asks for, and the client is
   * assigned with no null check.
   */
  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdatePhoneFragment.apolloClient")
  @OpenApi
  public static void injectApolloClient(SignUpUpdatePhoneFragment instance,
      ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
