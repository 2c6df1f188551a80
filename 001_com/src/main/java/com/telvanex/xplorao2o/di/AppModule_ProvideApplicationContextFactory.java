/*
 * Supplies the application Context as a Dagger Factory: get asks applicationProvider for the
 * Application and hands it to AppModule.provideApplicationContext. The static
 * provideApplicationContext does the same work without a factory instance and rejects a null
 * result from the module.
 */
package com.telvanex.xplorao2o.di;

import android.app.Application;
import android.content.Context;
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
public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideApplicationContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // No caching happens here; every get call reaches the provider and the module method again.
    return provideApplicationContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideApplicationContextFactory(module, applicationProvider);
  }

  public static Context provideApplicationContext(AppModule instance, Application application) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext(application));
  }
}
