/*
 * Exposes the views of the ranking list item as final fields: a profile image, rank, user and
 * score texts, and an inner data layout. inflate creates the view tree from the layout and bind
 * fills the fields, failing fast with the resource name of the first child it cannot find.
 * Instances are made only through bind, since the constructor is private.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  /**
   * Refers to the root LinearLayout itself, the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutBase;

  @NonNull
  public final LinearLayout lvData;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUser;

  private ItemRankListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProfile,
      @NonNull LinearLayout layoutBase, @NonNull LinearLayout lvData, @NonNull TextView tvRank,
      @NonNull TextView tvScore, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.layoutBase = layoutBase;
    this.lvData = lvData;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank_list, parent, false);
    // addView is called on parent directly, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankListBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // Taken from the root by cast, between the ivProfile and lvData lookups; a root of another
      // type throws ClassCastException before lvData is checked.
      LinearLayout layoutBase = (LinearLayout) rootView;

      id = R.id.lvData;
      LinearLayout lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new ItemRankListBinding((LinearLayout) rootView, ivProfile, layoutBase, lvData, tvRank,
          tvScore, tvUser);
    }
    // id still holds the failed lookup, and its full resource name goes into the message. For
    // example, it is R.id.tvScore if the three views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
