/*
 * Keeps typed references to the RelativeLayout root of the item_xmove_notification layout and to
 * an ImageView, a TextView and a Switch below it. inflate builds the tree and passes the root to
 * bind, which finds the three children by id and throws a NullPointerException naming the first
 * one absent. The cardView field is the root itself, so rootView and cardView hold the same
 * object.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemXmoveNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final Switch enableSwitch;

  private ItemXmoveNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull RelativeLayout cardView,
      @NonNull Switch enableSwitch) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.cardView = cardView;
    this.enableSwitch = enableSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXmoveNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXmoveNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without adding it.
    // addView below attaches it when requested and throws if parent is null.
    View root = inflater.inflate(R.layout.item_xmove_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXmoveNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Taken from the root by cast, so it skips the null check and is never named in the
      // missing-view message. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout cardView = (RelativeLayout) rootView;

      // Checked last, so if appName and enableSwitch are both absent, the block exits at appName
      // and reports that id.
      id = R.id.enableSwitch;
      Switch enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      return new ItemXmoveNotificationBinding((RelativeLayout) rootView, appIcon, appName, cardView,
          enableSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
