/*
 * Binds the device-not-found layout: four image views, four nested ConstraintLayout sections, a
 * progress indicator, help and title texts, and five plain View children. inflate creates the
 * layout and passes its root to bind, which searches the root's descendants for each of the
 * sixteen ids in a fixed order. Only when every lookup succeeds does it build the binding, so all
 * public fields are non-null. Callers then read the fields and attach getRoot() wherever the
 * screen is shown.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentEnrollBleDeviceNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  /**
   * Each lvTutorial field is a ConstraintLayout of its own, separate from the root
   * ConstraintLayout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout lvTutorial1;

  @NonNull
  public final ConstraintLayout lvTutorial2;

  @NonNull
  public final ConstraintLayout lvTutorial3;

  @NonNull
  public final ConstraintLayout lvTutorial4;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vTopMargin2;

  /**
   * Seventeen references arrive in the same order bind finds them. Because the four ImageViews,
   * four ConstraintLayouts and five Views share types, swapping two arguments of the same type
   * would compile but bind the wrong views to the fields.
   */
  private FragmentEnrollBleDeviceNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ConstraintLayout lvTutorial1,
      @NonNull ConstraintLayout lvTutorial2, @NonNull ConstraintLayout lvTutorial3,
      @NonNull ConstraintLayout lvTutorial4, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvHelp, @NonNull TextView tvTitle, @NonNull View v1, @NonNull View v2,
      @NonNull View v3, @NonNull View vMargin, @NonNull View vTopMargin2) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.lvTutorial1 = lvTutorial1;
    this.lvTutorial2 = lvTutorial2;
    this.lvTutorial3 = lvTutorial3;
    this.lvTutorial4 = lvTutorial4;
    this.progressWheel = progressWheel;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.vMargin = vMargin;
    this.vTopMargin2 = vTopMargin2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollBleDeviceNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller is responsible for placing getRoot()
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollBleDeviceNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the explicit addView below attaches the
    // root, so bind receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_enroll_ble_device_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollBleDeviceNotFoundBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in field order and the first null breaks out with id still set. For example, if
    // iv1 through iv4 and lvTutorial1 exist but lvTutorial2 does not, id is R.id.lvTutorial2 when
    // the error path runs, and any later missing views go unreported.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.lvTutorial1;
      ConstraintLayout lvTutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (lvTutorial1 == null) {
        break missingId;
      }

      id = R.id.lvTutorial2;
      ConstraintLayout lvTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (lvTutorial2 == null) {
        break missingId;
      }

      id = R.id.lvTutorial3;
      ConstraintLayout lvTutorial3 = ViewBindings.findChildViewById(rootView, id);
      if (lvTutorial3 == null) {
        break missingId;
      }

      id = R.id.lvTutorial4;
      ConstraintLayout lvTutorial4 = ViewBindings.findChildViewById(rootView, id);
      if (lvTutorial4 == null) {
        break missingId;
      }

      // The resource id is progress_wheel while the field is progressWheel, so a rename must
      // update the R.id reference separately.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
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

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vTopMargin2;
      View vTopMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (vTopMargin2 == null) {
        break missingId;
      }

      // The layout's top-level view must be a ConstraintLayout, or this cast throws
      // ClassCastException before the binding is returned.
      return new FragmentEnrollBleDeviceNotFoundBinding((ConstraintLayout) rootView, iv1, iv2, iv3,
          iv4, lvTutorial1, lvTutorial2, lvTutorial3, lvTutorial4, progressWheel, tvHelp, tvTitle,
          v1, v2, v3, vMargin, vTopMargin2);
    }
    // The full resource name of the failing id goes into the exception message, so the error
    // identifies the view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
