/*
 * Declares the Hilt entry point in the fragment component, whose single method lets that component
 * fill a ChangeNumberFragment's injected fields.
 */
package com.telvanex.xplorao2o.fragment.home.more.number;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChangeNumberFragment.class
)
@GeneratedEntryPoint
public interface ChangeNumberFragment_GeneratedInjector {
  void injectChangeNumberFragment(ChangeNumberFragment changeNumberFragment);
}
