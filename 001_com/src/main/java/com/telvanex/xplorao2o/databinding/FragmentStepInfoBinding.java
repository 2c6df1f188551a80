/*
 * Binds the fragment_step_info layout: an OK button, a goal-rank image and two goal-rank texts, a
 * help text, a title and a LinearLayout zone. inflate creates the tree, optionally attaches it to
 * a parent, then calls bind. bind resolves six children by id in field order and stops at the
 * first missing one. The seventh field, layoutBase, is the root itself cast to ConstraintLayout,
 * so it and getRoot return the same object.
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

public final class FragmentStepInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnOk;

  @NonNull
  public final ImageView ivGoalRank;

  /**
   * Not a separate child: bind assigns the root view here, so a layout whose top element is not a
   * ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final LinearLayout lvRankInfoZone;

  @NonNull
  public final TextView tvGoalRank;

  @NonNull
  public final TextView tvGoalRankStep;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  private FragmentStepInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnOk, @NonNull ImageView ivGoalRank,
      @NonNull ConstraintLayout layoutBase, @NonNull LinearLayout lvRankInfoZone,
      @NonNull TextView tvGoalRank, @NonNull TextView tvGoalRankStep, @NonNull TextView tvHelp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivGoalRank = ivGoalRank;
    this.layoutBase = layoutBase;
    this.lvRankInfoZone = lvRankInfoZone;
    this.tvGoalRank = tvGoalRank;
    this.tvGoalRankStep = tvGoalRankStep;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, producing a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is left to the explicit addView so that one
    // code path serves both cases.
    View root = inflater.inflate(R.layout.fragment_step_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // Each lookup sets id first, so a break leaves it naming the absent view. For example, with
    // btnOk and ivGoalRank found but lvRankInfoZone missing, the exception reports
    // R.id.lvRankInfoZone.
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

      // No lookup happens here, so no break can follow. id still holds R.id.ivGoalRank until the
      // next assignment.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. Arguments must follow the constructor's
      // parameter order, since several share the TextView type and a swap would still compile.
      return new FragmentStepInfoBinding((ConstraintLayout) rootView, btnOk, ivGoalRank,
          layoutBase, lvRankInfoZone, tvGoalRank, tvGoalRankStep, tvHelp, tvTitle);
    }
    // Converts the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
