/*
 * Binds the views of the fragment_more_phone_info layout to typed fields, among them the app's
 * TelvanexButtonRoundRed and TelvanexPhoneEditText widgets, an AppCompatCheckBox and a CardView.
 * Inflating goes through an inflate overload into bind. bind looks up every required id in a fixed
 * order and returns an immutable binding only when all are present; otherwise it throws with the
 * first missing id's resource name. getRoot returns the root, which must be a ConstraintLayout.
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
import com.telvanex.xplorao2o.custom.TelvanexPhoneEditText;

/**
 * Each view field is final and filled once by the private constructor, so a new inflate needs a
 * new binding.
 */
public final class FragmentMorePhoneInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final AppCompatCheckBox cbNotRobot;

  @NonNull
  public final CardView cvNotRobot;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvCurrentEmail;

  @NonNull
  public final TextView tvCurrentPhoneNumberLabel;

  @NonNull
  public final TextView tvRecaptchaError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView xpCurrentPhoneNumber;

  @NonNull
  public final TelvanexPhoneEditText xpPhoneNumber;

  /**
   * The constructor is only called by bind, once all ten child views have been found and typed.
   */
  private FragmentMorePhoneInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnNext, @NonNull AppCompatCheckBox cbNotRobot,
      @NonNull CardView cvNotRobot, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvCurrentEmail, @NonNull TextView tvCurrentPhoneNumberLabel,
      @NonNull TextView tvRecaptchaError, @NonNull TextView tvTitle,
      @NonNull TextView xpCurrentPhoneNumber, @NonNull TelvanexPhoneEditText xpPhoneNumber) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbNotRobot = cbNotRobot;
    this.cvNotRobot = cvNotRobot;
    this.progressWheel = progressWheel;
    this.tvCurrentEmail = tvCurrentEmail;
    this.tvCurrentPhoneNumberLabel = tvCurrentPhoneNumberLabel;
    this.tvRecaptchaError = tvRecaptchaError;
    this.tvTitle = tvTitle;
    this.xpCurrentPhoneNumber = xpCurrentPhoneNumber;
    this.xpPhoneNumber = xpPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMorePhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMorePhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attach is false here; a manual add follows
    // when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_phone_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a missing view throws after root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMorePhoneInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNext;
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The view under this id must be an AppCompatCheckBox or a subclass; a plain CheckBox fails
      // the assignment with ClassCastException.
      id = R.id.cbNotRobot;
      AppCompatCheckBox cbNotRobot = ViewBindings.findChildViewById(rootView, id);
      if (cbNotRobot == null) {
        break missingId;
      }

      // The view under this id must be the androidx CardView class, since the result is assigned
      // to that type.
      id = R.id.cvNotRobot;
      CardView cvNotRobot = ViewBindings.findChildViewById(rootView, id);
      if (cvNotRobot == null) {
        break missingId;
      }

      // This field is bound to R.id.progress_wheel, which is spelled differently from the field
      // name.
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

      // This lookup is reached only after every earlier view was found. If cbNotRobot and
      // tvRecaptchaError are both absent, the reported id is cbNotRobot.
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

      id = R.id.xpCurrentPhoneNumber;
      // Typed only as TextView, so any TextView subclass under this id is accepted.
      TextView xpCurrentPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (xpCurrentPhoneNumber == null) {
        break missingId;
      }

      // Must be an TelvanexPhoneEditText in the layout, or the assignment fails with a
      // ClassCastException.
      id = R.id.xpPhoneNumber;
      TelvanexPhoneEditText xpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (xpPhoneNumber == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout, independent of whether
      // the child lookups succeeded.
      return new FragmentMorePhoneInfoBinding((ConstraintLayout) rootView, btnNext, cbNotRobot,
          cvNotRobot, progressWheel, tvCurrentEmail, tvCurrentPhoneNumberLabel, tvRecaptchaError,
          tvTitle, xpCurrentPhoneNumber, xpPhoneNumber);
    }
    // id still holds the lookup that returned null. Its resource name, in package:type/entry form,
    // is appended to the message of the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
