/*
 * Binds the fragment_enroll_ble_search_device layout to typed references. inflate builds the view
 * tree, optionally adds it to a parent, and hands the root to bind. bind finds eight required
 * children by ID and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. Callers use getRoot as the fragment's view and read the public final fields to
 * reach its children. If the layout lacks any of the IDs, bind throws a NullPointerException
 * instead of returning a partly filled binding.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentEnrollBleSearchDeviceBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, while each
   * child reference below is public and final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lvSearchProgress;

  @NonNull
  public final ProgressBar progressWheel;

  /**
   * The assignment in bind requires the view with ID rippleBackground to be this library class or
   * a subclass.
   */
  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final TextView searchWatch;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMargin2;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a constructed
   * instance is null.
   */
  private FragmentEnrollBleSearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lvSearchProgress, @NonNull ProgressBar progressWheel,
      @NonNull RippleBackground rippleBackground, @NonNull TextView searchWatch,
      @NonNull TextView tvHelp, @NonNull TextView tvTitle, @NonNull View vMargin,
      @NonNull View vMargin2) {
    this.rootView = rootView;
    this.lvSearchProgress = lvSearchProgress;
    this.progressWheel = progressWheel;
    this.rippleBackground = rippleBackground;
    this.searchWatch = searchWatch;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.vMargin = vMargin;
    this.vMargin2 = vMargin2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * attaches it.
   */
  @NonNull
  public static FragmentEnrollBleSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollBleSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from it. The view is added to the parent by the next step instead.
    View root = inflater.inflate(R.layout.fragment_enroll_ble_search_device, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollBleSearchDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // For example, if tvHelp is absent, id equals R.id.tvHelp when control reaches the code after
    // the block.
    missingId: {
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

      id = R.id.rippleBackground;
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = R.id.search_watch;
      TextView searchWatch = ViewBindings.findChildViewById(rootView, id);
      if (searchWatch == null) {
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

      id = R.id.vMargin2;
      View vMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here even when every child was found.
      return new FragmentEnrollBleSearchDeviceBinding((ConstraintLayout) rootView,
          lvSearchProgress, progressWheel, rippleBackground, searchWatch, tvHelp, tvTitle,
          vMargin, vMargin2);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
