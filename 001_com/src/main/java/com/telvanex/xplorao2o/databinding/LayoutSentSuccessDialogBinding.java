/*
 * Holds typed references for the sent-success dialog layout, a LinearLayout root with an image, a
 * button and two text views. Both inflate overloads create the tree and delegate to bind. bind is
 * also the entry point for a view that is already inflated. It checks four children in order and
 * builds the instance through the private constructor only when all of them are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class LayoutSentSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final TelvanexButtonRoundRed okButton;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static LayoutSentSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. With a null parent, the inflater has no parent to take layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSentSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.layout_sent_success_dialog, parent, false);
    // Added by hand after inflation so that bind receives root, not the parent. This needs a
    // non-null parent when attachToRoot is true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutSentSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComplete, @NonNull TelvanexButtonRoundRed okButton,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.okButton = okButton;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutSentSuccessDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order ivComplete, okButton, tvMessage, tvTitle decides which id is reported when more
    // than one view is absent.
    missingId: {
      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.okButton;
      TelvanexButtonRoundRed okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSentSuccessDialogBinding((LinearLayout) rootView, ivComplete, okButton,
          tvMessage, tvTitle);
    }
    // Only failed lookups reach this line. Callers get a NullPointerException whose message
    // carries the full resource name, such as package:id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
