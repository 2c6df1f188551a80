/*
 * Supplies FamilyViewModel objects to Dagger, holding one provider for each constructor
 * dependency: the Application, AppUserData, FamilyRepository, PrefsManager and UserDatabase. The
 * graph obtains the factory through create. Each get call then resolves all five providers in that
 * order and passes the values to newInstance, which invokes the view model constructor directly.
 * Nothing is cached here, so each get yields a new view model.
 */
package com.telvanex.xplorao2o.fragment.home.device.family;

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
public final class FamilyViewModel_Factory implements Factory<FamilyViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppUserData> appUserDataProvider;
    private final Provider<FamilyRepository> familyRepositoryProvider;
    private final Provider<PrefsManager> prefsManagerProvider;
    private final Provider<UserDatabase> userDatabaseProvider;

    @Override
    public FamilyViewModel get() {
        // All five providers are resolved on every call, so any unscoped dependency, such as a
        // FamilyRepository built by its own factory, is created anew for each view model.
        return newInstance(this.applicationProvider.get(), this.appUserDataProvider.get(), this.familyRepositoryProvider.get(), this.prefsManagerProvider.get(), this.userDatabaseProvider.get());
    }

    public FamilyViewModel_Factory(Provider<Application> applicationProvider, Provider<AppUserData> appUserDataProvider, Provider<FamilyRepository> familyRepositoryProvider, Provider<PrefsManager> prefsManagerProvider, Provider<UserDatabase> userDatabaseProvider) {
        this.applicationProvider = applicationProvider;
        this.appUserDataProvider = appUserDataProvider;
        this.familyRepositoryProvider = familyRepositoryProvider;
        this.prefsManagerProvider = prefsManagerProvider;
        this.userDatabaseProvider = userDatabaseProvider;
    }

    public static FamilyViewModel_Factory create(Provider<Application> applicationProvider, Provider<AppUserData> appUserDataProvider, Provider<FamilyRepository> familyRepositoryProvider, Provider<PrefsManager> prefsManagerProvider, Provider<UserDatabase> userDatabaseProvider) {
        return new FamilyViewModel_Factory(applicationProvider, appUserDataProvider, familyRepositoryProvider, prefsManagerProvider, userDatabaseProvider);
    }

    /**
     * Static, so callers that already hold the five dependencies can construct the view model
     * without a factory instance.
     */
    public static FamilyViewModel newInstance(Application application, AppUserData appUserData, FamilyRepository familyRepository, PrefsManager prefsManager, UserDatabase userDatabase) {
        return new FamilyViewModel(application, appUserData, familyRepository, prefsManager, userDatabase);
    }
}
