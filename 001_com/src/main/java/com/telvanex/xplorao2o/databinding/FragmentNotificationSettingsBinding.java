/*
 * Binds the fragment_notification_settings layout, whose root LinearLayout is exposed both through
 * getRoot and as the field layoutBase. It also exposes a constraint container, a switch and two
 * text views. inflate creates the tree, optionally attaches it, then calls bind. bind takes the
 * root as is and looks up the four children in order, throwing a NullPointerException that names
 * the first one missing.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  /**
   * This field and layoutBase reference the same object, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBase;

  @NonNull
  public final ConstraintLayout lvPersonalisemarketing;

  @NonNull
  public final SwitchCompat tbPersonalisetoggle;

  @NonNull
  public final TextView tvPersonaliseToggleText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root, not the parent, and the
    // cast to LinearLayout applies to the right view.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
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

  private FragmentNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBase, @NonNull ConstraintLayout lvPersonalisemarketing,
      @NonNull SwitchCompat tbPersonalisetoggle, @NonNull TextView tvPersonaliseToggleText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutBase = layoutBase;
    this.lvPersonalisemarketing = lvPersonalisemarketing;
    this.tbPersonalisetoggle = tbPersonalisetoggle;
    this.tvPersonaliseToggleText = tvPersonaliseToggleText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root itself serves as layoutBase, so no lookup is made for it and it can never be the
      // id reported as missing. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout layoutBase = (LinearLayout) rootView;
      // The searches that follow cover only the four child views. The first one that returns null
      // leaves the block with its id set.
      id = R.id.lvPersonalisemarketing;
      ConstraintLayout lvPersonalisemarketing = ViewBindings.findChildViewById(rootView, id);
      if (lvPersonalisemarketing == null) {
        break missingId;
      }

      id = R.id.tbPersonalisetoggle;
      SwitchCompat tbPersonalisetoggle = ViewBindings.findChildViewById(rootView, id);
      if (tbPersonalisetoggle == null) {
        break missingId;
      }

      // The layout id is written with underscores while the field uses camel case. Renaming either
      // side must keep this lookup pointing at the layout's id.
      id = R.id.tvPersonalise_toggle_text;
      TextView tvPersonaliseToggleText = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonaliseToggleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentNotificationSettingsBinding((LinearLayout) rootView, layoutBase,
          lvPersonalisemarketing, tbPersonalisetoggle, tvPersonaliseToggleText, tvTitle);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
