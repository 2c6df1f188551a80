/*
 * Provides the ApolloClient qualified as RecaptchaApi through a Dagger Factory. Like the
 * unqualified client, it needs AppUserData, taken from appUserDataProvider on each get and passed
 * to NetworkModule.provideRecaptchaApiClient. The qualifier keeps the two bindings of the same
 * type apart.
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
@QualifierMetadata("com.telvanex.xplorao2o.di.RecaptchaApi")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRecaptchaApiClientFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  private final Provider<AppUserData> appUserDataProvider;

  public NetworkModule_ProvideRecaptchaApiClientFactory(NetworkModule module, Provider<AppUserData> appUserDataProvider) {
    this.module = module;
    this.appUserDataProvider = appUserDataProvider;
  }

  @Override
  public ApolloClient get() {
    // Both the provider lookup and the module call run on every get; the factory caches neither.
    return provideRecaptchaApiClient(module, appUserDataProvider.get());
  }

  public static NetworkModule_ProvideRecaptchaApiClientFactory create(NetworkModule module, Provider<AppUserData> appUserDataProvider) {
    return new NetworkModule_ProvideRecaptchaApiClientFactory(module, appUserDataProvider);
  }

  public static ApolloClient provideRecaptchaApiClient(NetworkModule instance, AppUserData appUserData) {
    // The module result is null-checked, turning a null client into a NullPointerException at
    // provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideRecaptchaApiClient(appUserData));
  }
}
