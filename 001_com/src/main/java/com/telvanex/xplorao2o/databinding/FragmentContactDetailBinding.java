/*
 * Binds the contact-detail layout's views to typed fields. Both inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind checks eleven child IDs in order
 * and either throws, naming the first absent one, or constructs the binding. layoutBase is not
 * looked up at all: it is the root view itself, so it and getRoot() return the same object.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;
import com.telvanex.xplorao2o.custom.TelvanexEditText;
import com.telvanex.xplorao2o.custom.TelvanexPhoneEditText;

public final class FragmentContactDetailBinding implements ViewBinding {
  /**
   * Same object as layoutBase; kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundTransparent btnDelete;

  @NonNull
  public final TelvanexButtonRoundRed btnSave;

  @NonNull
  public final ConstraintLayout cvContents;

  @NonNull
  public final ConstraintLayout cvProfile;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final ImageView ivProfile;

  /**
   * Holds the root view, not a child; bind fills it by casting rootView, so no missing-view check
   * covers it.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final ProgressBar progressWheel;

  /**
   * Uses a plain android.widget.ScrollView, whereas the contact-add binding uses NestedScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvSetAsContact;

  @NonNull
  public final TelvanexEditText xpName;

  @NonNull
  public final TelvanexPhoneEditText xpPhoneNumber;

  /**
   * Private; bind is the only caller and passes rootView twice, once as the root and once as
   * layoutBase.
   */
  private FragmentContactDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundTransparent btnDelete, @NonNull TelvanexButtonRoundRed btnSave,
      @NonNull ConstraintLayout cvContents, @NonNull ConstraintLayout cvProfile,
      @NonNull ImageView ivEditIcon, @NonNull ImageView ivProfile,
      @NonNull ConstraintLayout layoutBase, @NonNull ProgressBar progressWheel,
      @NonNull ScrollView scrollView, @NonNull TextView tvSetAsContact,
      @NonNull TelvanexEditText xpName, @NonNull TelvanexPhoneEditText xpPhoneNumber) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.cvContents = cvContents;
    this.cvProfile = cvProfile;
    this.ivEditIcon = ivEditIcon;
    this.ivProfile = ivProfile;
    this.layoutBase = layoutBase;
    this.progressWheel = progressWheel;
    this.scrollView = scrollView;
    this.tvSetAsContact = tvSetAsContact;
    this.xpName = xpName;
    this.xpPhoneNumber = xpPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own root; with attachToRoot true,
    // inflate would return parent instead. Attaching, when requested, is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    // A null lookup leaves id at the failing ID and jumps past the return to the exception; views
    // after it are never looked up.
    missingId: {
      id = R.id.btnDelete;
      TelvanexButtonRoundTransparent btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TelvanexButtonRoundRed btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cvContents;
      ConstraintLayout cvContents = ViewBindings.findChildViewById(rootView, id);
      if (cvContents == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      ConstraintLayout cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.ivEditIcon;
      ImageView ivEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // Cast rather than looked up, between two lookups; if the root is not a ConstraintLayout
      // this throws ClassCastException before the remaining IDs are checked.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvSetAsContact;
      TextView tvSetAsContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAsContact == null) {
        break missingId;
      }

      id = R.id.xpName;
      TelvanexEditText xpName = ViewBindings.findChildViewById(rootView, id);
      if (xpName == null) {
        break missingId;
      }

      id = R.id.xpPhoneNumber;
      TelvanexPhoneEditText xpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (xpPhoneNumber == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new FragmentContactDetailBinding((ConstraintLayout) rootView, btnDelete, btnSave,
          cvContents, cvProfile, ivEditIcon, ivProfile, layoutBase, progressWheel, scrollView,
          tvSetAsContact, xpName, xpPhoneNumber);
    }
    // Example: with btnDelete and btnSave present but cvContents absent, id is R.id.cvContents and
    // the message names it as package:id/cvContents.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
