/*
 * Binds the fragment_report_incorrect_location layout. It holds a Mapbox MapView, a search bar
 * with its address text and search button, a report button, an OK button and a progress bar.
 * Callers either inflate the layout or bind an existing root. bind resolves all seven children
 * under the root and returns a binding only when each one is present, so code that uses the fields
 * needs no null checks. A missing child stops construction with an exception that names its
 * resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentReportIncorrectLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final LinearLayout lvSearchBar;

  /**
   * The binding only stores this map view reference and calls nothing on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TelvanexButtonRoundRed okButton;

  /**
   * Looked up with R.id.progress_wheel, so the field name is a camel-case form of that id rather
   * than the id itself.
   */
  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvSearchAddress;

  private FragmentReportIncorrectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnReport, @NonNull ImageView btnSearch,
      @NonNull LinearLayout lvSearchBar, @NonNull MapView mapView,
      @NonNull TelvanexButtonRoundRed okButton, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvSearchAddress) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.btnSearch = btnSearch;
    this.lvSearchBar = lvSearchBar;
    this.mapView = mapView;
    this.okButton = okButton;
    this.progressWheel = progressWheel;
    this.tvSearchAddress = tvSearchAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportIncorrectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportIncorrectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's LayoutParams here. Attaching follows
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report_incorrect_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportIncorrectLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks go btnReport, btnSearch, lvSearchBar, mapView, okButton, progress_wheel,
    // tvSearchAddress. If both mapView and okButton were absent, id would hold R.id.mapView at the
    // break and the message would name mapView.
    missingId: {
      id = R.id.btnReport;
      ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.lvSearchBar;
      LinearLayout lvSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchBar == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.okButton;
      TelvanexButtonRoundRed okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvSearchAddress;
      TextView tvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAddress == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentReportIncorrectLocationBinding((ConstraintLayout) rootView, btnReport,
          btnSearch, lvSearchBar, mapView, okButton, progressWheel, tvSearchAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
