/*
 * Fills the four dependency fields of a LoginFragment: crypto prefs, plain prefs, user database
 * and app cache data. injectMembers takes one value from each stored Provider in that order. It
 * passes each value to a static setter that writes the field directly, so those fields must be
 * reachable from this package. Each setter can also be called on its own to replace a single
 * field.
 */
package com.telvanex.xplorao2o.fragment.sign.login;

import com.telvanex.xplorao2o.PrefsManager;
import com.telvanex.xplorao2o.storage.AppCacheData;
import com.telvanex.xplorao2o.storage.CryptoPrefsManager;
import com.telvanex.xplorao2o.storage.UserDatabase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Providers live as long as the injector, so every injectMembers call asks each of them again
   * instead of reusing earlier values.
   */
  private final Provider<CryptoPrefsManager> cryptoPrefsManagerProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<UserDatabase> userDatabaseProvider;

  private final Provider<AppCacheData> appCacheDataProvider;

  /**
   * Arguments are stored as given, with no null checks; a null provider fails only when
   * injectMembers calls get() on it.
   */
  public LoginFragment_MembersInjector(Provider<CryptoPrefsManager> cryptoPrefsManagerProvider,
      Provider<PrefsManager> prefsManagerProvider, Provider<UserDatabase> userDatabaseProvider,
      Provider<AppCacheData> appCacheDataProvider) {
    this.cryptoPrefsManagerProvider = cryptoPrefsManagerProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.appCacheDataProvider = appCacheDataProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same four providers.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<CryptoPrefsManager> cryptoPrefsManagerProvider,
      Provider<PrefsManager> prefsManagerProvider, Provider<UserDatabase> userDatabaseProvider,
      Provider<AppCacheData> appCacheDataProvider) {
    return new LoginFragment_MembersInjector(cryptoPrefsManagerProvider, prefsManagerProvider, userDatabaseProvider, appCacheDataProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Each get() runs just before its setter. If a provider throws, the fields set on earlier
    // lines stay set and the later ones keep whatever values they had.
    injectCryptoPrefsManager(instance, cryptoPrefsManagerProvider.get());
    injectPrefsManager(instance, prefsManagerProvider.get());
    injectUserDatabase(instance, userDatabaseProvider.get());
    injectAppCacheData(instance, appCacheDataProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.login.LoginFragment.cryptoPrefsManager")
  public static void injectCryptoPrefsManager(LoginFragment instance,
      CryptoPrefsManager cryptoPrefsManager) {
    instance.cryptoPrefsManager = cryptoPrefsManager;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.login.LoginFragment.prefsManager")
  public static void injectPrefsManager(LoginFragment instance, PrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.login.LoginFragment.userDatabase")
  public static void injectUserDatabase(LoginFragment instance, UserDatabase userDatabase) {
    instance.userDatabase = userDatabase;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.login.LoginFragment.appCacheData")
  public static void injectAppCacheData(LoginFragment instance, AppCacheData appCacheData) {
    instance.appCacheData = appCacheData;
  }
}
