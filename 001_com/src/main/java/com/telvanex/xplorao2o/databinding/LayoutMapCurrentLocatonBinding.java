/*
 * Gives typed access to the views of the current-location map layout: two marker containers, each
 * with a background and a profile image, a find-route LinearLayout and a swDefault image. Callers
 * either inflate the layout through one of the two inflate overloads or pass an existing tree to
 * bind. Both paths end in bind, which resolves all eight child views and fails fast on the first
 * absent one. The resulting binding keeps these references for its lifetime.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class LayoutMapCurrentLocatonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvMarker;

  @NonNull
  public final ConstraintLayout cvMarkerCircle;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackgroundCircle;

  @NonNull
  public final ImageView ivProfileMarker;

  @NonNull
  public final ImageView ivProfileMarkerCircle;

  @NonNull
  public final LinearLayout lvFindRoute;

  @NonNull
  public final ImageView swDefault;

  private LayoutMapCurrentLocatonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvMarker, @NonNull ConstraintLayout cvMarkerCircle,
      @NonNull ImageView ivBackground, @NonNull ImageView ivBackgroundCircle,
      @NonNull ImageView ivProfileMarker, @NonNull ImageView ivProfileMarkerCircle,
      @NonNull LinearLayout lvFindRoute, @NonNull ImageView swDefault) {
    this.rootView = rootView;
    this.cvMarker = cvMarker;
    this.cvMarkerCircle = cvMarkerCircle;
    this.ivBackground = ivBackground;
    this.ivBackgroundCircle = ivBackgroundCircle;
    this.ivProfileMarker = ivProfileMarker;
    this.ivProfileMarkerCircle = ivProfileMarkerCircle;
    this.lvFindRoute = lvFindRoute;
    this.swDefault = swDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapCurrentLocatonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater has nothing to build the root's layout parameters against,
    // so the layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapCurrentLocatonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_map_current_locaton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapCurrentLocatonBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, then breaks to the error path if the view is null. For
    // example, if ivBackground is absent, id is R.id.ivBackground at the break, the exception
    // names that view, and the remaining five lookups never run.
    int id;
    missingId: {
      id = R.id.cvMarker;
      ConstraintLayout cvMarker = ViewBindings.findChildViewById(rootView, id);
      if (cvMarker == null) {
        break missingId;
      }

      id = R.id.cvMarkerCircle;
      ConstraintLayout cvMarkerCircle = ViewBindings.findChildViewById(rootView, id);
      if (cvMarkerCircle == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivBackgroundCircle;
      ImageView ivBackgroundCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundCircle == null) {
        break missingId;
      }

      id = R.id.ivProfileMarker;
      ImageView ivProfileMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileMarker == null) {
        break missingId;
      }

      id = R.id.ivProfileMarkerCircle;
      ImageView ivProfileMarkerCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileMarkerCircle == null) {
        break missingId;
      }

      id = R.id.lvFindRoute;
      LinearLayout lvFindRoute = ViewBindings.findChildViewById(rootView, id);
      if (lvFindRoute == null) {
        break missingId;
      }

      id = R.id.swDefault;
      ImageView swDefault = ViewBindings.findChildViewById(rootView, id);
      if (swDefault == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutMapCurrentLocatonBinding((ConstraintLayout) rootView, cvMarker,
          cvMarkerCircle, ivBackground, ivBackgroundCircle, ivProfileMarker, ivProfileMarkerCircle,
          lvFindRoute, swDefault);
    }
    // Reached only through a break, after one required view was not found. The thrown
    // NullPointerException carries the resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
