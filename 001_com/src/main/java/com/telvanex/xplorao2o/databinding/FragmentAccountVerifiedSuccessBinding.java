/*
 * Wraps the root of the fragment_account_verified_success layout, which has no child views bound
 * by id, so the binding holds only the RelativeLayout root.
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

public final class FragmentAccountVerifiedSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static FragmentAccountVerifiedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountVerifiedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_verified_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FragmentAccountVerifiedSuccessBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentAccountVerifiedSuccessBinding bind(@NonNull View rootView) {
    // With no children to look up, an explicit null check takes the place of the missing-id
    // exception, naming rootView instead of an id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a RelativeLayout.
    return new FragmentAccountVerifiedSuccessBinding((RelativeLayout) rootView);
  }
}
