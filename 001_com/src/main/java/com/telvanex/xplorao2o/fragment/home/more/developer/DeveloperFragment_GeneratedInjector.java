/*
 * Hilt entry point installed in FragmentComponent, so that component implements it and can inject
 * DeveloperFragment.
 */
package com.telvanex.xplorao2o.fragment.home.more.developer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the fragment component inject DeveloperFragment.
 */
@OriginatingElement(
    topLevelClass = DeveloperFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeveloperFragment_GeneratedInjector {
  /**
   * Hilt_DeveloperFragment casts its component to this interface and calls this method on attach.
   */
  void injectDeveloperFragment(DeveloperFragment developerFragment);
}
