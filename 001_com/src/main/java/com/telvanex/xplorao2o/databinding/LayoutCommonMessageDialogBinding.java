/*
 * Inflates or wraps the layout_common_message_dialog layout and binds its four child views, two
 * text views and two buttons, to public final fields. bind performs the lookups and builds the
 * binding only when all four exist; otherwise it throws NullPointerException naming the first
 * missing id.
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

public final class LayoutCommonMessageDialogBinding implements ViewBinding {
  /**
   * Root view passed to bind, typed as ConstraintLayout; getRoot hands back this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton alertCancel;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TelvanexButtonRoundRed alertOk;

  @NonNull
  public final TextView alertTitle;

  /**
   * Only bind calls this, after checking each view against null.
   */
  private LayoutCommonMessageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton alertCancel, @NonNull TextView alertMessage,
      @NonNull TelvanexButtonRoundRed alertOk, @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertCancel = alertCancel;
    this.alertMessage = alertMessage;
    this.alertOk = alertOk;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, if given, only shapes the root's layout params. addView
    // below attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonMessageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Four lookups run in the order alertCancel, alertMessage, alertOk, alertTitle; the first
    // absent one breaks out with id left pointing at it.
    missingId: {
      id = R.id.alertCancel;
      AppCompatButton alertCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertCancel == null) {
        break missingId;
      }

      id = R.id.alertMessage;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alertOk;
      // The returned view is cast to TelvanexButtonRoundRed on assignment, so a wrong view class
      // surfaces as ClassCastException.
      TelvanexButtonRoundRed alertOk = ViewBindings.findChildViewById(rootView, id);
      if (alertOk == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      return new LayoutCommonMessageDialogBinding((ConstraintLayout) rootView, alertCancel,
          alertMessage, alertOk, alertTitle);
    }
    // Resolves the failed id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
