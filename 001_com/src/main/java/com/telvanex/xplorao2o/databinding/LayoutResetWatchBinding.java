/*
 * Gives typed access to the reset-watch layout: a ConstraintLayout root with a nested
 * ConstraintLayout popup, two buttons, an image and two text views. Both inflate overloads produce
 * the view tree and pass it to bind. bind finds the six children in declaration order and aborts
 * on the first absent one, naming it. Otherwise it hands all six to the private constructor.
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

public final class LayoutResetWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPopup;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final TelvanexButtonRoundRed btnSettingGuardian;

  @NonNull
  public final ImageView ivCaution;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static LayoutResetWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResetWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is given to the inflater but attachToRoot is false, so the inflater never
    // attaches. Attaching afterwards leaves root as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.layout_reset_watch, parent, false);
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
   * Private, so bind is the only way to create an instance, and each argument has been checked
   * non-null before it is stored.
   */
  private LayoutResetWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPopup, @NonNull AppCompatButton btnCancel,
      @NonNull TelvanexButtonRoundRed btnSettingGuardian, @NonNull ImageView ivCaution,
      @NonNull TextView tvHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnCancel = btnCancel;
    this.btnSettingGuardian = btnSettingGuardian;
    this.ivCaution = ivCaution;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutResetWatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id still set to the view just searched. When all six checks
    // pass the method returns, so the code after the block runs only on failure.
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

      id = R.id.btnSettingGuardian;
      TelvanexButtonRoundRed btnSettingGuardian = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingGuardian == null) {
        break missingId;
      }

      id = R.id.ivCaution;
      ImageView ivCaution = ViewBindings.findChildViewById(rootView, id);
      if (ivCaution == null) {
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

      // A root that is not a ConstraintLayout fails here with a ClassCastException, after all
      // child lookups have succeeded.
      return new LayoutResetWatchBinding((ConstraintLayout) rootView, bottomPopup, btnCancel,
          btnSettingGuardian, ivCaution, tvHelp, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
