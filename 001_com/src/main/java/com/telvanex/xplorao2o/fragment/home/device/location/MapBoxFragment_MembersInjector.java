/*
 * Fills the prefsManager field of a MapBoxFragment: injectMembers asks the provider for a
 * PrefsManager and the static helper assigns it. Unlike the sibling injectors, the only dependency
 * here is PrefsManager, not an ApolloClient.
 */
package com.telvanex.xplorao2o.fragment.home.device.location;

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
public final class MapBoxFragment_MembersInjector implements MembersInjector<MapBoxFragment> {
  // Read once per injectMembers call; sharing of the instance depends on the binding's scope.
  private final Provider<PrefsManager> prefsManagerProvider;

  public MapBoxFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<MapBoxFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new MapBoxFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(MapBoxFragment instance) {
    // The value is obtained at injection time rather than stored in this injector.
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.location.MapBoxFragment.prefsManager")
  public static void injectPrefsManager(MapBoxFragment instance, PrefsManager prefsManager) {
    // Plain assignment with no check, so the fragment's field must be visible within the package.
    instance.prefsManager = prefsManager;
  }
}
