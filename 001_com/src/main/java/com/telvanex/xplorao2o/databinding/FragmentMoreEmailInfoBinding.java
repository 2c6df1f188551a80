/*
 * Binds the views of the fragment_more_email_info layout to typed fields, including the app's
 * TelvanexButtonRoundRed and TelvanexEmailEditText widgets. An inflate overload loads the layout
 * and passes its root to bind. bind finds each required id in a fixed order and either builds the
 * immutable binding or throws, naming the first missing id. The root must be a ConstraintLayout,
 * which getRoot returns.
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

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexEmailEditText;

public final class FragmentMoreEmailInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvCurrentEmail;

  @NonNull
  public final TextView tvCurrentPhoneNumberLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView xpCurrentEmail;

  @NonNull
  public final TelvanexEmailEditText xpNewEmail;

  /**
   * The constructor is reached only from bind, after all seven child views have been found.
   */
  private FragmentMoreEmailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnNext, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvCurrentEmail, @NonNull TextView tvCurrentPhoneNumberLabel,
      @NonNull TextView tvTitle, @NonNull TextView xpCurrentEmail,
      @NonNull TelvanexEmailEditText xpNewEmail) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.progressWheel = progressWheel;
    this.tvCurrentEmail = tvCurrentEmail;
    this.tvCurrentPhoneNumberLabel = tvCurrentPhoneNumberLabel;
    this.tvTitle = tvTitle;
    this.xpCurrentEmail = xpCurrentEmail;
    this.xpNewEmail = xpNewEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreEmailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreEmailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more_email_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreEmailInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNext;
      // Typed as TelvanexButtonRoundRed, so the layout must declare that class for this id or the
      // assignment fails with a ClassCastException.
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // This lookup uses R.id.progress_wheel, which is spelled differently from the field.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvCurrentEmail;
      TextView tvCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEmail == null) {
        break missingId;
      }

      id = R.id.tvCurrentPhoneNumberLabel;
      TextView tvCurrentPhoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpCurrentEmail;
      // Only a TextView is required here, so the layout may use any TextView subclass for this id.
      TextView xpCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (xpCurrentEmail == null) {
        break missingId;
      }

      // Must resolve to an TelvanexEmailEditText in the layout, not a plain EditText, for the same
      // reason.
      id = R.id.xpNewEmail;
      TelvanexEmailEditText xpNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (xpNewEmail == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentMoreEmailInfoBinding((ConstraintLayout) rootView, btnNext, progressWheel,
          tvCurrentEmail, tvCurrentPhoneNumberLabel, tvTitle, xpCurrentEmail, xpNewEmail);
    }
    // id holds the failed lookup's id. For example, a missing tvTitle is reported as a name ending
    // in id/tvTitle, and the later xpCurrentEmail and xpNewEmail checks are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
