/*
 * Binds the marker info window layout, a LinearLayout holding a title and a description TextView,
 * to a holder with typed fields. inflate creates the view tree and passes it to bind, which finds
 * both text views below the root and throws if either is missing.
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

public final class LayoutMarkerInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infowindowDescription;

  @NonNull
  public final TextView infowindowTitle;

  private LayoutMarkerInfoWindowBinding(@NonNull LinearLayout rootView,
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
  public static LayoutMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_marker_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Description is looked up before title, so if both are missing the error names
      // infowindow_description.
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

      // The root is cast to LinearLayout. A root of another type throws ClassCastException rather
      // than the missing-view exception.
      return new LayoutMarkerInfoWindowBinding((LinearLayout) rootView, infowindowDescription,
          infowindowTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
