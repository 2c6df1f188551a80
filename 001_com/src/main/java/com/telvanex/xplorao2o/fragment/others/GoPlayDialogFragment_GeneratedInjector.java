/*
 * Declares the Hilt entry point, in the fragment component, used to inject a
 * GoPlayDialogFragment's fields.
 */
package com.telvanex.xplorao2o.fragment.others;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GoPlayDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GoPlayDialogFragment_GeneratedInjector {
  /**
   * The fragment component implements this to fill the dialog fragment's injected field.
   */
  void injectGoPlayDialogFragment(GoPlayDialogFragment goPlayDialogFragment);
}
