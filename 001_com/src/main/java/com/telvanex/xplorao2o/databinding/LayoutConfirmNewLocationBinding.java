/*
 * Inflates or wraps the layout_confirm_new_location layout and binds five child views plus the
 * root, which is exposed a second time as layoutBase. bind resolves the children in order and
 * throws NullPointerException naming the first missing one. The private constructor only ever gets
 * non-null views.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class LayoutConfirmNewLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPopup;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final TelvanexButtonRoundRed btnOk;

  /**
   * Always the same object as rootView, since bind assigns it from the root rather than looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  private LayoutConfirmNewLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPopup, @NonNull AppCompatButton btnCancel,
      @NonNull TelvanexButtonRoundRed btnOk, @NonNull ConstraintLayout layoutBase,
      @NonNull TextView tvHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layoutBase = layoutBase;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmNewLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmNewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. addView below does so when attachToParent is true, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_confirm_new_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmNewLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Exits early on the first failed lookup, leaving id set to that view's id; if btnOk and
    // tvTitle are both missing, only btnOk is reported.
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

      id = R.id.btnOk;
      TelvanexButtonRoundRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself is used as layoutBase, so this step fails
      // only with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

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

      return new LayoutConfirmNewLocationBinding((ConstraintLayout) rootView, bottomPopup,
          btnCancel, btnOk, layoutBase, tvHelp, tvTitle);
    }
    // Converts the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
