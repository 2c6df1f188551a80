/*
 * Declares the Hilt entry point, in the fragment component, for injecting a LoginFragment.
 */
package com.telvanex.xplorao2o.fragment.sign.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginFragment_GeneratedInjector {
  /**
   * The fragment component implements this to fill the login fragment's injected fields.
   */
  void injectLoginFragment(LoginFragment loginFragment);
}
