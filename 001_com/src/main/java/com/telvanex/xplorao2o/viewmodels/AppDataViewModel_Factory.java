/*
 * Builds AppDataViewModel objects from four injected dependencies. The constructor, or create,
 * stores one provider for each dependency. get asks each provider for a value in the order
 * application, user data, preferences, database, and passes the values to newInstance. newInstance
 * calls the view model's constructor in that same order. The factory keeps no state other than the
 * providers.
 */
package com.telvanex.xplorao2o.viewmodels;

import android.app.Application;

import com.telvanex.xplorao2o.PrefsManager;
import com.telvanex.xplorao2o.storage.AppUserData;
import com.telvanex.xplorao2o.storage.UserDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppDataViewModel_Factory implements Factory<AppDataViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppUserData> appUserDataProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<UserDatabase> userDatabaseProvider;

  /**
   * The factory stores providers rather than values, so nothing is resolved until get runs, and
   * each get resolves all four again.
   */
  public AppDataViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppUserData> appUserDataProvider, Provider<PrefsManager> prefsManagerProvider,
      Provider<UserDatabase> userDatabaseProvider) {
    this.applicationProvider = applicationProvider;
    this.appUserDataProvider = appUserDataProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  @Override
  public AppDataViewModel get() {
    return newInstance(applicationProvider.get(), appUserDataProvider.get(), prefsManagerProvider.get(), userDatabaseProvider.get());
  }

  public static AppDataViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppUserData> appUserDataProvider, Provider<PrefsManager> prefsManagerProvider,
      Provider<UserDatabase> userDatabaseProvider) {
    return new AppDataViewModel_Factory(applicationProvider, appUserDataProvider, prefsManagerProvider, userDatabaseProvider);
  }

  /**
   * Callers that already hold the four objects can use this without providers. The argument order
   * must match the AppDataViewModel constructor.
   */
  public static AppDataViewModel newInstance(Application application, AppUserData appUserData,
      PrefsManager prefsManager, UserDatabase userDatabase) {
    return new AppDataViewModel(application, appUserData, prefsManager, userDatabase);
  }
}
