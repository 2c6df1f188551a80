/*
 * Keeps typed references to the CardView root of the item_xmove_alarm layout and to twelve views
 * inside it: ten TextViews, a ConstraintLayout and a Switch. inflate creates the tree and passes
 * its root to bind. bind looks up each view by id and returns a holder only when all are found;
 * otherwise it throws a NullPointerException that names the first missing id. The cardView field
 * is the root itself rather than a looked-up child, so it and rootView hold the same object.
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

import com.telvanex.xplorao2o.R;

public final class ItemXmoveAlarmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amPm;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cbFri;

  @NonNull
  public final TextView cbMon;

  @NonNull
  public final TextView cbSat;

  @NonNull
  public final TextView cbSun;

  @NonNull
  public final TextView cbThur;

  @NonNull
  public final TextView cbTue;

  @NonNull
  public final TextView cbWed;

  @NonNull
  public final TextView cvDayAdverb;

  @NonNull
  public final ConstraintLayout cvDayZone;

  @NonNull
  public final Switch swOnOff;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind, with each view argument either null-checked or
   * taken from the root.
   */
  private ItemXmoveAlarmBinding(@NonNull CardView rootView, @NonNull TextView amPm,
      @NonNull CardView cardView, @NonNull TextView cbFri, @NonNull TextView cbMon,
      @NonNull TextView cbSat, @NonNull TextView cbSun, @NonNull TextView cbThur,
      @NonNull TextView cbTue, @NonNull TextView cbWed, @NonNull TextView cvDayAdverb,
      @NonNull ConstraintLayout cvDayZone, @NonNull Switch swOnOff, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.amPm = amPm;
    this.cardView = cardView;
    this.cbFri = cbFri;
    this.cbMon = cbMon;
    this.cbSat = cbSat;
    this.cbSun = cbSun;
    this.cbThur = cbThur;
    this.cbTue = cbTue;
    this.cbWed = cbWed;
    this.cvDayAdverb = cvDayAdverb;
    this.cvDayZone = cvDayZone;
    this.swOnOff = swOnOff;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXmoveAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXmoveAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies the root's layout params. addView below
    // does the attaching when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_xmove_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXmoveAlarmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of the ids, not weekday order, and the first absent id
    // ends the block. If cbMon and cbTue are both missing, cbMon comes second among the days and
    // is the one reported.
    missingId: {
      id = R.id.amPm;
      TextView amPm = ViewBindings.findChildViewById(rootView, id);
      if (amPm == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so there is no null check. id keeps amPm's
      // value until the next assignment, and cardView can never be the id in the error message.
      CardView cardView = (CardView) rootView;

      id = R.id.cbFri;
      TextView cbFri = ViewBindings.findChildViewById(rootView, id);
      if (cbFri == null) {
        break missingId;
      }

      id = R.id.cbMon;
      TextView cbMon = ViewBindings.findChildViewById(rootView, id);
      if (cbMon == null) {
        break missingId;
      }

      id = R.id.cbSat;
      TextView cbSat = ViewBindings.findChildViewById(rootView, id);
      if (cbSat == null) {
        break missingId;
      }

      id = R.id.cbSun;
      TextView cbSun = ViewBindings.findChildViewById(rootView, id);
      if (cbSun == null) {
        break missingId;
      }

      id = R.id.cbThur;
      TextView cbThur = ViewBindings.findChildViewById(rootView, id);
      if (cbThur == null) {
        break missingId;
      }

      id = R.id.cbTue;
      TextView cbTue = ViewBindings.findChildViewById(rootView, id);
      if (cbTue == null) {
        break missingId;
      }

      id = R.id.cbWed;
      TextView cbWed = ViewBindings.findChildViewById(rootView, id);
      if (cbWed == null) {
        break missingId;
      }

      id = R.id.cvDayAdverb;
      TextView cvDayAdverb = ViewBindings.findChildViewById(rootView, id);
      if (cvDayAdverb == null) {
        break missingId;
      }

      id = R.id.cvDayZone;
      // cvDayZone is typed ConstraintLayout; if the view with that id is of another type, the
      // generic lookup's result fails the implicit cast here with ClassCastException.
      ConstraintLayout cvDayZone = ViewBindings.findChildViewById(rootView, id);
      if (cvDayZone == null) {
        break missingId;
      }

      id = R.id.swOnOff;
      Switch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast and the one above both throw ClassCastException if the layout's root is not a
      // CardView.
      return new ItemXmoveAlarmBinding((CardView) rootView, amPm, cardView, cbFri, cbMon, cbSat,
          cbSun, cbThur, cbTue, cbWed, cvDayAdverb, cvDayZone, swOnOff, tvTime);
    }
    // getResourceName gives the package:type/entry form, so a missing tvTime produces a message
    // ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
