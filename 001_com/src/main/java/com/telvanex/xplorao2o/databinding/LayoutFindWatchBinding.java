/*
 * Binds the views of the layout_find_watch layout to typed fields. inflate builds the tree,
 * optionally adds it to a parent, and hands the root to bind. bind finds five child views in a
 * fixed order. Only when all are present does it wrap them with the root in a new binding. The
 * first missing one ends the search and is reported as a NullPointerException naming that id.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class LayoutFindWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPopup;

  @NonNull
  public final TelvanexButtonRoundRed btnOk;

  @NonNull
  public final ImageView ivFindWatch;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  private LayoutFindWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPopup, @NonNull TelvanexButtonRoundRed btnOk,
      @NonNull ImageView ivFindWatch, @NonNull TextView tvHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnOk = btnOk;
    this.ivFindWatch = ivFindWatch;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects.
    // Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_find_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindWatchBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, if ivFindWatch and tvTitle are both missing, the message names ivFindWatch, the
    // earlier of the two checks.
    missingId: {
      id = R.id.bottomPopup;
      ConstraintLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnOk;
      // findChildViewById is generic, so its result is cast to TelvanexButtonRoundRed on
      // assignment. A view with this id of another class throws ClassCastException instead of
      // taking the missing-view path.
      TelvanexButtonRoundRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivFindWatch;
      ImageView ivFindWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivFindWatch == null) {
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

      // The root must be a ConstraintLayout. The cast runs only after all five lookups have
      // succeeded.
      return new LayoutFindWatchBinding((ConstraintLayout) rootView, bottomPopup, btnOk,
          ivFindWatch, tvHelp, tvTitle);
    }
    // Reached only by a break, with id set to the lookup that failed. That id is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
