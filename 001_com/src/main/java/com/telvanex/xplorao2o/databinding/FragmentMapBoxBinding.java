/*
 * Binds the views of the fragment_map_box layout, which holds a Mapbox MapView and four included
 * popup layouts, to typed fields. inflate builds the view tree and passes its root to bind, and
 * bind can also be called directly on an existing root. bind checks each required ID in a fixed
 * order. For the four popups it first finds the included layout's root and then hands that view to
 * the popup's own binding class, so the popup's children are resolved by that class and not here.
 * Fields are filled only when every lookup succeeds, and the first absent ID is reported by name.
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

import com.mapbox.maps.MapView;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.InsetAwareRelativeLayout;

public final class FragmentMapBoxBinding implements ViewBinding {
  @NonNull
  private final InsetAwareRelativeLayout rootView;

  @NonNull
  public final ImageView btnMapType;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final InsetAwareRelativeLayout layoutBase;

  @NonNull
  public final MapAddSafetyZonesBinding lvAddMapSafe;

  @NonNull
  public final ConstraintLayout lvFakeAppbar;

  @NonNull
  public final MapDatePickerPopupBinding lvMapDatePicker;

  @NonNull
  public final MapLocationPopupBinding lvMapLocation;

  @NonNull
  public final MapTrackingPopupBinding lvMapTracking;

  @NonNull
  public final HorizontalScrollView lvTabBar;

  @NonNull
  public final MapView mapView;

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

  private FragmentMapBoxBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull ImageView btnMapType, @NonNull ImageView btnReport, @NonNull ImageView ivCancel,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivProfile,
      @NonNull InsetAwareRelativeLayout layoutBase,
      @NonNull MapAddSafetyZonesBinding lvAddMapSafe, @NonNull ConstraintLayout lvFakeAppbar,
      @NonNull MapDatePickerPopupBinding lvMapDatePicker,
      @NonNull MapLocationPopupBinding lvMapLocation,
      @NonNull MapTrackingPopupBinding lvMapTracking, @NonNull HorizontalScrollView lvTabBar,
      @NonNull MapView mapView, @NonNull ProgressBar progressBar, @NonNull RadioButton rbCurrent,
      @NonNull RadioButton rbHistory, @NonNull RadioButton rbSZone, @NonNull RadioButton rbTracking,
      @NonNull RadioGroup tabGroup, @NonNull TextView tvRight, @NonNull View vMargin) {
    this.rootView = rootView;
    this.btnMapType = btnMapType;
    this.btnReport = btnReport;
    this.ivCancel = ivCancel;
    this.ivIndicator = ivIndicator;
    this.ivProfile = ivProfile;
    this.layoutBase = layoutBase;
    this.lvAddMapSafe = lvAddMapSafe;
    this.lvFakeAppbar = lvFakeAppbar;
    this.lvMapDatePicker = lvMapDatePicker;
    this.lvMapLocation = lvMapLocation;
    this.lvMapTracking = lvMapTracking;
    this.lvTabBar = lvTabBar;
    this.mapView = mapView;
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
  public static FragmentMapBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without a container's layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent, so bind gets
    // the view it expects; attaching, if asked for, happens once below.
    View root = inflater.inflate(R.layout.fragment_map_box, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBoxBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved, so the error path after the block knows which view was absent.
    int id;
    // Each failed check breaks out of this labeled block to the single throw below it, and no
    // later lookup runs.
    missingId: {
      id = R.id.btnMapType;
      ImageView btnMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnMapType == null) {
        break missingId;
      }

      id = R.id.btnReport;
      ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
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

      // The cast throws ClassCastException if bind gets a root that is not an
      // InsetAwareRelativeLayout.
      InsetAwareRelativeLayout layoutBase = (InsetAwareRelativeLayout) rootView;

      id = R.id.lvAddMapSafe;
      // Looked up as a plain View, because only the included layout's root is needed here; reading
      // its contents is left to the nested binding.
      View lvAddMapSafe = ViewBindings.findChildViewById(rootView, id);
      if (lvAddMapSafe == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view; nothing
      // here catches what it throws, so any exception from it passes straight out of this method.
      MapAddSafetyZonesBinding binding_lvAddMapSafe = MapAddSafetyZonesBinding.bind(lvAddMapSafe);

      id = R.id.lvFakeAppbar;
      ConstraintLayout lvFakeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (lvFakeAppbar == null) {
        break missingId;
      }

      id = R.id.lvMapDatePicker;
      View lvMapDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (lvMapDatePicker == null) {
        break missingId;
      }
      // Same two steps as lvAddMapSafe: the included root is checked for null here, then bound by
      // the popup's own class.
      MapDatePickerPopupBinding binding_lvMapDatePicker = MapDatePickerPopupBinding.bind(lvMapDatePicker);

      id = R.id.lvMapLocation;
      View lvMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (lvMapLocation == null) {
        break missingId;
      }
      MapLocationPopupBinding binding_lvMapLocation = MapLocationPopupBinding.bind(lvMapLocation);

      id = R.id.lvMapTracking;
      View lvMapTracking = ViewBindings.findChildViewById(rootView, id);
      if (lvMapTracking == null) {
        break missingId;
      }
      MapTrackingPopupBinding binding_lvMapTracking = MapTrackingPopupBinding.bind(lvMapTracking);

      id = R.id.lvTabBar;
      HorizontalScrollView lvTabBar = ViewBindings.findChildViewById(rootView, id);
      if (lvTabBar == null) {
        break missingId;
      }

      id = R.id.mapView;
      // findChildViewById is generic, so a view of some other type under this ID fails with
      // ClassCastException at this assignment instead of coming back as null.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      // Reached only when all twenty IDs resolved; the four popup fields receive the nested
      // bindings, not their raw root views.
      return new FragmentMapBoxBinding((InsetAwareRelativeLayout) rootView, btnMapType, btnReport,
          ivCancel, ivIndicator, ivProfile, layoutBase, binding_lvAddMapSafe, lvFakeAppbar,
          binding_lvMapDatePicker, binding_lvMapLocation, binding_lvMapTracking, lvTabBar, mapView,
          progressBar, rbCurrent, rbHistory, rbSZone, rbTracking, tabGroup, tvRight, vMargin);
    }
    // Converts the failing ID into its full resource name, package:id/name, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partly built binding, only a complete one or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
