/*
 * Gives typed access to the watch-removed popup: a title, help text, an image and a
 * TelvanexButtonRoundRed OK button inside a bottomPopup container. inflate builds
 * R.layout.layout_btwatch_removed and hands the root to bind. bind resolves the five children by
 * id in a set order, then builds the holder, or throws naming the first id that is absent. The
 * root is reachable only through getRoot.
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

public final class LayoutBtwatchRemovedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPopup;

  @NonNull
  public final TelvanexButtonRoundRed btnOk;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  private LayoutBtwatchRemovedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPopup, @NonNull TelvanexButtonRoundRed btnOk,
      @NonNull ImageView ivComplete, @NonNull TextView tvHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnOk = btnOk;
    this.ivComplete = ivComplete;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtwatchRemovedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full form with a null parent and false, so the returned root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtwatchRemovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params; attachment is done by
    // addView below, which fails if parent is null.
    View root = inflater.inflate(R.layout.layout_btwatch_removed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtwatchRemovedBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottomPopup;
      // Each lookup searches below rootView, so an id placed on the root itself would not be found
      // here.
      ConstraintLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnOk;
      // Must resolve to a TelvanexButtonRoundRed; another class with this id causes a
      // ClassCastException on assignment.
      TelvanexButtonRoundRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivComplete;
      // If ivComplete and tvTitle are both absent, only ivComplete's id is reported, since the
      // block exits at the first null.
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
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

      // The root cast comes last, after every child is found; a non-ConstraintLayout root fails
      // only then.
      return new LayoutBtwatchRemovedBinding((ConstraintLayout) rootView, bottomPopup, btnOk,
          ivComplete, tvHelp, tvTitle);
    }
    // Builds the message from the id of the lookup that failed, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
