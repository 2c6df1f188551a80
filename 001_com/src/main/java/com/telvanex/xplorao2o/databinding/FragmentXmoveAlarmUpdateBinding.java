/*
 * Inflates or wraps the layout R.layout.fragment_xmove_alarm_update and resolves its eighteen
 * child views by ID into public final fields, so callers get typed references without calling
 * findViewById themselves. Both inflate overloads lead into bind, which looks up each required
 * view in a fixed order. It then either builds the object through the private constructor or
 * throws, naming the first ID it could not find. Because only bind calls the constructor, every
 * field of a returned instance is non-null, and getRoot hands back the root view that bind cast to
 * ConstraintLayout.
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

import com.super_rabbit.wheel_picker.WheelPicker;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class FragmentXmoveAlarmUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and reached only through getRoot, unlike the
   * child views below, which are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundTransparent btnAlarmDelete;

  @NonNull
  public final TelvanexButtonRoundRed btnSave;

  @NonNull
  public final CardView cardView;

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
  public final TextView column;

  @NonNull
  public final ConstraintLayout cvDayZone;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  @NonNull
  public final Switch swOnOff;

  @NonNull
  public final TextView tvRepeat;

  /**
   * Form with no parent: there is no container to derive the root's layout parameters from, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentXmoveAlarmUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is always passed to the inflater as false, so the returned view is the layout's own
   * root rather than parent; parent, when given, only supplies layout parameters. A caller passing
   * attachToParent as true must supply a non-null parent, because the view is then added to it by
   * hand.
   */
  @NonNull
  public static FragmentXmoveAlarmUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_xmove_alarm_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose hierarchy carries these IDs. rootView itself must be
   * a ConstraintLayout, or the cast on return fails with ClassCastException.
   */
  @NonNull
  public static FragmentXmoveAlarmUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block, id still
    // names the missing view; the labelled block lets every failure share the single throw below.
    missingId: {
      id = R.id.btnAlarmDelete;
      // A null result means no view with this ID was found under rootView, which ends the whole
      // lookup at once.
      TelvanexButtonRoundTransparent btnAlarmDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarmDelete == null) {
        break missingId;
      }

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

      // The seven checkboxes are found one after another. If cbThur were absent, cbFri through
      // cbSun would already be found, id would hold R.id.cbThur at the break, and the lookups from
      // cbTue onward would be skipped.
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

      id = R.id.column;
      TextView column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }

      id = R.id.cvDayZone;
      ConstraintLayout cvDayZone = ViewBindings.findChildViewById(rootView, id);
      if (cvDayZone == null) {
        break missingId;
      }

      // The R.id constants keep the layout's underscored IDs, while the fields use divider1 and
      // divider2; renaming the ID in the layout changes only the constant here.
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

      id = R.id.swOnOff;
      Switch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The arguments must stay in the
      // constructor's parameter order, because the seven checkboxes share one type and a swap
      // would still compile.
      return new FragmentXmoveAlarmUpdateBinding((ConstraintLayout) rootView, btnAlarmDelete,
          btnSave, cardView, cbFri, cbMon, cbSat, cbSun, cbThur, cbTue, cbWed, column, cvDayZone,
          divider1, divider2, hourPicker, minutePicker, swOnOff, tvRepeat);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows the layout's ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only way to get an instance, and its null checks hold for every field.
   */
  private FragmentXmoveAlarmUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundTransparent btnAlarmDelete, @NonNull TelvanexButtonRoundRed btnSave,
      @NonNull CardView cardView, @NonNull AppCompatCheckBox cbFri,
      @NonNull AppCompatCheckBox cbMon, @NonNull AppCompatCheckBox cbSat,
      @NonNull AppCompatCheckBox cbSun, @NonNull AppCompatCheckBox cbThur,
      @NonNull AppCompatCheckBox cbTue, @NonNull AppCompatCheckBox cbWed, @NonNull TextView column,
      @NonNull ConstraintLayout cvDayZone, @NonNull View divider1, @NonNull View divider2,
      @NonNull WheelPicker hourPicker, @NonNull WheelPicker minutePicker, @NonNull Switch swOnOff,
      @NonNull TextView tvRepeat) {
    this.rootView = rootView;
    this.btnAlarmDelete = btnAlarmDelete;
    this.btnSave = btnSave;
    this.cardView = cardView;
    this.cbFri = cbFri;
    this.cbMon = cbMon;
    this.cbSat = cbSat;
    this.cbSun = cbSun;
    this.cbThur = cbThur;
    this.cbTue = cbTue;
    this.cbWed = cbWed;
    this.column = column;
    this.cvDayZone = cvDayZone;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.swOnOff = swOnOff;
    this.tvRepeat = tvRepeat;
  }

  /**
   * Returns the exact view given to bind, already typed as ConstraintLayout, so callers need no
   * further cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
