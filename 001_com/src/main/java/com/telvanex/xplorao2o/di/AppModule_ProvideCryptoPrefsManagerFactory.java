/*
 * Builds the CryptoPrefsManager binding as a Dagger Factory whose get pulls the Application from
 * applicationProvider and passes it to AppModule.provideCryptoPrefsManager. create and the
 * constructor are interchangeable ways to obtain the factory. The static provideCryptoPrefsManager
 * lets code call the module method with the null check but without a factory.
 */
package com.telvanex.xplorao2o.di;

import android.app.Application;
import com.telvanex.xplorao2o.storage.CryptoPrefsManager;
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
public final class AppModule_ProvideCryptoPrefsManagerFactory implements Factory<CryptoPrefsManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideCryptoPrefsManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CryptoPrefsManager get() {
    // The Application is fetched from its provider on each call rather than held, so the factory
    // itself keeps no CryptoPrefsManager between calls.
    return provideCryptoPrefsManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideCryptoPrefsManagerFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideCryptoPrefsManagerFactory(module, applicationProvider);
  }

  public static CryptoPrefsManager provideCryptoPrefsManager(AppModule instance, Application application) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoPrefsManager(application));
  }
}
