/*
 * Binds the notification reminder popup, whose ConstraintLayout root contains a bottomPopup
 * container, an OK button, a cancel button and help and title texts. inflate creates the view
 * tree, optionally adds it to a parent and returns bind's result. bind resolves the five child
 * views by id in a fixed order and stops at the first one absent, throwing an exception that names
 * it. Callers then reach the views through the public final fields and the root through getRoot.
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

public final class LayoutNotificationReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPopup;

  @NonNull
  public final TelvanexButtonRoundRed btnOk;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  private LayoutNotificationReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPopup, @NonNull TelvanexButtonRoundRed btnOk,
      @NonNull AppCompatButton cancelButton, @NonNull TextView tvHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnOk = btnOk;
    this.cancelButton = cancelButton;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attach, leaving the caller to place
    // getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to LayoutInflater. The view is added manually below so that
    // the inflated root, not the parent, is the view that gets bound.
    View root = inflater.inflate(R.layout.layout_notification_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationReminderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and read only after a break, where it identifies the view that
    // findChildViewById could not find.
    missingId: {
      id = R.id.bottomPopup;
      ConstraintLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TelvanexButtonRoundRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      // cancelButton is an AppCompatButton while btnOk uses the TelvanexButtonRoundRed type; each
      // lookup's type must match the view in the layout.
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      return new LayoutNotificationReminderBinding((ConstraintLayout) rootView, bottomPopup, btnOk,
          cancelButton, tvHelp, tvTitle);
    }
    // Throws on a missing view instead of returning null, so no partially filled binding ever
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
