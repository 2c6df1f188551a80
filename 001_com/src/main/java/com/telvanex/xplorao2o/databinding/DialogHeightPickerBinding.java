/*
 * Wraps the dialog_height_picker layout: a bottom panel, a done button, two labels, two dividers,
 * and two WheelPickers, one for the height value and one for its unit, with the root doubling as
 * parentLayout. Both inflate methods funnel into bind. bind resolves the eight children beneath
 * the root and builds the binding only when every one is found, so each public field is non-null
 * for the binding's lifetime.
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

public final class DialogHeightPickerBinding implements ViewBinding {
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

  /**
   * This picker and unitPicker are separate widgets; bind does not link their values.
   */
  @NonNull
  public final WheelPicker heightPicker;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView unitLabel;

  /**
   * Found under R.id.unitPicker; a view of any class other than WheelPicker there causes a
   * ClassCastException at assignment.
   */
  @NonNull
  public final WheelPicker unitPicker;

  private DialogHeightPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPopup, @NonNull TelvanexButtonRoundRed btnDone,
      @NonNull TextView dateLabel, @NonNull View divider1, @NonNull View divider2,
      @NonNull WheelPicker heightPicker, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView unitLabel, @NonNull WheelPicker unitPicker) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnDone = btnDone;
    this.dateLabel = dateLabel;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.heightPicker = heightPicker;
    this.parentLayout = parentLayout;
    this.unitLabel = unitLabel;
    this.unitPicker = unitPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return this layout's root. When
    // attachToParent is true, parent must be non-null or addView cannot be reached.
    View root = inflater.inflate(R.layout.dialog_height_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeightPickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // The lookups run in field order. If unitLabel and unitPicker were both absent, id would stop
    // at R.id.unitLabel and unitPicker would never be searched.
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

      id = R.id.heightPicker;
      WheelPicker heightPicker = ViewBindings.findChildViewById(rootView, id);
      if (heightPicker == null) {
        break missingId;
      }

      // The root is not among its own children as far as findChildViewById is concerned, so
      // parentLayout is the root cast directly. A root of another type throws ClassCastException,
      // not the missing-view error.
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

      return new DialogHeightPickerBinding((ConstraintLayout) rootView, bottomPopup, btnDone,
          dateLabel, divider1, divider2, heightPicker, parentLayout, unitLabel, unitPicker);
    }
    // Converts the id kept from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
