/*
 * Holds typed references to the views of the item_app_tile layout, so callers need no repeated id
 * lookups. Either inflate overload creates the view tree and passes its root to bind, which finds
 * eight children by id and builds the instance. bind can also wrap a tree inflated elsewhere. If a
 * view is missing, bind throws an exception naming the first absent id, so it never returns a
 * half-filled binding.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemAppTileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; layoutBase refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ImageView ivPoster;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final LinearLayout lvContent;

  @NonNull
  public final RelativeLayout lvImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemAppTileBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clCard, @NonNull ImageView ivPoster,
      @NonNull ConstraintLayout layoutBase, @NonNull LinearLayout lvContent,
      @NonNull RelativeLayout lvImage, @NonNull TextView tvDescription, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clCard = clCard;
    this.ivPoster = ivPoster;
    this.layoutBase = layoutBase;
    this.lvContent = lvContent;
    this.lvImage = lvImage;
    this.tvDescription = tvDescription;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the layout's own layout parameters resolve against it. The inflater never
   * attaches the view; addView does that only when attachToParent is true.
   */
  @NonNull
  public static ItemAppTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppTileBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was not found.
    int id;
    // Each lookup below breaks out of this block on null, so reaching the return means every
    // required view was found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type fails here with a
      // ClassCastException.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.lvContent;
      LinearLayout lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.lvImage;
      RelativeLayout lvImage = ViewBindings.findChildViewById(rootView, id);
      if (lvImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAppTileBinding((ConstraintLayout) rootView, cardView, clCard, ivPoster,
          layoutBase, lvContent, lvImage, tvDescription, tvSubtitle, tvTitle);
    }
    // Reached only through a break. Example: if ivPoster is absent, id still equals R.id.ivPoster,
    // the later lookups never run, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
