/*
 * Exposes the dialog_goal_picker layout as typed fields: a bottom panel, a done button, a label,
 * two plain divider views, a WheelPicker for the goal, and the root as parentLayout. inflate
 * builds the view tree and hands its root to bind. bind finds each child beneath the root once and
 * returns an instance only when all six are present; otherwise it throws, naming the first missing
 * id.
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

public final class DialogGoalPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomPopup;

  @NonNull
  public final TelvanexButtonRoundRed btnDone;

  @NonNull
  public final TextView dateLabel;

  /**
   * Typed as a plain View, so bind accepts any view class under divider_1. The typed fields, by
   * contrast, throw ClassCastException when the found view has another class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * This is a WheelPicker from the external wheel_picker package, and the view under goalPicker
   * must be that class.
   */
  @NonNull
  public final WheelPicker goalPicker;

  @NonNull
  public final ConstraintLayout parentLayout;

  private DialogGoalPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPopup, @NonNull TelvanexButtonRoundRed btnDone,
      @NonNull TextView dateLabel, @NonNull View divider1, @NonNull View divider2,
      @NonNull WheelPicker goalPicker, @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnDone = btnDone;
    this.dateLabel = dateLabel;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.goalPicker = goalPicker;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoalPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoalPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; adding the view by hand below keeps the root, not
    // parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.dialog_goal_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoalPickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // The field names drop the underscore, but the lookups use the layout ids divider_1 and
    // divider_2 as written.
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

      id = R.id.goalPicker;
      WheelPicker goalPicker = ViewBindings.findChildViewById(rootView, id);
      if (goalPicker == null) {
        break missingId;
      }

      // This cast cannot break out of the block, so its position after the lookups does not affect
      // which id is reported.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new DialogGoalPickerBinding((ConstraintLayout) rootView, bottomPopup, btnDone,
          dateLabel, divider1, divider2, goalPicker, parentLayout);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
