/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * ChangePasswordFragment gets its fields injected.
 */
package com.telvanex.xplorao2o.fragment.home.more.password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChangePasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChangePasswordFragment_GeneratedInjector {
  /**
   * Calling this with a fragment fills its injected fields; the fragment component supplies the
   * implementation.
   */
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
