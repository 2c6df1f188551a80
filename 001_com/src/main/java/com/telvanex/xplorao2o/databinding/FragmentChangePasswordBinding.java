/*
 * Wraps the change-password screen's inflated view tree in an object whose final fields hold each
 * required child view, so callers read them directly instead of searching for them. inflate parses
 * the layout and passes its root to bind, and bind can also wrap a tree that was inflated
 * elsewhere. bind looks up all eleven children in a fixed order and throws on the first one that
 * is absent, so every field of a constructed instance is non-null. The fields are never reassigned
 * after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexPasswordEditText;

/**
 * A view binding for the {@code fragment_change_password} layout.
 *
 * @see ViewBinding
 */
public final class FragmentChangePasswordBinding implements ViewBinding {

  /**
   * The root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnOK;

  @NonNull
  public final AppCompatCheckBox cbPasswordSpec1;

  @NonNull
  public final AppCompatCheckBox cbPasswordSpec2;

  @NonNull
  public final AppCompatCheckBox cbPasswordSpec3;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a widget of any type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vMargin1;

  @NonNull
  public final TelvanexPasswordEditText xpConfirmNewPassword;

  @NonNull
  public final TelvanexPasswordEditText xpCurrentPassword;

  @NonNull
  public final TelvanexPasswordEditText xpNewPassword;

  /**
   * Inflates binding instance for the {@code fragment_change_password} layout.
   *
   * @param inflater layout inflater to use for parsing XML layout
   * @return inflated binding instance
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates binding instance for the {@code fragment_change_password} layout.
   *
   * @param inflater layout inflater to use for parsing XML layout
   * @param parent view parent to bind created hierarchy into
   * @param attachToParent whether to add created view hierarchy into view parent
   * @return inflated binding instance
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes parent only so the root's layout params are generated
    // from it. Attaching here would make inflate return the parent instead of the layout root, so
    // attaching is done separately below and bind always receives the layout root.
    final View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds XML views based on specified root XML view of the {@code fragment_change_password} layout.
   *
   * @param rootView root XML view of the {@code fragment_change_password} layout
   * @return created binding instance for specified view hierarchy
   */
  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when the block is left early it identifies
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, and the return
    // inside the block runs only when every lookup has succeeded.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in the
      // sequence is reported.
      id = R.id.btnOK;
      TelvanexButtonRoundRed btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMargin1;
      View vMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin1 == null) {
        break missingId;
      }

      id = R.id.xpConfirmNewPassword;
      TelvanexPasswordEditText xpConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (xpConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.xpCurrentPassword;
      TelvanexPasswordEditText xpCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (xpCurrentPassword == null) {
        break missingId;
      }

      id = R.id.xpNewPassword;
      TelvanexPasswordEditText xpNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (xpNewPassword == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind requires the layout root to be a
      // ConstraintLayout; a root of any other type throws ClassCastException here.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnOK, cbPasswordSpec1,
          cbPasswordSpec2, cbPasswordSpec3, progressWheel, scrollView, tvTitle, vMargin1,
          xpConfirmNewPassword, xpCurrentPassword, xpNewPassword);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException from bind and therefore from both inflate
    // overloads, which end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnOK, @NonNull AppCompatCheckBox cbPasswordSpec1,
      @NonNull AppCompatCheckBox cbPasswordSpec2, @NonNull AppCompatCheckBox cbPasswordSpec3,
      @NonNull ProgressBar progressWheel, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTitle, @NonNull View vMargin1,
      @NonNull TelvanexPasswordEditText xpConfirmNewPassword,
      @NonNull TelvanexPasswordEditText xpCurrentPassword,
      @NonNull TelvanexPasswordEditText xpNewPassword) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.cbPasswordSpec1 = cbPasswordSpec1;
    this.cbPasswordSpec2 = cbPasswordSpec2;
    this.cbPasswordSpec3 = cbPasswordSpec3;
    this.progressWheel = progressWheel;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.vMargin1 = vMargin1;
    this.xpConfirmNewPassword = xpConfirmNewPassword;
    this.xpCurrentPassword = xpCurrentPassword;
    this.xpNewPassword = xpNewPassword;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
