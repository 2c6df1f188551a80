/*
 * Binds the delete-account completion layout's four child views to typed fields: a button, an
 * image, a title text and a plain View. inflate creates the view tree from the layout resource and
 * passes its root to bind. bind either throws on the first missing ID or returns a binding holding
 * all four views and the root.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentDeleteAccountCompleteBinding implements ViewBinding {
  /**
   * Private root, cast to ConstraintLayout in bind and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnStart;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMargin;

  private FragmentDeleteAccountCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnStart, @NonNull ImageView ivMain, @NonNull TextView tvTitle,
      @NonNull View vMargin) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivMain = ivMain;
    this.tvTitle = tvTitle;
    this.vMargin = vMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; when attachToParent is true,
    // the addView below attaches it, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_delete_account_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    // On a null lookup, the break leaves id set to that view's ID for the exception below.
    missingId: {
      id = R.id.btnStart;
      TelvanexButtonRoundRed btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      return new FragmentDeleteAccountCompleteBinding((ConstraintLayout) rootView, btnStart, ivMain,
          tvTitle, vMargin);
    }
    // Example: if btnStart and ivMain exist but tvTitle does not, id is R.id.tvTitle and the
    // message names package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
