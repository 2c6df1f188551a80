/*
 * Fills MoreFragment's apolloClient field. Each injectMembers call takes a client from the
 * provider and assigns it through injectApolloClient. That static method also lets a caller set
 * the field directly without a provider.
 */
package com.telvanex.xplorao2o.fragment.home.more;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  public MoreFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<ApolloClient> apolloClientProvider) {
    return new MoreFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Calls the provider on every injection, so whether the same client comes back depends on how
    // the provider is scoped.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.MoreFragment.apolloClient")
  public static void injectApolloClient(MoreFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
