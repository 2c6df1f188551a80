/*
 * Declares the Hilt entry point, installed in the fragment component, for injecting a
 * MissingEmailFragment.
 */
package com.telvanex.xplorao2o.fragment.sign.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MissingEmailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MissingEmailFragment_GeneratedInjector {
  /**
   * The fragment component implements this to fill the fragment's Apollo client and user data
   * fields.
   */
  void injectMissingEmailFragment(MissingEmailFragment missingEmailFragment);
}
