package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.xplorao2o.R;

/**
 * The document object model of
 * common_layout_telvanex_phone_number.xml
 */
public final class CommonLayoutTelvanexPhoneNumberBinding implements ViewBinding {
  /**
   * The document root
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button for clearing the text input
   */
  @NonNull
  public final ImageButton btnClear;

  /**
   * The edit text box
   */
  @NonNull
  public final AppCompatEditText etPhoneNumber;

  /**
   * The edit text box layout
   */
  @NonNull
  public final TextInputLayout etPhoneNumberLayout;

  /**
   * The comment text view
   */
  @NonNull
  public final TextView tvComment;

  /**
   * The text view for the country code
   */
  @NonNull
  public final TextView tvCountryCode;

  /**
   * The layout itself; it is the same view as the document root.
   */
  @NonNull
  public final LinearLayout layoutBase;

  /**
   * Construct the document object model
   * of common_layout_telvanex_phone_number.xml
   */
  @NonNull
  public static CommonLayoutTelvanexPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent for layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Construct the document object model
   * of common_layout_telvanex_phone_number.xml
   */
  @NonNull
  public static CommonLayoutTelvanexPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is always the layout root.
    android.view.View root = inflater.inflate(R.layout.common_layout_telvanex_phone_number, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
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
   * of common_layout_telvanex_phone_number.xml
   */
  private CommonLayoutTelvanexPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClear, @NonNull AppCompatEditText etPhoneNumber,
      @NonNull TextInputLayout etPhoneNumberLayout, @NonNull LinearLayout layoutBase,
      @NonNull TextView tvComment, @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.etPhoneNumber = etPhoneNumber;
    this.etPhoneNumberLayout = etPhoneNumberLayout;
    this.layoutBase = layoutBase;
    this.tvComment = tvComment;
    this.tvCountryCode = tvCountryCode;
  }

  /**
   * Construct the document object model
   * of common_layout_telvanex_phone_number.xml
   */
  @NonNull
  public static CommonLayoutTelvanexPhoneNumberBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Views are checked in the order listed; the first absent one ends the block and its id is
    // reported.
    missingId: {
      id = R.id.btnClear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etPhoneNumberLayout;
      TextInputLayout etPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumberLayout == null) {
        break missingId;
      }

      // layoutBase is the root cast, not a child, so it cannot be missing.
      LinearLayout layoutBase = (LinearLayout) rootView;

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // tvCountryCode is checked last, so it is reported only if every earlier view was present.
      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      return new CommonLayoutTelvanexPhoneNumberBinding((LinearLayout) rootView, btnClear,
          etPhoneNumber, etPhoneNumberLayout, layoutBase, tvComment, tvCountryCode);
    }
    // id holds the failing lookup because each assignment precedes its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
