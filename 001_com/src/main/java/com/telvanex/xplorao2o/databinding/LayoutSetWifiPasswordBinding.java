/*
 * Binds the wifi-password layout, a ConstraintLayout root with a cancel button, a custom password
 * edit field, a confirm button and a text view. Every creation path ends in bind, which finds the
 * four children in turn. If one is absent, bind throws with the resource name of the first missing
 * view. Otherwise it calls the private constructor, so a returned instance holds no null view.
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
import com.telvanex.xplorao2o.custom.TelvanexEditText;

public final class LayoutSetWifiPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final TelvanexEditText etPassword;

  @NonNull
  public final TelvanexButtonRoundRed tvOk;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public static LayoutSetWifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result is unattached, and the inflater does not apply the
    // layout attributes of its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.layout_set_wifi_password, parent, false);
    // Inflating with false and then adding by hand keeps root as the layout's top view. A null
    // parent with attachToRoot true throws here.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private: only bind calls it, after each argument has been checked non-null.
   */
  private LayoutSetWifiPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull TelvanexEditText etPassword,
      @NonNull TelvanexButtonRoundRed tvOk, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etPassword = etPassword;
    this.tvOk = tvOk;
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static LayoutSetWifiPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TelvanexEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TelvanexButtonRoundRed tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another root type raises a ClassCastException after
      // all lookups succeed.
      return new LayoutSetWifiPasswordBinding((ConstraintLayout) rootView, btnCancel, etPassword,
          tvOk, tvWifiName);
    }
    // For example, if etPassword is absent, id still holds R.id.etPassword and the message ends
    // with package:id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
