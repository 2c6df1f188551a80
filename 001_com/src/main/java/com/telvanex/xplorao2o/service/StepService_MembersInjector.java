/*
 * Dagger members injector that sets StepService's prefsManager field. injectMembers takes a
 * PrefsManager from the provider on each call and passes it to injectPrefsManager, which writes
 * the field directly, so the field must not be private. create wraps a provider, and
 * injectPrefsManager can also be called on its own with an existing PrefsManager.
 */
package com.telvanex.xplorao2o.service;

import com.telvanex.xplorao2o.PrefsManager;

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
public final class StepService_MembersInjector implements MembersInjector<StepService> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public StepService_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<StepService> create(Provider<PrefsManager> prefsManagerProvider) {
    return new StepService_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(StepService instance) {
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.service.StepService.prefsManager")
  public static void injectPrefsManager(StepService instance, PrefsManager prefsManager) {
    instance.prefsManager = prefsManager;
  }
}
