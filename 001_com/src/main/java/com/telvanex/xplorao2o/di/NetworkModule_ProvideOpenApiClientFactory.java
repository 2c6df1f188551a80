/*
 * Provides the ApolloClient qualified as OpenApi through a Dagger Factory. Unlike the other client
 * factories it has no Provider dependency, so get only calls NetworkModule.provideOpenApiClient
 * and null-checks the result.
 */
package com.telvanex.xplorao2o.di;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.telvanex.xplorao2o.di.OpenApi")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideOpenApiClientFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideOpenApiClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApolloClient get() {
    // Each get calls the module method again; nothing is stored between calls.
    return provideOpenApiClient(module);
  }

  public static NetworkModule_ProvideOpenApiClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOpenApiClientFactory(module);
  }

  public static ApolloClient provideOpenApiClient(NetworkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOpenApiClient());
  }
}
