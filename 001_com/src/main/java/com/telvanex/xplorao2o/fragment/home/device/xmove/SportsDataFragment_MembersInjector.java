/*
 * Fills SportsDataFragment's prefsManager field. create wraps a PrefsManager provider;
 * injectMembers asks the provider for an instance on each call and hands it to the static
 * injectPrefsManager, which assigns the field. The class keeps no state beyond the provider.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import com.telvanex.xplorao2o.PrefsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SportsDataFragment_MembersInjector implements MembersInjector<SportsDataFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public SportsDataFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<SportsDataFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new SportsDataFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(SportsDataFragment instance) {
    // Provider.get runs once per injection; whether the same PrefsManager comes back depends on
    // how it is bound.
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.xmove.SportsDataFragment.prefsManager")
  public static void injectPrefsManager(SportsDataFragment instance, PrefsManager prefsManager) {
    // A direct field write, so the fragment's prefsManager must stay non-private for this
    // same-package class to reach it.
    instance.prefsManager = prefsManager;
  }
}
