/*
 * Binds fragment_enroll_create_device_profile to eleven required child views. These include a
 * NestedScrollView, a Material TextInputLayout and TextInputEditText, a ProgressBar and a custom
 * red round button. inflate creates the tree and delegates to bind. bind resolves every ID under
 * the root in a fixed order, stops at the first absent one and reports it, and otherwise hands all
 * references to the private constructor. The root itself must be a ConstraintLayout. The binding
 * holds no state beyond these final references.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

/**
 * Binds fragment_enroll_create_device_profile, including the custom TelvanexButtonRoundRed and the
 * Material text input views.
 */
public final class FragmentEnrollCreateDeviceProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view a caller attaches or returns as the fragment's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final ConstraintLayout cvProfile;

  /**
   * Set from the constructor's etLayout parameter. bind looks it up under R.id.etFirstNameLayout.
   */
  @NonNull
  public final TextInputLayout etFirstNameLayout;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMargin4;

  /**
   * Looked up by its own ID directly under the root, not through etFirstNameLayout, so each of the
   * two text views must carry its ID in the layout.
   */
  @NonNull
  public final TextInputEditText xpName;

  /**
   * Parameter order must match the call in bind. Adjacent parameters share types such as TextView
   * and View, so a swap would still compile but wire the wrong views.
   */
  private FragmentEnrollCreateDeviceProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnNext, @NonNull ConstraintLayout cvProfile,
      @NonNull TextInputLayout etLayout, @NonNull ImageView ivProfile,
      @NonNull ProgressBar progressWheel, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvHelp, @NonNull TextView tvTitle, @NonNull View vMargin,
      @NonNull View vMargin4, @NonNull TextInputEditText xpName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cvProfile = cvProfile;
    this.etFirstNameLayout = etLayout;
    this.ivProfile = ivProfile;
    this.progressWheel = progressWheel;
    this.scrollView = scrollView;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.vMargin = vMargin;
    this.vMargin4 = vMargin4;
    this.xpName = xpName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollCreateDeviceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollCreateDeviceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here; whether the root is added to it
    // depends on attachToParent below.
    View root = inflater.inflate(R.layout.fragment_enroll_create_device_profile, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollCreateDeviceProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks to the error path with id left at the ID that failed, so only the
    // first missing view is reported even if several are absent.
    missingId: {
      id = R.id.btnNext;
      // The typed assignment requires the view with ID btnNext to be a TelvanexButtonRoundRed or a
      // subclass, otherwise a ClassCastException is thrown here.
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      ConstraintLayout cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.etFirstNameLayout;
      TextInputLayout etFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (etFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // The ID resource is progress_wheel; the constructor receives the view under the field name
      // progressWheel.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.vMargin4;
      View vMargin4 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin4 == null) {
        break missingId;
      }

      id = R.id.xpName;
      TextInputEditText xpName = ViewBindings.findChildViewById(rootView, id);
      if (xpName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The unchecked cast requires the root to be
      // a ConstraintLayout.
      return new FragmentEnrollCreateDeviceProfileBinding((ConstraintLayout) rootView, btnNext,
          cvProfile, etFirstNameLayout, ivProfile, progressWheel, scrollView, tvHelp, tvTitle,
          vMargin, vMargin4, xpName);
    }
    // Converts the last tried ID into a resource name such as the one for xpName if that view was
    // the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
