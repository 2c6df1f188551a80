/*
 * Wraps the layout shown when the alarm limit is reached: a ConstraintLayout root holding a
 * bottomPopup ConstraintLayout, a btnGotIt round red button, a completion image and a help
 * TextView. Both inflate overloads inflate the layout and end in bind, which resolves the four
 * child views in order and throws on the first one missing. A returned binding therefore always
 * has every field set.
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

public final class LayoutMaxAlarmReachedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPopup;

  @NonNull
  public final TelvanexButtonRoundRed btnGotIt;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final TextView tvHelp;

  private LayoutMaxAlarmReachedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPopup, @NonNull TelvanexButtonRoundRed btnGotIt,
      @NonNull ImageView ivComplete, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnGotIt = btnGotIt;
    this.ivComplete = ivComplete;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaxAlarmReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaxAlarmReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView has the same effect as attaching, but
    // the inflated root is what gets returned and bound.
    View root = inflater.inflate(R.layout.layout_max_alarm_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaxAlarmReachedBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this labeled block in one of two ways. Either it returns after all lookups
    // succeed, or a break falls through to the exception below with id set to the failed lookup.
    missingId: {
      id = R.id.bottomPopup;
      ConstraintLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      TelvanexButtonRoundRed btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      return new LayoutMaxAlarmReachedBinding((ConstraintLayout) rootView, bottomPopup, btnGotIt,
          ivComplete, tvHelp);
    }
    // For example, a layout without tvHelp passes the first three checks and breaks with id equal
    // to R.id.tvHelp, so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
