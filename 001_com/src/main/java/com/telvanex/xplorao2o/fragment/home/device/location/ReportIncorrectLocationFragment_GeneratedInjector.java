/*
 * Entry point installed in the fragment component, through which Hilt injects the dependencies of
 * a ReportIncorrectLocationFragment.
 */
package com.telvanex.xplorao2o.fragment.home.device.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportIncorrectLocationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReportIncorrectLocationFragment_GeneratedInjector {
  /**
   * The component fills every injected field of the fragment passed in.
   */
  void injectReportIncorrectLocationFragment(
      ReportIncorrectLocationFragment reportIncorrectLocationFragment);
}
