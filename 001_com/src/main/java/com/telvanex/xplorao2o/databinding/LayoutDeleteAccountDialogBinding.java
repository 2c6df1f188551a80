/*
 * Inflates or wraps the layout_delete_account_dialog layout, whose root is a LinearLayout, and
 * binds its single okBack button. bind throws NullPointerException with the id's name if that
 * button is absent.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class LayoutDeleteAccountDialogBinding implements ViewBinding {
  /**
   * Held as a LinearLayout; bind casts the given view, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed okBack;

  private LayoutDeleteAccountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TelvanexButtonRoundRed okBack) {
    this.rootView = rootView;
    this.okBack = okBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; when attachToParent is true, the addView below attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteAccountDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With only one lookup, a break here always means okBack was not found.
    missingId: {
      id = R.id.okBack;
      TelvanexButtonRoundRed okBack = ViewBindings.findChildViewById(rootView, id);
      if (okBack == null) {
        break missingId;
      }

      return new LayoutDeleteAccountDialogBinding((LinearLayout) rootView, okBack);
    }
    // Produces the package:type/entry name of okBack for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
