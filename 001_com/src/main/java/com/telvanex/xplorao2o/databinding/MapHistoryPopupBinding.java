/*
 * Turns the map history popup layout into an object with typed fields. inflate builds the view
 * tree from R.layout.map_history_popup and passes the root to bind. bind finds eleven required
 * children by id and gives them, with the root, to the private constructor. After that, callers
 * reach each view through a final field instead of looking it up again. bind also works on a tree
 * inflated elsewhere, as long as that tree has the same ids and view classes.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class MapHistoryPopupBinding implements ViewBinding {
  /**
   * Holds the same object as rvHistoryPopup; getRoot returns it so the popup can be added to a
   * parent or shown.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnHistoryChat;

  @NonNull
  public final ImageButton btnHistoryPhoneCall;

  @NonNull
  public final ImageButton btnHistoryRefresh;

  @NonNull
  public final CardView cardViewHistoryUnReadChatMsgCount;

  @NonNull
  public final ImageView ivHistoryAccuracy;

  @NonNull
  public final ImageView ivHistoryLocation;

  @NonNull
  public final RelativeLayout lvHistoryChat;

  /**
   * The layout's root view itself, not a child, so this field and getRoot() refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rvHistoryPopup;

  @NonNull
  public final TextView tvHistoryAccuracy;

  @NonNull
  public final TextView tvHistoryLocation;

  @NonNull
  public final TextView tvHistoryTime;

  @NonNull
  public final TextView tvUnHistoryReadChatMsgCount;

  /**
   * Private, so instances come from bind, which passes a view here only after its null check has
   * passed.
   */
  private MapHistoryPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHistoryChat, @NonNull ImageButton btnHistoryPhoneCall,
      @NonNull ImageButton btnHistoryRefresh, @NonNull CardView cardViewHistoryUnReadChatMsgCount,
      @NonNull ImageView ivHistoryAccuracy, @NonNull ImageView ivHistoryLocation,
      @NonNull RelativeLayout lvHistoryChat, @NonNull RelativeLayout rvHistoryPopup,
      @NonNull TextView tvHistoryAccuracy, @NonNull TextView tvHistoryLocation,
      @NonNull TextView tvHistoryTime, @NonNull TextView tvUnHistoryReadChatMsgCount) {
    this.rootView = rootView;
    this.btnHistoryChat = btnHistoryChat;
    this.btnHistoryPhoneCall = btnHistoryPhoneCall;
    this.btnHistoryRefresh = btnHistoryRefresh;
    this.cardViewHistoryUnReadChatMsgCount = cardViewHistoryUnReadChatMsgCount;
    this.ivHistoryAccuracy = ivHistoryAccuracy;
    this.ivHistoryLocation = ivHistoryLocation;
    this.lvHistoryChat = lvHistoryChat;
    this.rvHistoryPopup = rvHistoryPopup;
    this.tvHistoryAccuracy = tvHistoryAccuracy;
    this.tvHistoryLocation = tvHistoryLocation;
    this.tvHistoryTime = tvHistoryTime;
    this.tvUnHistoryReadChatMsgCount = tvUnHistoryReadChatMsgCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapHistoryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into LayoutParams, and
    // the caller must attach getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapHistoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater still uses the parent to build
    // LayoutParams, but it returns the layout's own root rather than the parent, and bind needs
    // that root. Attaching then happens through addView, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.map_history_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapHistoryPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btnHistoryChat;
      // findChildViewById searches the views under rootView for the id and returns null if none
      // matches. A match of another class fails when it is assigned to the typed local, with a
      // ClassCastException rather than a null.
      ImageButton btnHistoryChat = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryChat == null) {
        break missingId;
      }

      id = R.id.btnHistoryPhoneCall;
      ImageButton btnHistoryPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryPhoneCall == null) {
        break missingId;
      }

      id = R.id.btnHistoryRefresh;
      ImageButton btnHistoryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryRefresh == null) {
        break missingId;
      }

      id = R.id.cardViewHistoryUnReadChatMsgCount;
      CardView cardViewHistoryUnReadChatMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHistoryUnReadChatMsgCount == null) {
        break missingId;
      }

      id = R.id.ivHistoryAccuracy;
      ImageView ivHistoryAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryAccuracy == null) {
        break missingId;
      }

      id = R.id.ivHistoryLocation;
      ImageView ivHistoryLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryLocation == null) {
        break missingId;
      }

      id = R.id.lvHistoryChat;
      RelativeLayout lvHistoryChat = ViewBindings.findChildViewById(rootView, id);
      if (lvHistoryChat == null) {
        break missingId;
      }

      // No lookup happens here, so there is no break. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      RelativeLayout rvHistoryPopup = (RelativeLayout) rootView;

      id = R.id.tvHistoryAccuracy;
      TextView tvHistoryAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAccuracy == null) {
        break missingId;
      }

      id = R.id.tvHistoryLocation;
      TextView tvHistoryLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryLocation == null) {
        break missingId;
      }

      id = R.id.tvHistoryTime;
      TextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      id = R.id.tvUnHistoryReadChatMsgCount;
      TextView tvUnHistoryReadChatMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnHistoryReadChatMsgCount == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, which matches the @NonNull
      // fields.
      return new MapHistoryPopupBinding((RelativeLayout) rootView, btnHistoryChat,
          btnHistoryPhoneCall, btnHistoryRefresh, cardViewHistoryUnReadChatMsgCount,
          ivHistoryAccuracy, ivHistoryLocation, lvHistoryChat, rvHistoryPopup, tvHistoryAccuracy,
          tvHistoryLocation, tvHistoryTime, tvUnHistoryReadChatMsgCount);
    }
    // Reached only through a break, so id holds the first lookup that failed, and getResourceName
    // turns it into a package:id/name string. If both tvHistoryTime and
    // tvUnHistoryReadChatMsgCount were absent, the message names only tvHistoryTime, because the
    // checks run in order and stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
