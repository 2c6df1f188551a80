/*
 * Binds the views of the contact-add layout to typed fields. Either inflate overload builds the
 * view tree from the layout resource and passes its root to bind. bind looks up nine child views
 * by ID in field order and stops at the first one that is absent. If all nine are found, it wraps
 * them and the root in a new instance whose final fields never change.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexEditText;
import com.telvanex.xplorao2o.custom.TelvanexPhoneEditText;

public final class FragmentContactAddNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnOk;

  @NonNull
  public final ConstraintLayout cvProfile;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View vMargin2;

  @NonNull
  public final TelvanexPhoneEditText xpContactPhoneNumber;

  @NonNull
  public final TelvanexEditText xpName;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentContactAddNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnOk, @NonNull ConstraintLayout cvProfile,
      @NonNull ImageView ivEditIcon, @NonNull ImageView ivProfile,
      @NonNull ProgressBar progressWheel, @NonNull NestedScrollView scrollView,
      @NonNull View vMargin2, @NonNull TelvanexPhoneEditText xpContactPhoneNumber,
      @NonNull TelvanexEditText xpName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cvProfile = cvProfile;
    this.ivEditIcon = ivEditIcon;
    this.ivProfile = ivProfile;
    this.progressWheel = progressWheel;
    this.scrollView = scrollView;
    this.vMargin2 = vMargin2;
    this.xpContactPhoneNumber = xpContactPhoneNumber;
    this.xpName = xpName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params for the root and it stays detached
    // until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so bind receives the layout's own root
    // rather than parent; parent only supplies layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_contact_add_new, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactAddNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failing ID, which
    // skips the constructor and falls through to the exception; finding all nine views returns
    // from inside the block.
    missingId: {
      id = R.id.btnOk;
      TelvanexButtonRoundRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      ConstraintLayout cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.ivEditIcon;
      ImageView ivEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // The resource ID is written with an underscore, progress_wheel, while the field is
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

      id = R.id.vMargin2;
      View vMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin2 == null) {
        break missingId;
      }

      id = R.id.xpContactPhoneNumber;
      TelvanexPhoneEditText xpContactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (xpContactPhoneNumber == null) {
        break missingId;
      }

      id = R.id.xpName;
      TelvanexEditText xpName = ViewBindings.findChildViewById(rootView, id);
      if (xpName == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new FragmentContactAddNewBinding((ConstraintLayout) rootView, btnOk, cvProfile,
          ivEditIcon, ivProfile, progressWheel, scrollView, vMargin2, xpContactPhoneNumber, xpName);
    }
    // Example: if btnOk is found but cvProfile is not, id is R.id.cvProfile here, getResourceName
    // gives a name of the form package:id/cvProfile, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
