/*
 * Wraps the views of the joined-campaign item layout in typed final fields. Either inflate
 * overload builds the view tree from the layout resource and passes its root to bind. bind finds
 * each required child by id and only then calls the private constructor. A missing child, or a
 * root that is not a ConstraintLayout, makes binding throw instead of leaving a field null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemJoinedCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnJoin;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final LinearLayout lvDataZone;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvHighestScore;

  /**
   * Not found by id: bind assigns the root view itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout tvJoinedCampaigns;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvRanking;

  /**
   * Private, so every instance comes from bind after all views were found.
   */
  private ItemJoinedCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnJoin, @NonNull ImageView ivPoster,
      @NonNull LinearLayout lvDataZone, @NonNull TextView tvCampaignName,
      @NonNull TextView tvHighestScore, @NonNull ConstraintLayout tvJoinedCampaigns,
      @NonNull TextView tvLoading, @NonNull TextView tvRanking) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ivPoster = ivPoster;
    this.lvDataZone = lvDataZone;
    this.tvCampaignName = tvCampaignName;
    this.tvHighestScore = tvHighestScore;
    this.tvJoinedCampaigns = tvJoinedCampaigns;
    this.tvLoading = tvLoading;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinedCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinedCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can derive layout params from it;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.item_joined_campaign, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinedCampaignBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by resource name.
    int id;
    // A break leaves this block with id holding the lookup that failed, and the lines after it
    // turn that id into the message.
    missingId: {
      id = R.id.btnJoin;
      AppCompatButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.lvDataZone;
      LinearLayout lvDataZone = ViewBindings.findChildViewById(rootView, id);
      if (lvDataZone == null) {
        break missingId;
      }

      id = R.id.tvCampaignName;
      TextView tvCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      id = R.id.tvHighestScore;
      TextView tvHighestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScore == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so no null check applies, but a root of another
      // type throws ClassCastException.
      ConstraintLayout tvJoinedCampaigns = (ConstraintLayout) rootView;

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      return new ItemJoinedCampaignBinding((ConstraintLayout) rootView, btnJoin, ivPoster,
          lvDataZone, tvCampaignName, tvHighestScore, tvJoinedCampaigns, tvLoading, tvRanking);
    }
    // getResourceName yields package, type and entry, so a missing tvRanking is reported with a
    // name ending in id/tvRanking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
