/*
 * Binds the item_chat_unread_noti badge, a ConstraintLayout holding one count text. It can be
 * inflated on its own, and the other chat row bindings here call its bind on a badge view they
 * have already found. Either way bind resolves the text or throws naming it.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemChatUnreadNotiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUnReadCount;

  private ItemChatUnreadNotiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUnReadCount) {
    this.rootView = rootView;
    this.tvUnReadCount = tvUnReadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUnreadNotiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the badge detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUnreadNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the badge root itself because attachToRoot is false, and attaching by hand
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_unread_noti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUnreadNotiBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The only required child, so whenever this bind fails, the exception names tvUnReadCount.
      id = R.id.tvUnReadCount;
      TextView tvUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadCount == null) {
        break missingId;
      }

      // The badge root must be a ConstraintLayout. A nested caller passing a view of another type
      // gets a ClassCastException here.
      return new ItemChatUnreadNotiBinding((ConstraintLayout) rootView, tvUnReadCount);
    }
    // Reached only when tvUnReadCount is absent, giving a message ending in a name of the form
    // package:id/tvUnReadCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
