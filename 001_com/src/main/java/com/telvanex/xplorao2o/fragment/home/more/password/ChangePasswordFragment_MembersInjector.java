/*
 * Fills the three dependency fields of a ChangePasswordFragment from Providers kept since
 * construction. injectMembers takes one value from each provider and passes it to a static setter
 * that assigns the field directly. The fragment's fields must therefore be reachable from this
 * package. Each setter can also be called on its own to set one field, for example with a test
 * double.
 */
package com.telvanex.xplorao2o.fragment.home.more.password;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.PrefsManager;
import com.telvanex.xplorao2o.storage.CryptoPrefsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  /**
   * Asked again through get() on every injectMembers call, never cached here.
   */
  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<CryptoPrefsManager> cryptoPrefsManagerProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Stores the providers without checks; a null provider fails only later, with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public ChangePasswordFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider,
      Provider<CryptoPrefsManager> cryptoPrefsManagerProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.cryptoPrefsManagerProvider = cryptoPrefsManagerProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Static factory with the same result as calling the constructor with these providers.
   */
  public static MembersInjector<ChangePasswordFragment> create(
      Provider<PrefsManager> prefsManagerProvider,
      Provider<CryptoPrefsManager> cryptoPrefsManagerProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new ChangePasswordFragment_MembersInjector(prefsManagerProvider, cryptoPrefsManagerProvider, apolloClientProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Fields are set in order: prefs manager, crypto prefs manager, Apollo client. No setter reads
    // another field, so the order carries no dependency, but if a get() throws, fields set on
    // earlier lines stay set.
    injectPrefsManager(instance, prefsManagerProvider.get());
    injectCryptoPrefsManager(instance, cryptoPrefsManagerProvider.get());
    injectApolloClient(instance, apolloClientProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.password.ChangePasswordFragment.prefsManager")
  public static void injectPrefsManager(ChangePasswordFragment instance, PrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.password.ChangePasswordFragment.cryptoPrefsManager")
  public static void injectCryptoPrefsManager(ChangePasswordFragment instance,
      CryptoPrefsManager cryptoPrefsManager) {
    instance.cryptoPrefsManager = cryptoPrefsManager;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.password.ChangePasswordFragment.apolloClient")
  public static void injectApolloClient(ChangePasswordFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
