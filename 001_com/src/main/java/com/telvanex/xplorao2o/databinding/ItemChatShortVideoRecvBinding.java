/*
 * Binds the item_chat_short_video_recv layout, which holds a card with an image, play, download
 * and share controls, a profile image, a time label and an embedded unread badge. inflate produces
 * the tree and bind resolves each child in a fixed order, throwing at the first one that is
 * missing. The badge is not kept as a plain view. It is wrapped in its own
 * ItemChatUnreadNotiBinding, so its text is reached through vwUnRead.tvUnReadCount.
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

public final class ItemChatShortVideoRecvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardChatImage;

  @NonNull
  public final ImageView ivChatImage;

  @NonNull
  public final ImageButton ivDownload;

  @NonNull
  public final ImageView ivPlayButton;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageButton ivShare;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds a nested binding rather than a View, and vwUnRead.getRoot() gives the badge's root view.
   */
  @NonNull
  public final ItemChatUnreadNotiBinding vwUnRead;

  private ItemChatShortVideoRecvBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardChatImage, @NonNull ImageView ivChatImage,
      @NonNull ImageButton ivDownload, @NonNull ImageView ivPlayButton,
      @NonNull ImageView ivProfile, @NonNull ImageButton ivShare, @NonNull TextView tvTime,
      @NonNull ItemChatUnreadNotiBinding vwUnRead) {
    this.rootView = rootView;
    this.cardChatImage = cardChatImage;
    this.ivChatImage = ivChatImage;
    this.ivDownload = ivDownload;
    this.ivPlayButton = ivPlayButton;
    this.ivProfile = ivProfile;
    this.ivShare = ivShare;
    this.tvTime = tvTime;
    this.vwUnRead = vwUnRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatShortVideoRecvBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatShortVideoRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_chat_short_video_recv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatShortVideoRecvBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order. If both ivDownload and tvTime were missing, only
      // ivDownload would be reported, because the first failure ends the block.
      id = R.id.cardChatImage;
      CardView cardChatImage = ViewBindings.findChildViewById(rootView, id);
      if (cardChatImage == null) {
        break missingId;
      }

      id = R.id.ivChatImage;
      ImageView ivChatImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChatImage == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageButton ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivPlayButton;
      ImageView ivPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayButton == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageButton ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vwUnRead;
      // The badge is fetched as a plain View because it is bound separately on the next steps.
      View vwUnRead = ViewBindings.findChildViewById(rootView, id);
      if (vwUnRead == null) {
        break missingId;
      }
      // The nested bind performs its own lookup and cast. If the badge lacks tvUnReadCount, that
      // call throws with tvUnReadCount's name rather than vwUnRead's.
      ItemChatUnreadNotiBinding binding_vwUnRead = ItemChatUnreadNotiBinding.bind(vwUnRead);

      // The root is cast to ConstraintLayout, so the layout's top element must be one or this
      // throws ClassCastException.
      return new ItemChatShortVideoRecvBinding((ConstraintLayout) rootView, cardChatImage,
          ivChatImage, ivDownload, ivPlayButton, ivProfile, ivShare, tvTime, binding_vwUnRead);
    }
    // id keeps the value assigned just before the failing check. A missing ivShare yields a
    // message ending in a name of the form package:id/ivShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
