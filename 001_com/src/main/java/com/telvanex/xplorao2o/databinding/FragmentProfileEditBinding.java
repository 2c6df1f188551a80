/*
 * Binds the fragment_profile_edit layout: a ConstraintLayout root plus eight children, two
 * buttons, two images, a text view, two plain views and an edit field. inflate builds the layout,
 * attaches it to a parent if asked, then calls bind. bind resolves each id in declaration order
 * and throws a NullPointerException with the name of the first id that is missing. An instance
 * exists only when every lookup has returned a view.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexEditText;

public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * Returned by getRoot and filled by casting the bound root. A root of any other type throws
   * ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain ImageButton, unlike btnOk, which uses the app's own button type. A view with
   * this id must be of the declared type for the field to hold it.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TelvanexButtonRoundRed btnOk;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivProfileGuildLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vUnerLine;

  @NonNull
  public final TelvanexEditText xpNickname;

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root, even when a
    // parent is passed for layout parameters. addView below then does the attaching.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TelvanexButtonRoundRed btnOk,
      @NonNull ImageView ivProfile, @NonNull ImageView ivProfileGuildLine,
      @NonNull TextView tvTitle, @NonNull View vMargin, @NonNull View vUnerLine,
      @NonNull TelvanexEditText xpNickname) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.ivProfile = ivProfile;
    this.ivProfileGuildLine = ivProfileGuildLine;
    this.tvTitle = tvTitle;
    this.vMargin = vMargin;
    this.vUnerLine = vUnerLine;
    this.xpNickname = xpNickname;
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in the same order as the fields. The first missing one decides which id is
      // reported: if btnBack and xpNickname are both absent, only btnBack is named.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TelvanexButtonRoundRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivProfileGuildLine;
      ImageView ivProfileGuildLine = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileGuildLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vMargin and vUnerLine are bound as plain View, so only the existence of a view with each
      // id is required.
      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vUnerLine;
      View vUnerLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnerLine == null) {
        break missingId;
      }

      id = R.id.xpNickname;
      TelvanexEditText xpNickname = ViewBindings.findChildViewById(rootView, id);
      if (xpNickname == null) {
        break missingId;
      }

      // Reached only after all eight views were found, so every argument passed to the constructor
      // is non-null.
      return new FragmentProfileEditBinding((ConstraintLayout) rootView, btnBack, btnOk, ivProfile,
          ivProfileGuildLine, tvTitle, vMargin, vUnerLine, xpNickname);
    }
    // Maps the id from the failed step to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
