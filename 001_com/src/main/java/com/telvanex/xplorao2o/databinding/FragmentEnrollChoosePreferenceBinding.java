/*
 * Binds fragment_enroll_choose_preference to typed references for thirteen required children: six
 * ImageViews, three ConstraintLayout containers, two TextViews and two plain Views. Both inflate
 * overloads end in bind. bind looks up every ID inside the given root and only then builds the
 * object through the private constructor, so an instance either has every reference set or is
 * never created. The root must be a ConstraintLayout, because bind casts it before constructing.
 * Callers keep the returned object and use getRoot as the content view.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentEnrollChoosePreferenceBinding implements ViewBinding {
  /**
   * The root passed to bind. It is only reachable through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivNext1;

  @NonNull
  public final ImageView ivNext2;

  @NonNull
  public final ImageView ivNext3;

  /**
   * This field is held as a ConstraintLayout, so the view with ID ivOtherWatch in the layout must
   * be that type or a subclass, or bind fails.
   */
  @NonNull
  public final ConstraintLayout ivOtherWatch;

  @NonNull
  public final ConstraintLayout lvSmartPhone;

  @NonNull
  public final ConstraintLayout lvTelvanexWatch;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vTopMargin2;

  /**
   * Private, so bind is the only way to get an instance. Several neighbouring parameters share a
   * type, so the argument order in bind must match this parameter order exactly.
   */
  private FragmentEnrollChoosePreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivNext1, @NonNull ImageView ivNext2, @NonNull ImageView ivNext3,
      @NonNull ConstraintLayout ivOtherWatch, @NonNull ConstraintLayout lvSmartPhone,
      @NonNull ConstraintLayout lvTelvanexWatch, @NonNull TextView tvHelp, @NonNull TextView tvTitle,
      @NonNull View vMargin, @NonNull View vTopMargin2) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivNext1 = ivNext1;
    this.ivNext2 = ivNext2;
    this.ivNext3 = ivNext3;
    this.ivOtherWatch = ivOtherWatch;
    this.lvSmartPhone = lvSmartPhone;
    this.lvTelvanexWatch = lvTelvanexWatch;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.vMargin = vMargin;
    this.vTopMargin2 = vTopMargin2;
  }

  /**
   * Returns the same root instance on every call. When an inflate overload was used, that root is
   * the view it created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollChoosePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollChoosePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens separately below, so the inflater
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_enroll_choose_preference, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollChoosePreferenceBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // The labeled break skips the return and lands on the error path with id set to the ID that
    // was not found.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivNext1;
      ImageView ivNext1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.ivNext2;
      ImageView ivNext2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext2 == null) {
        break missingId;
      }

      id = R.id.ivNext3;
      ImageView ivNext3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext3 == null) {
        break missingId;
      }

      id = R.id.ivOtherWatch;
      // The typed assignment casts the found view. A view with this ID that is not a
      // ConstraintLayout therefore throws ClassCastException here instead of being reported as
      // missing.
      ConstraintLayout ivOtherWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherWatch == null) {
        break missingId;
      }

      id = R.id.lvSmartPhone;
      ConstraintLayout lvSmartPhone = ViewBindings.findChildViewById(rootView, id);
      if (lvSmartPhone == null) {
        break missingId;
      }

      id = R.id.lvTelvanexWatch;
      ConstraintLayout lvTelvanexWatch = ViewBindings.findChildViewById(rootView, id);
      if (lvTelvanexWatch == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vTopMargin2;
      View vTopMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (vTopMargin2 == null) {
        break missingId;
      }

      // This point is reached only if all thirteen lookups returned non-null views.
      return new FragmentEnrollChoosePreferenceBinding((ConstraintLayout) rootView, iv1, iv2, iv3,
          ivNext1, ivNext2, ivNext3, ivOtherWatch, lvSmartPhone, lvTelvanexWatch, tvHelp, tvTitle,
          vMargin, vTopMargin2);
    }
    // With a missing vTopMargin2, for example, id still equals R.id.vTopMargin2, so that resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive null or a partly bound object from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
