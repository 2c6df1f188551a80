package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

/**
 * The document object model of custom_toast.xml
 */
public final class CustomToastBinding implements ViewBinding {
  /**
   * The document root
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The toast's root layout, the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout customToastLayoutId;

  /**
   * The text itself
   */
  @NonNull
  public final TextView toastText;

  /**
   * Construct the document object model
   * of custom_toast.xml
   */
  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the toast view detached.
    return inflate(inflater, null, false);
  }

  /**
   * Construct the document object model
   * of custom_toast.xml
   */
  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the toast layout itself.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Construct the document object model
   * of custom_toast.xml
   */
  private CustomToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customToastLayoutId, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.customToastLayoutId = customToastLayoutId;
    this.toastText = toastText;
  }

  /**
   * Construct the document object model
   * of custom_toast.xml
   */
  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // toast_text is the only lookup that can fail; the root cast throws ClassCastException
    // instead.
    missingId: {
      // Taken from the root directly, so this view is never reported as missing.
      ConstraintLayout customToastLayout = (ConstraintLayout) rootView;

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new CustomToastBinding((ConstraintLayout) rootView, customToastLayout, toastText);
    }
    // Reached only when toast_text is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
