/*
 * Binds the views of the item_chat_voice_recv layout to typed fields, so callers reach the play
 * checkbox, progress bar, profile image and two text views without repeated lookups. Either
 * inflate overload builds the tree and hands its root to bind. bind looks up each required child
 * by id and fails on the first one that is absent. The private constructor runs only when every
 * lookup succeeds, so each field is then a fixed, non-null reference into that one view tree.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Delegate class for item_chat_voice_recv.xml
 */
public final class ItemChatVoiceRecvBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final SeekBar chatVoiceProgress;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public static ItemChatVoiceRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVoiceRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout parameters.
    // Attaching is always done by hand below, so attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_chat_voice_recv, parent, false);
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

  private ItemChatVoiceRecvBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPlay,
      @NonNull SeekBar chatVoiceProgress, @NonNull ImageView ivProfile,
      @NonNull TextView tvPlayTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbPlay = cbPlay;
    this.chatVoiceProgress = chatVoiceProgress;
    this.ivProfile = ivProfile;
    this.tvPlayTime = tvPlayTime;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemChatVoiceRecvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in a fixed order. With cbPlay present but chatVoiceProgress absent, id holds
    // R.id.chatVoiceProgress when the block is left, and the name of that id goes into the
    // exception message.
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

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new ItemChatVoiceRecvBinding((ConstraintLayout) rootView, cbPlay, chatVoiceProgress,
          ivProfile, tvPlayTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
