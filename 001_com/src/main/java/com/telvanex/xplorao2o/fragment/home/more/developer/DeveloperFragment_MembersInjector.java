/*
 * Writes DeveloperFragment's prefsManager field from a Dagger Provider. injectMembers takes a
 * value from the provider on each call and hands it to the static injectPrefsManager, which can
 * also be called directly with an instance already in hand.
 */
package com.telvanex.xplorao2o.fragment.home.more.developer;

import com.telvanex.xplorao2o.PrefsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeveloperFragment_MembersInjector implements MembersInjector<DeveloperFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public DeveloperFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<DeveloperFragment> create(Provider<PrefsManager> prefsManagerProvider) {
    return new DeveloperFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(DeveloperFragment instance) {
    // Calls get() once per injection, so whether each fragment shares one PrefsManager depends on
    // how that binding is scoped.
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.developer.DeveloperFragment.prefsManager")
  public static void injectPrefsManager(DeveloperFragment instance, PrefsManager prefsManager) {
    // The field is written directly, so prefsManager must stay non-private inside
    // DeveloperFragment's package.
    instance.prefsManager = prefsManager;
  }
}
