/*
 * Binds the layout fragment_safety_zone_list to an object with its ConstraintLayout root and seven
 * typed child views. inflate builds the tree, optionally attaches it, and delegates to bind. bind
 * looks up each id in turn and returns a binding only when all seven are found, or throws naming
 * the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentSafetyZoneListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddBlack;

  @NonNull
  public final LinearLayout lvAddSafeZone;

  @NonNull
  public final LinearLayout lvSafetyEmpty;

  /**
   * Filled from the id progress_wheel, not from an id matching the field name.
   */
  @NonNull
  public final ProgressBar progressWheel;

  /**
   * Only the reference is bound. No adapter is attached anywhere in this class.
   */
  @NonNull
  public final RecyclerView safetyZoneRecyclerView;

  @NonNull
  public final TextView titleSafeZone;

  @NonNull
  public final View vMargin;

  private FragmentSafetyZoneListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddBlack, @NonNull LinearLayout lvAddSafeZone,
      @NonNull LinearLayout lvSafetyEmpty, @NonNull ProgressBar progressWheel,
      @NonNull RecyclerView safetyZoneRecyclerView, @NonNull TextView titleSafeZone,
      @NonNull View vMargin) {
    this.rootView = rootView;
    this.ivAddBlack = ivAddBlack;
    this.lvAddSafeZone = lvAddSafeZone;
    this.lvSafetyEmpty = lvSafetyEmpty;
    this.progressWheel = progressWheel;
    this.safetyZoneRecyclerView = safetyZoneRecyclerView;
    this.titleSafeZone = titleSafeZone;
    this.vMargin = vMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafetyZoneListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built from the root's layout_ attributes, and the
    // caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafetyZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false, and the explicit addView below does the attaching. attachToParent
    // set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_safety_zone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafetyZoneListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Reaching the end of this block means all seven views were found. Any null breaks to the
    // throw with id holding that lookup's resource. For example, a missing titleSafeZone, the
    // sixth lookup, means vMargin is never searched.
    missingId: {
      id = R.id.ivAddBlack;
      ImageView ivAddBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBlack == null) {
        break missingId;
      }

      id = R.id.lvAddSafeZone;
      LinearLayout lvAddSafeZone = ViewBindings.findChildViewById(rootView, id);
      if (lvAddSafeZone == null) {
        break missingId;
      }

      id = R.id.lvSafetyEmpty;
      LinearLayout lvSafetyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lvSafetyEmpty == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.safetyZoneRecyclerView;
      RecyclerView safetyZoneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (safetyZoneRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleSafeZone;
      TextView titleSafeZone = ViewBindings.findChildViewById(rootView, id);
      if (titleSafeZone == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root class fails only after
      // every lookup has passed.
      return new FragmentSafetyZoneListBinding((ConstraintLayout) rootView, ivAddBlack,
          lvAddSafeZone, lvSafetyEmpty, progressWheel, safetyZoneRecyclerView, titleSafeZone,
          vMargin);
    }
    // Builds the message from the full resource name, for example
    // package:id/safetyZoneRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
