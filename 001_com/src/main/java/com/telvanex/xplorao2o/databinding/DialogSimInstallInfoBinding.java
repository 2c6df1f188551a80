/*
 * Inflates the dialog_sim_install_info layout and holds typed references to its OK button, image
 * and title views, so callers avoid repeated lookups by id. Both inflate overloads end in bind,
 * which finds each child in a fixed order and builds the holder only when all are present;
 * otherwise it throws with the first missing id. The root is stored twice, as rootView and
 * layoutBase.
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
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class DialogSimInstallInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundTransparent btnDialogOk;

  @NonNull
  public final ImageView ivSimImage;

  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static DialogSimInstallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimInstallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater so the call returns the layout's own root, which
    // bind needs, rather than the parent; a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_sim_install_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogSimInstallInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundTransparent btnDialogOk, @NonNull ImageView ivSimImage,
      @NonNull ConstraintLayout layoutBase, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDialogOk = btnDialogOk;
    this.ivSimImage = ivSimImage;
    this.layoutBase = layoutBase;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSimInstallInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDialogOk;
      TelvanexButtonRoundTransparent btnDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOk == null) {
        break missingId;
      }

      id = R.id.ivSimImage;
      ImageView ivSimImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSimImage == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since findChildViewById searches only the
      // root's children.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSimInstallInfoBinding((ConstraintLayout) rootView, btnDialogOk, ivSimImage,
          layoutBase, tvTitle);
    }
    // Because btnDialogOk is checked first, a layout missing both it and tvTitle reports
    // btnDialogOk here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
