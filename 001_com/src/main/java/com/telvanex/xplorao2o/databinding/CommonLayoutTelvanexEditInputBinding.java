package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.xplorao2o.R;

/**
 * The document object model of
 * common_layout_telvanex_edit_input.xml
 */
public final class CommonLayoutTelvanexEditInputBinding implements ViewBinding {
  /**
   * The document root
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button for clearing the text input
   */
  @NonNull
  public final ImageButton btnClear;

  /**
   * The edit text box
   */
  @NonNull
  public final TextInputEditText etText;

  /**
   * The input layout of the text box
   */
  @NonNull
  public final TextInputLayout etTextLayout;

  /**
   * Construct the document object model
   * of common_layout_telvanex_edit_input.xml
   */
  @NonNull
  public static CommonLayoutTelvanexEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the XML root are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  /**
   * Construct the document object model
   * of common_layout_telvanex_edit_input.xml
   */
  @NonNull
  public static CommonLayoutTelvanexEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so the root returned is
    // the layout's own root rather than the parent.
    android.view.View root = inflater.inflate(R.layout.common_layout_telvanex_edit_input, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding after attachment means a failed lookup still leaves the view added to the parent.
    return bind(root);
  }

  /**
   * Gets the root view
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Construct the document object model
   * of common_layout_telvanex_edit_input.xml
   */
  private CommonLayoutTelvanexEditInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClear, @NonNull TextInputEditText etText,
      @NonNull TextInputLayout etTextLayout) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.etText = etText;
    this.etTextLayout = etTextLayout;
  }

  /**
   * Construct the document object model
   * of common_layout_telvanex_edit_input.xml
   */
  @NonNull
  public static CommonLayoutTelvanexEditInputBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Any null lookup breaks here with id holding the failing resource, and execution falls
    // through to the throw below.
    missingId: {
      id = R.id.btnClear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etText;
      TextInputEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.etTextLayout;
      TextInputLayout etTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (etTextLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CommonLayoutTelvanexEditInputBinding((ConstraintLayout) rootView, btnClear, etText,
          etTextLayout);
    }
    // getResourceName throws if id is not a known resource, so the message relies on id being one
    // of the R.id values set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
