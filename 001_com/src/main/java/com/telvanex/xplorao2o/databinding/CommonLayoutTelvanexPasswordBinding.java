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

/**
 * The document object model of common_layout_telvanex_password.xml
 */
public final class CommonLayoutTelvanexPasswordBinding implements ViewBinding {
  /**
   * The document root
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout of the password
   */
  @NonNull
  public final LinearLayout layoutBase;

  /**
   * The text box of password
   */
  @NonNull
  public final TextInputEditText etPassword;

  /**
   * The layout that wraps the password text box.
   */
  @NonNull
  public final TextInputLayout etPasswordLayout;

  /**
   * Construct the document object model
   * of common_layout_telvanex_password.xml
   */
  @NonNull
  public static CommonLayoutTelvanexPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Construct the document object model
   * of common_layout_telvanex_password.xml
   */
  @NonNull
  public static CommonLayoutTelvanexPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attachment below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.common_layout_telvanex_password, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Gets the root view
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The document object model of
   * common_layout_telvanex_password.xml
   */
  private CommonLayoutTelvanexPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etPassword, @NonNull TextInputLayout etPasswordLayout,
      @NonNull LinearLayout layoutBase) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.layoutBase = layoutBase;
  }

  /**
   * The document object model of
   * common_layout_telvanex_password.xml
   */
  @NonNull
  public static CommonLayoutTelvanexPasswordBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Only the two text-field ids can be missing; layoutBase comes from the root and never
    // triggers the throw.
    missingId: {
      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      // layoutBase and rootView refer to the same LinearLayout; this cast fails if the layout root
      // is of another type.
      LinearLayout layoutBase = (LinearLayout) rootView;

      return new CommonLayoutTelvanexPasswordBinding((LinearLayout) rootView, etPassword,
          etPasswordLayout, layoutBase);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
