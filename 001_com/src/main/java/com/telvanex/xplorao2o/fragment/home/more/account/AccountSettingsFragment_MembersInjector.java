/*
 * Writes AccountSettingsFragment's prefsManager field from a Dagger Provider. injectMembers takes
 * a value from the provider on each call and hands it to the static injectPrefsManager, which can
 * also be called directly with an instance already in hand.
 */
package com.telvanex.xplorao2o.fragment.home.more.account;

import com.telvanex.xplorao2o.PrefsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccountSettingsFragment_MembersInjector implements MembersInjector<AccountSettingsFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public AccountSettingsFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<AccountSettingsFragment> create(Provider<PrefsManager> prefsManagerProvider) {
    return new AccountSettingsFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(AccountSettingsFragment instance) {
    // Calls get() once per injection, so whether each fragment shares one PrefsManager depends on
    // how that binding is scoped.
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.account.AccountSettingsFragment.prefsManager")
  public static void injectPrefsManager(AccountSettingsFragment instance, PrefsManager prefsManager) {
    // The field is written directly, so prefsManager must stay non-private inside
    // AccountSettingsFragment's package.
    instance.prefsManager = prefsManager;
  }
}
