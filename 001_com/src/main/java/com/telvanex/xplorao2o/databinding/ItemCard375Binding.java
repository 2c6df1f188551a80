/*
 * Holds typed references to the ten views of the item_card_375 layout: a button, two cards, two
 * images, four text views, and the root as layoutBase. The inflate overloads create the tree and
 * pass its root to bind, which looks up nine children by id in field order. It builds the binding
 * only when all of them are found. The first missing one ends binding with a NullPointerException
 * carrying that id's resource name.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemCard375Binding implements ViewBinding {
  /**
   * Root returned by getRoot; layoutBase holds the same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the view found under btnJoin must be of that class, or the
   * assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnJoin;

  /**
   * cardNew and cardView are both CardView and are told apart only by their ids.
   */
  @NonNull
  public final CardView cardNew;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  private ItemCard375Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnJoin, @NonNull CardView cardNew, @NonNull CardView cardView,
      @NonNull ImageView ivPoster, @NonNull ImageView ivType,
      @NonNull ConstraintLayout layoutBase, @NonNull TextView tvNew, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.cardNew = cardNew;
    this.cardView = cardView;
    this.ivPoster = ivPoster;
    this.ivType = ivType;
    this.layoutBase = layoutBase;
    this.tvNew = tvNew;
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
  public static ItemCard375Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout parameters come from parent when one is given. Attachment is a separate addView call
   * made only when attachToParent is true.
   */
  @NonNull
  public static ItemCard375Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_375, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard375Binding bind(@NonNull View rootView) {
    int id;
    // Each of the nine lookups either yields a view or breaks out with id set to the one sought.
    // For example, a missing tvNew leaves id at R.id.tvNew after five views resolved, and tvTag1,
    // tvTag2 and tvTitle are never searched.
    missingId: {
      id = R.id.btnJoin;
      AppCompatButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.cardNew;
      CardView cardNew = ViewBindings.findChildViewById(rootView, id);
      if (cardNew == null) {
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

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // Assigned from the root by an unchecked cast instead of a lookup, so this step cannot
      // trigger the missing-view path.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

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

      return new ItemCard375Binding((ConstraintLayout) rootView, btnJoin, cardNew, cardView,
          ivPoster, ivType, layoutBase, tvNew, tvTag1, tvTag2, tvTitle);
    }
    // Resolves the numeric id to its package-qualified resource name so the exception identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
