/*
 * Gives typed access to the views of the common_layout_email layout: an email TextInputEditText
 * and its TextInputLayout under a LinearLayout root. Both inflate overloads end in bind. Code that
 * already holds an inflated root can also call bind directly. bind looks up each child by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.telvanex.xplorao2o.R;

public final class CommonLayoutEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout etEmailLayout;

  private CommonLayoutEmailBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etEmail, @NonNull TextInputLayout etEmailLayout) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etEmailLayout = etEmailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself: a parent only lends layout parameters, and attaching
    // is done by hand below. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_layout_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result that breaks out of this block leaves id
    // holding the missing view's id for the message.
    missingId: {
      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEmailLayout;
      TextInputLayout etEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (etEmailLayout == null) {
        break missingId;
      }

      return new CommonLayoutEmailBinding((LinearLayout) rootView, etEmail, etEmailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
