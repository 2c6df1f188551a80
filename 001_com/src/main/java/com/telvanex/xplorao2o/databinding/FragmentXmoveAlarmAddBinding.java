/*
 * Binds R.layout.fragment_xmove_alarm_add. It exposes its ConstraintLayout root and seventeen
 * required children as non-null fields: seven AppCompatCheckBox views, two WheelPicker views, a
 * Switch, a card, a button, two dividers, two labels and an inner ConstraintLayout. inflate builds
 * the tree and passes it to bind. bind checks the children one ID at a time and constructs the
 * object only when all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first ID, in its search order, that is missing.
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

public final class FragmentXmoveAlarmAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnAddFinalAlarm;

  @NonNull
  public final CardView cardView;

  /**
   * This field and the six checkbox fields after it are looked up in the order written, which is
   * not calendar order. That order decides which missing checkbox is reported first.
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
  public final TextView column;

  @NonNull
  public final ConstraintLayout cvDayZone;

  /**
   * divider1 and divider2 are typed as plain View and are backed by the IDs divider_1 and
   * divider_2.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * WheelPicker comes from an external library. The layout must declare this class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  @NonNull
  public final Switch swOnOff;

  @NonNull
  public final TextView tvRepeat;

  /**
   * Private constructor, called only from bind after all seventeen children are found, which keeps
   * every field non-null.
   */
  private FragmentXmoveAlarmAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnAddFinalAlarm, @NonNull CardView cardView,
      @NonNull AppCompatCheckBox cbFri, @NonNull AppCompatCheckBox cbMon,
      @NonNull AppCompatCheckBox cbSat, @NonNull AppCompatCheckBox cbSun,
      @NonNull AppCompatCheckBox cbThur, @NonNull AppCompatCheckBox cbTue,
      @NonNull AppCompatCheckBox cbWed, @NonNull TextView column,
      @NonNull ConstraintLayout cvDayZone, @NonNull View divider1, @NonNull View divider2,
      @NonNull WheelPicker hourPicker, @NonNull WheelPicker minutePicker, @NonNull Switch swOnOff,
      @NonNull TextView tvRepeat) {
    this.rootView = rootView;
    this.btnAddFinalAlarm = btnAddFinalAlarm;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXmoveAlarmAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is left detached, and the layout params in its XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXmoveAlarmAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. This keeps the returned view the layout's own root for bind, while
    // still letting parent supply layout params.
    View root = inflater.inflate(R.layout.fragment_xmove_alarm_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXmoveAlarmAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID it is about to search for in id. Breaking out of this block
    // therefore leaves the failing ID behind for the error message below.
    missingId: {
      id = R.id.btnAddFinalAlarm;
      TelvanexButtonRoundRed btnAddFinalAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFinalAlarm == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Example: cbMon and cbSat are both absent. The search stops at cbMon, after cbFri succeeds,
      // so only cbMon is reported, and cbSat is never searched.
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

      // The root is cast here, after all lookups. A root of another class fails at this point with
      // ClassCastException, not in the missing-view path.
      return new FragmentXmoveAlarmAddBinding((ConstraintLayout) rootView, btnAddFinalAlarm,
          cardView, cbFri, cbMon, cbSat, cbSun, cbThur, cbTue, cbWed, column, cvDayZone, divider1,
          divider2, hourPicker, minutePicker, swOnOff, tvRepeat);
    }
    // getResourceName turns the stored int into a name of the form package:id/entry. That name is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
