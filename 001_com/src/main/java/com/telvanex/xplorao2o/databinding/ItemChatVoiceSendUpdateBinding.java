/*
 * Binds the item_chat_voice_send_update layout to typed fields: the play checkbox, progress bar,
 * and play-time, sent and time text views. The inflate overloads build the tree and hand its root
 * to bind. bind resolves each child by id in a fixed order and throws on the first absent one, so
 * the private constructor runs only with every view found. idDeleteVoice is the root itself rather
 * than a looked-up child, so it and getRoot return the same object.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

/**
 * Delegate class for item_chat_voice_send_update.xml
 */
public final class ItemChatVoiceSendUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final SeekBar chatVoiceProgress;

  /**
   * The same object as rootView. bind sets it with a cast of the root, so it can never be reported
   * as missing.
   */
  @NonNull
  public final ConstraintLayout idDeleteVoice;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvSent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public static ItemChatVoiceSendUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVoiceSendUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. When attachToParent is true, the view is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_voice_send_update, parent, false);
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

  private ItemChatVoiceSendUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPlay, @NonNull SeekBar chatVoiceProgress,
      @NonNull ConstraintLayout idDeleteVoice, @NonNull TextView tvPlayTime,
      @NonNull TextView tvSent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbPlay = cbPlay;
    this.chatVoiceProgress = chatVoiceProgress;
    this.idDeleteVoice = idDeleteVoice;
    this.tvPlayTime = tvPlayTime;
    this.tvSent = tvSent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemChatVoiceSendUpdateBinding bind(@NonNull View rootView) {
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

      // findChildViewById searches only the descendants of rootView, so the root's own id is never
      // matched by a lookup. The root is taken directly, and id keeps R.id.chatVoiceProgress until
      // the next lookup overwrites it.
      ConstraintLayout idDeleteVoice = (ConstraintLayout) rootView;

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

      return new ItemChatVoiceSendUpdateBinding((ConstraintLayout) rootView, cbPlay,
          chatVoiceProgress, idDeleteVoice, tvPlayTime, tvSent, tvTime);
    }
    // The message carries the resource name of whichever id was set last before the break. For a
    // missing tvSent, that is the name of R.id.tvSent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
