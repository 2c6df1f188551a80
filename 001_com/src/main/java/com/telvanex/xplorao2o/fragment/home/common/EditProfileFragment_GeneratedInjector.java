/*
 * Declares the method that Hilt's fragment component implements to fill EditProfileFragment's
 * injected fields. Hilt_EditProfileFragment calls it through a cast of its component.
 */
package com.telvanex.xplorao2o.fragment.home.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the fragment component inject EditProfileFragment.
 */
@OriginatingElement(
    topLevelClass = EditProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
