/*
 * Hilt entry point installed in the service component. Hilt_StepService casts its component to
 * this interface and calls injectStepService to fill StepService's fields.
 */
package com.telvanex.xplorao2o.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StepService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface StepService_GeneratedInjector {
  void injectStepService(StepService service);
}
