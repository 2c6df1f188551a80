/*
 * Fills MainActivity's five injected fields from Dagger providers. The providers are captured at
 * construction, either directly or through create, and injectMembers calls get on each in turn and
 * hands the value to the matching static setter. The static setters can also be called alone, each
 * writing one field that must be visible to this package.
 */
package com.telvanex.xplorao2o.activity;

import com.telvanex.xplorao2o.PrefsManager;
import com.telvanex.xplorao2o.model.MemberDB;
import com.telvanex.xplorao2o.storage.AppCacheData;
import com.telvanex.xplorao2o.storage.AppUserData;
import com.telvanex.xplorao2o.storage.CryptoPrefsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected field; whether get returns a shared or a new object depends on how
   * that type is bound, not on this class.
   */
  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<CryptoPrefsManager> cryptoPrefsManagerProvider;

  private final Provider<AppUserData> appUserDataProvider;

  private final Provider<AppCacheData> appCacheDataProvider;

  private final Provider<MemberDB> mUserProvider;

  public MainActivity_MembersInjector(Provider<PrefsManager> prefsManagerProvider,
      Provider<CryptoPrefsManager> cryptoPrefsManagerProvider,
      Provider<AppUserData> appUserDataProvider, Provider<AppCacheData> appCacheDataProvider,
      Provider<MemberDB> mUserProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.cryptoPrefsManagerProvider = cryptoPrefsManagerProvider;
    this.appUserDataProvider = appUserDataProvider;
    this.appCacheDataProvider = appCacheDataProvider;
    this.mUserProvider = mUserProvider;
  }

  /**
   * Takes the providers in the constructor's order: prefs, crypto prefs, user data, cache data,
   * then the member.
   */
  public static MembersInjector<MainActivity> create(
      Provider<PrefsManager> prefsManagerProvider,
      Provider<CryptoPrefsManager> cryptoPrefsManagerProvider,
      Provider<AppUserData> appUserDataProvider, Provider<AppCacheData> appCacheDataProvider,
      Provider<MemberDB> mUserProvider) {
    return new MainActivity_MembersInjector(prefsManagerProvider, cryptoPrefsManagerProvider, appUserDataProvider, appCacheDataProvider, mUserProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in this fixed order, so if a provider throws, the fields after it stay unset.
    injectPrefsManager(instance, prefsManagerProvider.get());
    injectCryptoPrefsManager(instance, cryptoPrefsManagerProvider.get());
    injectAppUserData(instance, appUserDataProvider.get());
    injectAppCacheData(instance, appCacheDataProvider.get());
    injectMUser(instance, mUserProvider.get());
  }

  /**
   * The annotation names the fully qualified field this setter writes; renaming the field in
   * MainActivity means this string must change as well.
   */
  @InjectedFieldSignature("com.telvanex.xplorao2o.activity.MainActivity.appCacheData")
  public static void injectAppCacheData(MainActivity instance, AppCacheData appCacheData) {
    instance.appCacheData = appCacheData;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.activity.MainActivity.appUserData")
  public static void injectAppUserData(MainActivity instance, AppUserData appUserData) {
    instance.appUserData = appUserData;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.activity.MainActivity.cryptoPrefsManager")
  public static void injectCryptoPrefsManager(MainActivity instance,
      CryptoPrefsManager cryptoPrefsManager) {
    instance.cryptoPrefsManager = cryptoPrefsManager;
  }

  /**
   * Writes mUser directly, so that field cannot be private.
   */
  @InjectedFieldSignature("com.telvanex.xplorao2o.activity.MainActivity.mUser")
  public static void injectMUser(MainActivity instance, MemberDB mUser) {
    instance.mUser = mUser;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.activity.MainActivity.prefsManager")
  public static void injectPrefsManager(MainActivity instance, PrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }
}
