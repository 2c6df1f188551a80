/*
 * Binds the views of the layout_esim_factory_reset_new layout to typed fields. The layout has two
 * reset buttons, each with its own info text. Both inflate overloads inflate the layout and pass
 * the root to bind. bind searches for ten child views in a fixed order and takes layoutBase from
 * the root. It constructs the binding only when nothing is missing. Otherwise the labeled block is
 * left early, and the id last assigned is turned into a resource name for a NullPointerException.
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
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class LayoutEsimFactoryResetNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPopup;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final TelvanexButtonRoundTransparent btnEsimReset;

  @NonNull
  public final TelvanexButtonRoundTransparent btnEsimResetWithout;

  @NonNull
  public final TextView infoEsimWithReset;

  @NonNull
  public final TextView infoEsimWithoutReset;

  @NonNull
  public final ImageView ivCaution;

  /**
   * This holds the root view itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  private LayoutEsimFactoryResetNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPopup, @NonNull AppCompatButton btnCancel,
      @NonNull TelvanexButtonRoundTransparent btnEsimReset,
      @NonNull TelvanexButtonRoundTransparent btnEsimResetWithout,
      @NonNull TextView infoEsimWithReset, @NonNull TextView infoEsimWithoutReset,
      @NonNull ImageView ivCaution, @NonNull ConstraintLayout layoutBase,
      @NonNull TextView tvHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnCancel = btnCancel;
    this.btnEsimReset = btnEsimReset;
    this.btnEsimResetWithout = btnEsimResetWithout;
    this.infoEsimWithReset = infoEsimWithReset;
    this.infoEsimWithoutReset = infoEsimWithoutReset;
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
  public static LayoutEsimFactoryResetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEsimFactoryResetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind sees the layout root and not the parent. The
    // manual addView below throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_esim_factory_reset_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEsimFactoryResetNewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // There are nine lookups in declaration order, and the first null ends the search. For
    // example, if infoEsimWithReset and tvTitle are both missing, the exception names
    // infoEsimWithReset, because id is never advanced past it.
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
      TelvanexButtonRoundTransparent btnEsimReset = ViewBindings.findChildViewById(rootView, id);
      if (btnEsimReset == null) {
        break missingId;
      }

      id = R.id.btnEsimResetWithout;
      // btnEsimResetWithout and btnEsimReset share the TelvanexButtonRoundTransparent type but are
      // distinct ids, each required separately.
      TelvanexButtonRoundTransparent btnEsimResetWithout = ViewBindings.findChildViewById(rootView, id);
      if (btnEsimResetWithout == null) {
        break missingId;
      }

      id = R.id.infoEsimWithReset;
      TextView infoEsimWithReset = ViewBindings.findChildViewById(rootView, id);
      if (infoEsimWithReset == null) {
        break missingId;
      }

      id = R.id.infoEsimWithoutReset;
      TextView infoEsimWithoutReset = ViewBindings.findChildViewById(rootView, id);
      if (infoEsimWithoutReset == null) {
        break missingId;
      }

      id = R.id.ivCaution;
      ImageView ivCaution = ViewBindings.findChildViewById(rootView, id);
      if (ivCaution == null) {
        break missingId;
      }

      // This cast comes before the tvHelp and tvTitle lookups. A root of the wrong type therefore
      // raises ClassCastException at this point, ahead of any missing-view error for those two.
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

      // rootView is cast again here. This succeeds whenever the earlier cast for layoutBase did,
      // so the first and ninth constructor arguments are the same object.
      return new LayoutEsimFactoryResetNewBinding((ConstraintLayout) rootView, bottomPopup,
          btnCancel, btnEsimReset, btnEsimResetWithout, infoEsimWithReset, infoEsimWithoutReset,
          ivCaution, layoutBase, tvHelp, tvTitle);
    }
    // Only reached through a break, when id holds the lookup that returned null. That resource id
    // is turned into its name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
