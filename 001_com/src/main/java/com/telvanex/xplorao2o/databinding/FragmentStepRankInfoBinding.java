/*
 * Binds the fragment_step_rank_info layout, which shows a current rank and a goal rank side by
 * side. Each rank has an image and two texts, and there are also an indicator image, two
 * LinearLayout zones, a help text, a title and an OK button. inflate builds and optionally
 * attaches the tree, then bind looks up eleven children by id, in field order, and aborts with a
 * NullPointerException naming the first absent one. layoutBase is not looked up: it is the root
 * cast to ConstraintLayout, the same object getRoot returns. All fields are final and set once by
 * the private constructor.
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
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentStepRankInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnOk;

  @NonNull
  public final ImageView ivGoalRank;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivRank;

  /**
   * Holds the root view itself, not a child, so this field and getRoot always return the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final LinearLayout lvGoalZone;

  @NonNull
  public final LinearLayout lvRankInfoZone;

  @NonNull
  public final TextView tvGoalRank;

  @NonNull
  public final TextView tvGoalRankStep;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankStep;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null before
   * construction.
   */
  private FragmentStepRankInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnOk, @NonNull ImageView ivGoalRank,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivRank,
      @NonNull ConstraintLayout layoutBase, @NonNull LinearLayout lvGoalZone,
      @NonNull LinearLayout lvRankInfoZone, @NonNull TextView tvGoalRank,
      @NonNull TextView tvGoalRankStep, @NonNull TextView tvHelp, @NonNull TextView tvRank,
      @NonNull TextView tvRankStep, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivGoalRank = ivGoalRank;
    this.ivIndicator = ivIndicator;
    this.ivRank = ivRank;
    this.layoutBase = layoutBase;
    this.lvGoalZone = lvGoalZone;
    this.lvRankInfoZone = lvRankInfoZone;
    this.tvGoalRank = tvGoalRank;
    this.tvGoalRankStep = tvGoalRankStep;
    this.tvHelp = tvHelp;
    this.tvRank = tvRank;
    this.tvRankStep = tvRankStep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the tree is returned detached, without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while parent still provides LayoutParams. The
    // addView below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_step_rank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepRankInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // There are eleven lookups in field order, each first storing its id. For example, if the
    // first seven succeed but tvHelp is absent, id equals R.id.tvHelp at the break, and the later
    // tvRank lookups never run.
    missingId: {
      id = R.id.btnOk;
      TelvanexButtonRoundRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivGoalRank;
      ImageView ivGoalRank = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalRank == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      // This step does not search and cannot break. It needs the top element to be a
      // ConstraintLayout, otherwise ClassCastException is thrown here before the remaining
      // lookups.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.lvGoalZone;
      LinearLayout lvGoalZone = ViewBindings.findChildViewById(rootView, id);
      if (lvGoalZone == null) {
        break missingId;
      }

      id = R.id.lvRankInfoZone;
      LinearLayout lvRankInfoZone = ViewBindings.findChildViewById(rootView, id);
      if (lvRankInfoZone == null) {
        break missingId;
      }

      id = R.id.tvGoalRank;
      TextView tvGoalRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalRank == null) {
        break missingId;
      }

      id = R.id.tvGoalRankStep;
      TextView tvGoalRankStep = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalRankStep == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRankStep;
      TextView tvRankStep = ViewBindings.findChildViewById(rootView, id);
      if (tvRankStep == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The order must match the constructor parameters exactly. Many arguments share ImageView,
      // LinearLayout or TextView types, so swapping two of the same type compiles but binds the
      // wrong view to a field.
      return new FragmentStepRankInfoBinding((ConstraintLayout) rootView, btnOk, ivGoalRank,
          ivIndicator, ivRank, layoutBase, lvGoalZone, lvRankInfoZone, tvGoalRank, tvGoalRankStep,
          tvHelp, tvRank, tvRankStep, tvTitle);
    }
    // The resource name replaces the bare integer in the exception message, making the missing
    // view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
