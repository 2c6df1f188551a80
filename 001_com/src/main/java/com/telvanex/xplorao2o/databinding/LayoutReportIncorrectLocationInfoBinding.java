/*
 * Wraps the report-incorrect-location info layout and gives typed references to its LinearLayout
 * root, a button, a checkbox and an image view. Both inflate methods pass the new tree to bind.
 * bind looks up each child by id and stops at the first one that is absent. Otherwise it builds
 * the object through the private constructor, so a returned instance never holds a null view.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class LayoutReportIncorrectLocationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed okButton;

  @NonNull
  public final CheckBox swDontRemindMe;

  @NonNull
  public final ImageView tvWifiName;

  @NonNull
  public static LayoutReportIncorrectLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller gets a detached root and must place it in
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportIncorrectLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is always told not to attach, so it returns the layout's own top view rather
    // than the parent. Attaching is done by hand below, so parent must be non-null whenever
    // attachToRoot is true.
    View root = inflater.inflate(R.layout.layout_report_incorrect_location_info, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutReportIncorrectLocationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TelvanexButtonRoundRed okButton, @NonNull CheckBox swDontRemindMe,
      @NonNull ImageView tvWifiName) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.swDontRemindMe = swDontRemindMe;
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static LayoutReportIncorrectLocationInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.okButton;
      TelvanexButtonRoundRed okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.swDontRemindMe;
      CheckBox swDontRemindMe = ViewBindings.findChildViewById(rootView, id);
      if (swDontRemindMe == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      ImageView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type fails here with a
      // ClassCastException instead of the missing-view message.
      return new LayoutReportIncorrectLocationInfoBinding((LinearLayout) rootView, okButton,
          swDontRemindMe, tvWifiName);
    }
    // Only a break reaches this line, so id holds the first absent view's id. For a missing
    // checkbox the message ends with a name of the form package:id/swDontRemindMe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
