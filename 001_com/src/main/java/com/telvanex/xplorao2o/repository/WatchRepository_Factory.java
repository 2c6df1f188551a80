/*
 * Dagger factory that builds a WatchRepository from an ApolloClient. Dagger calls get(), which
 * takes a client from the provider and passes it to newInstance. create wraps a provider, and
 * newInstance builds a repository straight from a client with no provider involved.
 */
package com.telvanex.xplorao2o.repository;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchRepository_Factory implements Factory<WatchRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  public WatchRepository_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public WatchRepository get() {
    // Each call builds a new repository, because this factory keeps no instance of its own.
    return newInstance(apolloClientProvider.get());
  }

  public static WatchRepository_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new WatchRepository_Factory(apolloClientProvider);
  }

  public static WatchRepository newInstance(ApolloClient apolloClient) {
    return new WatchRepository(apolloClient);
  }
}
