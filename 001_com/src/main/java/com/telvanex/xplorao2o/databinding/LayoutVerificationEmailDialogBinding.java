/*
 * Wraps the verification-email dialog layout, giving typed access to its completion image, email
 * and title texts, and red OK button. The inflate methods create the tree from the layout resource
 * and pass it to bind. bind resolves all four children by ID before calling the private
 * constructor, so a finished instance never holds a null field. A missing child ends the search
 * with a NullPointerException naming that ID.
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

public final class LayoutVerificationEmailDialogBinding implements ViewBinding {
  /**
   * The dialog's root is a LinearLayout. bind casts to that type, so binding a tree with any other
   * root throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final TelvanexButtonRoundRed okButton;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTitle;

  private LayoutVerificationEmailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComplete, @NonNull TelvanexButtonRoundRed okButton,
      @NonNull TextView tvEmail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.okButton = okButton;
    this.tvEmail = tvEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerificationEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so this method can call addView itself. Passing a null
    // parent together with true fails at addView.
    View root = inflater.inflate(R.layout.layout_verification_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerificationEmailDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A break therefore leaves the ID of the view that was
    // not found, for example the ID of tvEmail when only that view is absent.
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

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutVerificationEmailDialogBinding((LinearLayout) rootView, ivComplete, okButton,
          tvEmail, tvTitle);
    }
    // Reached only through a break, after one lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
