/*
 * Wraps the email-verified-success layout, whose binding holds no child views, only its
 * RelativeLayout root. inflate loads the layout and passes its root to bind, which checks it for
 * null and casts it.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvanex.xplorao2o.R;

public final class FragmentEmailVerifiedSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentEmailVerifiedSuccessBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerifiedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerifiedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it, and the
    // addView below is the only attach step.
    View root = inflater.inflate(R.layout.fragment_email_verified_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailVerifiedSuccessBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
    return new FragmentEmailVerifiedSuccessBinding((RelativeLayout) rootView);
  }
}
