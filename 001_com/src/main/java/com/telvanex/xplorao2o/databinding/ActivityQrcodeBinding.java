/*
 * Binds the activity_qrcode layout: a RelativeLayout root holding a surface view, a
 * ScannerOverlay, a cancel image and three help text views. inflate builds the tree and passes it
 * to bind, which checks seven IDs in a fixed order. bind then either returns a binding whose
 * fields are all non-null or throws a NullPointerException naming the first absent ID. The binding
 * only holds references and sets up no listeners.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.ScannerOverlay;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class with the ID center satisfies the lookup.
   */
  @NonNull
  public final View center;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ScannerOverlay scanOverlay;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Three separate help fields, tvHelp1 to tvHelp3, are each required, so a layout with only two
   * of them fails on tvHelp3.
   */
  @NonNull
  public final TextView tvHelp1;

  @NonNull
  public final TextView tvHelp2;

  @NonNull
  public final TextView tvHelp3;

  /**
   * Only bind calls this, after every lookup returned non-null.
   */
  private ActivityQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull View center,
      @NonNull ImageView ivCancel, @NonNull ScannerOverlay scanOverlay,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvHelp1, @NonNull TextView tvHelp2,
      @NonNull TextView tvHelp3) {
    this.rootView = rootView;
    this.center = center;
    this.ivCancel = ivCancel;
    this.scanOverlay = scanOverlay;
    this.surfaceView = surfaceView;
    this.tvHelp1 = tvHelp1;
    this.tvHelp2 = tvHelp2;
    this.tvHelp3 = tvHelp3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only shapes the LayoutParams; the manual
    // addView then attaches the root and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and a break leaves it on the failing ID for the message
    // below.
    int id;
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.scan_overlay;
      ScannerOverlay scanOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scanOverlay == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvHelp1;
      TextView tvHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp1 == null) {
        break missingId;
      }

      id = R.id.tvHelp2;
      TextView tvHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp2 == null) {
        break missingId;
      }

      id = R.id.tvHelp3;
      TextView tvHelp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp3 == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes after all seven children were found, so a root of
      // another layout type fails with ClassCastException only at this point.
      return new ActivityQrcodeBinding((RelativeLayout) rootView, center, ivCancel, scanOverlay,
          surfaceView, tvHelp1, tvHelp2, tvHelp3);
    }
    // Example: with scan_overlay absent, center and ivCancel pass, the break happens with id set
    // to R.id.scan_overlay, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
