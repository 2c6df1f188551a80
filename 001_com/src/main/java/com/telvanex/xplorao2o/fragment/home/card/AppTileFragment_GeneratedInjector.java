/*
 * Declares the method through which Hilt's fragment component fills an AppTileFragment's injected
 * fields. Hilt_AppTileFragment calls it after casting its component to this interface.
 */
package com.telvanex.xplorao2o.fragment.home.card;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the fragment component inject AppTileFragment.
 */
@OriginatingElement(
    topLevelClass = AppTileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AppTileFragment_GeneratedInjector {
  void injectAppTileFragment(AppTileFragment appTileFragment);
}
