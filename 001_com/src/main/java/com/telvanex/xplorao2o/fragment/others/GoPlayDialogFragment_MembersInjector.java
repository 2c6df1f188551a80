/*
 * Sets the single PrefsManager field of a GoPlayDialogFragment. injectMembers asks the stored
 * provider for a value on each call and hands it to the static setter. That setter assigns the
 * field directly, so it needs package access to it, and it can also be used alone.
 */
package com.telvanex.xplorao2o.fragment.others;

import com.telvanex.xplorao2o.PrefsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GoPlayDialogFragment_MembersInjector implements MembersInjector<GoPlayDialogFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  /**
   * No null check here; a null provider shows up as a NullPointerException only when injectMembers
   * runs.
   */
  public GoPlayDialogFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<GoPlayDialogFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new GoPlayDialogFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(GoPlayDialogFragment instance) {
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.others.GoPlayDialogFragment.prefsManager")
  public static void injectPrefsManager(GoPlayDialogFragment instance, PrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }
}
