/*
 * Entry point installed in the fragment component, which Hilt casts its component to when it
 * injects dependencies into an AddSafetyZoneMapBoxFragment.
 */
package com.telvanex.xplorao2o.fragment.home.device.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddSafetyZoneMapBoxFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddSafetyZoneMapBoxFragment_GeneratedInjector {
  /**
   * Passing the fragment here lets the component fill every injected field the fragment declares.
   */
  void injectAddSafetyZoneMapBoxFragment(AddSafetyZoneMapBoxFragment addSafetyZoneMapBoxFragment);
}
