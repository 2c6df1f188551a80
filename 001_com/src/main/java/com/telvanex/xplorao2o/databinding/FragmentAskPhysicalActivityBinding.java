/*
 * Binds the physical-activity question layout, which has a next button, an ImageView, an on/off
 * Switch, four TextViews and a plain spacer View. bind resolves these eight children in
 * declaration order. The binding is created only when all eight exist; otherwise bind throws with
 * the resource name of the first missing id. The binding holds only references and reads no view
 * state.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentAskPhysicalActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final Switch swOnOff;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPhysicalActivity;

  @NonNull
  public final TextView tvPhysicalActivityHelp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View because the binding needs no subtype for it, but it is still required
   * like every other field.
   */
  @NonNull
  public final View vTopMargin2;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private FragmentAskPhysicalActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnNext, @NonNull ImageView ivDone, @NonNull Switch swOnOff,
      @NonNull TextView tvHelp, @NonNull TextView tvPhysicalActivity,
      @NonNull TextView tvPhysicalActivityHelp, @NonNull TextView tvTitle, @NonNull View vTopMargin2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivDone = ivDone;
    this.swOnOff = swOnOff;
    this.tvHelp = tvHelp;
    this.tvPhysicalActivity = tvPhysicalActivity;
    this.tvPhysicalActivityHelp = tvPhysicalActivityHelp;
    this.tvTitle = tvTitle;
    this.vTopMargin2 = vTopMargin2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskPhysicalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskPhysicalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation; attaching is done by
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_ask_physical_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskPhysicalActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Checks stop at the first null; a layout without both tvHelp and tvTitle reports tvHelp,
    // because it is looked up earlier.
    missingId: {
      id = R.id.btnNext;
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.swOnOff;
      Switch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvPhysicalActivity;
      TextView tvPhysicalActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalActivity == null) {
        break missingId;
      }

      id = R.id.tvPhysicalActivityHelp;
      TextView tvPhysicalActivityHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalActivityHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The spacer is looked up like the other views, so removing it from the layout makes bind
      // throw.
      id = R.id.vTopMargin2;
      View vTopMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (vTopMargin2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new FragmentAskPhysicalActivityBinding((ConstraintLayout) rootView, btnNext, ivDone,
          swOnOff, tvHelp, tvPhysicalActivity, tvPhysicalActivityHelp, tvTitle, vTopMargin2);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
