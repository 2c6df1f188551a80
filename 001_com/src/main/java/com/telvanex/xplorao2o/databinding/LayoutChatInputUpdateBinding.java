/*
 * Gives typed access to the chat input bar: a text field, an emoji checkbox, send and record
 * buttons, and add-audio, camera, file and image buttons in a vwControls container. inflate builds
 * R.layout.layout_chat_input_update and passes the root to bind. bind resolves nine children by id
 * in a fixed order and then builds the holder, or throws naming the first missing id. The root is
 * exposed twice, through getRoot and as cvChatInput.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class LayoutChatInputUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddAudio;

  @NonNull
  public final ImageButton btnAddCam;

  @NonNull
  public final ImageButton btnAddFile;

  @NonNull
  public final ImageButton btnAddImage;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final ImageButton btnSendText;

  @NonNull
  public final CheckBox cbEmo;

  @NonNull
  public final ConstraintLayout cvChatInput;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final ConstraintLayout vwControls;

  private LayoutChatInputUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddAudio, @NonNull ImageButton btnAddCam,
      @NonNull ImageButton btnAddFile, @NonNull ImageButton btnAddImage,
      @NonNull ImageButton btnRecord, @NonNull ImageButton btnSendText, @NonNull CheckBox cbEmo,
      @NonNull ConstraintLayout cvChatInput, @NonNull EditText etChat,
      @NonNull ConstraintLayout vwControls) {
    this.rootView = rootView;
    this.btnAddAudio = btnAddAudio;
    this.btnAddCam = btnAddCam;
    this.btnAddFile = btnAddFile;
    this.btnAddImage = btnAddImage;
    this.btnRecord = btnRecord;
    this.btnSendText = btnSendText;
    this.cbEmo = cbEmo;
    this.cvChatInput = cvChatInput;
    this.etChat = etChat;
    this.vwControls = vwControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatInputUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatInputUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only provides layout params, and addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_input_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatInputUpdateBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups stop at the first null: if btnAddCam and etChat are both missing, the error names
      // only btnAddCam.
      id = R.id.btnAddAudio;
      ImageButton btnAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAudio == null) {
        break missingId;
      }

      id = R.id.btnAddCam;
      ImageButton btnAddCam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCam == null) {
        break missingId;
      }

      id = R.id.btnAddFile;
      ImageButton btnAddFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFile == null) {
        break missingId;
      }

      id = R.id.btnAddImage;
      ImageButton btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      ImageButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnSendText;
      ImageButton btnSendText = ViewBindings.findChildViewById(rootView, id);
      if (btnSendText == null) {
        break missingId;
      }

      id = R.id.cbEmo;
      // Must resolve to a CheckBox; a view with this id of another class makes the assignment
      // throw ClassCastException.
      CheckBox cbEmo = ViewBindings.findChildViewById(rootView, id);
      if (cbEmo == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout is detected
      // only after the seven earlier lookups succeed.
      ConstraintLayout cvChatInput = (ConstraintLayout) rootView;

      id = R.id.etChat;
      EditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.vwControls;
      // vwControls is a child container found by id, distinct from the root assigned to
      // cvChatInput.
      ConstraintLayout vwControls = ViewBindings.findChildViewById(rootView, id);
      if (vwControls == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; six ImageButtons share one type,
      // so swapping two would still compile but bind the wrong views.
      return new LayoutChatInputUpdateBinding((ConstraintLayout) rootView, btnAddAudio, btnAddCam,
          btnAddFile, btnAddImage, btnRecord, btnSendText, cbEmo, cvChatInput, etChat, vwControls);
    }
    // id holds the lookup that failed, so its resource name identifies the exact missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
