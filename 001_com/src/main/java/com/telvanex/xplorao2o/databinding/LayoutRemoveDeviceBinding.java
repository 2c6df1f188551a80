/*
 * Binds the layout_remove_device view tree to typed fields: a remove button, a cancel button, an
 * image view, help and title text, and the bottomPopup container. Callers either inflate through
 * one of the two inflate methods or pass an existing tree to bind; both routes end in bind. bind
 * searches for each child by id in a fixed order and builds the object only when all of them
 * exist. A miss ends in a NullPointerException naming that view's resource.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class LayoutRemoveDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPopup;

  @NonNull
  public final TelvanexButtonRoundRed btnRemove;

  @NonNull
  public final AppCompatButton btnRemoveWatchCancel;

  /**
   * Holds the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout cvRemoveWatch;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  private LayoutRemoveDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPopup, @NonNull TelvanexButtonRoundRed btnRemove,
      @NonNull AppCompatButton btnRemoveWatchCancel, @NonNull ConstraintLayout cvRemoveWatch,
      @NonNull ImageView ivMain, @NonNull TextView tvHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnRemove = btnRemove;
    this.btnRemoveWatchCancel = btnRemoveWatchCancel;
    this.cvRemoveWatch = cvRemoveWatch;
    this.ivMain = ivMain;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, and attaching is done separately below.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_remove_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoveDeviceBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Breaking out of this block is the only way to reach the throw. id always holds the id of the
    // lookup that failed, because it is set just before each search.
    missingId: {
      id = R.id.bottomPopup;
      ConstraintLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      TelvanexButtonRoundRed btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnRemoveWatchCancel;
      AppCompatButton btnRemoveWatchCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveWatchCancel == null) {
        break missingId;
      }

      // This field reuses the root instead of searching for a child, and id is left as it was. A
      // root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view message.
      ConstraintLayout cvRemoveWatch = (ConstraintLayout) rootView;

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutRemoveDeviceBinding((ConstraintLayout) rootView, bottomPopup, btnRemove,
          btnRemoveWatchCancel, cvRemoveWatch, ivMain, tvHelp, tvTitle);
    }
    // Example: if tvTitle is the only absent view, every earlier lookup succeeds and id equals
    // R.id.tvTitle here. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
