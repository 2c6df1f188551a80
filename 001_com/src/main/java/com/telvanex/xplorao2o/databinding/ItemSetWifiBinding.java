/*
 * Gives typed access to the Wi-Fi item layout: one image and two text views under a
 * ConstraintLayout root. inflate builds the tree, and bind finds ivWifi, tvWifiName and
 * tvWifiSatus in that order. bind returns the holder only if all three exist, and otherwise throws
 * with the missing id's resource name.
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

public final class ItemSetWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiSatus;

  private ItemSetWifiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWifi,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiSatus) {
    this.rootView = rootView;
    this.ivWifi = ivWifi;
    this.tvWifiName = tvWifiName;
    this.tvWifiSatus = tvWifiSatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_set_wifi, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetWifiBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.ivWifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Looked up last, so its absence is reported only when the image and name views were both
      // found.
      id = R.id.tvWifiSatus;
      TextView tvWifiSatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSatus == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; another root type throws ClassCastException
      // here, after all lookups succeed.
      return new ItemSetWifiBinding((ConstraintLayout) rootView, ivWifi, tvWifiName, tvWifiSatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
