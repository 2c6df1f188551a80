/*
 * Gives typed access to the views of fragment_sign_up_confirm_phone. inflate builds the layout and
 * calls bind, which finds each of the eight children by id in the order the fields are declared.
 * bind then builds the binding through the private constructor. A missing id, or a root that is
 * not a ConstraintLayout, throws instead.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentSignUpConfirmPhoneBinding implements ViewBinding {
  /**
   * The inflated root; getRoot hands it out for display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final ImageView ivPhone;

  /**
   * Looked up with R.id.progress_wheel, the one snake-case id here.
   */
  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Reachable only from bind, so no instance exists with an unset view.
   */
  private FragmentSignUpConfirmPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnNext, @NonNull ImageView ivPhone,
      @NonNull ProgressBar progressWheel, @NonNull TextView tvChangePhone,
      @NonNull TextView tvLabel, @NonNull TextView tvPhoneNumber, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivPhone = ivPhone;
    this.progressWheel = progressWheel;
    this.tvChangePhone = tvChangePhone;
    this.tvLabel = tvLabel;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false is needed so that inflate returns the layout's root; with true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_sign_up_confirm_phone, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: it returns a complete binding or throws NullPointerException naming the
   * first absent view. Example: if tvPhoneNumber is missing, five lookups succeed, id is
   * R.id.tvPhoneNumber at the break, and its resource name ends the message.
   */
  @NonNull
  public static FragmentSignUpConfirmPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Each step stores the id first, so id is valid for the error path after any break.
      id = R.id.btnNext;
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvChangePhone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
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

      return new FragmentSignUpConfirmPhoneBinding((ConstraintLayout) rootView, btnNext, ivPhone,
          progressWheel, tvChangePhone, tvLabel, tvPhoneNumber, tvTitle, tvTitle2);
    }
    // Resolves the id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
