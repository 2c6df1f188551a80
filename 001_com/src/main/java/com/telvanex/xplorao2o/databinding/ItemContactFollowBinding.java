/*
 * Binds the item_contact_follow layout to typed fields: agree and disagree card views, a contact
 * image, pending-tag and profile-zone LinearLayouts, the rvGuardian ConstraintLayout, and name and
 * phone-number text views. The root LinearLayout is also exposed as lvGuardianContact. The inflate
 * overloads build the tree and pass its root to bind. bind resolves each child by id in a fixed
 * order and throws on the first absent one, so the private constructor runs only with every view
 * found.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

/**
 * Delegate class for item_contact_follow.xml
 */
public final class ItemContactFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnAgree;

  @NonNull
  public final CardView btnDisagree;

  @NonNull
  public final ImageView ivContactProfile;

  /**
   * The same object as rootView. bind assigns it by casting the root, so it is never looked up or
   * reported as missing.
   */
  @NonNull
  public final LinearLayout lvGuardianContact;

  @NonNull
  public final LinearLayout lvPendingTag;

  @NonNull
  public final LinearLayout lvProfileZone;

  /**
   * Unlike the root, this ConstraintLayout is found among the children by id, so its absence makes
   * bind throw.
   */
  @NonNull
  public final ConstraintLayout rvGuardian;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhoneNumber;

  @NonNull
  public static ItemContactFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, since attachToRoot is always false. When
    // attachToParent is true, the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_follow, parent, false);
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

  private ItemContactFollowBinding(@NonNull LinearLayout rootView, @NonNull CardView btnAgree,
      @NonNull CardView btnDisagree, @NonNull ImageView ivContactProfile,
      @NonNull LinearLayout lvGuardianContact, @NonNull LinearLayout lvPendingTag,
      @NonNull LinearLayout lvProfileZone, @NonNull ConstraintLayout rvGuardian,
      @NonNull TextView tvContactName, @NonNull TextView tvContactPhoneNumber) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.ivContactProfile = ivContactProfile;
    this.lvGuardianContact = lvGuardianContact;
    this.lvPendingTag = lvPendingTag;
    this.lvProfileZone = lvProfileZone;
    this.rvGuardian = rvGuardian;
    this.tvContactName = tvContactName;
    this.tvContactPhoneNumber = tvContactPhoneNumber;
  }

  @NonNull
  public static ItemContactFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Eight lookups run in order. If btnAgree and btnDisagree are both absent, only btnAgree is
      // named, because the block is left at the first failure.
      id = R.id.btnAgree;
      CardView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      CardView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.ivContactProfile;
      ImageView ivContactProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivContactProfile == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so the root's own id could
      // not be matched. The root is taken directly, and id still holds R.id.ivContactProfile until
      // the next lookup sets it.
      LinearLayout lvGuardianContact = (LinearLayout) rootView;

      id = R.id.lvPendingTag;
      LinearLayout lvPendingTag = ViewBindings.findChildViewById(rootView, id);
      if (lvPendingTag == null) {
        break missingId;
      }

      id = R.id.lvProfileZone;
      LinearLayout lvProfileZone = ViewBindings.findChildViewById(rootView, id);
      if (lvProfileZone == null) {
        break missingId;
      }

      id = R.id.rvGuardian;
      ConstraintLayout rvGuardian = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only after all lookups pass, so a root that is not a LinearLayout raises
      // ClassCastException instead of the missing-view error.
      return new ItemContactFollowBinding((LinearLayout) rootView, btnAgree, btnDisagree,
          ivContactProfile, lvGuardianContact, lvPendingTag, lvProfileZone, rvGuardian,
          tvContactName, tvContactPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
