/*
 * Declares the Hilt entry point in the fragment component, whose single method lets that component
 * fill a VerifyPhoneFragment's injected fields.
 */
package com.telvanex.xplorao2o.fragment.home.more.number;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VerifyPhoneFragment.class
)
@GeneratedEntryPoint
public interface VerifyPhoneFragment_GeneratedInjector {
  void injectVerifyPhoneFragment(VerifyPhoneFragment verifyPhoneFragment);
}
