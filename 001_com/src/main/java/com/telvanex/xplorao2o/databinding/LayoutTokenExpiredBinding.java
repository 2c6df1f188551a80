/*
 * Wraps the token-expired alert layout in an object whose typed fields point at its three message
 * texts, title and red OK button, so callers look each view up only once. The inflate methods
 * build the view tree from the layout resource and pass it to bind. bind can also be called on a
 * tree that was inflated elsewhere. bind finds every required child by ID and builds the instance
 * only if all of them exist; otherwise it throws an exception naming the first missing ID.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class LayoutTokenExpiredBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind casts the passed view to ConstraintLayout, so a tree
   * with a different root type fails with a ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertMessage2;

  @NonNull
  public final TextView alertMessage3;

  @NonNull
  public final TelvanexButtonRoundRed alertOk;

  @NonNull
  public final TextView alertTitle;

  private LayoutTokenExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertMessage, @NonNull TextView alertMessage2,
      @NonNull TextView alertMessage3, @NonNull TelvanexButtonRoundRed alertOk,
      @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.alertMessage2 = alertMessage2;
    this.alertMessage3 = alertMessage3;
    this.alertOk = alertOk;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTokenExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTokenExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching
    // happens by hand below, so if attachToParent is true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_token_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTokenExpiredBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched for. When a lookup returns null and breaks out of the
    // block, the code after it reports that exact ID. Lookups run in the order listed, so only the
    // first missing view is named.
    missingId: {
      id = R.id.alertMessage;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alertMessage2;
      TextView alertMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage2 == null) {
        break missingId;
      }

      id = R.id.alertMessage3;
      TextView alertMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage3 == null) {
        break missingId;
      }

      id = R.id.alertOk;
      TelvanexButtonRoundRed alertOk = ViewBindings.findChildViewById(rootView, id);
      if (alertOk == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      return new LayoutTokenExpiredBinding((ConstraintLayout) rootView, alertMessage,
          alertMessage2, alertMessage3, alertOk, alertTitle);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
