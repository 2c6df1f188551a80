/*
 * Gives typed access to the add-file popup layout. inflate builds the view tree from
 * R.layout.layout_add_file and hands its root to bind. bind looks up each required child by id and
 * either builds the holder or throws, naming the first id it could not find. Callers reach the
 * tree through getRoot, and the camera, file, photo and cancel views through the public fields,
 * which never change once bind succeeds.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class LayoutAddFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomPopup;

  @NonNull
  public final CardView btnCancel;

  @NonNull
  public final ConstraintLayout cvAddSafetyZone;

  @NonNull
  public final LinearLayout lvCamera;

  @NonNull
  public final LinearLayout lvFile;

  @NonNull
  public final LinearLayout lvPhoto;

  @NonNull
  public final RelativeLayout rvLogOutCancel;

  private LayoutAddFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPopup, @NonNull CardView btnCancel,
      @NonNull ConstraintLayout cvAddSafetyZone, @NonNull LinearLayout lvCamera,
      @NonNull LinearLayout lvFile, @NonNull LinearLayout lvPhoto,
      @NonNull RelativeLayout rvLogOutCancel) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnCancel = btnCancel;
    this.cvAddSafetyZone = cvAddSafetyZone;
    this.lvCamera = lvCamera;
    this.lvFile = lvFile;
    this.lvPhoto = lvPhoto;
    this.rvLogOutCancel = rvLogOutCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so a given parent still supplies layout
    // params; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_add_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddFileBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first tried is
      // reported, starting with bottomPopup.
      id = R.id.bottomPopup;
      // findChildViewById searches below rootView, and the result is cast to the declared type, so
      // a view with this id but another class raises ClassCastException.
      LinearLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      CardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Takes the root itself rather than searching children; throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout cvAddSafetyZone = (ConstraintLayout) rootView;

      id = R.id.lvCamera;
      LinearLayout lvCamera = ViewBindings.findChildViewById(rootView, id);
      if (lvCamera == null) {
        break missingId;
      }

      id = R.id.lvFile;
      LinearLayout lvFile = ViewBindings.findChildViewById(rootView, id);
      if (lvFile == null) {
        break missingId;
      }

      id = R.id.lvPhoto;
      LinearLayout lvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lvPhoto == null) {
        break missingId;
      }

      id = R.id.rvLogOutCancel;
      RelativeLayout rvLogOutCancel = ViewBindings.findChildViewById(rootView, id);
      if (rvLogOutCancel == null) {
        break missingId;
      }

      return new LayoutAddFileBinding((ConstraintLayout) rootView, bottomPopup, btnCancel,
          cvAddSafetyZone, lvCamera, lvFile, lvPhoto, rvLogOutCancel);
    }
    // id still holds the value of the lookup that failed, so this converts exactly that view's
    // numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
