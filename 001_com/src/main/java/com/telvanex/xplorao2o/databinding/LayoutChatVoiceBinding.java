/*
 * Inflates or wraps the layout_chat_voice layout and resolves six child views by id into public
 * final fields. Both inflate overloads end in bind, which does every lookup and is the only caller
 * of the private constructor. Binding stops at the first absent id in lookup order and throws
 * NullPointerException naming it, so no partly filled binding is returned.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.legacy.CircularSeekBar;

public final class LayoutChatVoiceBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; a root view of another type makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPopup;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final AppCompatButton btnSendVoice;

  @NonNull
  public final ImageButton btnVoiceRecord;

  @NonNull
  public final TextView tvRecordVoiceTime;

  @NonNull
  public final CircularSeekBar voiceProgress;

  private LayoutChatVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPopup, @NonNull ImageButton btnCancel,
      @NonNull AppCompatButton btnSendVoice, @NonNull ImageButton btnVoiceRecord,
      @NonNull TextView tvRecordVoiceTime, @NonNull CircularSeekBar voiceProgress) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnCancel = btnCancel;
    this.btnSendVoice = btnSendVoice;
    this.btnVoiceRecord = btnVoiceRecord;
    this.tvRecordVoiceTime = tvRecordVoiceTime;
    this.voiceProgress = voiceProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only supplies layout params. The addView below does
    // the attaching, and it throws NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.layout_chat_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves the block with id still set to the view that was not found and skips the
    // return. For example, if btnSendVoice is absent, id is R.id.btnSendVoice and btnVoiceRecord
    // onward are never looked up.
    missingId: {
      id = R.id.bottomPopup;
      ConstraintLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSendVoice;
      AppCompatButton btnSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVoice == null) {
        break missingId;
      }

      id = R.id.btnVoiceRecord;
      ImageButton btnVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceRecord == null) {
        break missingId;
      }

      id = R.id.tvRecordVoiceTime;
      TextView tvRecordVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordVoiceTime == null) {
        break missingId;
      }

      id = R.id.voiceProgress;
      CircularSeekBar voiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (voiceProgress == null) {
        break missingId;
      }

      return new LayoutChatVoiceBinding((ConstraintLayout) rootView, bottomPopup, btnCancel,
          btnSendVoice, btnVoiceRecord, tvRecordVoiceTime, voiceProgress);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
