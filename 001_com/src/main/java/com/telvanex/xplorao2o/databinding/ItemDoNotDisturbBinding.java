/*
 * Binds the item_do_not_disturb card layout: a switch, two text views, a relative layout, and a
 * nested view wrapped in its own ViewLabelDaysBinding. bind looks up each child in order. For
 * cvDayZoneSchool, it hands the found view to ViewLabelDaysBinding.bind, so that view's parts are
 * reachable as a nested binding. As with the other bindings, inflate always goes through bind, and
 * any absent required id ends in a NullPointerException naming it. The root must be a CardView.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemDoNotDisturbBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A binding rather than a view: the view found under the cvDayZoneSchool id, wrapped by
   * ViewLabelDaysBinding.bind.
   */
  @NonNull
  public final ViewLabelDaysBinding cvDayZoneSchool;

  @NonNull
  public final RelativeLayout rvSchoolItem;

  /**
   * Typed as the framework Switch; the view at swOnOff must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch swOnOff;

  @NonNull
  public final TextView tvSingleDay;

  @NonNull
  public final TextView tvTime;

  private ItemDoNotDisturbBinding(@NonNull CardView rootView,
      @NonNull ViewLabelDaysBinding cvDayZoneSchool, @NonNull RelativeLayout rvSchoolItem,
      @NonNull Switch swOnOff, @NonNull TextView tvSingleDay, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvDayZoneSchool = cvDayZoneSchool;
    this.rvSchoolItem = rvSchoolItem;
    this.swOnOff = swOnOff;
    this.tvSingleDay = tvSingleDay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attachment is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_do_not_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoNotDisturbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cvDayZoneSchool;
      // Looked up as a plain View because only its nested binding is kept in a field, not the view
      // itself.
      View cvDayZoneSchool = ViewBindings.findChildViewById(rootView, id);
      if (cvDayZoneSchool == null) {
        break missingId;
      }
      // The nested bind runs before rvSchoolItem and the rest are checked, so any exception it
      // raises surfaces ahead of those lookups.
      ViewLabelDaysBinding binding_cvDayZoneSchool = ViewLabelDaysBinding.bind(cvDayZoneSchool);

      id = R.id.rvSchoolItem;
      RelativeLayout rvSchoolItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSchoolItem == null) {
        break missingId;
      }

      id = R.id.swOnOff;
      Switch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tvSingleDay;
      TextView tvSingleDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup has succeeded.
      return new ItemDoNotDisturbBinding((CardView) rootView, binding_cvDayZoneSchool, rvSchoolItem,
          swOnOff, tvSingleDay, tvTime);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
