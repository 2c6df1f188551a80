/*
 * Binds the item_chat_voice_recv_update layout to typed fields: a play checkbox, a progress bar,
 * download and share buttons, a profile image, three text views, and a nested binding for the
 * vwUnRead sub-layout. The inflate overloads build the tree and pass its root to bind. bind
 * resolves each child by id in a fixed order and throws on the first one that is absent, so the
 * private constructor runs only when all are found. idDeleteVoice is not looked up; it is the root
 * itself, so it and getRoot return the same object.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

/**
 * Delegate class for item_chat_voice_recv_update.xml
 */
public final class ItemChatVoiceRecvUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final SeekBar chatVoiceProgress;

  /**
   * The same object as rootView. bind assigns it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout idDeleteVoice;

  @NonNull
  public final ImageButton ivDownload;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageButton ivShare;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvSent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ItemChatUnreadNotiBinding vwUnRead;

  @NonNull
  public static ItemChatVoiceRecvUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVoiceRecvUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false whatever the argument says. The parent only supplies layout
    // parameters, and attaching is done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_voice_recv_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemChatVoiceRecvUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPlay, @NonNull SeekBar chatVoiceProgress,
      @NonNull ConstraintLayout idDeleteVoice, @NonNull ImageButton ivDownload,
      @NonNull ImageView ivProfile, @NonNull ImageButton ivShare, @NonNull TextView tvPlayTime,
      @NonNull TextView tvSent, @NonNull TextView tvTime,
      @NonNull ItemChatUnreadNotiBinding vwUnRead) {
    this.rootView = rootView;
    this.cbPlay = cbPlay;
    this.chatVoiceProgress = chatVoiceProgress;
    this.idDeleteVoice = idDeleteVoice;
    this.ivDownload = ivDownload;
    this.ivProfile = ivProfile;
    this.ivShare = ivShare;
    this.tvPlayTime = tvPlayTime;
    this.tvSent = tvSent;
    this.tvTime = tvTime;
    this.vwUnRead = vwUnRead;
  }

  @NonNull
  public static ItemChatVoiceRecvUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbPlay;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.chatVoiceProgress;
      SeekBar chatVoiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceProgress == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so a lookup would never match
      // the root's own id. The root is therefore taken directly. id is left unchanged because
      // nothing can be missing at this step.
      ConstraintLayout idDeleteVoice = (ConstraintLayout) rootView;

      id = R.id.ivDownload;
      ImageButton ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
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

      id = R.id.tvPlayTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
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

      // Fetched as a plain View because it is the root of an included sub-layout, not a single
      // widget.
      id = R.id.vwUnRead;
      View vwUnRead = ViewBindings.findChildViewById(rootView, id);
      if (vwUnRead == null) {
        break missingId;
      }
      // The vwUnRead view is passed to ItemChatUnreadNotiBinding.bind. The resulting binding, not
      // the raw view, is what the constructor stores.
      ItemChatUnreadNotiBinding binding_vwUnRead = ItemChatUnreadNotiBinding.bind(vwUnRead);

      return new ItemChatVoiceRecvUpdateBinding((ConstraintLayout) rootView, cbPlay,
          chatVoiceProgress, idDeleteVoice, ivDownload, ivProfile, ivShare, tvPlayTime, tvSent,
          tvTime, binding_vwUnRead);
    }
    // getResourceName turns the numeric id into its readable resource name. For example, if
    // ivShare is the first absent view, the message names R.id.ivShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
