/*
 * Inflates the enter-password sign-up layout and holds final references to its root and twelve
 * children. These are two password fields, four checkboxes, a card, a progress bar, three text
 * views and a next button. inflate leads to bind, which resolves the children one by one in a
 * fixed order and calls the private constructor only after all twelve are present. Fields are set
 * once, so an instance reflects the views found at bind time. A missing child makes bind throw a
 * NullPointerException naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexPasswordEditText;

public final class FragmentSignupEnterPasswordBinding implements ViewBinding {
  /**
   * Private; read it through getRoot, which returns this exact instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final AppCompatCheckBox cbNotRobot;

  /**
   * The three spec checkboxes are distinct fields bound from distinct ids, and each one is
   * required.
   */
  @NonNull
  public final AppCompatCheckBox cbPasswordSpec1;

  @NonNull
  public final AppCompatCheckBox cbPasswordSpec2;

  @NonNull
  public final AppCompatCheckBox cbPasswordSpec3;

  @NonNull
  public final CardView cvNotRobot;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvRecaptchaError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TelvanexPasswordEditText xpPassword;

  @NonNull
  public final TelvanexPasswordEditText xpPasswordConfirm;

  private FragmentSignupEnterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnNext, @NonNull AppCompatCheckBox cbNotRobot,
      @NonNull AppCompatCheckBox cbPasswordSpec1, @NonNull AppCompatCheckBox cbPasswordSpec2,
      @NonNull AppCompatCheckBox cbPasswordSpec3, @NonNull CardView cvNotRobot,
      @NonNull ProgressBar progressWheel, @NonNull TextView tvHelp,
      @NonNull TextView tvRecaptchaError, @NonNull TextView tvTitle,
      @NonNull TelvanexPasswordEditText xpPassword,
      @NonNull TelvanexPasswordEditText xpPasswordConfirm) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbNotRobot = cbNotRobot;
    this.cbPasswordSpec1 = cbPasswordSpec1;
    this.cbPasswordSpec2 = cbPasswordSpec2;
    this.cbPasswordSpec3 = cbPasswordSpec3;
    this.cvNotRobot = cvNotRobot;
    this.progressWheel = progressWheel;
    this.tvHelp = tvHelp;
    this.tvRecaptchaError = tvRecaptchaError;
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
  public static FragmentSignupEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and must be added to a view tree by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself; passing parent still
    // lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.fragment_signup_enter_password, parent, false);
    // Only valid with a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupEnterPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnNext;
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbNotRobot;
      AppCompatCheckBox cbNotRobot = ViewBindings.findChildViewById(rootView, id);
      if (cbNotRobot == null) {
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

      id = R.id.cvNotRobot;
      CardView cvNotRobot = ViewBindings.findChildViewById(rootView, id);
      if (cvNotRobot == null) {
        break missingId;
      }

      // progressWheel is looked up under progress_wheel, not under a camel-case id.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvRecaptchaError;
      TextView tvRecaptchaError = ViewBindings.findChildViewById(rootView, id);
      if (tvRecaptchaError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpPassword;
      TelvanexPasswordEditText xpPassword = ViewBindings.findChildViewById(rootView, id);
      if (xpPassword == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all twelve children were
      // found.
      id = R.id.xpPasswordConfirm;
      TelvanexPasswordEditText xpPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (xpPasswordConfirm == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after every lookup, so a root of another type throws
      // ClassCastException even when all children exist.
      return new FragmentSignupEnterPasswordBinding((ConstraintLayout) rootView, btnNext, cbNotRobot,
          cbPasswordSpec1, cbPasswordSpec2, cbPasswordSpec3, cvNotRobot, progressWheel, tvHelp,
          tvRecaptchaError, tvTitle, xpPassword, xpPasswordConfirm);
    }
    // id keeps the id of the failed lookup because each step assigns it before searching. For
    // example, if cbPasswordSpec2 is missing, the three earlier children were found and the later
    // eight are never searched. The message then names <package>:id/cbPasswordSpec2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
