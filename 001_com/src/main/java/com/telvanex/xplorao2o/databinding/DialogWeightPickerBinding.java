/*
 * Inflates the dialog_weight_picker layout and holds references to its popup container, done
 * button, date and unit labels, two dividers and two wheel pickers, one named for weight and one
 * for unit. Callers get an instance from either inflate overload or from bind on an existing view;
 * bind is the only place the private constructor is called. It looks up eight children by id in a
 * fixed order and stops at the first missing one with an exception naming it, so a partly built
 * binding is never returned.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.super_rabbit.wheel_picker.WheelPicker;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class DialogWeightPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomPopup;

  @NonNull
  public final TelvanexButtonRoundRed btnDone;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final WheelPicker unitPicker;

  @NonNull
  public final WheelPicker weightPicker;

  @NonNull
  public static DialogWeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root comes back
    // detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_weight_picker, parent, false);
    // Attaching after inflation keeps bind working on the inflated root; letting the inflater
    // attach would return the parent instead.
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

  private DialogWeightPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPopup, @NonNull TelvanexButtonRoundRed btnDone,
      @NonNull TextView dateLabel, @NonNull View divider1, @NonNull View divider2,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView unitLabel,
      @NonNull WheelPicker unitPicker, @NonNull WheelPicker weightPicker) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnDone = btnDone;
    this.dateLabel = dateLabel;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.parentLayout = parentLayout;
    this.unitLabel = unitLabel;
    this.unitPicker = unitPicker;
    this.weightPicker = weightPicker;
  }

  @NonNull
  public static DialogWeightPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomPopup;
      LinearLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TelvanexButtonRoundRed btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      // The ids divider_1 and divider_2 differ from the field names divider1 and divider2, so a
      // layout edit must keep the underscored ids.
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

      // No lookup for parentLayout: the root is not among its own children, so it is reused as is
      // and must be a ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.unitLabel;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = R.id.unitPicker;
      WheelPicker unitPicker = ViewBindings.findChildViewById(rootView, id);
      if (unitPicker == null) {
        break missingId;
      }

      id = R.id.weightPicker;
      WheelPicker weightPicker = ViewBindings.findChildViewById(rootView, id);
      if (weightPicker == null) {
        break missingId;
      }

      return new DialogWeightPickerBinding((ConstraintLayout) rootView, bottomPopup, btnDone,
          dateLabel, divider1, divider2, parentLayout, unitLabel, unitPicker, weightPicker);
    }
    // Reached only by a break, with id holding the last id assigned; if weightPicker alone is
    // absent, all seven earlier checks pass and the message names weightPicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
