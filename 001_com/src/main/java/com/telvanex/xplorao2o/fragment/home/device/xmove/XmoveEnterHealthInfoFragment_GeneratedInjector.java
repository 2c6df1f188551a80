/*
 * Hilt entry point for XmoveEnterHealthInfoFragment, installed in the fragment component, which
 * implements it and calls injectXmoveEnterHealthInfoFragment to fill that fragment's injected
 * fields.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = XmoveEnterHealthInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface XmoveEnterHealthInfoFragment_GeneratedInjector {
  void injectXmoveEnterHealthInfoFragment(XmoveEnterHealthInfoFragment xmoveEnterHealthInfoFragment);
}
