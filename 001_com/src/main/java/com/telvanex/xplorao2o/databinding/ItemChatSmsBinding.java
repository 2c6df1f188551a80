/*
 * Binds the item_chat_sms layout. It exposes a profile image, a linear container for the message,
 * text views for sender, body, sent status and time, and a nested unread badge binding. Creation
 * goes through inflate, which forwards the new root to bind. bind resolves every required child or
 * throws naming the first absent one, and then builds the immutable holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemChatSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout lvMessage;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSent;

  @NonNull
  public final TextView tvTime;

  /**
   * Wraps the embedded badge so that its count text is reached as vwUnRead.tvUnReadCount.
   */
  @NonNull
  public final ItemChatUnreadNotiBinding vwUnRead;

  private ItemChatSmsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProfile,
      @NonNull LinearLayout lvMessage, @NonNull TextView tvFrom, @NonNull TextView tvMessage,
      @NonNull TextView tvSent, @NonNull TextView tvTime,
      @NonNull ItemChatUnreadNotiBinding vwUnRead) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.lvMessage = lvMessage;
    this.tvFrom = tvFrom;
    this.tvMessage = tvMessage;
    this.tvSent = tvSent;
    this.tvTime = tvTime;
    this.vwUnRead = vwUnRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. The parent still
    // supplies layout params for it, and a true attachToParent requires that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_chat_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSmsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The checks run top to bottom. When several children are absent, the exception reports only
      // the earliest one in this order.
      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.lvMessage;
      LinearLayout lvMessage = ViewBindings.findChildViewById(rootView, id);
      if (lvMessage == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSent;
      TextView tvSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vwUnRead;
      View vwUnRead = ViewBindings.findChildViewById(rootView, id);
      if (vwUnRead == null) {
        break missingId;
      }
      // Delegates to the badge's own bind. A badge view missing its count text fails there, with
      // that inner id named in the exception.
      ItemChatUnreadNotiBinding binding_vwUnRead = ItemChatUnreadNotiBinding.bind(vwUnRead);

      // Requires the layout's root element to be a ConstraintLayout, because the cast otherwise
      // throws ClassCastException.
      return new ItemChatSmsBinding((ConstraintLayout) rootView, ivProfile, lvMessage, tvFrom,
          tvMessage, tvSent, tvTime, binding_vwUnRead);
    }
    // Only a break reaches here, so id names the failed lookup. For example, a missing tvSent
    // produces a message ending with a name of the form package:id/tvSent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
