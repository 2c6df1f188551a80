/*
 * Entry point on the singleton component through which the MainApplication instance gets its
 * injected members; SingletonC implements it.
 */
package com.telvanex.xplorao2o;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
