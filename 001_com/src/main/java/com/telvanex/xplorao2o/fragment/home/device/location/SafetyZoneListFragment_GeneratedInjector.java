/*
 * Entry point installed in the fragment component, used to inject a SafetyZoneListFragment's
 * dependencies.
 */
package com.telvanex.xplorao2o.fragment.home.device.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SafetyZoneListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SafetyZoneListFragment_GeneratedInjector {
  /**
   * The component fills every injected field of the given fragment.
   */
  void injectSafetyZoneListFragment(SafetyZoneListFragment safetyZoneListFragment);
}
