/*
 * Holds typed references to the views of the fragment_sign_up layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds each required child by id in a fixed order and passes them all to the private
 * constructor, so every instance has every field set. A layout that lacks one of the ids, or whose
 * root is not a ConstraintLayout, makes bind throw instead of returning a partial object. The
 * public fields are final and are set once.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telvanex.xplorao2o.custom.TelvanexEmailEditText;
import com.telvanex.xplorao2o.custom.TelvanexPasswordEditText;
import com.telvanex.xplorao2o.custom.TelvanexPhoneEditText;

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns; layoutBase holds the same object because bind casts
   * rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox btnForgotPassword;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final TextView continueLabel;

  @NonNull
  public final ImageView ivMicrosoft;

  /**
   * Not looked up by id: bind takes it from the root itself, so it is the same instance as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final ConstraintLayout lvContinue;

  /**
   * Bound to the id progress_wheel rather than a camel-case id, so renaming that id in the layout
   * means changing the lookup in bind.
   */
  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final LinearLayout thirdPartySignIn;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TelvanexEmailEditText xpEmail;

  @NonNull
  public final TelvanexPasswordEditText xpPassword;

  @NonNull
  public final TelvanexPhoneEditText xpPhoneNumber;

  /**
   * Private, so an instance can only come from bind, which calls this only after every lookup has
   * succeeded; the arguments are stored without further checks.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox btnForgotPassword, @NonNull TelvanexButtonRoundRed btnNext,
      @NonNull TextView continueLabel, @NonNull ImageView ivMicrosoft,
      @NonNull ConstraintLayout layoutBase, @NonNull View lineOne, @NonNull View lineTwo,
      @NonNull ConstraintLayout lvContinue, @NonNull ProgressBar progressWheel,
      @NonNull LinearLayout thirdPartySignIn, @NonNull TextView tvLogin, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull TelvanexEmailEditText xpEmail,
      @NonNull TelvanexPasswordEditText xpPassword, @NonNull TelvanexPhoneEditText xpPhoneNumber) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnNext = btnNext;
    this.continueLabel = continueLabel;
    this.ivMicrosoft = ivMicrosoft;
    this.layoutBase = layoutBase;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.lvContinue = lvContinue;
    this.progressWheel = progressWheel;
    this.thirdPartySignIn = thirdPartySignIn;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.xpEmail = xpEmail;
    this.xpPassword = xpPassword;
    this.xpPhoneNumber = xpPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent; parent
    // is still given so layout params can be built for the root, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id in check order, so the result is never
   * null. Example: if btnNext is missing, the btnForgotPassword lookup succeeds, id holds
   * R.id.btnNext at the break, and the message ends with that id's resource name.
   */
  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed.
      id = R.id.btnForgotPassword;
      AppCompatCheckBox btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.continueLabel;
      TextView continueLabel = ViewBindings.findChildViewById(rootView, id);
      if (continueLabel == null) {
        break missingId;
      }

      id = R.id.ivMicrosoft;
      ImageView ivMicrosoft = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrosoft == null) {
        break missingId;
      }

      // A cast instead of a lookup; it throws ClassCastException if the root is another view type,
      // and it runs only after the four earlier views were found.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.lineOne;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.lineTwo;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.lvContinue;
      ConstraintLayout lvContinue = ViewBindings.findChildViewById(rootView, id);
      if (lvContinue == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.thirdPartySignIn;
      LinearLayout thirdPartySignIn = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartySignIn == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.xpEmail;
      TelvanexEmailEditText xpEmail = ViewBindings.findChildViewById(rootView, id);
      if (xpEmail == null) {
        break missingId;
      }

      id = R.id.xpPassword;
      TelvanexPasswordEditText xpPassword = ViewBindings.findChildViewById(rootView, id);
      if (xpPassword == null) {
        break missingId;
      }

      id = R.id.xpPhoneNumber;
      TelvanexPhoneEditText xpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (xpPhoneNumber == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is cast again for the root
      // argument.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, btnForgotPassword, btnNext,
          continueLabel, ivMicrosoft, layoutBase, lineOne, lineTwo, lvContinue, progressWheel,
          thirdPartySignIn, tvLogin, tvTitle, tvTitle2, xpEmail, xpPassword, xpPhoneNumber);
    }
    // Converts the numeric id to its package:type/entry resource name, such as one ending in
    // :id/tvTitle, so the failing view is readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
