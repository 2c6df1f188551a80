/*
 * Binds the device-pairing layout's views: an image used as the OK control, a search-progress
 * container, a progress indicator, a RippleBackground, help and title texts, and three margin
 * views. inflate loads the layout and hands its root to bind. bind resolves all nine children by
 * id before constructing the binding, so no field is left null. Callers use the fields and attach
 * getRoot() to their own hierarchy.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skyfishjy.library.RippleBackground;
import com.telvanex.xplorao2o.R;

public final class FragmentEnrollBleDeviceParingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnOk is bound as a plain ImageView, so only ImageView and View methods are available on it
   * through this field.
   */
  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final LinearLayout lvSearchProgress;

  @NonNull
  public final ProgressBar progressWheel;

  /**
   * findChildViewById returns a generic type, so a view with this id that is not a
   * RippleBackground fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RippleBackground rippleAnim;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMargin1;

  @NonNull
  public final View vMargin2;

  /**
   * Only bind calls this, once every lookup has succeeded, and it stores the references unchanged.
   */
  private FragmentEnrollBleDeviceParingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnOk, @NonNull LinearLayout lvSearchProgress,
      @NonNull ProgressBar progressWheel, @NonNull RippleBackground rippleAnim,
      @NonNull TextView tvHelp, @NonNull TextView tvTitle, @NonNull View vMargin,
      @NonNull View vMargin1, @NonNull View vMargin2) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.lvSearchProgress = lvSearchProgress;
    this.progressWheel = progressWheel;
    this.rippleAnim = rippleAnim;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.vMargin = vMargin;
    this.vMargin1 = vMargin1;
    this.vMargin2 = vMargin2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollBleDeviceParingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching, so the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollBleDeviceParingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the explicit addView below attaches the
    // root, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_enroll_ble_device_paring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollBleDeviceParingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The first null lookup breaks out with id naming that view. For example, if btnOk and
    // lvSearchProgress are found but progress_wheel is missing, id is R.id.progress_wheel, and the
    // remaining six views are never checked.
    missingId: {
      id = R.id.btnOk;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lvSearchProgress;
      LinearLayout lvSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchProgress == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.rippleAnim;
      RippleBackground rippleAnim = ViewBindings.findChildViewById(rootView, id);
      if (rippleAnim == null) {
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

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vMargin1;
      View vMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin1 == null) {
        break missingId;
      }

      id = R.id.vMargin2;
      View vMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin2 == null) {
        break missingId;
      }

      // The top-level view must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentEnrollBleDeviceParingBinding((ConstraintLayout) rootView, btnOk,
          lvSearchProgress, progressWheel, rippleAnim, tvHelp, tvTitle, vMargin, vMargin1, vMargin2);
    }
    // Converts the failing id into its resource name so the exception message identifies which
    // view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
