/*
 * Inflates the dialog_xgo2_new_update_info layout and exposes its OK button, an info text view and
 * the root ConstraintLayout as typed fields. Creation always passes through bind, which finds the
 * two children by id, reuses the root as layoutBase, and either returns the holder or throws
 * naming the missing id.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class DialogXgo2NewUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundTransparent btnDialogOk;

  @NonNull
  public final TextView infoLink;

  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public static DialogXgo2NewUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXgo2NewUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_xgo2_new_update_info, parent, false);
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

  private DialogXgo2NewUpdateInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundTransparent btnDialogOk, @NonNull TextView infoLink,
      @NonNull ConstraintLayout layoutBase) {
    this.rootView = rootView;
    this.btnDialogOk = btnDialogOk;
    this.infoLink = infoLink;
    this.layoutBase = layoutBase;
  }

  @NonNull
  public static DialogXgo2NewUpdateInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The button is checked before infoLink, so if both are missing the message names
      // btnDialogOk.
      id = R.id.btnDialogOk;
      TelvanexButtonRoundTransparent btnDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOk == null) {
        break missingId;
      }

      id = R.id.infoLink;
      TextView infoLink = ViewBindings.findChildViewById(rootView, id);
      if (infoLink == null) {
        break missingId;
      }

      // Only two children are looked up; layoutBase is the root cast to ConstraintLayout, which
      // fails with ClassCastException for any other root type.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      return new DialogXgo2NewUpdateInfoBinding((ConstraintLayout) rootView, btnDialogOk, infoLink,
          layoutBase);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
