/*
 * Binds the fragment_reset_enter_password layout. It has two password fields, three numbered spec
 * check boxes, a progress bar, a toolbar, a title and a next button. inflate delegates to bind,
 * and bind builds the object only if all nine children are found under a ConstraintLayout root.
 * The fields are final and set once, so the binding reflects the tree passed to bind and is not
 * updated if views are later swapped out.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexPasswordEditText;

public final class FragmentResetEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  /**
   * Each spec check box is bound by its own numbered id. The binding only holds them and never
   * touches their checked state.
   */
  @NonNull
  public final AppCompatCheckBox cbPasswordSpec1;

  @NonNull
  public final AppCompatCheckBox cbPasswordSpec2;

  @NonNull
  public final AppCompatCheckBox cbPasswordSpec3;

  /**
   * Bound from R.id.progress_wheel, not from a camel-case id.
   */
  @NonNull
  public final ProgressBar progressWheel;

  /**
   * Held as a plain View, so any view type carrying the toolbar id passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TelvanexPasswordEditText xpPassword;

  @NonNull
  public final TelvanexPasswordEditText xpPasswordConfirm;

  private FragmentResetEnterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnNext, @NonNull AppCompatCheckBox cbPasswordSpec1,
      @NonNull AppCompatCheckBox cbPasswordSpec2, @NonNull AppCompatCheckBox cbPasswordSpec3,
      @NonNull ProgressBar progressWheel, @NonNull View toolbar, @NonNull TextView tvTitle,
      @NonNull TelvanexPasswordEditText xpPassword, @NonNull TelvanexPasswordEditText xpPasswordConfirm) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbPasswordSpec1 = cbPasswordSpec1;
    this.cbPasswordSpec2 = cbPasswordSpec2;
    this.cbPasswordSpec3 = cbPasswordSpec3;
    this.progressWheel = progressWheel;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.xpPassword = xpPassword;
    this.xpPasswordConfirm = xpPasswordConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, then attaches with addView if asked. This
    // keeps the inflated root as the view passed to bind. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_reset_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetEnterPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in field order, and id is reassigned before each one, so a break always
    // carries the id of the first view not found. For example, if only xpPasswordConfirm is
    // missing, the eight earlier checks pass and the message names xpPasswordConfirm.
    missingId: {
      id = R.id.btnNext;
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbPasswordSpec1;
      AppCompatCheckBox cbPasswordSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordSpec1 == null) {
        break missingId;
      }

      id = R.id.cbPasswordSpec2;
      AppCompatCheckBox cbPasswordSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordSpec2 == null) {
        break missingId;
      }

      id = R.id.cbPasswordSpec3;
      AppCompatCheckBox cbPasswordSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordSpec3 == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // xpPassword and xpPasswordConfirm must both be TelvanexPasswordEditText in the layout, or the
      // assignment throws ClassCastException.
      id = R.id.xpPassword;
      TelvanexPasswordEditText xpPassword = ViewBindings.findChildViewById(rootView, id);
      if (xpPassword == null) {
        break missingId;
      }

      id = R.id.xpPasswordConfirm;
      TelvanexPasswordEditText xpPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (xpPasswordConfirm == null) {
        break missingId;
      }

      return new FragmentResetEnterPasswordBinding((ConstraintLayout) rootView, btnNext,
          cbPasswordSpec1, cbPasswordSpec2, cbPasswordSpec3, progressWheel, toolbar, tvTitle,
          xpPassword, xpPasswordConfirm);
    }
    // Reached only through a break. getResourceName resolves the id because it came from R, and
    // the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
