/*
 * Gives typed access to seven child views of a layout rooted at a ConstraintLayout, among them a
 * nested ConstraintLayout, an image and four text views. inflate creates the view tree, may attach
 * it to a parent, and always passes the root to bind. bind resolves each child by ID in a fixed
 * order and builds the binding only when all seven are found, otherwise throwing with the first
 * missing ID. Fields are final, so one binding keeps pointing at the same views for its lifetime.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentXmoveEnterUnitSettingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is a different object from the lvUnitSetting child even
   * though both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cvMarginView;

  @NonNull
  public final ImageView ivUnitInformation;

  @NonNull
  public final ConstraintLayout lvUnitSetting;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLengthUnitType;

  @NonNull
  public final TextView tvUnitType;

  @NonNull
  public final TextView tvWeightUnitType;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private FragmentXmoveEnterUnitSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cvMarginView, @NonNull ImageView ivUnitInformation,
      @NonNull ConstraintLayout lvUnitSetting, @NonNull TextView tvHelp,
      @NonNull TextView tvLengthUnitType, @NonNull TextView tvUnitType,
      @NonNull TextView tvWeightUnitType) {
    this.rootView = rootView;
    this.cvMarginView = cvMarginView;
    this.ivUnitInformation = ivUnitInformation;
    this.lvUnitSetting = lvUnitSetting;
    this.tvHelp = tvHelp;
    this.tvLengthUnitType = tvLengthUnitType;
    this.tvUnitType = tvUnitType;
    this.tvWeightUnitType = tvWeightUnitType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXmoveEnterUnitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXmoveEnterUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; the false flag keeps the inflated root as the
    // return value, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_xmove_enter_unit_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXmoveEnterUnitSettingBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it identifies the view that was missing.
    int id;
    // Breaking out of this block skips the return and lands on the throw; all seven lookups must
    // succeed to build the binding.
    missingId: {
      id = R.id.cvMarginView;
      // findChildViewById searches descendants of rootView only, never rootView itself, and an
      // unexpected view class here surfaces as ClassCastException.
      View cvMarginView = ViewBindings.findChildViewById(rootView, id);
      if (cvMarginView == null) {
        break missingId;
      }

      id = R.id.ivUnitInformation;
      ImageView ivUnitInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitInformation == null) {
        break missingId;
      }

      id = R.id.lvUnitSetting;
      // Looked up by ID like the others; the root being a ConstraintLayout does not satisfy this
      // lookup.
      ConstraintLayout lvUnitSetting = ViewBindings.findChildViewById(rootView, id);
      if (lvUnitSetting == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvLengthUnitType;
      TextView tvLengthUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthUnitType == null) {
        break missingId;
      }

      id = R.id.tvUnitType;
      TextView tvUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitType == null) {
        break missingId;
      }

      id = R.id.tvWeightUnitType;
      TextView tvWeightUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnitType == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw.
      return new FragmentXmoveEnterUnitSettingBinding((ConstraintLayout) rootView, cvMarginView,
          ivUnitInformation, lvUnitSetting, tvHelp, tvLengthUnitType, tvUnitType, tvWeightUnitType);
    }
    // Example: if only tvUnitType is absent, the five lookups before it succeed, id holds
    // R.id.tvUnitType, and the message reads Missing required view with ID: followed by a name
    // ending in id/tvUnitType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
