package com.telvanex.xplorao2o.fragment.home.device.watchsettings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the fragment component inject WatchSettingsFragment.
 */
@OriginatingElement(
    topLevelClass = WatchSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WatchSettingsFragment_GeneratedInjector {
  void injectWatchSettingsFragment(WatchSettingsFragment watchSettingsFragment);
}
