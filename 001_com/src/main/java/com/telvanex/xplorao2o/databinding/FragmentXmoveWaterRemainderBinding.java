/*
 * Holds typed references to the views of the fragment_xmove_water_remainder layout, so callers
 * reach them through fields instead of repeated id lookups. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up 26 child views by id in a fixed order and hands
 * them, with the root, to the private constructor. bind can also be called on a view tree inflated
 * elsewhere. Every field is final and set once, so an instance stays tied to one view tree, and if
 * any expected id is absent bind throws and no binding is created.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.super_rabbit.wheel_picker.LockableNestedScrollView;
import com.super_rabbit.wheel_picker.WheelPicker;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

/**
 * Instances come only from bind because the constructor is private, and getRoot exposes the root
 * as a ConstraintLayout rather than a plain View.
 */
public final class FragmentXmoveWaterRemainderBinding implements ViewBinding {
  /**
   * The layout root; bind casts the view it receives to this type, so the binding works only on
   * trees whose root is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnSave;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  /**
   * The seven day check boxes are separate fields with no grouping here, so code that treats them
   * as a set has to gather them itself.
   */
  @NonNull
  public final AppCompatCheckBox cbFri;

  @NonNull
  public final AppCompatCheckBox cbMon;

  @NonNull
  public final AppCompatCheckBox cbSat;

  @NonNull
  public final AppCompatCheckBox cbSun;

  @NonNull
  public final AppCompatCheckBox cbThur;

  @NonNull
  public final AppCompatCheckBox cbTue;

  @NonNull
  public final AppCompatCheckBox cbWed;

  @NonNull
  public final ConstraintLayout cvDayZone;

  /**
   * Field names drop the underscore of their ids, so divider1 is looked up with R.id.divider_1 in
   * bind.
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
   * The three WheelPicker fields and the scroll view type come from the wheel_picker library; bind
   * only checks that they exist and sets no values on them.
   */
  @NonNull
  public final WheelPicker endTimePicker;

  @NonNull
  public final WheelPicker minutePicker;

  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final WheelPicker startTimePicker;

  /**
   * This is the framework Switch type; if a view of another class sits at this id, the typed
   * assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Switch swRepeat;

  @NonNull
  public final Switch swWaterRemainder;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWaterRemainder;

  /**
   * Only stores references; bind is the sole caller and has already rejected every null lookup
   * before reaching here.
   */
  private FragmentXmoveWaterRemainderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnSave, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull AppCompatCheckBox cbFri,
      @NonNull AppCompatCheckBox cbMon, @NonNull AppCompatCheckBox cbSat,
      @NonNull AppCompatCheckBox cbSun, @NonNull AppCompatCheckBox cbThur,
      @NonNull AppCompatCheckBox cbTue, @NonNull AppCompatCheckBox cbWed,
      @NonNull ConstraintLayout cvDayZone, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull WheelPicker endTimePicker,
      @NonNull WheelPicker minutePicker, @NonNull LockableNestedScrollView scrollView,
      @NonNull WheelPicker startTimePicker, @NonNull Switch swRepeat,
      @NonNull Switch swWaterRemainder, @NonNull TextView tvEndTime, @NonNull TextView tvInterval,
      @NonNull TextView tvRepeat, @NonNull TextView tvStartTime,
      @NonNull TextView tvWaterRemainder) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cbFri = cbFri;
    this.cbMon = cbMon;
    this.cbSat = cbSat;
    this.cbSun = cbSun;
    this.cbThur = cbThur;
    this.cbTue = cbTue;
    this.cbWed = cbWed;
    this.cvDayZone = cvDayZone;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.endTimePicker = endTimePicker;
    this.minutePicker = minutePicker;
    this.scrollView = scrollView;
    this.startTimePicker = startTimePicker;
    this.swRepeat = swRepeat;
    this.swWaterRemainder = swWaterRemainder;
    this.tvEndTime = tvEndTime;
    this.tvInterval = tvInterval;
    this.tvRepeat = tvRepeat;
    this.tvStartTime = tvStartTime;
    this.tvWaterRemainder = tvWaterRemainder;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the XML are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentXmoveWaterRemainderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static FragmentXmoveWaterRemainderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout root itself, while a non-null
    // parent still lets its layout parameters be generated.
    View root = inflater.inflate(R.layout.fragment_xmove_water_remainder, parent, false);
    // Attaching happens here instead of in the inflater, so bind always receives the layout root
    // rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is looked up under rootView, so the method accepts any view whose subtree holds all 26
   * ids and whose own type is ConstraintLayout.
   */
  @NonNull
  public static FragmentXmoveWaterRemainderBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    // Lookups run in field declaration order, so when several views are missing only the first one
    // is reported; with both cbMon and tvEndTime absent, the message names cbMon.
    missingId: {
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

      id = R.id.cbFri;
      AppCompatCheckBox cbFri = ViewBindings.findChildViewById(rootView, id);
      if (cbFri == null) {
        break missingId;
      }

      id = R.id.cbMon;
      AppCompatCheckBox cbMon = ViewBindings.findChildViewById(rootView, id);
      if (cbMon == null) {
        break missingId;
      }

      id = R.id.cbSat;
      AppCompatCheckBox cbSat = ViewBindings.findChildViewById(rootView, id);
      if (cbSat == null) {
        break missingId;
      }

      id = R.id.cbSun;
      AppCompatCheckBox cbSun = ViewBindings.findChildViewById(rootView, id);
      if (cbSun == null) {
        break missingId;
      }

      id = R.id.cbThur;
      AppCompatCheckBox cbThur = ViewBindings.findChildViewById(rootView, id);
      if (cbThur == null) {
        break missingId;
      }

      id = R.id.cbTue;
      AppCompatCheckBox cbTue = ViewBindings.findChildViewById(rootView, id);
      if (cbTue == null) {
        break missingId;
      }

      id = R.id.cbWed;
      AppCompatCheckBox cbWed = ViewBindings.findChildViewById(rootView, id);
      if (cbWed == null) {
        break missingId;
      }

      id = R.id.cvDayZone;
      ConstraintLayout cvDayZone = ViewBindings.findChildViewById(rootView, id);
      if (cvDayZone == null) {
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

      id = R.id.swRepeat;
      Switch swRepeat = ViewBindings.findChildViewById(rootView, id);
      if (swRepeat == null) {
        break missingId;
      }

      id = R.id.swWaterRemainder;
      Switch swWaterRemainder = ViewBindings.findChildViewById(rootView, id);
      if (swWaterRemainder == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvInterval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvWaterRemainder;
      TextView tvWaterRemainder = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterRemainder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all 26
      // children were found.
      return new FragmentXmoveWaterRemainderBinding((ConstraintLayout) rootView, btnSave, cardView,
          cardView2, cbFri, cbMon, cbSat, cbSun, cbThur, cbTue, cbWed, cvDayZone, divider1,
          divider2, divider3, divider4, endTimePicker, minutePicker, scrollView, startTimePicker,
          swRepeat, swWaterRemainder, tvEndTime, tvInterval, tvRepeat, tvStartTime,
          tvWaterRemainder);
    }
    // getResourceName gives the full package:type/entry form, so a missing divider_1 is reported
    // as a name ending in id/divider_1 rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a missing view fails as soon as the
    // binding is requested rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
