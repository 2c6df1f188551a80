/*
 * Binds the views of the fragment_map layout to typed fields, so callers reach each view without
 * looking it up again. A caller either inflates the layout through one of the inflate overloads,
 * which pass the new root on to bind, or hands an already inflated root straight to bind. bind
 * looks up every required child by resource ID in a fixed order. It builds the binding only when
 * all lookups succeed; the first view it cannot find ends the walk and is reported by name. The
 * root view serves both as getRoot's result and as layoutBase.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.InsetAwareRelativeLayout;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final InsetAwareRelativeLayout rootView;

  @NonNull
  public final ImageView btnMapType;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final InsetAwareRelativeLayout layoutBase;

  @NonNull
  public final ConstraintLayout lvFakeAppbar;

  @NonNull
  public final HorizontalScrollView lvTabBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbCurrent;

  @NonNull
  public final RadioButton rbHistory;

  @NonNull
  public final RadioButton rbSZone;

  @NonNull
  public final RadioButton rbTracking;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View vMargin;

  private FragmentMapBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull ImageView btnMapType, @NonNull ImageView ivCancel, @NonNull ImageView ivIndicator,
      @NonNull ImageView ivProfile, @NonNull InsetAwareRelativeLayout layoutBase,
      @NonNull ConstraintLayout lvFakeAppbar, @NonNull HorizontalScrollView lvTabBar,
      @NonNull ProgressBar progressBar, @NonNull RadioButton rbCurrent,
      @NonNull RadioButton rbHistory, @NonNull RadioButton rbSZone, @NonNull RadioButton rbTracking,
      @NonNull RadioGroup tabGroup, @NonNull TextView tvRight, @NonNull View vMargin) {
    this.rootView = rootView;
    this.btnMapType = btnMapType;
    this.ivCancel = ivCancel;
    this.ivIndicator = ivIndicator;
    this.ivProfile = ivProfile;
    this.layoutBase = layoutBase;
    this.lvFakeAppbar = lvFakeAppbar;
    this.lvTabBar = lvTabBar;
    this.progressBar = progressBar;
    this.rbCurrent = rbCurrent;
    this.rbHistory = rbHistory;
    this.rbSZone = rbSZone;
    this.rbTracking = rbTracking;
    this.tabGroup = tabGroup;
    this.tvRight = tvRight;
    this.vMargin = vMargin;
  }

  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which is what
    // bind needs; the attaching, if asked for, is done once below.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // The labeled block gives every failed lookup one exit: a null result breaks out to the throw
    // after the block, instead of each check repeating it.
    missingId: {
      id = R.id.btnMapType;
      // Searches the root's descendants for this ID and yields null when none of them has it.
      ImageView btnMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnMapType == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not an
      // InsetAwareRelativeLayout, so no lookup after this point runs.
      InsetAwareRelativeLayout layoutBase = (InsetAwareRelativeLayout) rootView;

      id = R.id.lvFakeAppbar;
      ConstraintLayout lvFakeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (lvFakeAppbar == null) {
        break missingId;
      }

      id = R.id.lvTabBar;
      HorizontalScrollView lvTabBar = ViewBindings.findChildViewById(rootView, id);
      if (lvTabBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbCurrent;
      RadioButton rbCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rbCurrent == null) {
        break missingId;
      }

      id = R.id.rbHistory;
      RadioButton rbHistory = ViewBindings.findChildViewById(rootView, id);
      if (rbHistory == null) {
        break missingId;
      }

      id = R.id.rbSZone;
      RadioButton rbSZone = ViewBindings.findChildViewById(rootView, id);
      if (rbSZone == null) {
        break missingId;
      }

      id = R.id.rbTracking;
      RadioButton rbTracking = ViewBindings.findChildViewById(rootView, id);
      if (rbTracking == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups returned non-null, so every field holds a
      // real view as its @NonNull mark promises.
      return new FragmentMapBinding((InsetAwareRelativeLayout) rootView, btnMapType, ivCancel,
          ivIndicator, ivProfile, layoutBase, lvFakeAppbar, lvTabBar, progressBar, rbCurrent,
          rbHistory, rbSZone, rbTracking, tabGroup, tvRight, vMargin);
    }
    // Turns the number left in id into its full resource name, of the form package:id/name, so the
    // message names the absent view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
