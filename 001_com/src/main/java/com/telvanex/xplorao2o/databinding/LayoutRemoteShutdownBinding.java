/*
 * Wraps the layout_remote_shutdown view tree in an object with typed references to its restart,
 * shutdown and cancel buttons, its help and title text, and the bottomPopup container. The inflate
 * overloads only create the tree and always finish in bind, which does every lookup. bind fails
 * fast with a NullPointerException that names the first absent id, checking in the order
 * bottomPopup, btnRemoteRestart, btnRemoteShutdown, tvHelp, tvRemoteShutdownCancel, tvTitle. The
 * root is exposed twice, through getRoot and through cvRemoteShutdown.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class LayoutRemoteShutdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPopup;

  @NonNull
  public final TelvanexButtonRoundTransparent btnRemoteRestart;

  @NonNull
  public final TelvanexButtonRoundRed btnRemoteShutdown;

  /**
   * Holds the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout cvRemoteShutdown;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final AppCompatButton tvRemoteShutdownCancel;

  @NonNull
  public final TextView tvTitle;

  private LayoutRemoteShutdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPopup,
      @NonNull TelvanexButtonRoundTransparent btnRemoteRestart,
      @NonNull TelvanexButtonRoundRed btnRemoteShutdown,
      @NonNull ConstraintLayout cvRemoteShutdown, @NonNull TextView tvHelp,
      @NonNull AppCompatButton tvRemoteShutdownCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnRemoteRestart = btnRemoteRestart;
    this.btnRemoteShutdown = btnRemoteShutdown;
    this.cvRemoteShutdown = cvRemoteShutdown;
    this.tvHelp = tvHelp;
    this.tvRemoteShutdownCancel = tvRemoteShutdownCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoteShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoteShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the next step, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_remote_shutdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoteShutdownBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // A labeled block stands in for per-view error handling. Any null lookup breaks out with id
    // set to the view being searched for, and only a full pass reaches the constructor call.
    missingId: {
      id = R.id.bottomPopup;
      ConstraintLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnRemoteRestart;
      TelvanexButtonRoundTransparent btnRemoteRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoteRestart == null) {
        break missingId;
      }

      id = R.id.btnRemoteShutdown;
      TelvanexButtonRoundRed btnRemoteShutdown = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoteShutdown == null) {
        break missingId;
      }

      // There is no search here: the root itself fills this field. id is not updated, so this step
      // can never be the one reported as missing, and a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout cvRemoteShutdown = (ConstraintLayout) rootView;

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvRemoteShutdownCancel;
      AppCompatButton tvRemoteShutdownCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteShutdownCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout a second time for rootView, so rootView and
      // cvRemoteShutdown refer to one object.
      return new LayoutRemoteShutdownBinding((ConstraintLayout) rootView, bottomPopup,
          btnRemoteRestart, btnRemoteShutdown, cvRemoteShutdown, tvHelp, tvRemoteShutdownCancel,
          tvTitle);
    }
    // Example: if tvHelp cannot be found, id still equals R.id.tvHelp here. The exception message
    // then ends with that id's resource name, so the caller sees which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
