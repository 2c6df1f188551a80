package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.xplorao2o.R;

/**
 * The document object model of
 * common_layout_telvanex_edit_input_rounded.xml
 */
public final class CommonLayoutTelvanexEditInputRoundedBinding implements ViewBinding {
  /**
   * The document root
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button for clearing the text box
   */
  @NonNull
  public final ImageButton btnClear;

  /**
   * The layout itself
   */
  @NonNull
  public final LinearLayout layoutBase;

  /**
   * The edit text box
   */
  @NonNull
  public final TextInputEditText etText;

  /**
   * The text box layout
   */
  @NonNull
  public final TextInputLayout etTextLayout;

  /**
   * The comment text view
   */
  @NonNull
  public final TextView tvComment;

  /**
   * Construct the document object model
   * of common_layout_telvanex_edit_input_rounded.xml
   */
  @NonNull
  public static CommonLayoutTelvanexEditInputRoundedBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // Inflates detached with no parent; the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Construct the document object model
   * of common_layout_telvanex_edit_input_rounded.xml
   */
  @NonNull
  public static CommonLayoutTelvanexEditInputRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false here so that the root view, not the parent, is what gets bound.
    android.view.View root = inflater.inflate(R.layout.common_layout_telvanex_edit_input_rounded, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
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
   * Construct the document object model
   * of common_layout_telvanex_edit_input_rounded.xml
   */
  private CommonLayoutTelvanexEditInputRoundedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClear, @NonNull TextInputEditText etText,
      @NonNull TextInputLayout etTextLayout, @NonNull LinearLayout layoutBase,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.etText = etText;
    this.etTextLayout = etTextLayout;
    this.layoutBase = layoutBase;
    this.tvComment = tvComment;
  }

  /**
   * Construct the document object model
   * of common_layout_telvanex_edit_input_rounded.xml
   */
  @NonNull
  public static CommonLayoutTelvanexEditInputRoundedBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first missing view, so only the first absent id is
    // reported.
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

      // layoutBase is the root itself rather than a child lookup, so it and getRoot() are the same
      // object.
      LinearLayout layoutBase = (LinearLayout) rootView;

      // tvComment is looked up after layoutBase, so a missing comment view is reported only once
      // the three views above were found.
      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // The root is cast twice; both casts fail alike if the layout root is not a LinearLayout.
      return new CommonLayoutTelvanexEditInputRoundedBinding((LinearLayout) rootView, btnClear, etText,
          etTextLayout, layoutBase, tvComment);
    }
    // id still holds the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
