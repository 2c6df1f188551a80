/*
 * Binds the item_badge layout to typed fields; its RelativeLayout root also serves as
 * lvBadgeItemParent. Inflation hands the new tree to bind, which needs only one lookup, for
 * ivBadge.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  /**
   * Same object as the root returned by getRoot; bind assigns it without any id lookup.
   */
  @NonNull
  public final RelativeLayout lvBadgeItemParent;

  private ItemBadgeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBadge,
      @NonNull RelativeLayout lvBadgeItemParent) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.lvBadgeItemParent = lvBadgeItemParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the only failing case is a missing ivBadge, and its resource
    // name then goes into the NullPointerException.
    missingId: {
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      // Cast without a type check, so a root of another view type throws ClassCastException here.
      RelativeLayout lvBadgeItemParent = (RelativeLayout) rootView;

      return new ItemBadgeBinding((RelativeLayout) rootView, ivBadge, lvBadgeItemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
