/*
 * Gives typed access to the dialog_no_watch_location layout: a transparent cancel button, a red OK
 * button, an ImageView named swDefault, and three help text views. The root serves as layoutBase.
 * inflate creates the view tree and passes its root to bind. bind searches below the root for six
 * children and throws on the first one missing.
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
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class DialogNoWatchLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses TelvanexButtonRoundTransparent, while btnDialogOk uses TelvanexButtonRoundRed; bind
   * checks each against its declared class.
   */
  @NonNull
  public final TelvanexButtonRoundTransparent btnCancel;

  @NonNull
  public final TelvanexButtonRoundRed btnDialogOk;

  /**
   * bind assigns the root to this field, so it is identical to getRoot's result.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  /**
   * Declared as ImageView; bind needs the view under swDefault to be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView swDefault;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelp2;

  @NonNull
  public final TextView tvHelp3;

  private DialogNoWatchLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundTransparent btnCancel, @NonNull TelvanexButtonRoundRed btnDialogOk,
      @NonNull ConstraintLayout layoutBase, @NonNull ImageView swDefault, @NonNull TextView tvHelp,
      @NonNull TextView tvHelp2, @NonNull TextView tvHelp3) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDialogOk = btnDialogOk;
    this.layoutBase = layoutBase;
    this.swDefault = swDefault;
    this.tvHelp = tvHelp;
    this.tvHelp2 = tvHelp2;
    this.tvHelp3 = tvHelp3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoWatchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller receives an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoWatchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the explicit addView keeps bind's argument as
    // this layout's root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_no_watch_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoWatchLocationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Lookups follow the field order. If only tvHelp3 were missing, the five earlier views would
    // be found first, and the message would then name tvHelp3.
    missingId: {
      id = R.id.btnCancel;
      TelvanexButtonRoundTransparent btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogOk;
      TelvanexButtonRoundRed btnDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOk == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child search skips it; a root of
      // another class fails with ClassCastException.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.swDefault;
      ImageView swDefault = ViewBindings.findChildViewById(rootView, id);
      if (swDefault == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvHelp2;
      TextView tvHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp2 == null) {
        break missingId;
      }

      id = R.id.tvHelp3;
      TextView tvHelp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp3 == null) {
        break missingId;
      }

      return new DialogNoWatchLocationBinding((ConstraintLayout) rootView, btnCancel, btnDialogOk,
          layoutBase, swDefault, tvHelp, tvHelp2, tvHelp3);
    }
    // getResourceName reports the full name of the id from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
