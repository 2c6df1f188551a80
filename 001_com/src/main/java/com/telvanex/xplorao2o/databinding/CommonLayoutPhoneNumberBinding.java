/*
 * Binds the common_layout_phone_number layout, exposing its LinearLayout root and four children:
 * the LinearLayout lvCountry, the TextView tvCountry, the TextInputLayout tiPhoneNumber and the
 * TextInputEditText xpPhoneNumber. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves the four children by id and builds the binding only when every one is found.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.telvanex.xplorao2o.R;

public final class CommonLayoutPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvCountry;

  @NonNull
  public final TextInputLayout tiPhoneNumber;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextInputEditText xpPhoneNumber;

  private CommonLayoutPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lvCountry, @NonNull TextInputLayout tiPhoneNumber, @NonNull TextView tvCountry, @NonNull TextInputEditText xpPhoneNumber) {
    this.rootView = rootView;
    this.lvCountry = lvCountry;
    this.tiPhoneNumber = tiPhoneNumber;
    this.tvCountry = tvCountry;
    this.xpPhoneNumber = xpPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflate call, so the root is attached by addView here
    // instead. With attachToParent true and a null parent, that call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_layout_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order lvCountry, tiPhoneNumber, tvCountry, xpPhoneNumber and stop at the
    // first null. So a layout lacking both tvCountry and xpPhoneNumber reports only tvCountry.
    missingId: {
      id = R.id.lvCountry;
      LinearLayout lvCountry = ViewBindings.findChildViewById(rootView, id);
      if (lvCountry == null) {
        break missingId;
      }

      id = R.id.tiPhoneNumber;
      TextInputLayout tiPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.xpPhoneNumber;
      TextInputEditText xpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (xpPhoneNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException even when all four children exist.
      return new CommonLayoutPhoneNumberBinding((LinearLayout) rootView, lvCountry, tiPhoneNumber, tvCountry, xpPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
