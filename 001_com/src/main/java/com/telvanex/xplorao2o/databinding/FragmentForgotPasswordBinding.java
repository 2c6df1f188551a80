/*
 * Inflates the fragment_forgot_password layout, or accepts a root that was already inflated, and
 * keeps final references to its ConstraintLayout root and fourteen child views. These views are a
 * custom red round button, a checkbox inside a card, a tab bar, an email input and its wrapper, a
 * custom phone input, a progress bar and several text and container views. Both inflate overloads
 * end in bind, the only method that looks views up. bind resolves each id under the root in a
 * fixed order and builds the binding only if none is missing. Each view is bound by its own id,
 * whether or not it sits inside another bound container.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexPhoneEditText;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is cast to ConstraintLayout only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final AppCompatCheckBox cbNotRobot;

  @NonNull
  public final LinearLayout cvInfo;

  @NonNull
  public final CardView cvNotRobot;

  @NonNull
  public final FrameLayout lvField;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * tiEmail and xpEmail are looked up separately by their own ids, so the layout must declare
   * both.
   */
  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRecaptchaError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputEditText xpEmail;

  /**
   * Typed as the custom phone input class, so only that class or a subclass satisfies the lookup
   * in bind.
   */
  @NonNull
  public final TelvanexPhoneEditText xpPhoneNumber;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been checked
   * for null.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnNext, @NonNull AppCompatCheckBox cbNotRobot,
      @NonNull LinearLayout cvInfo, @NonNull CardView cvNotRobot, @NonNull FrameLayout lvField,
      @NonNull ProgressBar progressWheel, @NonNull TabLayout tabLayout,
      @NonNull TextInputLayout tiEmail, @NonNull TextView tvHelp, @NonNull TextView tvInfo,
      @NonNull TextView tvRecaptchaError, @NonNull TextView tvTitle,
      @NonNull TextInputEditText xpEmail, @NonNull TelvanexPhoneEditText xpPhoneNumber) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbNotRobot = cbNotRobot;
    this.cvInfo = cvInfo;
    this.cvNotRobot = cvNotRobot;
    this.lvField = lvField;
    this.progressWheel = progressWheel;
    this.tabLayout = tabLayout;
    this.tiEmail = tiEmail;
    this.tvHelp = tvHelp;
    this.tvInfo = tvInfo;
    this.tvRecaptchaError = tvRecaptchaError;
    this.tvTitle = tvTitle;
    this.xpEmail = xpEmail;
    this.xpPhoneNumber = xpPhoneNumber;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the result is the layout root, and parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends any failed lookup straight to the error path with id still set to
    // the id that failed.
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

      id = R.id.cvInfo;
      LinearLayout cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.cvNotRobot;
      CardView cvNotRobot = ViewBindings.findChildViewById(rootView, id);
      if (cvNotRobot == null) {
        break missingId;
      }

      id = R.id.lvField;
      FrameLayout lvField = ViewBindings.findChildViewById(rootView, id);
      if (lvField == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // bind adds no tabs, so any tabs come from the layout or from code that runs after binding.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvRecaptchaError;
      // Fields are assigned strictly in this order, so if several views are missing, the one
      // earliest in this sequence is the one reported.
      TextView tvRecaptchaError = ViewBindings.findChildViewById(rootView, id);
      if (tvRecaptchaError == null) {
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

      id = R.id.xpPhoneNumber;
      // TelvanexPhoneEditText is a custom class. The layout must declare this exact class, or a
      // subclass, for the cast to succeed.
      TelvanexPhoneEditText xpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (xpPhoneNumber == null) {
        break missingId;
      }

      // The root cast runs after all fourteen lookups, so a missing child is reported before a
      // wrong root type.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnNext, cbNotRobot,
          cvInfo, cvNotRobot, lvField, progressWheel, tabLayout, tiEmail, tvHelp, tvInfo,
          tvRecaptchaError, tvTitle, xpEmail, xpPhoneNumber);
    }
    // Example: if btnNext through tvInfo are found but tvRecaptchaError is absent, id is
    // R.id.tvRecaptchaError here and the message ends with package:id/tvRecaptchaError.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures no binding is ever returned with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, not a new lookup.
    return rootView;
  }
}
