/*
 * Holds typed references to the views of the date picker dialog layout: three wheel pickers with
 * their labels, two dividers, a bottom popup container and a confirm button. The one-argument
 * inflate delegates to the three-argument one, which inflates the layout, optionally adds its root
 * to the parent and hands that root to bind. Bind looks up each child by id and either builds the
 * binding or throws, naming the first id it could not find. The constructor is private and only
 * bind calls it, after every lookup has returned non-null.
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

/**
 * The document object model of
 * dialog_date_picker.xml
 */
public final class DialogDatePickerBinding implements ViewBinding {
  /**
   * The document root
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The confirm button
   */
  @NonNull
  public final TelvanexButtonRoundRed btnConfirm;

  /**
   * The day selector
   */
  @NonNull
  public final WheelPicker datePicker;

  /**
   * The day label
   */
  @NonNull
  public final TextView dateLabel;

  /**
   * Looked up under the id divider_1, so search the layout for divider_1 rather than divider1.
   */
  @NonNull
  public final View divider1;

  /**
   * Looked up under the id divider_2.
   */
  @NonNull
  public final View divider2;

  /**
   * The entire layout
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Found by the id bottomPopup anywhere below the root; bind throws if the layout lacks it.
   */
  @NonNull
  public final LinearLayout bottomPopup;

  /**
   * The month selector
   */
  @NonNull
  public final WheelPicker monthPicker;

  /**
   * The month label
   */
  @NonNull
  public final TextView monthLabel;

  /**
   * The year selector
   */
  @NonNull
  public final WheelPicker yearPicker;

  /**
   * The year label
   */
  @NonNull
  public final TextView yearLabel;

  /**
   * Construct the document object model
   * of dialog_date_picker.xml
   */
  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no container supplies layout params while inflating.
    return inflate(inflater, null, false);
  }

  /**
   * Construct the document object model
   * of dialog_date_picker.xml
   */
  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is requested, so the returned view is the layout
    // root itself and not the parent.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Gets the root view
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as parentLayout, because bind passes the root to both.
    return rootView;
  }

  /**
   * Construct the document object model
   * of dialog_date_picker.xml
   */
  private DialogDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPopup, @NonNull TelvanexButtonRoundRed btnConfirm,
      @NonNull TextView dateLabel, @NonNull WheelPicker datePicker, @NonNull View divider1,
      @NonNull View divider2, @NonNull TextView monthLabel, @NonNull WheelPicker monthPicker,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView yearLabel,
      @NonNull WheelPicker yearPicker) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.btnConfirm = btnConfirm;
    this.dateLabel = dateLabel;
    this.datePicker = datePicker;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.monthLabel = monthLabel;
    this.monthPicker = monthPicker;
    this.parentLayout = parentLayout;
    this.yearLabel = yearLabel;
    this.yearPicker = yearPicker;
  }

  /**
   * Construct the document object model
   * of dialog_date_picker.xml
   */
  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skips the constructor and reaches the throw
    // below, which reports the first missing id in the order checked here.
    missingId: {
      id = R.id.bottomPopup;
      LinearLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      // The generic lookup casts to the declared type, so a view with this id of another class
      // throws ClassCastException here.
      TelvanexButtonRoundRed btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.datePicker;
      WheelPicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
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

      id = R.id.monthLabel;
      TextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.monthPicker;
      WheelPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      // No lookup is needed, so id keeps its last value; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.yearLabel;
      TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      WheelPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Reached only after all ten id lookups succeeded.
      return new DialogDatePickerBinding((ConstraintLayout) rootView, bottomPopup, btnConfirm,
          dateLabel, datePicker, divider1, divider2, monthLabel, monthPicker, parentLayout, yearLabel,
          yearPicker);
    }
    // id holds the id whose lookup came back null; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
