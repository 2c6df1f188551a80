/*
 * Binds a layout whose root is a NestedScrollView and exposes no child views, so inflate only
 * builds and optionally attaches the tree, and bind only rejects null and casts.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telvanex.xplorao2o.R;

public final class FragmentXmoveBoInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentXmoveBoInfoBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXmoveBoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXmoveBoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters while
    // keeping the inflated view as the result; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_xmove_bo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXmoveBoInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new FragmentXmoveBoInfoBinding((NestedScrollView) rootView);
  }
}
