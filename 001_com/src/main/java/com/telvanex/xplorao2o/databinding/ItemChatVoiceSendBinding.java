/*
 * Binds the item_chat_voice_send layout to typed fields: the play checkbox, progress bar, and
 * play-time and time text views. inflate builds the tree and passes its root to bind. bind
 * resolves each child in order and throws on the first missing one, so the constructor is reached
 * only when all four are found.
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
 * Delegate class for item_chat_voice_send.xml
 */
public final class ItemChatVoiceSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final SeekBar chatVoiceProgress;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public static ItemChatVoiceSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVoiceSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, since attachToRoot is always false here.
    // Attaching happens by hand afterwards, so requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chat_voice_send, parent, false);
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

  private ItemChatVoiceSendBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPlay,
      @NonNull SeekBar chatVoiceProgress, @NonNull TextView tvPlayTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbPlay = cbPlay;
    this.chatVoiceProgress = chatVoiceProgress;
    this.tvPlayTime = tvPlayTime;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemChatVoiceSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only tvTime is absent, the first three lookups pass, id ends as R.id.tvTime, and the
    // exception names that id.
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

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // raises ClassCastException instead of the missing-view error.
      return new ItemChatVoiceSendBinding((ConstraintLayout) rootView, cbPlay, chatVoiceProgress,
          tvPlayTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
