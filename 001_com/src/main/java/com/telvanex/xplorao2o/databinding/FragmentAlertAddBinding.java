/*
 * Binds the alert-add layout's views into one object of typed, non-null fields, so callers avoid
 * repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves every required child in a fixed order and then either builds the binding or throws,
 * naming the first id it could not find. The nested day-checkbox area is wrapped in its own
 * binding instead of being kept as a plain view. Fields never change after construction, and
 * getRoot returns the view that was passed to bind.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.XpTimePickerView;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;
import com.telvanex.xplorao2o.custom.TelvanexEditTextRounded;

public final class FragmentAlertAddBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundTransparent btnDelete;

  @NonNull
  public final TelvanexButtonRoundRed btnSave;

  /**
   * Holds the binding of the included layout, so its children are reached through this object
   * rather than through ids in this class.
   */
  @NonNull
  public final ViewCheckboxDaysBinding cvDayZone;

  @NonNull
  public final ConstraintLayout cvRepeat;

  @NonNull
  public final ConstraintLayout cvStartDate;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final Switch swRepeatOnOff;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final XpTimePickerView vwStart;

  @NonNull
  public final TelvanexEditTextRounded xpTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field here is ever
   * null.
   */
  private FragmentAlertAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundTransparent btnDelete, @NonNull TelvanexButtonRoundRed btnSave,
      @NonNull ViewCheckboxDaysBinding cvDayZone, @NonNull ConstraintLayout cvRepeat,
      @NonNull ConstraintLayout cvStartDate, @NonNull ProgressBar progressWheel,
      @NonNull Switch swRepeatOnOff, @NonNull TextView tvRepeat, @NonNull XpTimePickerView vwStart,
      @NonNull TelvanexEditTextRounded xpTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.cvDayZone = cvDayZone;
    this.cvRepeat = cvRepeat;
    this.cvStartDate = cvStartDate;
    this.progressWheel = progressWheel;
    this.swRepeatOnOff = swRepeatOnOff;
    this.tvRepeat = tvRepeat;
    this.vwStart = vwStart;
    this.xpTitle = xpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, so whoever
    // adds it later must size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent only supplies layout params. Attaching is
    // done by addView below, so attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_alert_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor, with id still holding
    // the failing id. Because lookups run in this order, a layout missing both btnSave and xpTitle
    // reports only btnSave.
    missingId: {
      id = R.id.btnDelete;
      TelvanexButtonRoundTransparent btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TelvanexButtonRoundRed btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cvDayZone;
      View cvDayZone = ViewBindings.findChildViewById(rootView, id);
      if (cvDayZone == null) {
        break missingId;
      }
      // The included view gets its own binding here; its inner children are resolved by that call,
      // not by the checks in this block.
      ViewCheckboxDaysBinding binding_cvDayZone = ViewCheckboxDaysBinding.bind(cvDayZone);

      id = R.id.cvRepeat;
      ConstraintLayout cvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (cvRepeat == null) {
        break missingId;
      }

      id = R.id.cvStartDate;
      ConstraintLayout cvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (cvStartDate == null) {
        break missingId;
      }

      // The resource id is progress_wheel while the field is progressWheel, so searching the
      // layout for the field name will not find this view.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.swRepeatOnOff;
      Switch swRepeatOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swRepeatOnOff == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.vwStart;
      XpTimePickerView vwStart = ViewBindings.findChildViewById(rootView, id);
      if (vwStart == null) {
        break missingId;
      }

      id = R.id.xpTitle;
      TelvanexEditTextRounded xpTitle = ViewBindings.findChildViewById(rootView, id);
      if (xpTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentAlertAddBinding((ConstraintLayout) rootView, btnDelete, btnSave,
          binding_cvDayZone, cvRepeat, cvStartDate, progressWheel, swRepeatOnOff, tvRepeat, vwStart,
          xpTitle);
    }
    // getResourceName gives the full name of the id, in package:type/entry form, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
