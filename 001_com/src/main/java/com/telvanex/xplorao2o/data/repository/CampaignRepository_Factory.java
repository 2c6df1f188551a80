/*
 * Supplies CampaignRepository instances to Dagger by pairing a provider for the Apollo GraphQL
 * client with one for the JsonService. get() asks each provider for a value at call time and hands
 * both to newInstance, so each get() builds a fresh repository; create and newInstance let callers
 * build the factory or a repository directly.
 */
package com.telvanex.xplorao2o.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.handler.JsonService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CampaignRepository_Factory implements Factory<CampaignRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<JsonService> retrofitServiceProvider;

  public CampaignRepository_Factory(Provider<ApolloClient> apolloClientProvider,
                                    Provider<JsonService> retrofitServiceProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public CampaignRepository get() {
    // The providers are read here rather than in the constructor, so each repository gets whatever
    // the providers return at this moment.
    return newInstance(apolloClientProvider.get(), retrofitServiceProvider.get());
  }

  public static CampaignRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<JsonService> retrofitServiceProvider) {
    return new CampaignRepository_Factory(apolloClientProvider, retrofitServiceProvider);
  }

  public static CampaignRepository newInstance(ApolloClient apolloClient,
      JsonService retrofitService) {
    return new CampaignRepository(apolloClient, retrofitService);
  }
}
