/*
 * Inflates the sign-up profile layout and holds final, typed references to its ConstraintLayout
 * root and six named child views. Both inflate overloads end in bind, which finds every child by
 * id before calling the private constructor. An instance therefore exists only when all its fields
 * are set and non-null. A layout that lacks one of the ids makes bind throw a NullPointerException
 * naming that id, rather than return a partial object.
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

public final class FragmentSignUpEnterProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final TextInputLayout etFirstNameLayout;

  @NonNull
  public final TextInputEditText etUserName;

  /**
   * Bound from the id progress_wheel, not from an id spelled like the field.
   */
  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private FragmentSignUpEnterProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnNext, @NonNull TextInputLayout etFirstNameLayout,
      @NonNull TextInputEditText etUserName, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etFirstNameLayout = etFirstNameLayout;
    this.etUserName = etUserName;
    this.progressWheel = progressWheel;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpEnterProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, so the caller must add getRoot() to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpEnterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout root rather than
    // parent. Parent still supplies layout params, and the attach happens by hand just below, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_sign_up_enter_profile, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpEnterProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnNext;
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etFirstNameLayout;
      TextInputLayout etFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (etFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.etUserName;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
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

      // The cast is checked only here, after every child is found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-id message.
      return new FragmentSignUpEnterProfileBinding((ConstraintLayout) rootView, btnNext,
          etFirstNameLayout, etUserName, progressWheel, tvTitle, tvTitle2);
    }
    // id still holds the last id tried. For example, if btnNext and etFirstNameLayout are found
    // but etUserName is not, the message ends with the resource name <package>:id/etUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
