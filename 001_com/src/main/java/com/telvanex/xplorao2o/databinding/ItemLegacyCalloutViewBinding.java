/*
 * Gives typed access to the title and description text views of the legacy callout layout, whose
 * root is a LinearLayout. inflate builds the tree and hands it to bind, which finds both children
 * by id before constructing the holder. If either child is absent, bind throws with that id's
 * resource name.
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

public final class ItemLegacyCalloutViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infowindowDescription;

  @NonNull
  public final TextView infowindowTitle;

  private ItemLegacyCalloutViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infowindowDescription, @NonNull TextView infowindowTitle) {
    this.rootView = rootView;
    this.infowindowDescription = infowindowDescription;
    this.infowindowTitle = infowindowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegacyCalloutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLegacyCalloutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_legacy_callout_view, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegacyCalloutViewBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Description is looked up before title, so when both are missing the error names the
      // description id.
      id = R.id.infowindow_description;
      TextView infowindowDescription = ViewBindings.findChildViewById(rootView, id);
      if (infowindowDescription == null) {
        break missingId;
      }

      id = R.id.infowindow_title;
      TextView infowindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (infowindowTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemLegacyCalloutViewBinding((LinearLayout) rootView, infowindowDescription,
          infowindowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
