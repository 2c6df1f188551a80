/*
 * Binds the item_contact_normal row layout to typed fields for two image views, two text views and
 * two containers besides the root. inflate creates the layout and passes the root to bind. bind
 * resolves each required child by id in turn, throws naming the first absent one, and otherwise
 * calls the private constructor. The root itself doubles as lvGuardianContact, so the layout's
 * root must be a LinearLayout. Compared with the guardians row it has no background image view and
 * no vUnderLine view.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemContactNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactProfile;

  @NonNull
  public final ImageView ivIndicator1;

  /**
   * Set from the root view in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout lvGuardianContact;

  @NonNull
  public final LinearLayout lvTag;

  @NonNull
  public final RelativeLayout rvGuardian;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhoneNumber;

  private ItemContactNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContactProfile, @NonNull ImageView ivIndicator1,
      @NonNull LinearLayout lvGuardianContact, @NonNull LinearLayout lvTag,
      @NonNull RelativeLayout rvGuardian, @NonNull TextView tvContactName,
      @NonNull TextView tvContactPhoneNumber) {
    this.rootView = rootView;
    this.ivContactProfile = ivContactProfile;
    this.ivIndicator1 = ivIndicator1;
    this.lvGuardianContact = lvGuardianContact;
    this.lvTag = lvTag;
    this.rvGuardian = rvGuardian;
    this.tvContactName = tvContactName;
    this.tvContactPhoneNumber = tvContactPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller is responsible for adding the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent, if given, only informs the root's layout
    // params. attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_contact_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, leaving id set to that view's id
      // for the message below.
      id = R.id.ivContactProfile;
      ImageView ivContactProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivContactProfile == null) {
        break missingId;
      }

      id = R.id.ivIndicator1;
      ImageView ivIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator1 == null) {
        break missingId;
      }

      // The cast happens before lvTag and the later views are checked, so a non-LinearLayout root
      // fails with ClassCastException even if children are also missing.
      LinearLayout lvGuardianContact = (LinearLayout) rootView;

      id = R.id.lvTag;
      LinearLayout lvTag = ViewBindings.findChildViewById(rootView, id);
      if (lvTag == null) {
        break missingId;
      }

      id = R.id.rvGuardian;
      RelativeLayout rvGuardian = ViewBindings.findChildViewById(rootView, id);
      if (rvGuardian == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvContactPhoneNumber;
      TextView tvContactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhoneNumber == null) {
        break missingId;
      }

      return new ItemContactNormalBinding((LinearLayout) rootView, ivContactProfile, ivIndicator1,
          lvGuardianContact, lvTag, rvGuardian, tvContactName, tvContactPhoneNumber);
    }
    // getResourceName yields the full package:type/entry name, so a missing tvContactName gives a
    // message ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
