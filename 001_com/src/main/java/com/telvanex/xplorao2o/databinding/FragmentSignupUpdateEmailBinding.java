/*
 * Inflates the update-email sign-up layout and holds final references to its root plus six
 * children. These are a next button, a progress bar, a TextInputLayout, a TextInputEditText and
 * two text views. Every path to an instance runs through bind, which finds each child by id and
 * calls the private constructor only when none is missing. Otherwise bind throws a
 * NullPointerException that names the missing id.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentSignupUpdateEmailBinding implements ViewBinding {
  /**
   * Private, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputEditText xpEmail;

  private FragmentSignupUpdateEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnNext, @NonNull ProgressBar progressWheel,
      @NonNull TextInputLayout tiEmail, @NonNull TextView tvHelp, @NonNull TextView tvTitle,
      @NonNull TextInputEditText xpEmail) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.progressWheel = progressWheel;
    this.tiEmail = tiEmail;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.xpEmail = xpEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than parent, so bind and the
    // cast see the right view.
    View root = inflater.inflate(R.layout.fragment_signup_update_email, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupUpdateEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnNext;
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // progressWheel maps to the id progress_wheel.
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

      // Reached only after all six lookups pass. The cast to ConstraintLayout is not checked
      // before here, so a different root type throws ClassCastException.
      return new FragmentSignupUpdateEmailBinding((ConstraintLayout) rootView, btnNext,
          progressWheel, tiEmail, tvHelp, tvTitle, xpEmail);
    }
    // For example, with btnNext, progress_wheel and tiEmail found but tvHelp absent, id is
    // R.id.tvHelp and the message ends with <package>:id/tvHelp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
