/*
 * Binds the time_wheel_picker layout, whose ConstraintLayout root holds a TextView named column
 * and three WheelPicker views: formatPickerStart, hourPicker and minutePicker. The inflate
 * overloads create the root and pass it to bind. bind finds the four children by id and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class TimeWheelPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView column;

  @NonNull
  public final WheelPicker formatPickerStart;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  /**
   * The three WheelPicker parameters have the same type, so swapping hourPicker and minutePicker
   * in a call would still compile. bind passes them in declaration order.
   */
  private TimeWheelPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView column, @NonNull WheelPicker formatPickerStart, @NonNull WheelPicker hourPicker, @NonNull WheelPicker minutePicker) {
    this.rootView = rootView;
    this.column = column;
    this.formatPickerStart = formatPickerStart;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps layout parameters from the parent while deferring
    // the attach to addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.time_wheel_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeWheelPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.column;
      TextView column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }

      id = R.id.formatPickerStart;
      WheelPicker formatPickerStart = ViewBindings.findChildViewById(rootView, id);
      if (formatPickerStart == null) {
        break missingId;
      }

      id = R.id.hourPicker;
      WheelPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      WheelPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have already succeeded.
      return new TimeWheelPickerBinding((ConstraintLayout) rootView, column, formatPickerStart, hourPicker, minutePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
