/*
 * Declares the Hilt entry point in the fragment component, whose single method lets that component
 * inject a VerifyEmailFragment's fields.
 */
package com.telvanex.xplorao2o.fragment.home.more.email;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VerifyEmailFragment.class
)
@GeneratedEntryPoint
public interface VerifyEmailFragment_GeneratedInjector {
  void injectVerifyEmailFragment(VerifyEmailFragment verifyEmailFragment);
}
