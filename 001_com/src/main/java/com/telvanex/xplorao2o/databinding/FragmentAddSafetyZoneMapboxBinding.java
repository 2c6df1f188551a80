/*
 * Gives typed access to the views of the fragment_add_safety_zone_mapbox layout, which carries a
 * map, a search bar, an area-range spinner, a name field, messages and a save button. Both inflate
 * overloads build the tree and pass its root to bind. bind checks eleven required children in a
 * fixed order and then calls the private constructor, which stores them in final fields. Compared
 * with FragmentAddSafetyZoneBinding, the root here is a plain ConstraintLayout. This layout also
 * has no action bar, list, information layout or activation message, and its search bar is bound
 * as a TextView.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mapbox.maps.MapView;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexOutlinedEditText;

public final class FragmentAddSafetyZoneMapboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvAddSafetyZonePopup;

  @NonNull
  public final ImageView ivCurrentLocation;

  /**
   * Typed TextView, not EditText as in FragmentAddSafetyZoneBinding. Callers get only TextView
   * methods from this reference without a cast.
   */
  @NonNull
  public final TextView lvSearchBar;

  @NonNull
  public final MapView mapView;

  /**
   * Bound separately from spAreaRange, each by its own id, so both must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final TextInputLayout outlinedSpinnerInputLayout;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TelvanexButtonRoundRed saveButton;

  @NonNull
  public final AppCompatSpinner spAreaRange;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvNote2;

  @NonNull
  public final TelvanexOutlinedEditText xpName;

  private FragmentAddSafetyZoneMapboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvAddSafetyZonePopup, @NonNull ImageView ivCurrentLocation,
      @NonNull TextView lvSearchBar, @NonNull MapView mapView,
      @NonNull TextInputLayout outlinedSpinnerInputLayout, @NonNull ProgressBar progressWheel,
      @NonNull TelvanexButtonRoundRed saveButton, @NonNull AppCompatSpinner spAreaRange,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvNote2,
      @NonNull TelvanexOutlinedEditText xpName) {
    this.rootView = rootView;
    this.cvAddSafetyZonePopup = cvAddSafetyZonePopup;
    this.ivCurrentLocation = ivCurrentLocation;
    this.lvSearchBar = lvSearchBar;
    this.mapView = mapView;
    this.outlinedSpinnerInputLayout = outlinedSpinnerInputLayout;
    this.progressWheel = progressWheel;
    this.saveButton = saveButton;
    this.spAreaRange = spAreaRange;
    this.tvErrorMessage = tvErrorMessage;
    this.tvNote2 = tvNote2;
    this.xpName = xpName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSafetyZoneMapboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root carries no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSafetyZoneMapboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, because attaching is always false at this call.
    // When attachToParent is true, addView below does the attach and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_add_safety_zone_mapbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSafetyZoneMapboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id in id. A break therefore leaves id pointing at the first
    // missing view, and the later lookups never run.
    missingId: {
      id = R.id.cvAddSafetyZonePopup;
      ConstraintLayout cvAddSafetyZonePopup = ViewBindings.findChildViewById(rootView, id);
      if (cvAddSafetyZonePopup == null) {
        break missingId;
      }

      id = R.id.ivCurrentLocation;
      ImageView ivCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.lvSearchBar;
      TextView lvSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchBar == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.outlinedSpinnerInputLayout;
      TextInputLayout outlinedSpinnerInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (outlinedSpinnerInputLayout == null) {
        break missingId;
      }

      // The id is progressWheel here, as in FragmentAddSafetyZoneBinding, not progress_wheel as in
      // the activation and Wi-Fi layouts.
      id = R.id.progressWheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TelvanexButtonRoundRed saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.spAreaRange;
      AppCompatSpinner spAreaRange = ViewBindings.findChildViewById(rootView, id);
      if (spAreaRange == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvNote2;
      TextView tvNote2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote2 == null) {
        break missingId;
      }

      id = R.id.xpName;
      TelvanexOutlinedEditText xpName = ViewBindings.findChildViewById(rootView, id);
      if (xpName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was given a root of another
      // type, even after every child was found.
      return new FragmentAddSafetyZoneMapboxBinding((ConstraintLayout) rootView,
          cvAddSafetyZonePopup, ivCurrentLocation, lvSearchBar, mapView, outlinedSpinnerInputLayout,
          progressWheel, saveButton, spAreaRange, tvErrorMessage, tvNote2, xpName);
    }
    // Example: the first five views are found but progressWheel is missing. Then id equals
    // R.id.progressWheel, getResourceName gives a name of the form package:id/progressWheel, and
    // the NullPointerException message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
