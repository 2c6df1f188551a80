/*
 * Binds the fragment_login layout to a ConstraintLayout root and twenty-three child views. These
 * include buttons, a checkbox, image views, nested layouts, a scroll view, a tab layout and
 * several text inputs of custom types. inflate builds the tree and passes it to bind. bind looks
 * up each child by ID in declaration order, takes the root itself as layoutBase and builds the
 * object only once every lookup has succeeded. The first child that is not found stops the process
 * with a NullPointerException naming its resource.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexPasswordEditText;
import com.telvanex.xplorao2o.custom.TelvanexPhoneEditText;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnForgotPassword;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final AppCompatCheckBox btnRememberCheckBox;

  @NonNull
  public final TextView continueLabel;

  @NonNull
  public final ImageView ivApple;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivMicrosoft;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  /**
   * Typed as plain View, so any widget class with the lineOne ID satisfies the lookup; the same
   * holds for lineTwo.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final ConstraintLayout lvContinue;

  @NonNull
  public final FrameLayout lvField;

  @NonNull
  public final ConstraintLayout lvLogin;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout thirdPartySignIn;

  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHelp;

  /**
   * A TextInputEditText kept apart from its surrounding TextInputLayout in tiEmail; both come from
   * separate ID lookups.
   */
  @NonNull
  public final TextInputEditText xpEmail;

  /**
   * A custom EditText subclass; the lookup casts to it, so a plain EditText with this ID would
   * throw ClassCastException.
   */
  @NonNull
  public final TelvanexPasswordEditText xpPassword;

  @NonNull
  public final TelvanexPhoneEditText xpPhoneNumber;

  /**
   * The twenty-five arguments are matched purely by position, and several share a type: three
   * ImageViews, five TextViews and four ConstraintLayouts. Reordering them in the call would still
   * compile but would bind fields to the wrong views.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnForgotPassword, @NonNull TelvanexButtonRoundRed btnNext,
      @NonNull AppCompatCheckBox btnRememberCheckBox, @NonNull TextView continueLabel,
      @NonNull ImageView ivApple, @NonNull ImageView ivGoogle, @NonNull ImageView ivMicrosoft,
      @NonNull ConstraintLayout layoutBase, @NonNull View lineOne, @NonNull View lineTwo,
      @NonNull ConstraintLayout lvContinue, @NonNull FrameLayout lvField,
      @NonNull ConstraintLayout lvLogin, @NonNull ProgressBar progressWheel,
      @NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout thirdPartySignIn, @NonNull TextInputLayout tiEmail,
      @NonNull TextView tvSignUp, @NonNull TextView tvTitle, @NonNull TextView tvTitleHelp,
      @NonNull TextInputEditText xpEmail, @NonNull TelvanexPasswordEditText xpPassword,
      @NonNull TelvanexPhoneEditText xpPhoneNumber) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnNext = btnNext;
    this.btnRememberCheckBox = btnRememberCheckBox;
    this.continueLabel = continueLabel;
    this.ivApple = ivApple;
    this.ivGoogle = ivGoogle;
    this.ivMicrosoft = ivMicrosoft;
    this.layoutBase = layoutBase;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.lvContinue = lvContinue;
    this.lvField = lvField;
    this.lvLogin = lvLogin;
    this.progressWheel = progressWheel;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.thirdPartySignIn = thirdPartySignIn;
    this.tiEmail = tiEmail;
    this.tvSignUp = tvSignUp;
    this.tvTitle = tvTitle;
    this.tvTitleHelp = tvTitleHelp;
    this.xpEmail = xpEmail;
    this.xpPassword = xpPassword;
    this.xpPhoneNumber = xpPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same pattern as the short overload, but with an optional container; parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the container without
    // adding it yet.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup runs before any field is set, so callers never see a partly bound object. Either
   * all views are present or an exception is thrown.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each of the twenty-three null checks breaks from this label to the shared error path below.
    missingId: {
      id = R.id.btnForgotPassword;
      // findChildViewById is generic, and the target type comes from the local variable
      // declaration, so no explicit cast appears on these lines.
      AppCompatButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRememberCheckBox;
      AppCompatCheckBox btnRememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (btnRememberCheckBox == null) {
        break missingId;
      }

      id = R.id.continueLabel;
      TextView continueLabel = ViewBindings.findChildViewById(rootView, id);
      if (continueLabel == null) {
        break missingId;
      }

      id = R.id.ivApple;
      ImageView ivApple = ViewBindings.findChildViewById(rootView, id);
      if (ivApple == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.ivMicrosoft;
      ImageView ivMicrosoft = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrosoft == null) {
        break missingId;
      }

      // The root is not among its own descendants, so it is cast rather than searched for. id
      // keeps R.id.ivMicrosoft at this point, which is harmless because no check follows this
      // cast.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.lineOne;
      // Any view carrying this ID passes, since the variable type is View.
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

      id = R.id.lvField;
      FrameLayout lvField = ViewBindings.findChildViewById(rootView, id);
      if (lvField == null) {
        break missingId;
      }

      id = R.id.lvLogin;
      ConstraintLayout lvLogin = ViewBindings.findChildViewById(rootView, id);
      if (lvLogin == null) {
        break missingId;
      }

      // The resource is named progress_wheel while the field is progressWheel; renaming either
      // side must keep this mapping.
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.thirdPartySignIn;
      LinearLayout thirdPartySignIn = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartySignIn == null) {
        break missingId;
      }

      id = R.id.tiEmail;
      TextInputLayout tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleHelp;
      TextView tvTitleHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHelp == null) {
        break missingId;
      }

      // The last three lookups are the input fields. With xpEmail missing, lookup stops here and
      // the password and phone fields are never searched.
      id = R.id.xpEmail;
      TextInputEditText xpEmail = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all twenty-three lookups returned a view; rootView is passed as both the
      // root and layoutBase.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnForgotPassword, btnNext,
          btnRememberCheckBox, continueLabel, ivApple, ivGoogle, ivMicrosoft, layoutBase, lineOne,
          lineTwo, lvContinue, lvField, lvLogin, progressWheel, scrollView, tabLayout,
          thirdPartySignIn, tiEmail, tvSignUp, tvTitle, tvTitleHelp, xpEmail, xpPassword,
          xpPhoneNumber);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry. For
    // example, a missing tabLayout yields a message ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
