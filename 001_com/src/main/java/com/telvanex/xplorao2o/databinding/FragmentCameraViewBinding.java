/*
 * Binds the camera layout, whose root is a CameraView that also serves as the camera field, plus
 * one child ImageView. bind casts the root, looks up that single child, and throws with the
 * child's id name if it is absent.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.cameraview.CameraView;
import com.telvanex.xplorao2o.R;

public final class FragmentCameraViewBinding implements ViewBinding {
  @NonNull
  private final CameraView rootView;

  /**
   * The same object as rootView, taken from the root by cast.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView cameraButton;

  private FragmentCameraViewBinding(@NonNull CameraView rootView, @NonNull CameraView camera,
      @NonNull ImageView cameraButton) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraButton = cameraButton;
  }

  @Override
  @NonNull
  public CameraView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.fragment_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraViewBinding bind(@NonNull View rootView) {
    // The root view itself is the camera.
    CameraView camera = (CameraView) rootView;

    // The cast above runs before this block, so a root of another type throws ClassCastException
    // before the button is searched for.
    int id;
    missingId: {
      id = R.id.cameraButton;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      return new FragmentCameraViewBinding((CameraView) rootView, camera, cameraButton);
    }
    // This line is reached only when the cameraButton lookup fails, so the message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
