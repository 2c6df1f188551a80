/*
 * Holds typed, final references to the views of the fragment_activation_complete layout, so
 * callers do not look each one up by id. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds eight required children in a fixed order and hands them, with the root,
 * to the private constructor. bind can also be called directly on a tree inflated elsewhere. Each
 * instance is tied to exactly one inflated tree, because every field is set once in the
 * constructor.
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
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentActivationCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnStart;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  /**
   * vMargin and vMargin1 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMargin1;

  @NonNull
  public final TextView watchCompleteInfo;

  private FragmentActivationCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnStart, @NonNull ImageView ivMain,
      @NonNull ProgressBar progressWheel, @NonNull TextView tvHelp, @NonNull TextView tvTitle,
      @NonNull View vMargin, @NonNull View vMargin1, @NonNull TextView watchCompleteInfo) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivMain = ivMain;
    this.progressWheel = progressWheel;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.vMargin = vMargin;
    this.vMargin1 = vMargin1;
    this.watchCompleteInfo = watchCompleteInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the
    // returned root has none until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // Attaching is always false at this call and is done afterwards by addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activation_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching. Breaking out therefore leaves id holding
    // the first view that was not found, and the views after it are never checked.
    missingId: {
      id = R.id.btnStart;
      TelvanexButtonRoundRed btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      // The field progressWheel is filled from the id progress_wheel, so that id must stay as it
      // is in the layout for the lookup to succeed.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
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

      id = R.id.vMargin1;
      View vMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin1 == null) {
        break missingId;
      }

      id = R.id.watchCompleteInfo;
      TextView watchCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (watchCompleteInfo == null) {
        break missingId;
      }

      // If the view passed to bind is not a ConstraintLayout, this cast throws ClassCastException
      // even when every child was found.
      return new FragmentActivationCompleteBinding((ConstraintLayout) rootView, btnStart, ivMain,
          progressWheel, tvHelp, tvTitle, vMargin, vMargin1, watchCompleteInfo);
    }
    // Example: btnStart is found but ivMain is not. Then id still equals R.id.ivMain,
    // getResourceName returns a name of the form package:id/ivMain, and the exception message ends
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
