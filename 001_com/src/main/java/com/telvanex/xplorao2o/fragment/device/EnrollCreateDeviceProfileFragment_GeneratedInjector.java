/*
 * Declares the Hilt entry point, installed in the fragment component, that lets the generated
 * component inject the PrefsManager and AppCacheData fields of an
 * EnrollCreateDeviceProfileFragment.
 */
package com.telvanex.xplorao2o.fragment.device;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnrollCreateDeviceProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EnrollCreateDeviceProfileFragment_GeneratedInjector {
  void injectEnrollCreateDeviceProfileFragment(
      EnrollCreateDeviceProfileFragment enrollCreateDeviceProfileFragment);
}
