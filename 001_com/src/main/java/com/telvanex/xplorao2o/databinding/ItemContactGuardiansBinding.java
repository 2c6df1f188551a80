/*
 * Holds typed references to the views of the item_contact_guardians row layout, so callers reach
 * them without repeated id lookups. Either inflate overload creates the layout and hands its root
 * to bind. bind finds each required child by id, checks it, and builds the instance through the
 * private constructor; it can also be called directly on a root inflated elsewhere. Every lookup
 * must succeed or bind throws, so any instance carries all eight looked-up child views plus the
 * root. The root must be a LinearLayout, and lvGuardianContact ends up as that same root object
 * rather than a separate child.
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

public final class ItemContactGuardiansBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as lvGuardianContact, since bind passes the root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuardian1Profile;

  @NonNull
  public final ImageView ivGuardianProfileBackground;

  @NonNull
  public final ImageView ivIndicator1;

  /**
   * Not looked up by id: bind assigns the root view itself, so this and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout lvGuardianContact;

  @NonNull
  public final LinearLayout lvTag;

  @NonNull
  public final RelativeLayout rvGuardian1;

  @NonNull
  public final TextView tvGuardian1Name;

  @NonNull
  public final TextView tvGuardian1PhoneNumber;

  @NonNull
  public final View vUnderLine;

  private ItemContactGuardiansBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuardian1Profile, @NonNull ImageView ivGuardianProfileBackground,
      @NonNull ImageView ivIndicator1, @NonNull LinearLayout lvGuardianContact,
      @NonNull LinearLayout lvTag, @NonNull RelativeLayout rvGuardian1,
      @NonNull TextView tvGuardian1Name, @NonNull TextView tvGuardian1PhoneNumber,
      @NonNull View vUnderLine) {
    this.rootView = rootView;
    this.ivGuardian1Profile = ivGuardian1Profile;
    this.ivGuardianProfileBackground = ivGuardianProfileBackground;
    this.ivIndicator1 = ivIndicator1;
    this.lvGuardianContact = lvGuardianContact;
    this.lvTag = lvTag;
    this.rvGuardian1 = rvGuardian1;
    this.tvGuardian1Name = tvGuardian1Name;
    this.tvGuardian1PhoneNumber = tvGuardian1PhoneNumber;
    this.vUnderLine = vUnderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactGuardiansBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build the root's layout params
    // from; the caller must add the returned view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactGuardiansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The parent is passed only so the inflater can build layout
    // params for the root, and attaching happens separately below. A caller passing attachToParent
    // true must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_contact_guardians, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child view throws only after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemContactGuardiansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Children are checked in this fixed order, and the exception names only the first one
      // missing; for example, with both ivIndicator1 and tvGuardian1Name absent, the message
      // reports ivIndicator1.
      id = R.id.ivGuardian1Profile;
      ImageView ivGuardian1Profile = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardian1Profile == null) {
        break missingId;
      }

      id = R.id.ivGuardianProfileBackground;
      ImageView ivGuardianProfileBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardianProfileBackground == null) {
        break missingId;
      }

      id = R.id.ivIndicator1;
      ImageView ivIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator1 == null) {
        break missingId;
      }

      // Casts rather than looks up, so a root that is not a LinearLayout fails here with
      // ClassCastException before the remaining ids are checked.
      LinearLayout lvGuardianContact = (LinearLayout) rootView;

      id = R.id.lvTag;
      LinearLayout lvTag = ViewBindings.findChildViewById(rootView, id);
      if (lvTag == null) {
        break missingId;
      }

      id = R.id.rvGuardian1;
      RelativeLayout rvGuardian1 = ViewBindings.findChildViewById(rootView, id);
      if (rvGuardian1 == null) {
        break missingId;
      }

      id = R.id.tvGuardian1Name;
      TextView tvGuardian1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardian1Name == null) {
        break missingId;
      }

      id = R.id.tvGuardian1PhoneNumber;
      TextView tvGuardian1PhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardian1PhoneNumber == null) {
        break missingId;
      }

      id = R.id.vUnderLine;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root is cast again for the
      // rootView field.
      return new ItemContactGuardiansBinding((LinearLayout) rootView, ivGuardian1Profile,
          ivGuardianProfileBackground, ivIndicator1, lvGuardianContact, lvTag, rvGuardian1,
          tvGuardian1Name, tvGuardian1PhoneNumber, vUnderLine);
    }
    // Turns the id left by the failed check into its resource name for the message. The error
    // surfaces as a NullPointerException naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
