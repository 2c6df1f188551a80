/*
 * Supplies ChooseFitnessTrackerFragment with its PrefsManager. The generated component obtains
 * this injector through create and calls injectMembers on a fragment. injectMembers pulls one
 * instance from the provider and assigns it through the static setter. The setter writes the field
 * directly, so that field must remain accessible from this package.
 */
package com.telvanex.xplorao2o.fragment.device;

import com.telvanex.xplorao2o.PrefsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChooseFitnessTrackerFragment_MembersInjector implements MembersInjector<ChooseFitnessTrackerFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public ChooseFitnessTrackerFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<ChooseFitnessTrackerFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new ChooseFitnessTrackerFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(ChooseFitnessTrackerFragment instance) {
    // The provider is read on every call. Injecting the same fragment twice replaces the field
    // with whatever the provider returns the second time.
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.device.ChooseFitnessTrackerFragment.prefsManager")
  public static void injectPrefsManager(ChooseFitnessTrackerFragment instance,
      PrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }
}
