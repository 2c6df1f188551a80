/*
 * Fills MainApplication's prefsManager field. injectMembers pulls a PrefsManager from the provider
 * on each call and hands it to the static setter, which writes the field directly, so that field
 * must be reachable from this package.
 */
package com.telvanex.xplorao2o;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public MainApplication_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new MainApplication_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    // The provider's binding scope decides whether get returns a shared or a fresh instance.
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.MainApplication.prefsManager")
  public static void injectPrefsManager(MainApplication instance, PrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }
}
