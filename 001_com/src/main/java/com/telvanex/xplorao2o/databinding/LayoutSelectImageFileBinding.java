/*
 * Binds the image-source selection layout, whose ConstraintLayout root contains a popup, a cancel
 * card, camera and gallery rows and a RelativeLayout. Inflation always goes through bind, which
 * looks up five children by id and uses the root itself as the sixth view. As a result,
 * cvAddSafetyZone and getRoot() return the same object. Any absent child stops binding with an
 * exception that names it.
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

public final class LayoutSelectImageFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomPopup;

  @NonNull
  public final CardView btnCancel;

  /**
   * Refers to the root view, not a child, so changes made through it affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout cvAddSafetyZone;

  @NonNull
  public final LinearLayout lvCamera;

  @NonNull
  public final LinearLayout lvGallery;

  @NonNull
  public final RelativeLayout rvLogOutCancel;

  @NonNull
  public static LayoutSelectImageFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectImageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false stops the inflater from attaching, so root is always the layout's top view.
    // parent must be non-null when attachToRoot is true.
    View root = inflater.inflate(R.layout.layout_select_image_file, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutSelectImageFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPopup, @NonNull CardView btnCancel,
      @NonNull ConstraintLayout cvAddSafetyZone, @NonNull LinearLayout lvCamera,
      @NonNull LinearLayout lvGallery, @NonNull RelativeLayout rvLogOutCancel) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnCancel = btnCancel;
    this.cvAddSafetyZone = cvAddSafetyZone;
    this.lvCamera = lvCamera;
    this.lvGallery = lvGallery;
    this.rvLogOutCancel = rvLogOutCancel;
  }

  @NonNull
  public static LayoutSelectImageFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomPopup;
      LinearLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      CardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // There is no lookup or id assignment here because the root is used directly. This step
      // never breaks out, and a later failure still reports the id set for the lookup that failed.
      // A root of another type throws a ClassCastException at this cast, before the remaining
      // lookups.
      ConstraintLayout cvAddSafetyZone = (ConstraintLayout) rootView;

      id = R.id.lvCamera;
      LinearLayout lvCamera = ViewBindings.findChildViewById(rootView, id);
      if (lvCamera == null) {
        break missingId;
      }

      id = R.id.lvGallery;
      LinearLayout lvGallery = ViewBindings.findChildViewById(rootView, id);
      if (lvGallery == null) {
        break missingId;
      }

      id = R.id.rvLogOutCancel;
      RelativeLayout rvLogOutCancel = ViewBindings.findChildViewById(rootView, id);
      if (rvLogOutCancel == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root object.
      return new LayoutSelectImageFileBinding((ConstraintLayout) rootView, bottomPopup, btnCancel,
          cvAddSafetyZone, lvCamera, lvGallery, rvLogOutCancel);
    }
    // For example, with lvGallery absent, id is R.id.lvGallery and the message ends with
    // package:id/lvGallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
