/*
 * Fills four injected fields of a ResetVerifyFragment: the RecaptchaApi-qualified ApolloClient,
 * AppCacheData, PrefsManager and CryptoPrefsManager. The providers are kept from construction, and
 * injectMembers resolves each one once per call and passes the value to a static setter that
 * writes the field directly.
 */
package com.telvanex.xplorao2o.fragment.sign.password;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.PrefsManager;
import com.telvanex.xplorao2o.di.RecaptchaApi;
import com.telvanex.xplorao2o.storage.AppCacheData;
import com.telvanex.xplorao2o.storage.CryptoPrefsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Lists the one qualifier in use; the RecaptchaApi annotation on injectRecaptchaApi's parameter
 * picks which ApolloClient binding is supplied.
 */
@QualifierMetadata({"com.telvanex.xplorao2o.di.RecaptchaApi"})
@DaggerGenerated
public final class ResetVerifyFragment_MembersInjector implements MembersInjector<ResetVerifyFragment> {
  private final Provider<ApolloClient> recaptchaApiProvider;

  private final Provider<AppCacheData> appCacheDataProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<CryptoPrefsManager> cryptoPrefsManagerProvider;

  // Stores the providers only; no value is requested until injectMembers.
  public ResetVerifyFragment_MembersInjector(Provider<ApolloClient> recaptchaApiProvider, Provider<AppCacheData> appCacheDataProvider, Provider<PrefsManager> prefsManagerProvider, Provider<CryptoPrefsManager> cryptoPrefsManagerProvider) {
    this.recaptchaApiProvider = recaptchaApiProvider;
    this.appCacheDataProvider = appCacheDataProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.cryptoPrefsManagerProvider = cryptoPrefsManagerProvider;
  }

  public static MembersInjector<ResetVerifyFragment> create(Provider<ApolloClient> recaptchaApiProvider, Provider<AppCacheData> appCacheDataProvider, Provider<PrefsManager> prefsManagerProvider, Provider<CryptoPrefsManager> cryptoPrefsManagerProvider) {
    return new ResetVerifyFragment_MembersInjector(recaptchaApiProvider, appCacheDataProvider, prefsManagerProvider, cryptoPrefsManagerProvider);
  }

  @Override
  public void injectMembers(ResetVerifyFragment instance) {
    // Order is fixed: recaptcha client, cache data, prefs, then crypto prefs; an exception from
    // one provider stops the rest, leaving those fields as they were.
    injectRecaptchaApi(instance, recaptchaApiProvider.get());
    injectAppCacheData(instance, appCacheDataProvider.get());
    injectPrefsManager(instance, prefsManagerProvider.get());
    injectCryptoPrefsManager(instance, cryptoPrefsManagerProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.password.ResetVerifyFragment.recaptchaApi")
  public static void injectRecaptchaApi(ResetVerifyFragment instance, @RecaptchaApi ApolloClient recaptchaApi) {
    // Direct assignment means ResetVerifyFragment.recaptchaApi cannot be private; calling this
    // twice simply overwrites the field.
    instance.recaptchaApi = recaptchaApi;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.password.ResetVerifyFragment.appCacheData")
  public static void injectAppCacheData(ResetVerifyFragment instance, AppCacheData appCacheData) {
    instance.appCacheData = appCacheData;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.password.ResetVerifyFragment.prefsManager")
  public static void injectPrefsManager(ResetVerifyFragment instance, PrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.password.ResetVerifyFragment.cryptoPrefsManager")
  public static void injectCryptoPrefsManager(ResetVerifyFragment instance, CryptoPrefsManager cryptoPrefsManager) {
    // Like the other setters it stores whatever the provider returned, null included, with no
    // check.
    instance.cryptoPrefsManager = cryptoPrefsManager;
  }
}
