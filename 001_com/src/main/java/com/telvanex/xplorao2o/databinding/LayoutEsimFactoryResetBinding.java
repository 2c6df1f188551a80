/*
 * Binds the views of the layout_esim_factory_reset layout to typed fields. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up six child views in a fixed order and
 * takes layoutBase from the root itself. It builds the binding only if every lookup succeeded.
 * Otherwise control leaves the labeled block, and the id that failed is reported by resource name
 * in a NullPointerException.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class LayoutEsimFactoryResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPopup;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final TelvanexButtonRoundRed btnEsimReset;

  @NonNull
  public final ImageView ivCaution;

  /**
   * This is the same object as rootView, because bind assigns the root to it directly instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  private LayoutEsimFactoryResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPopup, @NonNull AppCompatButton btnCancel,
      @NonNull TelvanexButtonRoundRed btnEsimReset, @NonNull ImageView ivCaution,
      @NonNull ConstraintLayout layoutBase, @NonNull TextView tvHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnCancel = btnCancel;
    this.btnEsimReset = btnEsimReset;
    this.ivCaution = ivCaution;
    this.layoutBase = layoutBase;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEsimFactoryResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEsimFactoryResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root. Attaching
    // happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_esim_factory_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEsimFactoryResetBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks run in this order, so when several views are missing only the first is named. For
    // example, if tvHelp and tvTitle are both absent, id still holds R.id.tvHelp when the block is
    // left.
    missingId: {
      id = R.id.bottomPopup;
      ConstraintLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEsimReset;
      TelvanexButtonRoundRed btnEsimReset = ViewBindings.findChildViewById(rootView, id);
      if (btnEsimReset == null) {
        break missingId;
      }

      id = R.id.ivCaution;
      ImageView ivCaution = ViewBindings.findChildViewById(rootView, id);
      if (ivCaution == null) {
        break missingId;
      }

      // This cast runs before tvHelp and tvTitle are checked. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even if those views are also missing.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutEsimFactoryResetBinding((ConstraintLayout) rootView, bottomPopup, btnCancel,
          btnEsimReset, ivCaution, layoutBase, tvHelp, tvTitle);
    }
    // The label and this String share the name missingId but live in separate Java namespaces.
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
