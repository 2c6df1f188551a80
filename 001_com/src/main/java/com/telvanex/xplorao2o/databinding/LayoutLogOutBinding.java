/*
 * Holds typed references to the views of the log-out popup, whose root is a ConstraintLayout.
 * Among them are three LinearLayout sections (initial, loading, error), three round red buttons, a
 * close image and a progress bar. inflate builds the tree from the layout resource and delegates
 * to bind, which resolves every view once so callers reach them through public final fields
 * instead of repeated lookups. The fields are fixed at construction, so a new view tree needs a
 * new binding.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class LayoutLogOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomPopup;

  @NonNull
  public final TelvanexButtonRoundRed btnCancel;

  @NonNull
  public final TelvanexButtonRoundRed btnLogOut;

  @NonNull
  public final TelvanexButtonRoundRed btnRetryLogOut;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout cvAddSafetyZone;

  @NonNull
  public final LinearLayout lvErrorLayout;

  @NonNull
  public final LinearLayout lvInitialLayout;

  @NonNull
  public final LinearLayout lvLoadingLayout;

  @NonNull
  public final ProgressBar progressWheel;

  private LayoutLogOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPopup, @NonNull TelvanexButtonRoundRed btnCancel,
      @NonNull TelvanexButtonRoundRed btnLogOut, @NonNull TelvanexButtonRoundRed btnRetryLogOut,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout cvAddSafetyZone,
      @NonNull LinearLayout lvErrorLayout, @NonNull LinearLayout lvInitialLayout,
      @NonNull LinearLayout lvLoadingLayout, @NonNull ProgressBar progressWheel) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnCancel = btnCancel;
    this.btnLogOut = btnLogOut;
    this.btnRetryLogOut = btnRetryLogOut;
    this.closeButton = closeButton;
    this.cvAddSafetyZone = cvAddSafetyZone;
    this.lvErrorLayout = lvErrorLayout;
    this.lvInitialLayout = lvInitialLayout;
    this.lvLoadingLayout = lvLoadingLayout;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps the returned root as the inflated
    // view rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_log_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogOutBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup last attempted, so when a lookup fails and
    // control breaks out of the block, the error message names exactly that view. Lookups run in
    // field order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.bottomPopup;
      LinearLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TelvanexButtonRoundRed btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLogOut;
      TelvanexButtonRoundRed btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btnRetryLogOut;
      TelvanexButtonRoundRed btnRetryLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryLogOut == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // cvAddSafetyZone is the root view itself, so no lookup is made for it and it cannot fail.
      // id still holds closeButton's value here, but it is only read after a failed lookup.
      ConstraintLayout cvAddSafetyZone = (ConstraintLayout) rootView;

      id = R.id.lvErrorLayout;
      LinearLayout lvErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvErrorLayout == null) {
        break missingId;
      }

      id = R.id.lvInitialLayout;
      LinearLayout lvInitialLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvInitialLayout == null) {
        break missingId;
      }

      id = R.id.lvLoadingLayout;
      LinearLayout lvLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvLoadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as cvAddSafetyZone, so both fields refer to the
      // same object.
      return new LayoutLogOutBinding((ConstraintLayout) rootView, bottomPopup, btnCancel, btnLogOut,
          btnRetryLogOut, closeButton, cvAddSafetyZone, lvErrorLayout, lvInitialLayout,
          lvLoadingLayout, progressWheel);
    }
    // The label and this local share the name missingId without conflict, since Java keeps labels
    // and variables in separate namespaces. getResourceName throws its own exception if the id has
    // no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
