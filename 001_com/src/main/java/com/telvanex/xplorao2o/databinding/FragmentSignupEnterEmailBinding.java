/*
 * Inflates the enter-email sign-up layout and keeps final references to its root and ten children.
 * These include a TextInputEditText and a TextInputLayout, a checkbox and a card, four text views,
 * a progress bar and a next button. Every instance passes through bind, which looks up the
 * children in a fixed order and calls the private constructor only when all ten were found. The
 * object holds nothing beyond these references, so calling bind again on the same root yields an
 * equivalent binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentSignupEnterEmailBinding implements ViewBinding {
  /**
   * Private; getRoot hands back this same ConstraintLayout on each call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final AppCompatCheckBox cbUpdates;

  @NonNull
  public final CardView cvUpdates;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputEditText xpEmail;

  private FragmentSignupEnterEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnNext, @NonNull AppCompatCheckBox cbUpdates,
      @NonNull CardView cvUpdates, @NonNull ProgressBar progressWheel,
      @NonNull TextInputLayout tiEmail, @NonNull TextView tvHelp, @NonNull TextView tvLogin,
      @NonNull TextView tvTerms, @NonNull TextView tvTitle, @NonNull TextInputEditText xpEmail) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbUpdates = cbUpdates;
    this.cvUpdates = cvUpdates;
    this.progressWheel = progressWheel;
    this.tiEmail = tiEmail;
    this.tvHelp = tvHelp;
    this.tvLogin = tvLogin;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.xpEmail = xpEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the layout root, and bind
    // and the cast would then run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_signup_enter_email, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupEnterEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnNext;
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // cbUpdates and cvUpdates are separate required ids; removing either from the layout makes
      // bind throw.
      id = R.id.cbUpdates;
      AppCompatCheckBox cbUpdates = ViewBindings.findChildViewById(rootView, id);
      if (cbUpdates == null) {
        break missingId;
      }

      id = R.id.cvUpdates;
      CardView cvUpdates = ViewBindings.findChildViewById(rootView, id);
      if (cvUpdates == null) {
        break missingId;
      }

      // The field and id are spelled differently: progressWheel comes from progress_wheel.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tiEmail;
      TextInputLayout tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpEmail;
      TextInputEditText xpEmail = ViewBindings.findChildViewById(rootView, id);
      if (xpEmail == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as a ClassCastException, not as a missing-id error.
      return new FragmentSignupEnterEmailBinding((ConstraintLayout) rootView, btnNext, cbUpdates,
          cvUpdates, progressWheel, tiEmail, tvHelp, tvLogin, tvTerms, tvTitle, xpEmail);
    }
    // For example, if the first eight lookups succeed and tvTitle is absent, id equals
    // R.id.tvTitle and the message ends in <package>:id/tvTitle. xpEmail is never looked up in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
