/*
 * Inflates the fragment_account_settings layout and keeps references to three LinearLayouts,
 * lvDeleteAccount, lvPrivacyPolicy and lvTerms, plus the LinearLayout root. The inflate overloads
 * and bind share one path: inflate, optionally attach, then bind checks each one by id and builds
 * the holder or throws naming the first that is missing.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentAccountSettingsBinding implements ViewBinding {
  /**
   * The root type is LinearLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvDeleteAccount;

  @NonNull
  public final LinearLayout lvPrivacyPolicy;

  @NonNull
  public final LinearLayout lvTerms;

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    // Requires a parent when attachToParent is true; addView places the root after the parent's
    // existing children.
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

  private FragmentAccountSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvDeleteAccount, @NonNull LinearLayout lvPrivacyPolicy,
      @NonNull LinearLayout lvTerms) {
    this.rootView = rootView;
    this.lvDeleteAccount = lvDeleteAccount;
    this.lvPrivacyPolicy = lvPrivacyPolicy;
    this.lvTerms = lvTerms;
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks sets which id is reported when several are missing; lvDeleteAccount
      // wins over the others.
      id = R.id.lvDeleteAccount;
      LinearLayout lvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (lvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.lvPrivacyPolicy;
      LinearLayout lvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.lvTerms;
      LinearLayout lvTerms = ViewBindings.findChildViewById(rootView, id);
      if (lvTerms == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout, even when
      // all three children were found.
      return new FragmentAccountSettingsBinding((LinearLayout) rootView, lvDeleteAccount,
          lvPrivacyPolicy, lvTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
