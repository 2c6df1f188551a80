/*
 * Hilt entry point installed in FragmentComponent, so that component implements it and can inject
 * DeleteAccountFragment.
 */
package com.telvanex.xplorao2o.fragment.home.more.delete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the fragment component inject DeleteAccountFragment.
 */
@OriginatingElement(
    topLevelClass = DeleteAccountFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeleteAccountFragment_GeneratedInjector {
  /**
   * Hilt_DeleteAccountFragment casts its component to this interface and calls this method on
   * attach.
   */
  void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment);
}
