/*
 * Typed access to the views of activity_esim_qrcode: a SurfaceView, a ScannerOverlay, a cancel
 * image, a view with id center and three help texts, all under a RelativeLayout root. inflate
 * creates the tree and hands it to bind, which finds all seven children by id and builds the
 * binding only if every one exists. Otherwise it throws at the first missing one in lookup order,
 * so a layout lacking both tvHelp2 and tvHelp3 reports only tvHelp2.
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

public final class ActivityEsimQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ScannerOverlay scanOverlay;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvHelp1;

  @NonNull
  public final TextView tvHelp2;

  @NonNull
  public final TextView tvHelp3;

  private ActivityEsimQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull View center,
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
  public static ActivityEsimQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsimQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned binding rooted at the layout's own root; attaching is
    // done by hand afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_esim_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsimQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so the break leaves id on the view that could not be
    // found, and the shared code after the block reports it.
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
      // findChildViewById is generic and the result is assigned as a ScannerOverlay, so a view
      // with this id of another class fails with ClassCastException instead of yielding null.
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

      // The root is cast to RelativeLayout, so the layout's top-level view must be one.
      return new ActivityEsimQrcodeBinding((RelativeLayout) rootView, center, ivCancel, scanOverlay,
          surfaceView, tvHelp1, tvHelp2, tvHelp3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
