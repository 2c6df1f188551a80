/*
 * Binds the item_contact_checkable layout to typed fields: a selection checkbox, a contact image,
 * and initial, name and phone-number text views. The root LinearLayout is also exposed as
 * rvContactItemLayout. The inflate overloads build the tree and pass its root to bind. bind
 * resolves each child in a fixed order and throws on the first absent one, so the constructor runs
 * only when all are present.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

/**
 * Delegate class for item_contact_checkable.xml
 */
public final class ItemContactCheckableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivContactProfile;

  /**
   * The same object as rootView. bind fills it by casting the root, not by searching the children.
   */
  @NonNull
  public final LinearLayout rvContactItemLayout;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public static ItemContactCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemContactCheckableBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView ivContactProfile, @NonNull LinearLayout rvContactItemLayout,
      @NonNull TextView tvInitial, @NonNull TextView tvName, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivContactProfile = ivContactProfile;
    this.rvContactItemLayout = rvContactItemLayout;
    this.tvInitial = tvInitial;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @NonNull
  public static ItemContactCheckableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivContactProfile;
      ImageView ivContactProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivContactProfile == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView and would not match the root's own id, so the
      // root is used directly. No id is set, because nothing can be absent at this step.
      LinearLayout rvContactItemLayout = (LinearLayout) rootView;

      id = R.id.tvInitial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after every lookup succeeds, so a root of another type
      // raises ClassCastException, not the missing-view error.
      return new ItemContactCheckableBinding((LinearLayout) rootView, cbSelect, ivContactProfile,
          rvContactItemLayout, tvInitial, tvName, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
