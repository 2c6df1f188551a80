/*
 * Entry point installed in the service component, which the base service casts its component to in
 * order to inject a LocationTrackingService.
 */
package com.telvanex.xplorao2o.fragment.home.device.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocationTrackingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface LocationTrackingService_GeneratedInjector {
  /**
   * Called from the base service's inject, which guards it so it runs once per instance.
   */
  void injectLocationTrackingService(LocationTrackingService locationTrackingService);
}
