/*
 * Entry point installed in the fragment component, which Hilt casts its component to in order to
 * inject an EditSafetyZoneFragment.
 */
package com.telvanex.xplorao2o.fragment.home.device.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditSafetyZoneFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditSafetyZoneFragment_GeneratedInjector {
  /**
   * The component fills every injected field of the fragment passed here.
   */
  void injectEditSafetyZoneFragment(EditSafetyZoneFragment editSafetyZoneFragment);
}
