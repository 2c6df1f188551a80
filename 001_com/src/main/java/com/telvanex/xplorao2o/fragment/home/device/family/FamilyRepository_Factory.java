/*
 * Builds FamilyRepository instances for Dagger from two injected providers, one for an
 * ApolloClient and one for a JsonService. create wraps the providers in a factory. get resolves
 * both providers and hands the values to newInstance, which calls the repository constructor in
 * that argument order.
 */
package com.telvanex.xplorao2o.fragment.home.device.family;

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
public final class FamilyRepository_Factory implements Factory<FamilyRepository> {
    private final Provider<ApolloClient> apolloClientProvider;
    private final Provider<JsonService> retrofitClientProvider;

    @Override
    public FamilyRepository get() {
        // Both providers are queried on every call and no repository is cached, so whether the
        // client objects are shared depends only on how those providers are scoped.
        return newInstance(this.apolloClientProvider.get(), this.retrofitClientProvider.get());
    }

    public FamilyRepository_Factory(Provider<ApolloClient> apolloClientProvider, Provider<JsonService> retrofitClientProvider) {
        this.apolloClientProvider = apolloClientProvider;
        this.retrofitClientProvider = retrofitClientProvider;
    }

    public static FamilyRepository_Factory create(Provider<ApolloClient> apolloClientProvider, Provider<JsonService> retrofitClientProvider) {
        return new FamilyRepository_Factory(apolloClientProvider, retrofitClientProvider);
    }

    /**
     * Static, so code that already holds both dependencies can build a repository without any
     * providers.
     */
    public static FamilyRepository newInstance(ApolloClient apolloClient, JsonService retrofitClient) {
        return new FamilyRepository(apolloClient, retrofitClient);
    }
}
