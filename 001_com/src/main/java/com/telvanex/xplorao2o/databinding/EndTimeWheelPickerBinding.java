/*
 * Inflates the end_time_wheel_picker layout and holds its column heading, two dividers and the
 * hour and minute wheel pickers. No field besides rootView refers to the root, so it is reachable
 * only through getRoot. bind resolves five children by id in order and throws for the first one it
 * cannot find; otherwise it builds the immutable holder.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.super_rabbit.wheel_picker.WheelPicker;
import com.telvanex.xplorao2o.R;

public final class EndTimeWheelPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView columnEnd;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final WheelPicker hourPickerEnd;

  @NonNull
  public final WheelPicker minutePickerEnd;

  @NonNull
  public static EndTimeWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndTimeWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, so root is always the layout's own top view,
    // which bind then casts.
    View root = inflater.inflate(R.layout.end_time_wheel_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private EndTimeWheelPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView columnEnd, @NonNull View divider1, @NonNull View divider2,
      @NonNull WheelPicker hourPickerEnd, @NonNull WheelPicker minutePickerEnd) {
    this.rootView = rootView;
    this.columnEnd = columnEnd;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.hourPickerEnd = hourPickerEnd;
    this.minutePickerEnd = minutePickerEnd;
  }

  @NonNull
  public static EndTimeWheelPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.columnEnd;
      TextView columnEnd = ViewBindings.findChildViewById(rootView, id);
      if (columnEnd == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Hour is resolved before minute; both must exist or construction stops here.
      id = R.id.hourPickerEnd;
      WheelPicker hourPickerEnd = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerEnd == null) {
        break missingId;
      }

      id = R.id.minutePickerEnd;
      WheelPicker minutePickerEnd = ViewBindings.findChildViewById(rootView, id);
      if (minutePickerEnd == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; it runs only after all five
      // lookups succeed, so a missing child is reported before a wrong root type.
      return new EndTimeWheelPickerBinding((ConstraintLayout) rootView, columnEnd, divider1,
          divider2, hourPickerEnd, minutePickerEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With, say, only minutePickerEnd absent, id still holds its value from the last assignment,
    // so the message names minutePickerEnd.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
