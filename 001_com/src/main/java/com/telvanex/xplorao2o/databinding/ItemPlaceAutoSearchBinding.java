/*
 * Binds the place search item layout: two text views for name and address, plus the LinearLayout
 * root. inflate builds the tree and passes it to bind, which finds address, then name, by id. It
 * throws a NullPointerException naming the first one that is absent.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemPlaceAutoSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  /**
   * Holds the same object as rootView, since bind sets it from the root instead of a lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private ItemPlaceAutoSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView name, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceAutoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceAutoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params apply while addView below does
    // the attaching; a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_place_auto_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceAutoSearchBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A cast of the root, so it cannot be null, but a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new ItemPlaceAutoSearchBinding((LinearLayout) rootView, address, name, parentLayout);
    }
    // Reached only through a break, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
