/*
 * Inflates the sign-up completion layout and wraps its ConstraintLayout root with final references
 * to a start button, an image, a progress bar and a title. Callers go through inflate or bind, and
 * inflate always ends in bind. bind resolves the four children by id before the private
 * constructor runs, so a built object never holds a null field. A missing id stops binding with a
 * NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundWhite;

public final class FragmentSignupCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundWhite btnStart;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvTitle;

  private FragmentSignupCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundWhite btnStart, @NonNull ImageView ivMain,
      @NonNull ProgressBar progressWheel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivMain = ivMain;
    this.progressWheel = progressWheel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root, which bind needs;
    // the real attach follows below.
    View root = inflater.inflate(R.layout.fragment_signup_complete, parent, false);
    // Requires a non-null parent when true, because addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupCompleteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnStart;
      TelvanexButtonRoundWhite btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      // The field progressWheel comes from the id progress_wheel.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSignupCompleteBinding((ConstraintLayout) rootView, btnStart, ivMain,
          progressWheel, tvTitle);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, a missing
    // ivMain after btnStart was found reports ivMain's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
