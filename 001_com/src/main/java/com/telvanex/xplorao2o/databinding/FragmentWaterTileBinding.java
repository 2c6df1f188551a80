/*
 * Gives typed access to the fragment_water_tile layout's views through inflate or bind. bind looks
 * up six required views under a ConstraintLayout root and throws NullPointerException naming the
 * first absent id.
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

public final class FragmentWaterTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoLink;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView tvRemindLater;

  /**
   * The field is typed ImageView, and bind assigns the lookup result to that type, so the view
   * with this id must be an ImageView or binding throws ClassCastException.
   */
  @NonNull
  public final ImageView tvWifiName;

  /**
   * This field and vLines1 are typed as plain View, so any view class with these ids binds without
   * a cast failure.
   */
  @NonNull
  public final View vLines;

  @NonNull
  public final View vLines1;

  private FragmentWaterTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoLink, @NonNull TextView okButton, @NonNull TextView tvRemindLater,
      @NonNull ImageView tvWifiName, @NonNull View vLines, @NonNull View vLines1) {
    this.rootView = rootView;
    this.infoLink = infoLink;
    this.okButton = okButton;
    this.tvRemindLater = tvRemindLater;
    this.tvWifiName = tvWifiName;
    this.vLines = vLines;
    this.vLines1 = vLines1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root comes back and is attached by hand
    // only when attachToParent is true; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_water_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterTileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Each break skips the return and reaches the throw, with id holding the id whose lookup
    // failed. If both infoLink and vLines1 are absent, infoLink is reported because it is checked
    // first.
    missingId: {
      id = R.id.infoLink;
      TextView infoLink = ViewBindings.findChildViewById(rootView, id);
      if (infoLink == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tvRemindLater;
      TextView tvRemindLater = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindLater == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      ImageView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.vLines;
      View vLines = ViewBindings.findChildViewById(rootView, id);
      if (vLines == null) {
        break missingId;
      }

      id = R.id.vLines1;
      View vLines1 = ViewBindings.findChildViewById(rootView, id);
      if (vLines1 == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, and only after all six lookups have succeeded.
      return new FragmentWaterTileBinding((ConstraintLayout) rootView, infoLink, okButton,
          tvRemindLater, tvWifiName, vLines, vLines1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
