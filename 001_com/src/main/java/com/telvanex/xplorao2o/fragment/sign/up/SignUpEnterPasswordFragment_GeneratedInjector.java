/*
 * Hilt entry point installed in FragmentComponent; the fragment component implements it, and its
 * single method fills the injected fields of SignUpEnterPasswordFragment.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SignUpEnterPasswordFragment.class
)
@GeneratedEntryPoint
public interface SignUpEnterPasswordFragment_GeneratedInjector {
  void injectSignUpEnterPasswordFragment(SignUpEnterPasswordFragment fragment);
}
