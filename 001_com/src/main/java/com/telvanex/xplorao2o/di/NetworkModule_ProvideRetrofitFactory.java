/*
 * Supplies the JsonService that NetworkModule.provideRetrofit builds from the current AppUserData.
 * The factory holds the module and an AppUserData provider. get fetches the user data and passes
 * it to the static provideRetrofit, which other callers can also use directly with a module and
 * user data of their own.
 */
package com.telvanex.xplorao2o.di;

import com.telvanex.xplorao2o.handler.JsonService;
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
public final class NetworkModule_ProvideRetrofitFactory implements Factory<JsonService> {
  private final NetworkModule module;

  private final Provider<AppUserData> appUserDataProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<AppUserData> appUserDataProvider) {
    this.module = module;
    this.appUserDataProvider = appUserDataProvider;
  }

  @Override
  public JsonService get() {
    // Nothing is cached here, so every get asks the provider again and calls the module anew.
    return provideRetrofit(module, appUserDataProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider<AppUserData> appUserDataProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, appUserDataProvider);
  }

  public static JsonService provideRetrofit(NetworkModule instance, AppUserData appUserData) {
    // A null from the module throws at once instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(appUserData));
  }
}
