/*
 * Wraps the common_layout_outline_edit_input layout, exposing the TextInputEditText etText, the
 * TextInputLayout lvEditText and the LinearLayout root as final fields. Inflation through either
 * inflate overload always finishes in bind. bind resolves both children by id and either returns a
 * binding holding all of them or throws, so a returned instance never has a null view.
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

public final class CommonLayoutOutlineEditInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etText;

  @NonNull
  public final TextInputLayout lvEditText;

  private CommonLayoutOutlineEditInputBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etText, @NonNull TextInputLayout lvEditText) {
    this.rootView = rootView;
    this.etText = etText;
    this.lvEditText = lvEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutOutlineEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root is inflated standalone, without layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutOutlineEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_outline_edit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutOutlineEditInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return with id still holding the id it searched for. The
    // code after the block turns that id into a resource name for the NullPointerException
    // message.
    missingId: {
      id = R.id.etText;
      TextInputEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.lvEditText;
      TextInputLayout lvEditText = ViewBindings.findChildViewById(rootView, id);
      if (lvEditText == null) {
        break missingId;
      }

      return new CommonLayoutOutlineEditInputBinding((LinearLayout) rootView, etText, lvEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
