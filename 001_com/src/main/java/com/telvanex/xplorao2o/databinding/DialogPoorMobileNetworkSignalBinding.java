/*
 * Binds the dialog_poor_mobile_network_signal layout to four typed views: a transparent OK button,
 * a CheckBox named swDontRemindMe, a help text view, and the root as layoutBase. inflate builds
 * the tree and passes its root to bind. bind looks up the three children below the root and throws
 * on the first one missing, so a returned binding never holds a null view.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class DialogPoorMobileNetworkSignalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundTransparent btnDialogOk;

  /**
   * bind sets this to the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  /**
   * A CheckBox under the id swDontRemindMe; a view of another class there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CheckBox swDontRemindMe;

  @NonNull
  public final TextView tvHelp;

  private DialogPoorMobileNetworkSignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundTransparent btnDialogOk, @NonNull ConstraintLayout layoutBase,
      @NonNull CheckBox swDontRemindMe, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.btnDialogOk = btnDialogOk;
    this.layoutBase = layoutBase;
    this.swDontRemindMe = swDontRemindMe;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPoorMobileNetworkSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root unattached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPoorMobileNetworkSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root, not parent. The manual addView
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_poor_mobile_network_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPoorMobileNetworkSignalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Only three lookups run, in the order btnDialogOk, swDontRemindMe, tvHelp; the first to
    // return null ends the block with id set to it.
    missingId: {
      id = R.id.btnDialogOk;
      TelvanexButtonRoundTransparent btnDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOk == null) {
        break missingId;
      }

      // The child search never returns the root itself, so layoutBase is this cast.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.swDontRemindMe;
      CheckBox swDontRemindMe = ViewBindings.findChildViewById(rootView, id);
      if (swDontRemindMe == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      return new DialogPoorMobileNetworkSignalBinding((ConstraintLayout) rootView, btnDialogOk,
          layoutBase, swDontRemindMe, tvHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
