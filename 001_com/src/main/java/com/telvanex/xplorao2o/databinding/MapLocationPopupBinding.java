/*
 * Binds the map location popup layout to typed fields. inflate creates the tree from
 * R.layout.map_location_popup and passes its root to bind. bind resolves fifteen required
 * descendants by id, reuses the root as rvLocationPopup, and builds the binding through the
 * private constructor. The object keeps only final view references, so it stays valid while that
 * view tree exists. Any missing id stops bind with a NullPointerException that names the absent
 * view.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

/**
 * Stores references and nothing else: it adds no listeners and changes no view properties.
 */
public final class MapLocationPopupBinding implements ViewBinding {
  /**
   * Same object as rvLocationPopup; exposed through getRoot for attaching or displaying the popup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnChat;

  @NonNull
  public final ImageButton btnPhoneCall;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final CardView cardViewUnReadChatMsgCount;

  /**
   * Looked up as a CardView, so the view under cvCurrentLocation must be a CardView or a subclass
   * of it.
   */
  @NonNull
  public final CardView cvCurrentLocation;

  /**
   * Typed as LinearLayout, so the view with id cvInfo must be a LinearLayout or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout cvInfo;

  @NonNull
  public final ImageView ivAccuracy;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout lvBotButtons;

  /**
   * Not a child lookup but the root of the inflated layout, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout rvLocationPopup;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationAccuracy;

  @NonNull
  public final TextView tvLocationStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnReadChatMsgCount;

  /**
   * Only bind calls this, and bind first checks each view for null.
   */
  private MapLocationPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnChat, @NonNull ImageButton btnPhoneCall,
      @NonNull ImageButton btnRefresh, @NonNull CardView cardViewUnReadChatMsgCount,
      @NonNull CardView cvCurrentLocation, @NonNull LinearLayout cvInfo,
      @NonNull ImageView ivAccuracy, @NonNull ImageView ivLocation,
      @NonNull RelativeLayout lvBotButtons, @NonNull RelativeLayout rvLocationPopup,
      @NonNull TextView tvInfo, @NonNull TextView tvLocation, @NonNull TextView tvLocationAccuracy,
      @NonNull TextView tvLocationStatus, @NonNull TextView tvTime,
      @NonNull TextView tvUnReadChatMsgCount) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnPhoneCall = btnPhoneCall;
    this.btnRefresh = btnRefresh;
    this.cardViewUnReadChatMsgCount = cardViewUnReadChatMsgCount;
    this.cvCurrentLocation = cvCurrentLocation;
    this.cvInfo = cvInfo;
    this.ivAccuracy = ivAccuracy;
    this.ivLocation = ivLocation;
    this.lvBotButtons = lvBotButtons;
    this.rvLocationPopup = rvLocationPopup;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvLocationAccuracy = tvLocationAccuracy;
    this.tvLocationStatus = tvLocationStatus;
    this.tvTime = tvTime;
    this.tvUnReadChatMsgCount = tvUnReadChatMsgCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLocationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLocationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that it returns the popup's root instead of the
    // parent. Layout params still come from the parent when one is given. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.map_location_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLocationPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btnChat;
      // The search covers the views beneath rootView. It returns null when the id is absent, and
      // the typed assignment rejects a view of the wrong class.
      ImageButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnPhoneCall;
      ImageButton btnPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneCall == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.cardViewUnReadChatMsgCount;
      CardView cardViewUnReadChatMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUnReadChatMsgCount == null) {
        break missingId;
      }

      id = R.id.cvCurrentLocation;
      CardView cvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.cvInfo;
      LinearLayout cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.ivAccuracy;
      ImageView ivAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (ivAccuracy == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.lvBotButtons;
      RelativeLayout lvBotButtons = ViewBindings.findChildViewById(rootView, id);
      if (lvBotButtons == null) {
        break missingId;
      }

      // The root is cast directly instead of being found by id. A layout whose root is not a
      // RelativeLayout makes this throw ClassCastException.
      RelativeLayout rvLocationPopup = (RelativeLayout) rootView;

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationAccuracy;
      TextView tvLocationAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAccuracy == null) {
        break missingId;
      }

      id = R.id.tvLocationStatus;
      TextView tvLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnReadChatMsgCount;
      TextView tvUnReadChatMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadChatMsgCount == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above, and rvLocationPopup is the same object
      // as the first argument.
      return new MapLocationPopupBinding((RelativeLayout) rootView, btnChat, btnPhoneCall,
          btnRefresh, cardViewUnReadChatMsgCount, cvCurrentLocation, cvInfo, ivAccuracy, ivLocation,
          lvBotButtons, rvLocationPopup, tvInfo, tvLocation, tvLocationAccuracy, tvLocationStatus,
          tvTime, tvUnReadChatMsgCount);
    }
    // id still holds the lookup that broke out. If cvInfo were missing, the message would read
    // "Missing required view with ID: " followed by the package and ":id/cvInfo". The later
    // lookups would not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
