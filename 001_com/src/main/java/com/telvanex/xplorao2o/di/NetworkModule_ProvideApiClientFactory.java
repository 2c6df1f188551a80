/*
 * Exposes the unqualified ApolloClient binding as a Dagger Factory: get fetches AppUserData from
 * appUserDataProvider and passes it to NetworkModule.provideApiClient. Its empty qualifier
 * metadata tells it apart from the OpenApi and RecaptchaApi ApolloClient factories, which carry
 * qualifiers.
 */
package com.telvanex.xplorao2o.di;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.storage.AppUserData;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideApiClientFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  private final Provider<AppUserData> appUserDataProvider;

  public NetworkModule_ProvideApiClientFactory(NetworkModule module, Provider<AppUserData> appUserDataProvider) {
    this.module = module;
    this.appUserDataProvider = appUserDataProvider;
  }

  @Override
  public ApolloClient get() {
    // AppUserData is resolved from its provider at each get, so the module receives whatever that
    // provider returns at call time.
    return provideApiClient(module, appUserDataProvider.get());
  }

  public static NetworkModule_ProvideApiClientFactory create(NetworkModule module, Provider<AppUserData> appUserDataProvider) {
    return new NetworkModule_ProvideApiClientFactory(module, appUserDataProvider);
  }

  public static ApolloClient provideApiClient(NetworkModule instance, AppUserData appUserData) {
    // A null client from the module fails here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiClient(appUserData));
  }
}
