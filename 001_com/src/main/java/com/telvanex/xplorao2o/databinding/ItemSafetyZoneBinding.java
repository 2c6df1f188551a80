/*
 * Binds the safety zone item layout: two images, title and address texts, and the ConstraintLayout
 * root. inflate produces the tree and passes it to bind, which checks each image and text view by
 * id before the private constructor runs. It throws with the resource name of the first one
 * missing.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemSafetyZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set by bind to the root view itself, so it and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cvSafetyZone;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTitle;

  private ItemSafetyZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvSafetyZone, @NonNull ImageView ivLocation,
      @NonNull ImageView ivNext, @NonNull TextView tvAddress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvSafetyZone = cvSafetyZone;
    this.ivLocation = ivLocation;
    this.ivNext = ivNext;
    this.tvAddress = tvAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafetyZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafetyZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when requested; addView below does the attaching, and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_safety_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafetyZoneBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      // First step of bind and not a lookup: the cast runs before any id is assigned, so a wrong
      // root type throws ClassCastException rather than the missing-view error.
      ConstraintLayout cvSafetyZone = (ConstraintLayout) rootView;

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSafetyZoneBinding((ConstraintLayout) rootView, cvSafetyZone, ivLocation,
          ivNext, tvAddress, tvTitle);
    }
    // Only a break reaches here, so id is whichever of ivLocation, ivNext, tvAddress or tvTitle
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
