/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * KotlinBasicFragment instance receives its injected fields from the generated component.
 */
package com.telvanex.xplorao2o.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KotlinBasicFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface KotlinBasicFragment_GeneratedInjector {
  void injectKotlinBasicFragment(KotlinBasicFragment kotlinBasicFragment);
}
