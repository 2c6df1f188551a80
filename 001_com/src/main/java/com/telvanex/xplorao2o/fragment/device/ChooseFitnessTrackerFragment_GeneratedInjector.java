/*
 * Declares the Hilt entry point, installed in the fragment component, that the generated component
 * uses to inject fields into a ChooseFitnessTrackerFragment instance.
 */
package com.telvanex.xplorao2o.fragment.device;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooseFitnessTrackerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseFitnessTrackerFragment_GeneratedInjector {
  void injectChooseFitnessTrackerFragment(ChooseFitnessTrackerFragment chooseFitnessTrackerFragment);
}
