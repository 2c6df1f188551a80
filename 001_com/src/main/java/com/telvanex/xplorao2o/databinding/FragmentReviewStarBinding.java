/*
 * Maps the layout fragment_review_star onto an object holding its ConstraintLayout root and ten
 * typed child views. inflate produces the tree and passes it to bind. bind finds each child by id
 * in declaration order and constructs the binding only if all ten exist, otherwise it throws with
 * the first missing id's name. Fields never change after construction.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentReviewStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoStar;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout lvRating;

  @NonNull
  public final TextView tvDontAskAgain;

  @NonNull
  public final TextView tvRemindLater;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Declared as ImageView, so the layout's view with this id must be an ImageView or a subclass of
   * it.
   */
  @NonNull
  public final ImageView tvWifiName;

  @NonNull
  public final View vLines;

  @NonNull
  public final View vLines1;

  private FragmentReviewStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoStar, @NonNull ImageView ivStar, @NonNull LinearLayout lvRating,
      @NonNull TextView tvDontAskAgain, @NonNull TextView tvRemindLater, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull ImageView tvWifiName, @NonNull View vLines,
      @NonNull View vLines1) {
    this.rootView = rootView;
    this.ivNoStar = ivNoStar;
    this.ivStar = ivStar;
    this.lvRating = lvRating;
    this.tvDontAskAgain = tvDontAskAgain;
    this.tvRemindLater = tvRemindLater;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvWifiName = tvWifiName;
    this.vLines = vLines;
    this.vLines1 = vLines1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes go unused and the root is left
    // detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attaching is done by the addView below. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewStarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // A failed lookup breaks to the throw, and a full set returns from inside the block. For
    // example, with tvTitle1 absent, lookups seven to ten stop at seven.
    missingId: {
      id = R.id.ivNoStar;
      // The generic result is cast to ImageView on assignment, so a view of another class with
      // this id throws ClassCastException here.
      ImageView ivNoStar = ViewBindings.findChildViewById(rootView, id);
      if (ivNoStar == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.lvRating;
      LinearLayout lvRating = ViewBindings.findChildViewById(rootView, id);
      if (lvRating == null) {
        break missingId;
      }

      id = R.id.tvDontAskAgain;
      TextView tvDontAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvDontAskAgain == null) {
        break missingId;
      }

      id = R.id.tvRemindLater;
      TextView tvRemindLater = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindLater == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      ImageView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.vLines;
      View vLines = ViewBindings.findChildViewById(rootView, id);
      if (vLines == null) {
        break missingId;
      }

      id = R.id.vLines1;
      View vLines1 = ViewBindings.findChildViewById(rootView, id);
      if (vLines1 == null) {
        break missingId;
      }

      return new FragmentReviewStarBinding((ConstraintLayout) rootView, ivNoStar, ivStar, lvRating,
          tvDontAskAgain, tvRemindLater, tvTitle, tvTitle1, tvWifiName, vLines, vLines1);
    }
    // The message carries the name of the last id tried, in package:type/entry form, for example
    // package:id/vLines1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
