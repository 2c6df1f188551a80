/*
 * Binds the item_chat_sos_update layout. Besides an icon, a profile image and message and time
 * text, it carries an inner content container and an embedded unread badge. bind resolves every
 * child in order and wraps the badge in its own binding. It then builds the immutable holder or
 * throws at the first gap.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemChatSosUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * A ConstraintLayout child distinct from rootView, which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout vwContent;

  /**
   * A nested binding, so the badge's count text is reached as vwUnRead.tvUnReadCount.
   */
  @NonNull
  public final ItemChatUnreadNotiBinding vwUnRead;

  private ItemChatSosUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivProfile, @NonNull TextView tvMessage, @NonNull TextView tvTime,
      @NonNull ConstraintLayout vwContent, @NonNull ItemChatUnreadNotiBinding vwUnRead) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivProfile = ivProfile;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.vwContent = vwContent;
    this.vwUnRead = vwUnRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSosUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSosUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs, while the
    // parent still shapes its layout params. A true attachToParent requires that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_chat_sos_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSosUpdateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The container is looked up with the ConstraintLayout type. If the view found under this id
      // is of another type, assigning it here fails with ClassCastException.
      id = R.id.vwContent;
      ConstraintLayout vwContent = ViewBindings.findChildViewById(rootView, id);
      if (vwContent == null) {
        break missingId;
      }

      id = R.id.vwUnRead;
      View vwUnRead = ViewBindings.findChildViewById(rootView, id);
      if (vwUnRead == null) {
        break missingId;
      }
      // The nested bind checks the badge for its count text. If that text is absent, the exception
      // names tvUnReadCount instead of vwUnRead.
      ItemChatUnreadNotiBinding binding_vwUnRead = ItemChatUnreadNotiBinding.bind(vwUnRead);

      // This cast requires the layout's own root to be a ConstraintLayout.
      return new ItemChatSosUpdateBinding((ConstraintLayout) rootView, ivIcon, ivProfile, tvMessage,
          tvTime, vwContent, binding_vwUnRead);
    }
    // For a missing vwContent, the message ends with a name of the form package:id/vwContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
