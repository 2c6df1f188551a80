/*
 * Binds the edit-profile layout's child views to typed public fields so callers skip repeated id
 * lookups. Either inflate overload loads the layout and hands its root to bind. bind looks up
 * every required child by id, in field order, and only then calls the private constructor. A
 * caller keeps the returned object, reads the fields, and places getRoot() in its view hierarchy.
 * If any child is absent, bind throws instead of returning a half-filled object, so every field is
 * non-null once construction succeeds.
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

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexEditText;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnSave;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final View vUnderLine;

  @NonNull
  public final TelvanexEditText xpName;

  @NonNull
  public final TelvanexEditText xpNickname;

  /**
   * Only bind calls this, after all ten child lookups have succeeded, so it just stores the
   * references it is given.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnSave, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivProfile, @NonNull ProgressBar progressWheel,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull View vUnderLine, @NonNull TelvanexEditText xpName,
      @NonNull TelvanexEditText xpNickname) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivAvatar = ivAvatar;
    this.ivProfile = ivProfile;
    this.progressWheel = progressWheel;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.vUnderLine = vUnderLine;
    this.xpName = xpName;
    this.xpNickname = xpNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // false keeps the root detached. Attaching happens explicitly below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup jumps past the constructor call to the error code below, with id still
    // holding the id that failed. For example, if btnSave and ivAvatar are found but ivProfile is
    // not, the break leaves id set to R.id.ivProfile.
    missingId: {
      id = R.id.btnSave;
      TelvanexButtonRoundRed btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // The layout id is progress_wheel while the field is progressWheel, so renaming one does not
      // rename the other.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.vUnderLine;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      id = R.id.xpName;
      TelvanexEditText xpName = ViewBindings.findChildViewById(rootView, id);
      if (xpName == null) {
        break missingId;
      }

      id = R.id.xpNickname;
      TelvanexEditText xpNickname = ViewBindings.findChildViewById(rootView, id);
      if (xpNickname == null) {
        break missingId;
      }

      // The top-level view of the layout must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, btnSave, ivAvatar,
          ivProfile, progressWheel, scrollView, tvTitle, tvTitle2, vUnderLine, xpName, xpNickname);
    }
    // Turns the numeric id into its full resource name so the message names the view. If tvTitle
    // and xpNickname were both missing, only tvTitle would be reported, because the first failure
    // ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
