/*
 * Gives typed access to the views of the item_card_218x260 layout: an image button, a card, a
 * poster image, three text views, and the root itself as layoutBase. The inflate overloads build
 * the tree and pass its root to bind, which looks up six children by id in field order. The first
 * absent one aborts binding with a NullPointerException naming that id, so callers never receive a
 * binding with a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemCard218x260Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnJoin;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivPoster;

  /**
   * Alias of the root view, not a separate child; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  private ItemCard218x260Binding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnJoin,
      @NonNull CardView cardView, @NonNull ImageView ivPoster,
      @NonNull ConstraintLayout layoutBase, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.cardView = cardView;
    this.ivPoster = ivPoster;
    this.layoutBase = layoutBase;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard218x260Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the view joins parent through addView only when
   * attachToParent is true.
   */
  @NonNull
  public static ItemCard218x260Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_218x260, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard218x260Binding bind(@NonNull View rootView) {
    int id;
    // Example: if btnJoin resolves but cardView does not, id is R.id.cardView at the break. The
    // message names cardView, and the poster and text lookups never run.
    missingId: {
      id = R.id.btnJoin;
      ImageButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      // layoutBase gets no lookup or null check, so its place between ivPoster and tvTag1 cannot
      // end the sequence; only an unexpected root type would, with ClassCastException.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCard218x260Binding((ConstraintLayout) rootView, btnJoin, cardView, ivPoster,
          layoutBase, tvTag1, tvTag2, tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
