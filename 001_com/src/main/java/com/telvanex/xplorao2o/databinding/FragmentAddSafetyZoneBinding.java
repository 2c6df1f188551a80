/*
 * Gives typed access to the views of the fragment_add_safety_zone layout: a map, a search field, a
 * spinner inside an input layout, a list, a name field, messages and a save button. Both inflate
 * overloads build the tree and delegate to bind. bind checks fifteen required children in order
 * and wraps the included action bar in its own MainActionbarLayoutBinding. It then passes
 * everything to the private constructor. The root must be an InsetAwareConstraintLayout. Compared
 * with FragmentAddSafetyZoneMapboxBinding, this layout adds the action bar, a RecyclerView, an
 * information LinearLayout and an activation message, and types its search bar as EditText.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mapbox.maps.MapView;
import com.telvanex.core.widgets.InsetAwareConstraintLayout;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexOutlinedEditText;

public final class FragmentAddSafetyZoneBinding implements ViewBinding {
  @NonNull
  private final InsetAwareConstraintLayout rootView;

  @NonNull
  public final MainActionbarLayoutBinding actionBar;

  @NonNull
  public final ConstraintLayout cvAddSafetyZonePopup;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final LinearLayout lvAddInformation;

  /**
   * Bound as EditText here, while FragmentAddSafetyZoneMapboxBinding binds its lvSearchBar as a
   * TextView. Code shared by both screens can rely only on TextView methods.
   */
  @NonNull
  public final EditText lvSearchBar;

  @NonNull
  public final MapView mapView;

  /**
   * The input layout and spAreaRange are looked up independently by their own ids. Neither
   * reference is derived from the other.
   */
  @NonNull
  public final TextInputLayout outlinedSpinnerInputLayout;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TelvanexButtonRoundRed saveButton;

  @NonNull
  public final AppCompatSpinner spAreaRange;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvNote2;

  @NonNull
  public final TextView tvWatchActivationMessage;

  @NonNull
  public final TelvanexOutlinedEditText xpName;

  private FragmentAddSafetyZoneBinding(@NonNull InsetAwareConstraintLayout rootView,
      @NonNull MainActionbarLayoutBinding actionBar,
      @NonNull ConstraintLayout cvAddSafetyZonePopup, @NonNull ImageView ivCurrentLocation,
      @NonNull LinearLayout lvAddInformation, @NonNull EditText lvSearchBar,
      @NonNull MapView mapView, @NonNull TextInputLayout outlinedSpinnerInputLayout,
      @NonNull ProgressBar progressWheel, @NonNull RecyclerView recyclerView,
      @NonNull TelvanexButtonRoundRed saveButton, @NonNull AppCompatSpinner spAreaRange,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvNote2,
      @NonNull TextView tvWatchActivationMessage, @NonNull TelvanexOutlinedEditText xpName) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cvAddSafetyZonePopup = cvAddSafetyZonePopup;
    this.ivCurrentLocation = ivCurrentLocation;
    this.lvAddInformation = lvAddInformation;
    this.lvSearchBar = lvSearchBar;
    this.mapView = mapView;
    this.outlinedSpinnerInputLayout = outlinedSpinnerInputLayout;
    this.progressWheel = progressWheel;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.spAreaRange = spAreaRange;
    this.tvErrorMessage = tvErrorMessage;
    this.tvNote2 = tvNote2;
    this.tvWatchActivationMessage = tvWatchActivationMessage;
    this.xpName = xpName;
  }

  @Override
  @NonNull
  public InsetAwareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSafetyZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. The caller must attach the
    // returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSafetyZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens only through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_safety_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSafetyZoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. After a break it names the first required view that
    // was missing, and the lookups after it are skipped.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included layout is bound immediately after its null check. Any exception from
      // MainActionbarLayoutBinding.bind therefore propagates before any later id in this layout is
      // checked.
      MainActionbarLayoutBinding binding_actionBar = MainActionbarLayoutBinding.bind(actionBar);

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

      id = R.id.lvAddInformation;
      LinearLayout lvAddInformation = ViewBindings.findChildViewById(rootView, id);
      if (lvAddInformation == null) {
        break missingId;
      }

      id = R.id.lvSearchBar;
      EditText lvSearchBar = ViewBindings.findChildViewById(rootView, id);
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

      // This layout uses the id progressWheel, whereas the activation and Wi-Fi bindings look up
      // progress_wheel for their field of the same name.
      id = R.id.progressWheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tvWatchActivationMessage;
      TextView tvWatchActivationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchActivationMessage == null) {
        break missingId;
      }

      id = R.id.xpName;
      TelvanexOutlinedEditText xpName = ViewBindings.findChildViewById(rootView, id);
      if (xpName == null) {
        break missingId;
      }

      // The root is cast to InsetAwareConstraintLayout. A root of any other type throws
      // ClassCastException here, after all fifteen lookups have succeeded.
      return new FragmentAddSafetyZoneBinding((InsetAwareConstraintLayout) rootView,
          binding_actionBar, cvAddSafetyZonePopup, ivCurrentLocation, lvAddInformation, lvSearchBar,
          mapView, outlinedSpinnerInputLayout, progressWheel, recyclerView, saveButton,
          spAreaRange, tvErrorMessage, tvNote2, tvWatchActivationMessage, xpName);
    }
    // Example: the layout has no view with id actionBar. The first check breaks out with id equal
    // to R.id.actionBar, no further ids are searched, and the message ends with a resource name of
    // the form package:id/actionBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
