/*
 * Inflates or wraps the layout_choose_another_guardian layout and binds seven child views,
 * including two custom button classes, to public final fields. inflate creates the views and hands
 * the root to bind. bind looks each view up in a fixed order and only builds an instance once all
 * seven are present. The first missing id aborts binding with a NullPointerException that carries
 * the id's resource name.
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
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class LayoutChooseAnotherGuardianBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPopup;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final TelvanexButtonRoundTransparent btnGoToContactList;

  @NonNull
  public final TelvanexButtonRoundRed btnSettingGuardian;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  private LayoutChooseAnotherGuardianBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPopup, @NonNull AppCompatButton btnCancel,
      @NonNull TelvanexButtonRoundTransparent btnGoToContactList,
      @NonNull TelvanexButtonRoundRed btnSettingGuardian, @NonNull ImageView ivAlert,
      @NonNull TextView tvHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnCancel = btnCancel;
    this.btnGoToContactList = btnGoToContactList;
    this.btnSettingGuardian = btnSettingGuardian;
    this.ivAlert = ivAlert;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseAnotherGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseAnotherGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true, addView below
    // attaches the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_choose_another_guardian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseAnotherGuardianBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Break target for every failed lookup; reaching the code after the block means id holds the
    // first view that was not found.
    missingId: {
      id = R.id.bottomPopup;
      ConstraintLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGoToContactList;
      // findChildViewById returns whatever type the variable declares, so a view with this id that
      // is not a TelvanexButtonRoundTransparent fails here with ClassCastException rather than a
      // null result.
      TelvanexButtonRoundTransparent btnGoToContactList = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToContactList == null) {
        break missingId;
      }

      id = R.id.btnSettingGuardian;
      TelvanexButtonRoundRed btnSettingGuardian = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingGuardian == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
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

      // Reached only when all seven lookups succeeded, so every field of the new binding is
      // non-null.
      return new LayoutChooseAnotherGuardianBinding((ConstraintLayout) rootView, bottomPopup,
          btnCancel, btnGoToContactList, btnSettingGuardian, ivAlert, tvHelp, tvTitle);
    }
    // Turns the int id into a readable package:type/entry name; for example, a missing tvHelp
    // yields a message ending in id/tvHelp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
