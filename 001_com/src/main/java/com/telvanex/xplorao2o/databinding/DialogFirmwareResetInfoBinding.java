/*
 * Binds the dialog_firmware_reset_info layout to typed fields: a LinearLayout panel, a done button
 * and two text views, plus the root as parentLayout. Callers either inflate through one of the
 * inflate methods or pass an existing root to bind. Both routes end in bind, which checks every
 * child and throws on the first one that is absent.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class DialogFirmwareResetInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomPopup;

  @NonNull
  public final TelvanexButtonRoundRed btnDone;

  /**
   * bind sets this to the root rather than searching for it, so this field and getRoot share one
   * instance.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInfo;

  private DialogFirmwareResetInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPopup, @NonNull TelvanexButtonRoundRed btnDone,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnDone = btnDone;
    this.parentLayout = parentLayout;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirmwareResetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to resolve the root's layout attributes against,
    // and the caller must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirmwareResetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_firmware_reset_info, parent, false);
    // The view is attached by hand after inflating with attach set to false, so bind always
    // receives this layout's root and never parent. parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirmwareResetInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // The checks run in the order bottomPopup, btnDone, tvTitle, tvTitleInfo. If both title views
    // were missing, only tvTitle would be reported, because the first failure leaves the block.
    missingId: {
      id = R.id.bottomPopup;
      LinearLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TelvanexButtonRoundRed btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because ViewBindings.findChildViewById only
      // looks below the root. A root of another class throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleInfo;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      return new DialogFirmwareResetInfoBinding((ConstraintLayout) rootView, bottomPopup, btnDone,
          parentLayout, tvTitle, tvTitleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
