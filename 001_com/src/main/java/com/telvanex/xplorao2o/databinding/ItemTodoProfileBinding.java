/*
 * Keeps typed references to the ConstraintLayout root of the item_todo_profile layout and to a
 * CardView, an ImageView and a TextView found beneath it. inflate builds the tree and hands the
 * root to bind. bind looks up the three children by id in written order and throws a
 * NullPointerException naming the first one absent. layoutBase is the root view itself, so
 * rootView and layoutBase hold the same object.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemTodoProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final TextView tvRecommend;

  private ItemTodoProfileBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivProfile, @NonNull ConstraintLayout layoutBase,
      @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivProfile = ivProfile;
    this.layoutBase = layoutBase;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params, because attachToRoot is false. addView
    // below performs any attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_todo_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // Cast from the root rather than searched for, so it has no null check and never appears in
      // the missing-view message.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Both casts of rootView throw ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemTodoProfileBinding((ConstraintLayout) rootView, cardView, ivProfile,
          layoutBase, tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
