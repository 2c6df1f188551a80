/*
 * Holds typed references to the add-safety-zone form: a name text field with its TextInputLayout,
 * an area-range spinner and a popup container. inflate builds R.layout.layout_add_safety_zone and
 * passes the root to bind. bind resolves each child by id in a fixed order and throws with the
 * resource name of the first one absent. The root is exposed both through getRoot and as
 * cvAddSafetyZone.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.xplorao2o.R;

public final class LayoutAddSafetyZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvAddSafetyZone;

  @NonNull
  public final ConstraintLayout cvAddSafetyZonePopup;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final TextInputLayout etNameLayout;

  @NonNull
  public final AppCompatSpinner spAreaRange;

  private LayoutAddSafetyZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvAddSafetyZone,
      @NonNull ConstraintLayout cvAddSafetyZonePopup, @NonNull AppCompatEditText etName,
      @NonNull TextInputLayout etNameLayout, @NonNull AppCompatSpinner spAreaRange) {
    this.rootView = rootView;
    this.cvAddSafetyZone = cvAddSafetyZone;
    this.cvAddSafetyZonePopup = cvAddSafetyZonePopup;
    this.etName = etName;
    this.etNameLayout = etNameLayout;
    this.spAreaRange = spAreaRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddSafetyZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; use the three-argument form when a container's layout params are
    // wanted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddSafetyZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params to the root without adding it; attaching
    // happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_safety_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddSafetyZoneBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      // Assigned before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check runs.
      ConstraintLayout cvAddSafetyZone = (ConstraintLayout) rootView;

      id = R.id.cvAddSafetyZonePopup;
      // If both this view and etName are absent, only cvAddSafetyZonePopup's id appears in the
      // error, since the block exits at the first null.
      ConstraintLayout cvAddSafetyZonePopup = ViewBindings.findChildViewById(rootView, id);
      if (cvAddSafetyZonePopup == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNameLayout;
      TextInputLayout etNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (etNameLayout == null) {
        break missingId;
      }

      id = R.id.spAreaRange;
      // The spinner must be an AppCompatSpinner; a view with this id of another class makes the
      // assignment throw ClassCastException.
      AppCompatSpinner spAreaRange = ViewBindings.findChildViewById(rootView, id);
      if (spAreaRange == null) {
        break missingId;
      }

      return new LayoutAddSafetyZoneBinding((ConstraintLayout) rootView, cvAddSafetyZone,
          cvAddSafetyZonePopup, etName, etNameLayout, spAreaRange);
    }
    // Converts the id of the lookup that failed into its resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
