/*
 * Hilt entry point for SportsDataFragment, installed in the fragment component, which implements
 * it and calls injectSportsDataFragment to fill the fragment's injected fields.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SportsDataFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SportsDataFragment_GeneratedInjector {
  void injectSportsDataFragment(SportsDataFragment sportsDataFragment);
}
