/*
 * Injects two fields into an EnrollCreateDeviceProfileFragment: a PrefsManager and an
 * AppCacheData, each drawn from its own Dagger provider. The component builds the injector with
 * both providers through create and then calls injectMembers on the fragment. injectMembers reads
 * each provider once and passes each value to its own static setter. Each setter assigns exactly
 * one field and reads nothing else, so the two can also be called separately. Both fields must
 * stay visible to this package, because the setters write them directly rather than through
 * accessors.
 */
package com.telvanex.xplorao2o.fragment.device;

import com.telvanex.xplorao2o.PrefsManager;
import com.telvanex.xplorao2o.storage.AppCacheData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EnrollCreateDeviceProfileFragment_MembersInjector implements MembersInjector<EnrollCreateDeviceProfileFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<AppCacheData> appCacheDataProvider;

  public EnrollCreateDeviceProfileFragment_MembersInjector(
      Provider<PrefsManager> prefsManagerProvider,
      Provider<AppCacheData> appCacheDataProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.appCacheDataProvider = appCacheDataProvider;
  }

  public static MembersInjector<EnrollCreateDeviceProfileFragment> create(
      Provider<PrefsManager> prefsManagerProvider,
      Provider<AppCacheData> appCacheDataProvider) {
    return new EnrollCreateDeviceProfileFragment_MembersInjector(prefsManagerProvider, appCacheDataProvider);
  }

  @Override
  public void injectMembers(EnrollCreateDeviceProfileFragment instance) {
    // The PrefsManager is fetched and stored first, then the AppCacheData. The two setters do not
    // depend on each other, so the order only matters if the providers themselves have side
    // effects.
    injectPrefsManager(instance, prefsManagerProvider.get());
    injectAppCacheData(instance, appCacheDataProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.device.EnrollCreateDeviceProfileFragment.prefsManager")
  public static void injectPrefsManager(EnrollCreateDeviceProfileFragment instance,
      PrefsManager prefsManager) {
    // This is a plain field write with no null check, so a null from the provider is stored as is.
    instance.prefsManager = prefsManager;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.device.EnrollCreateDeviceProfileFragment.appCacheData")
  public static void injectAppCacheData(EnrollCreateDeviceProfileFragment instance,
      AppCacheData appCacheData) {
    instance.appCacheData = appCacheData;
  }
}
