/*
 * Wraps the add-safety-zone card layout, giving typed access to its white add/edit button and its
 * watch-activation message. The inflate methods create the tree from the layout resource and call
 * bind. bind checks the button and the message by ID. The card container is simply the root view
 * cast to ConstraintLayout, so it is the same object getRoot returns. If a required child is
 * missing, binding stops with a NullPointerException naming the missing ID.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundWhite;

public final class MapAddSafetyZonesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundWhite btnAddEdit;

  @NonNull
  public final ConstraintLayout cvAddSafetyZone;

  @NonNull
  public final TextView tvWatchActivationMessage;

  private MapAddSafetyZonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundWhite btnAddEdit, @NonNull ConstraintLayout cvAddSafetyZone,
      @NonNull TextView tvWatchActivationMessage) {
    this.rootView = rootView;
    this.btnAddEdit = btnAddEdit;
    this.cvAddSafetyZone = cvAddSafetyZone;
    this.tvWatchActivationMessage = tvWatchActivationMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAddSafetyZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAddSafetyZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here, and adding happens below. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.map_add_safety_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAddSafetyZonesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup to the shared error path. id records the ID of
    // the search in progress, so the message names the missing view.
    missingId: {
      id = R.id.btnAddEdit;
      TelvanexButtonRoundWhite btnAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEdit == null) {
        break missingId;
      }

      // No lookup is needed because this container is the root itself. The cast throws a
      // ClassCastException if the root is a different type. id still holds the button's ID at this
      // point.
      ConstraintLayout cvAddSafetyZone = (ConstraintLayout) rootView;

      id = R.id.tvWatchActivationMessage;
      TextView tvWatchActivationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchActivationMessage == null) {
        break missingId;
      }

      return new MapAddSafetyZonesBinding((ConstraintLayout) rootView, btnAddEdit, cvAddSafetyZone,
          tvWatchActivationMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
