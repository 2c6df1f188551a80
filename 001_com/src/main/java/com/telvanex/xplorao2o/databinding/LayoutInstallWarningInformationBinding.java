/*
 * Binds the views of the layout_install_warning_information layout, whose root is a LinearLayout.
 * The layout holds two ConstraintLayout containers and two image views. inflate creates the tree
 * and passes its root to bind. bind finds the four children in a fixed order and builds the
 * binding only when all exist. Otherwise the first missing one is named in a NullPointerException.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class LayoutInstallWarningInformationBinding implements ViewBinding {
  /**
   * Because this field is a LinearLayout, bind requires the layout root to be one, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cvEsimManager;

  @NonNull
  public final ConstraintLayout cvEsimMgtHelp1;

  @NonNull
  public final ImageView ivEsimManager;

  @NonNull
  public final ImageView ivEsimMgtHelp1;

  private LayoutInstallWarningInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cvEsimManager, @NonNull ConstraintLayout cvEsimMgtHelp1,
      @NonNull ImageView ivEsimManager, @NonNull ImageView ivEsimMgtHelp1) {
    this.rootView = rootView;
    this.cvEsimManager = cvEsimManager;
    this.cvEsimMgtHelp1 = cvEsimMgtHelp1;
    this.ivEsimManager = ivEsimManager;
    this.ivEsimMgtHelp1 = ivEsimMgtHelp1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstallWarningInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstallWarningInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind receives its root. attachToParent then
    // adds it manually, and this fails if parent is null.
    View root = inflater.inflate(R.layout.layout_install_warning_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstallWarningInformationBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // The four lookups stop at the first null. For example, with cvEsimMgtHelp1 and ivEsimManager
    // both missing, the exception names cvEsimMgtHelp1.
    missingId: {
      id = R.id.cvEsimManager;
      ConstraintLayout cvEsimManager = ViewBindings.findChildViewById(rootView, id);
      if (cvEsimManager == null) {
        break missingId;
      }

      id = R.id.cvEsimMgtHelp1;
      ConstraintLayout cvEsimMgtHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (cvEsimMgtHelp1 == null) {
        break missingId;
      }

      id = R.id.ivEsimManager;
      ImageView ivEsimManager = ViewBindings.findChildViewById(rootView, id);
      if (ivEsimManager == null) {
        break missingId;
      }

      id = R.id.ivEsimMgtHelp1;
      ImageView ivEsimMgtHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEsimMgtHelp1 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child was found. A root of another type
      // throws ClassCastException here.
      return new LayoutInstallWarningInformationBinding((LinearLayout) rootView, cvEsimManager,
          cvEsimMgtHelp1, ivEsimManager, ivEsimMgtHelp1);
    }
    // id is the one whose lookup returned null. It is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
