/*
 * Declares how the fragment component fills a ResetVerifyFragment;
 * Hilt_ResetVerifyFragment.inject() casts its component to this interface and calls the method
 * once per instance.
 */
package com.telvanex.xplorao2o.fragment.sign.password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the fragment component inject ResetVerifyFragment.
 */
@OriginatingElement(
    topLevelClass = ResetVerifyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResetVerifyFragment_GeneratedInjector {
  void injectResetVerifyFragment(ResetVerifyFragment resetVerifyFragment);
}
