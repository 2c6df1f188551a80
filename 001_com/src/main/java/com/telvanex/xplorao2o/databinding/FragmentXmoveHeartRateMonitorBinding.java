/*
 * Holds typed references to the views of the fragment_xmove_heart_rate_monitor layout, whose root
 * is a ConstraintLayout. Both inflate methods create the tree from that layout and pass it to
 * bind, which looks up sixteen child views by id in a set order. The private constructor runs only
 * after every lookup succeeds, so each field of a returned binding refers to a real view;
 * otherwise bind throws with the name of the first id that was not found.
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

import com.super_rabbit.wheel_picker.LockableNestedScrollView;
import com.super_rabbit.wheel_picker.WheelPicker;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentXmoveHeartRateMonitorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ConstraintLayout that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's TelvanexButtonRoundRed class, so the layout must declare that class for the
   * id, not a plain Button.
   */
  @NonNull
  public final TelvanexButtonRoundRed btnSave;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  /**
   * The four divider fields are plain Views bound from the ids divider_1 to divider_4; the field
   * names drop the underscore.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * The three WheelPicker fields and the scroll view come from the com.super_rabbit.wheel_picker
   * library, so their behaviour is set through that library's API.
   */
  @NonNull
  public final WheelPicker endTimePicker;

  @NonNull
  public final WheelPicker minutePicker;

  /**
   * Typed as LockableNestedScrollView from the same library as the pickers, so the layout must use
   * that class at this id.
   */
  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final WheelPicker startTimePicker;

  /**
   * Typed as the framework Switch, so a layout using another switch class at this id would break
   * the lookup.
   */
  @NonNull
  public final Switch swHeartRemainder;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHeartRemainder;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private so that only bind, after all its checks, can create an instance.
   */
  private FragmentXmoveHeartRateMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnSave, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull WheelPicker endTimePicker,
      @NonNull WheelPicker minutePicker, @NonNull LockableNestedScrollView scrollView,
      @NonNull WheelPicker startTimePicker, @NonNull Switch swHeartRemainder,
      @NonNull TextView tvEndTime, @NonNull TextView tvHeartRemainder, @NonNull TextView tvInterval,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.endTimePicker = endTimePicker;
    this.minutePicker = minutePicker;
    this.scrollView = scrollView;
    this.startTimePicker = startTimePicker;
    this.swHeartRemainder = swHeartRemainder;
    this.tvEndTime = tvEndTime;
    this.tvHeartRemainder = tvHeartRemainder;
    this.tvInterval = tvInterval;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout return type lets callers use its methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentXmoveHeartRateMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXmoveHeartRateMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build fitting layout params
    // while the attach step stays under the flag below.
    View root = inflater.inflate(R.layout.fragment_xmove_heart_rate_monitor, parent, false);
    // If attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXmoveHeartRateMonitorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Lookups follow field order; if btnSave is found but cardView is not, the search stops
      // there and the error names cardView.
      id = R.id.btnSave;
      TelvanexButtonRoundRed btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // The id here is divider_1 with an underscore, unlike the field name divider1, so both must
      // be kept in step when ids change.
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

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.endTimePicker;
      WheelPicker endTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      WheelPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LockableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startTimePicker;
      WheelPicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      // The id keeps the spelling swHeartRemainder, matching the field, so a rename in the layout
      // has to be copied here.
      id = R.id.swHeartRemainder;
      Switch swHeartRemainder = ViewBindings.findChildViewById(rootView, id);
      if (swHeartRemainder == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvHeartRemainder;
      TextView tvHeartRemainder = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRemainder == null) {
        break missingId;
      }

      id = R.id.tvInterval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups pass, so a root of another type fails with
      // ClassCastException rather than a missing-view error.
      return new FragmentXmoveHeartRateMonitorBinding((ConstraintLayout) rootView, btnSave, cardView,
          cardView2, divider1, divider2, divider3, divider4, endTimePicker, minutePicker,
          scrollView, startTimePicker, swHeartRemainder, tvEndTime, tvHeartRemainder, tvInterval,
          tvStartTime);
    }
    // getResourceName converts the numeric id from the failed lookup into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
