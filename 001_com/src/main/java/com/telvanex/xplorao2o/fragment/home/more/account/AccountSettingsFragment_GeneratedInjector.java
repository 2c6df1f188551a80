/*
 * Declares the injection method that FragmentComponent exposes for AccountSettingsFragment.
 */
package com.telvanex.xplorao2o.fragment.home.more.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the fragment component inject AccountSettingsFragment.
 */
@OriginatingElement(
    topLevelClass = AccountSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountSettingsFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected fields from the fragment component.
   */
  void injectAccountSettingsFragment(AccountSettingsFragment accountSettingsFragment);
}
