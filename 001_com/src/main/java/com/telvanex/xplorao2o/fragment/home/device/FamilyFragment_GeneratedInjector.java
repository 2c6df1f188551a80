/*
 * Declares the method through which Hilt's fragment component injects a FamilyFragment.
 * Hilt_FamilyFragment.inject() calls it once, on the fragment's first attach.
 */
package com.telvanex.xplorao2o.fragment.home.device;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the fragment component inject FamilyFragment.
 */
@OriginatingElement(
    topLevelClass = FamilyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FamilyFragment_GeneratedInjector {
  void injectFamilyFragment(FamilyFragment familyFragment);
}
