/*
 * Maps the tracking popup layout onto typed fields. inflate loads R.layout.map_tracking_popup and
 * passes the root to bind. bind collects twelve descendants by id, including two
 * TelvanexButtonRoundRed buttons, and gives them with the root to the private constructor. The
 * root is a ConstraintLayout, and it also serves as rvTrackingPopup. Lookups run in a fixed order,
 * and the first absent id ends bind with a NullPointerException.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class MapTrackingPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to rvTrackingPopup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both tracking buttons use the app's own TelvanexButtonRoundRed, so the layout must declare that
   * exact view class for the lookup to match the field type.
   */
  @NonNull
  public final TelvanexButtonRoundRed btnLiveTrackingStart;

  @NonNull
  public final TelvanexButtonRoundRed btnTrackingEnd;

  @NonNull
  public final ImageView ivLastUpdated;

  @NonNull
  public final ImageView ivLiveTrackAccuracy;

  @NonNull
  public final LinearLayout lvEndTracking;

  @NonNull
  public final LinearLayout lvStartTracking;

  /**
   * Taken from the root rather than searched for, so it is the same ConstraintLayout as getRoot().
   */
  @NonNull
  public final ConstraintLayout rvTrackingPopup;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvLiveTrackingAccuracy;

  @NonNull
  public final TextView tvLiveTrackingHelp;

  @NonNull
  public final TextView tvLiveTrackingNotes;

  @NonNull
  public final TextView tvTimeLeft;

  /**
   * Reached only from bind, after each view argument has been checked for null.
   */
  private MapTrackingPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnLiveTrackingStart,
      @NonNull TelvanexButtonRoundRed btnTrackingEnd, @NonNull ImageView ivLastUpdated,
      @NonNull ImageView ivLiveTrackAccuracy, @NonNull LinearLayout lvEndTracking,
      @NonNull LinearLayout lvStartTracking, @NonNull ConstraintLayout rvTrackingPopup,
      @NonNull TextView tvBattery, @NonNull TextView tvLastUpdated,
      @NonNull TextView tvLiveTrackingAccuracy, @NonNull TextView tvLiveTrackingHelp,
      @NonNull TextView tvLiveTrackingNotes, @NonNull TextView tvTimeLeft) {
    this.rootView = rootView;
    this.btnLiveTrackingStart = btnLiveTrackingStart;
    this.btnTrackingEnd = btnTrackingEnd;
    this.ivLastUpdated = ivLastUpdated;
    this.ivLiveTrackAccuracy = ivLiveTrackAccuracy;
    this.lvEndTracking = lvEndTracking;
    this.lvStartTracking = lvStartTracking;
    this.rvTrackingPopup = rvTrackingPopup;
    this.tvBattery = tvBattery;
    this.tvLastUpdated = tvLastUpdated;
    this.tvLiveTrackingAccuracy = tvLiveTrackingAccuracy;
    this.tvLiveTrackingHelp = tvLiveTrackingHelp;
    this.tvLiveTrackingNotes = tvLiveTrackingNotes;
    this.tvTimeLeft = tvTimeLeft;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTrackingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The caller must add getRoot() to a container, and the
    // root has no LayoutParams derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTrackingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root that bind
    // expects. The parent, if given, still supplies LayoutParams. addView afterwards attaches the
    // root only on request, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.map_tracking_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTrackingPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btnLiveTrackingStart;
      // A child with this id that is not a TelvanexButtonRoundRed or a subclass of it fails the
      // typed assignment with ClassCastException. An absent child yields null and the break.
      TelvanexButtonRoundRed btnLiveTrackingStart = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveTrackingStart == null) {
        break missingId;
      }

      id = R.id.btnTrackingEnd;
      TelvanexButtonRoundRed btnTrackingEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackingEnd == null) {
        break missingId;
      }

      id = R.id.ivLastUpdated;
      ImageView ivLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (ivLastUpdated == null) {
        break missingId;
      }

      id = R.id.ivLiveTrackAccuracy;
      ImageView ivLiveTrackAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTrackAccuracy == null) {
        break missingId;
      }

      id = R.id.lvEndTracking;
      LinearLayout lvEndTracking = ViewBindings.findChildViewById(rootView, id);
      if (lvEndTracking == null) {
        break missingId;
      }

      id = R.id.lvStartTracking;
      LinearLayout lvStartTracking = ViewBindings.findChildViewById(rootView, id);
      if (lvStartTracking == null) {
        break missingId;
      }

      // No null check is needed because the root always exists. A non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout rvTrackingPopup = (ConstraintLayout) rootView;

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvLastUpdated;
      TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      id = R.id.tvLiveTrackingAccuracy;
      TextView tvLiveTrackingAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTrackingAccuracy == null) {
        break missingId;
      }

      id = R.id.tvLiveTrackingHelp;
      TextView tvLiveTrackingHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTrackingHelp == null) {
        break missingId;
      }

      id = R.id.tvLiveTrackingNotes;
      TextView tvLiveTrackingNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTrackingNotes == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      // All twelve looked-up views are non-null at this point, which satisfies the @NonNull
      // fields.
      return new MapTrackingPopupBinding((ConstraintLayout) rootView, btnLiveTrackingStart,
          btnTrackingEnd, ivLastUpdated, ivLiveTrackAccuracy, lvEndTracking, lvStartTracking,
          rvTrackingPopup, tvBattery, tvLastUpdated, tvLiveTrackingAccuracy, tvLiveTrackingHelp,
          tvLiveTrackingNotes, tvTimeLeft);
    }
    // id holds the failing lookup, for example R.id.tvBattery if that view is absent.
    // getResourceName turns it into the package:id/tvBattery form used in the message. Views
    // checked after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
