/*
 * Fills four injected fields of SignUpVerifyPhoneFragment: an ApolloClient under the RecaptchaApi
 * qualifier, a CryptoPrefsManager, a UserDatabase and an AppCacheData. The constructor and create
 * take the providers in that order. injectMembers queries each provider once per call in the same
 * order, and each value goes through its own static setter, which assigns the fragment field
 * directly. Only the client is qualified; the other three come from unqualified bindings.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.di.RecaptchaApi;
import com.telvanex.xplorao2o.storage.AppCacheData;
import com.telvanex.xplorao2o.storage.CryptoPrefsManager;
import com.telvanex.xplorao2o.storage.UserDatabase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.telvanex.xplorao2o.di.RecaptchaApi")
@DaggerGenerated
public final class SignUpVerifyPhoneFragment_MembersInjector implements MembersInjector<SignUpVerifyPhoneFragment> {
  /**
   * Each provider has a distinct type, so passing them to the constructor or create in the wrong
   * order fails to compile rather than assigning a field wrongly.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CryptoPrefsManager> cryptoPrefsManagerProvider;

  private final Provider<UserDatabase> userDatabaseProvider;

  private final Provider<AppCacheData> appCacheDataProvider;

  public SignUpVerifyPhoneFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider,
      Provider<CryptoPrefsManager> cryptoPrefsManagerProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<AppCacheData> appCacheDataProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.cryptoPrefsManagerProvider = cryptoPrefsManagerProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.appCacheDataProvider = appCacheDataProvider;
  }

  public static MembersInjector<SignUpVerifyPhoneFragment> create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<CryptoPrefsManager> cryptoPrefsManagerProvider,
      Provider<UserDatabase> userDatabaseProvider, Provider<AppCacheData> appCacheDataProvider) {
    return new SignUpVerifyPhoneFragment_MembersInjector(apolloClientProvider, cryptoPrefsManagerProvider, userDatabaseProvider, appCacheDataProvider);
  }

  @Override
  public void injectMembers(SignUpVerifyPhoneFragment instance) {
    // Lookups run in the order client, prefs manager, database, cache. If a provider throws, the
    // fields before it are already set and the rest stay unset. This order differs from the order
    // in which the setters are declared below.
    injectApolloClient(instance, apolloClientProvider.get());
    injectCryptoPrefsManager(instance, cryptoPrefsManagerProvider.get());
    injectUserDatabase(instance, userDatabaseProvider.get());
    injectAppCacheData(instance, appCacheDataProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyPhoneFragment.apolloClient")
  @RecaptchaApi
  public static void injectApolloClient(SignUpVerifyPhoneFragment instance,
      ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyPhoneFragment.appCacheData")
  public static void injectAppCacheData(SignUpVerifyPhoneFragment instance,
      AppCacheData appCacheData) {
    instance.appCacheData = appCacheData;
  }

  /**
   * Like the other setters here, this assigns straight into the field, so it can also be called on
   * its own to replace just the prefs manager on an existing fragment.
   */
  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyPhoneFragment.cryptoPrefsManager")
  public static void injectCryptoPrefsManager(SignUpVerifyPhoneFragment instance,
      CryptoPrefsManager cryptoPrefsManager) {
    instance.cryptoPrefsManager = cryptoPrefsManager;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyPhoneFragment.userDatabase")
  public static void injectUserDatabase(SignUpVerifyPhoneFragment instance,
      UserDatabase userDatabase) {
    instance.userDatabase = userDatabase;
  }
}
