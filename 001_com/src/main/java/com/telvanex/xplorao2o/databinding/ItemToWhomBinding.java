/*
 * Keeps typed references to the root ConstraintLayout of the item_to_whom layout and its six child
 * views: a CheckBox, two ImageViews and three TextViews. inflate creates the tree from the layout
 * and passes the root to bind, which may also be called on a view inflated elsewhere. bind
 * resolves each child by id in the order written and returns a holder only when all six exist.
 * Otherwise it throws, so every field of a returned instance is non-null.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemToWhomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivXcoin;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvXcoinBalance;

  /**
   * Private, so instances come only from bind, which has null-checked every argument.
   */
  private ItemToWhomBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView ivProfile, @NonNull ImageView ivXcoin, @NonNull TextView tvDone,
      @NonNull TextView tvName, @NonNull TextView tvXcoinBalance) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivProfile = ivProfile;
    this.ivXcoin = ivXcoin;
    this.tvDone = tvDone;
    this.tvName = tvName;
    this.tvXcoinBalance = tvXcoinBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToWhomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToWhomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params, since attachToRoot is false. The explicit
    // addView then attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_to_whom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToWhomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in written order, so the first absent id wins. If both ivXcoin and tvName are
    // missing, ivXcoin is checked third and ends the block before tvName is reached, so the
    // message names ivXcoin.
    missingId: {
      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivXcoin;
      ImageView ivXcoin = ViewBindings.findChildViewById(rootView, id);
      if (ivXcoin == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvXcoinBalance;
      TextView tvXcoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvXcoinBalance == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemToWhomBinding((ConstraintLayout) rootView, cbSelect, ivProfile, ivXcoin,
          tvDone, tvName, tvXcoinBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
