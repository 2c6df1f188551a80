/*
 * Typed access to the views of the activity_camera_view layout: inflate builds the view tree and
 * passes it to bind, which looks up each required child by id and stores it in a final field. If
 * any required child is absent, bind stops at the first one and throws with that id, so a binding
 * object exists only when every view is present. The root view serves as both getRoot() and
 * parentLayout.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.cameraview.CameraView;
import com.telvanex.xplorao2o.R;

public final class ActivityCameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView ivCameraButton;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCameraViewBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView camera,
      @NonNull ImageView ivCameraButton, @NonNull ConstraintLayout parentLayout,
      @NonNull ImageView previewImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.camera = camera;
    this.ivCameraButton = ivCameraButton;
    this.parentLayout = parentLayout;
    this.previewImage = previewImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the inflated root
    // as the result rather than the parent; a true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraViewBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing;
    // lookups run in the order camera, button, preview image, toolbar.
    int id;
    missingId: {
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_camera_button;
      ImageView ivCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraButton == null) {
        break missingId;
      }

      // parentLayout is not searched for: it is the root cast to ConstraintLayout, so a layout
      // with another root type throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCameraViewBinding((ConstraintLayout) rootView, camera, ivCameraButton,
          parentLayout, previewImage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
