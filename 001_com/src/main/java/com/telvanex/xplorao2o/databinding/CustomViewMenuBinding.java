package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

/**
 * The document object model of custom_view_menu.xml
 */
public final class CustomViewMenuBinding implements ViewBinding {
  /**
   * The document root
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout for the menu
   */
  @NonNull
  public final RelativeLayout rlBg;

  /**
   * The edit button
   */
  @NonNull
  public final TextView tvBtnEdit;

  /**
   * The logout button
   */
  @NonNull
  public final TextView tvBtnLogout;

  /**
   * Construct the document object model
   * of custom_view_menu.xml
   */
  @NonNull
  public static CustomViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent container.
    return inflate(inflater, null, false);
  }

  /**
   * Construct the document object model
   * of custom_view_menu.xml
   */
  @NonNull
  public static CustomViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the bound root is the menu layout itself.
    View root = inflater.inflate(R.layout.custom_view_menu, parent, false);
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Construct the document object model
   * of custom_view_menu.xml
   */
  private CustomViewMenuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBg,
      @NonNull TextView tvBtnEdit, @NonNull TextView tvBtnLogout) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.tvBtnEdit = tvBtnEdit;
    this.tvBtnLogout = tvBtnLogout;
  }

  /**
   * Construct the document object model
   * of custom_view_menu.xml
   */
  @NonNull
  public static CustomViewMenuBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // rlBg is the root cast, so only the two button text views can be reported missing.
    missingId: {
      // Throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.tv_btn_edit;
      TextView tvBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEdit == null) {
        break missingId;
      }

      // The logout view is checked only after the edit view was found.
      id = R.id.tv_btn_logout;
      TextView tvBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLogout == null) {
        break missingId;
      }

      return new CustomViewMenuBinding((RelativeLayout) rootView, rlBg, tvBtnEdit, tvBtnLogout);
    }
    // id names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
