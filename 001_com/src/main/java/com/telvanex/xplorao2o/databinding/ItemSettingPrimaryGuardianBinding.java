/*
 * Binds the primary guardian settings item: a profile image, initial, name and phone number texts,
 * a tag layout and a RelativeLayout, all under a LinearLayout root. inflate builds the tree, and
 * bind assigns each field, checking every id lookup for null and throwing with the resource name
 * of the first missing one. The private constructor is reached only after all lookups succeed, so
 * no field is ever null.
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

public final class ItemSettingPrimaryGuardianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  /**
   * Filled from the root, not by id, so it is the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout lvContact;

  @NonNull
  public final LinearLayout lvTag;

  @NonNull
  public final RelativeLayout rvGuardian;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  private ItemSettingPrimaryGuardianBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProfile, @NonNull LinearLayout lvContact, @NonNull LinearLayout lvTag,
      @NonNull RelativeLayout rvGuardian, @NonNull TextView tvInitial, @NonNull TextView tvName,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.lvContact = lvContact;
    this.lvTag = lvTag;
    this.rvGuardian = rvGuardian;
    this.tvInitial = tvInitial;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingPrimaryGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingPrimaryGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_primary_guardian, parent, false);
    // Attaching is done here rather than by the inflater; parent must be non-null when this is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingPrimaryGuardianBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by resource name.
    int id;
    // Each break skips the constructor call and lands after this block with id unchanged.
    missingId: {
      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // Cast of the root between the ivProfile and lvTag lookups; a non-LinearLayout root throws
      // ClassCastException here, after ivProfile was found.
      LinearLayout lvContact = (LinearLayout) rootView;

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

      return new ItemSettingPrimaryGuardianBinding((LinearLayout) rootView, ivProfile, lvContact,
          lvTag, rvGuardian, tvInitial, tvName, tvPhoneNumber);
    }
    // For example, a missing tvInitial with the views before it present leaves id at
    // R.id.tvInitial, and its full resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
