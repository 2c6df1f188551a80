/*
 * Makes PrefsManager injectable as a Dagger Factory: get resolves the Application through
 * applicationProvider and returns the result of AppModule.providePrefsManager. The module and
 * provider are fixed at construction, either directly or through create. get may then be called
 * any number of times, each call invoking the module again.
 */
package com.telvanex.xplorao2o.di;

import android.app.Application;
import com.telvanex.xplorao2o.PrefsManager;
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
public final class AppModule_ProvidePrefsManagerFactory implements Factory<PrefsManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidePrefsManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrefsManager get() {
    return providePrefsManager(module, applicationProvider.get());
  }

  public static AppModule_ProvidePrefsManagerFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvidePrefsManagerFactory(module, applicationProvider);
  }

  public static PrefsManager providePrefsManager(AppModule instance, Application application) {
    // checkNotNullFromProvides rejects a null PrefsManager with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePrefsManager(application));
  }
}
