/*
 * Dagger-generated factory that builds MemberDB from three dependencies. create wraps one Provider
 * per dependency, and each get asks every Provider for a value and passes them to newInstance in
 * the order user data, user database, crypto prefs manager, which matches the MemberDB
 * constructor. Whether those dependencies are shared or fresh depends on how their Providers are
 * bound, but each get builds a new MemberDB.
 */
package com.telvanex.xplorao2o.model;

import com.telvanex.xplorao2o.storage.AppUserData;
import com.telvanex.xplorao2o.storage.CryptoPrefsManager;
import com.telvanex.xplorao2o.storage.UserDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberDB_Factory implements Factory<MemberDB> {
  private final Provider<AppUserData> appUserDataProvider;

  private final Provider<UserDatabase> userDatabaseProvider;

  private final Provider<CryptoPrefsManager> cryptoPrefsManagerProvider;

  public MemberDB_Factory(Provider<AppUserData> appUserDataProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<CryptoPrefsManager> cryptoPrefsManagerProvider) {
    this.appUserDataProvider = appUserDataProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.cryptoPrefsManagerProvider = cryptoPrefsManagerProvider;
  }

  @Override
  public MemberDB get() {
    return newInstance(appUserDataProvider.get(), userDatabaseProvider.get(), cryptoPrefsManagerProvider.get());
  }

  public static MemberDB_Factory create(Provider<AppUserData> appUserDataProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<CryptoPrefsManager> cryptoPrefsManagerProvider) {
    return new MemberDB_Factory(appUserDataProvider, userDatabaseProvider, cryptoPrefsManagerProvider);
  }

  // Lets callers build MemberDB directly from ready values, without going through the Providers.
  public static MemberDB newInstance(AppUserData appUserData, UserDatabase userDatabase,
      CryptoPrefsManager cryptoPrefsManager) {
    return new MemberDB(appUserData, userDatabase, cryptoPrefsManager);
  }
}
