/*
 * Holds typed references to the image, OK button and title views of the
 * layout_reached_limit_dialog layout, so callers use fields instead of their own lookups. Both
 * inflate overloads create the view tree and then hand it to bind. bind can also be called
 * directly on a tree that is already inflated, and it resolves every child by id. The object is
 * built only when all three views are found; otherwise bind throws.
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
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class LayoutReachedLimitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final TelvanexButtonRoundRed okButton;

  @NonNull
  public final TextView tvTitle;

  private LayoutReachedLimitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComplete, @NonNull TelvanexButtonRoundRed okButton,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.okButton = okButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReachedLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReachedLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // adding the view, and the addView below does the attaching. So a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_reached_limit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReachedLimitDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Each step sets id before its search, so when a break leaves the block, id still holds the
    // view that was not found. The lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.okButton;
      TelvanexButtonRoundRed okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another view type throws
      // ClassCastException instead of the NullPointerException below.
      return new LayoutReachedLimitDialogBinding((LinearLayout) rootView, ivComplete, okButton,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if okButton is absent, id still holds R.id.okButton, and the message ends with that
    // id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
