/*
 * Gives typed access to ten child views of a layout rooted at a ConstraintLayout. Either inflate
 * overload builds the view tree and passes the root to bind, which finds each child by ID in a
 * fixed order and builds the binding only when every lookup succeeds. Callers then use the public
 * final fields for the children and getRoot for the top view, which is kept private.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.super_rabbit.wheel_picker.WheelPicker;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentXmoveDoNotDistrubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnDoNotDistrub;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final WheelPicker endTimePicker;

  @NonNull
  public final WheelPicker startTimePicker;

  @NonNull
  public final Switch swDoNotDistrub;

  @NonNull
  public final TextView tvDoNotDistrub;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  private FragmentXmoveDoNotDistrubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnDoNotDistrub, @NonNull CardView cardView,
      @NonNull View divider1, @NonNull View divider2, @NonNull WheelPicker endTimePicker,
      @NonNull WheelPicker startTimePicker, @NonNull Switch swDoNotDistrub,
      @NonNull TextView tvDoNotDistrub, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnDoNotDistrub = btnDoNotDistrub;
    this.cardView = cardView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.endTimePicker = endTimePicker;
    this.startTimePicker = startTimePicker;
    this.swDoNotDistrub = swDoNotDistrub;
    this.tvDoNotDistrub = tvDoNotDistrub;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXmoveDoNotDistrubBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither given parent layout
    // parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXmoveDoNotDistrubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters while the inflated root, not
    // parent, is returned; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_xmove_do_not_distrub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXmoveDoNotDistrubBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after any break it still holds the ID that was not found.
    int id;
    // The labeled block gives one exit for every failure: a null lookup breaks to the error path
    // below, and the return inside runs only when all ten views are present.
    missingId: {
      id = R.id.btnDoNotDistrub;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // result is assigned to the declared type unchecked, so a view of another class with this ID
      // fails with ClassCastException.
      TelvanexButtonRoundRed btnDoNotDistrub = ViewBindings.findChildViewById(rootView, id);
      if (btnDoNotDistrub == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.endTimePicker;
      WheelPicker endTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.startTimePicker;
      WheelPicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.swDoNotDistrub;
      Switch swDoNotDistrub = ViewBindings.findChildViewById(rootView, id);
      if (swDoNotDistrub == null) {
        break missingId;
      }

      id = R.id.tvDoNotDistrub;
      TextView tvDoNotDistrub = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotDistrub == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new FragmentXmoveDoNotDistrubBinding((ConstraintLayout) rootView, btnDoNotDistrub,
          cardView, divider1, divider2, endTimePicker, startTimePicker, swDoNotDistrub,
          tvDoNotDistrub, tvEndTime, tvStartTime);
    }
    // Example: if divider_2 is absent, id still holds R.id.divider_2, getResourceName gives a name
    // ending in id/divider_2, and the message reads Missing required view with ID: plus that name;
    // when several are absent only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
