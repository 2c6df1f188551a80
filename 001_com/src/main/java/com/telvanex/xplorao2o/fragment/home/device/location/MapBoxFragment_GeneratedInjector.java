/*
 * Entry point installed in the fragment component, used when Hilt injects a MapBoxFragment.
 */
package com.telvanex.xplorao2o.fragment.home.device.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapBoxFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapBoxFragment_GeneratedInjector {
  /**
   * The component fills each injected field of the given fragment.
   */
  void injectMapBoxFragment(MapBoxFragment mapBoxFragment);
}
