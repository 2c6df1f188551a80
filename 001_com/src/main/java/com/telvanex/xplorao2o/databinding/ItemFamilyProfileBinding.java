/*
 * Binds the item_family_profile layout to typed fields so callers can reach its child views
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each of the 31 child views by id and passes them, with the root, to the
 * private constructor. bind stops at the first id it cannot find and throws, so an instance only
 * ever exists with every field non-null. The root is cast to ConstraintLayout and handed back by
 * getRoot.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

/**
 * Each instance is fixed once built: all fields are final and are set only by the private
 * constructor, which only bind calls.
 */
public final class ItemFamilyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor stores references rather than new views, so these public fields are the same
   * objects that sit in the tree under rootView, and setting text, images or listeners on them
   * acts on the inflated layout.
   */
  @NonNull
  public final ImageButton btnChat;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnPhoneCall;

  @NonNull
  public final ImageButton btnQRCode;

  @NonNull
  public final CardView cardViewUnReadChatMsgCount;

  @NonNull
  public final ConstraintLayout cvHeartSleep;

  @NonNull
  public final ConstraintLayout cvLocation;

  @NonNull
  public final ConstraintLayout cvRemove;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBattery;

  @NonNull
  public final ImageView ivHeartSleep;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationIndicator;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ConstraintLayout lvButtonZone;

  @NonNull
  public final ConstraintLayout lvProfile;

  @NonNull
  public final ConstraintLayout profileView;

  @NonNull
  public final ConstraintLayout rvProfileImages;

  @NonNull
  public final TextView tvBatterUpdateTime;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvHeartSleep;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvUnReadChatMsgCount;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvWaiting;

  /**
   * Takes the root plus the 31 child views in the same order bind looks them up; being private, it
   * is reached only after every lookup has succeeded.
   */
  private ItemFamilyProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnChat,
      @NonNull ImageButton btnEdit, @NonNull ImageButton btnPhoneCall,
      @NonNull ImageButton btnQRCode, @NonNull CardView cardViewUnReadChatMsgCount,
      @NonNull ConstraintLayout cvHeartSleep, @NonNull ConstraintLayout cvLocation,
      @NonNull ConstraintLayout cvRemove, @NonNull Guideline guideLine, @NonNull ImageView ivAvatar,
      @NonNull AppCompatImageView ivBattery, @NonNull ImageView ivHeartSleep,
      @NonNull ImageView ivLocation, @NonNull ImageView ivLocationIndicator,
      @NonNull ImageView ivProfile, @NonNull ImageView ivRemove,
      @NonNull ConstraintLayout lvButtonZone, @NonNull ConstraintLayout lvProfile,
      @NonNull ConstraintLayout profileView, @NonNull ConstraintLayout rvProfileImages,
      @NonNull TextView tvBatterUpdateTime, @NonNull TextView tvBattery,
      @NonNull TextView tvHeartSleep, @NonNull TextView tvLocation, @NonNull TextView tvMe,
      @NonNull TextView tvName, @NonNull TextView tvNickName, @NonNull TextView tvRemove,
      @NonNull TextView tvUnReadChatMsgCount, @NonNull TextView tvUpdate,
      @NonNull TextView tvWaiting) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnEdit = btnEdit;
    this.btnPhoneCall = btnPhoneCall;
    this.btnQRCode = btnQRCode;
    this.cardViewUnReadChatMsgCount = cardViewUnReadChatMsgCount;
    this.cvHeartSleep = cvHeartSleep;
    this.cvLocation = cvLocation;
    this.cvRemove = cvRemove;
    this.guideLine = guideLine;
    this.ivAvatar = ivAvatar;
    this.ivBattery = ivBattery;
    this.ivHeartSleep = ivHeartSleep;
    this.ivLocation = ivLocation;
    this.ivLocationIndicator = ivLocationIndicator;
    this.ivProfile = ivProfile;
    this.ivRemove = ivRemove;
    this.lvButtonZone = lvButtonZone;
    this.lvProfile = lvProfile;
    this.profileView = profileView;
    this.rvProfileImages = rvProfileImages;
    this.tvBatterUpdateTime = tvBatterUpdateTime;
    this.tvBattery = tvBattery;
    this.tvHeartSleep = tvHeartSleep;
    this.tvLocation = tvLocation;
    this.tvMe = tvMe;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvRemove = tvRemove;
    this.tvUnReadChatMsgCount = tvUnReadChatMsgCount;
    this.tvUpdate = tvUpdate;
    this.tvWaiting = tvWaiting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind; when inflate was called with attachToParent
    // false, the caller still has to add this view to a parent itself.
    return rootView;
  }

  @NonNull
  public static ItemFamilyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params for the root element
    // against, and the view is attached nowhere; use the three-argument form when the future
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is left to the step below, so root here is the inflated layout itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_family_profile, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyProfileBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // exception below; a successful run never leaves the block because it ends in a return.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if btnChat and
      // btnEdit are found but btnPhoneCall is not, the break leaves id equal to R.id.btnPhoneCall,
      // the message names that view, and btnQRCode and every later view are never searched.
      id = R.id.btnChat;
      // findChildViewById searches among rootView's children and their descendants, not rootView
      // itself. Its result is cast to the declared type at this assignment, so a view with this id
      // but an unrelated class throws ClassCastException instead of being reported missing.
      ImageButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnPhoneCall;
      ImageButton btnPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneCall == null) {
        break missingId;
      }

      id = R.id.btnQRCode;
      ImageButton btnQRCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQRCode == null) {
        break missingId;
      }

      id = R.id.cardViewUnReadChatMsgCount;
      CardView cardViewUnReadChatMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUnReadChatMsgCount == null) {
        break missingId;
      }

      id = R.id.cvHeartSleep;
      ConstraintLayout cvHeartSleep = ViewBindings.findChildViewById(rootView, id);
      if (cvHeartSleep == null) {
        break missingId;
      }

      id = R.id.cvLocation;
      ConstraintLayout cvLocation = ViewBindings.findChildViewById(rootView, id);
      if (cvLocation == null) {
        break missingId;
      }

      id = R.id.cvRemove;
      ConstraintLayout cvRemove = ViewBindings.findChildViewById(rootView, id);
      if (cvRemove == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // A Guideline has no visible content but is still required here, so removing it from the
      // layout makes bind fail just like removing a button.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      // Declared as AppCompatImageView while the other images are plain ImageView, so the inflated
      // view with this id must be that class or a subclass for the assignment cast to succeed.
      AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivHeartSleep;
      ImageView ivHeartSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartSleep == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivLocationIndicator;
      ImageView ivLocationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIndicator == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.lvButtonZone;
      ConstraintLayout lvButtonZone = ViewBindings.findChildViewById(rootView, id);
      if (lvButtonZone == null) {
        break missingId;
      }

      id = R.id.lvProfile;
      ConstraintLayout lvProfile = ViewBindings.findChildViewById(rootView, id);
      if (lvProfile == null) {
        break missingId;
      }

      id = R.id.profileView;
      ConstraintLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.rvProfileImages;
      ConstraintLayout rvProfileImages = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileImages == null) {
        break missingId;
      }

      id = R.id.tvBatterUpdateTime;
      TextView tvBatterUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvHeartSleep;
      TextView tvHeartSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartSleep == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMe;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvUnReadChatMsgCount;
      TextView tvUnReadChatMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadChatMsgCount == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvWaiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException, even though all the child lookups succeeded.
      return new ItemFamilyProfileBinding((ConstraintLayout) rootView, btnChat, btnEdit,
          btnPhoneCall, btnQRCode, cardViewUnReadChatMsgCount, cvHeartSleep, cvLocation, cvRemove,
          guideLine, ivAvatar, ivBattery, ivHeartSleep, ivLocation, ivLocationIndicator, ivProfile,
          ivRemove, lvButtonZone, lvProfile, profileView, rvProfileImages, tvBatterUpdateTime,
          tvBattery, tvHeartSleep, tvLocation, tvMe, tvName, tvNickName, tvRemove,
          tvUnReadChatMsgCount, tvUpdate, tvWaiting);
    }
    // Reached only through a break, so no further lookups run after the first miss. The exception
    // is a NullPointerException even though nothing was dereferenced, which matches the @NonNull
    // promise the fields make.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is fully qualified, e.g. "com.telvanex.xplorao2o:id/tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
