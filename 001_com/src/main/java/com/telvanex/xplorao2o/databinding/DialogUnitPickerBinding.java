/*
 * Inflates the dialog_unit_picker layout and keeps direct references to its bottom popup, done
 * button, two dividers, label and wheel picker, with the root also stored as parentLayout. inflate
 * hands the inflated root to bind, which looks each child up by id in declaration order and either
 * builds the holder or throws for the first id that is absent. Fields are final and set once in
 * the private constructor, so a binding always reflects the view tree it was created from.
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

public final class DialogUnitPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomPopup;

  @NonNull
  public final TelvanexButtonRoundRed btnDone;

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
  public static DialogUnitPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the root's layout params here; attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.dialog_unit_picker, parent, false);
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

  private DialogUnitPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPopup, @NonNull TelvanexButtonRoundRed btnDone,
      @NonNull View divider1, @NonNull View divider2, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView unitLabel, @NonNull WheelPicker unitPicker) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnDone = btnDone;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.parentLayout = parentLayout;
    this.unitLabel = unitLabel;
    this.unitPicker = unitPicker;
  }

  @NonNull
  public static DialogUnitPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so when both bottomPopup and btnDone are missing the exception
      // names bottomPopup.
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

      // The root is used directly for parentLayout because lookups by id only search its children.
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

      // The root is cast to ConstraintLayout a second time for rootView, so rootView and
      // parentLayout are one object.
      return new DialogUnitPickerBinding((ConstraintLayout) rootView, bottomPopup, btnDone, divider1,
          divider2, parentLayout, unitLabel, unitPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout lacking only the
    // wheel picker yields a name ending in id/unitPicker.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
