/*
 * Injects the one field that VerifyEmailFragment needs, its Apollo client. It takes a value from
 * the provider held since construction and assigns it through the static setter.
 */
package com.telvanex.xplorao2o.fragment.home.more.email;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VerifyEmailFragment_MembersInjector implements MembersInjector<VerifyEmailFragment> {
  /**
   * The QualifierMetadata above lists no qualifier, so this provider reads the plain ApolloClient
   * binding.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  public VerifyEmailFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<VerifyEmailFragment> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new VerifyEmailFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(VerifyEmailFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice overwrites the field
    // with whatever the provider returns at that time.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.email.VerifyEmailFragment.apolloClient")
  public static void injectApolloClient(VerifyEmailFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
