/*
 * Holds typed references to the thirteen child views of the item_alert layout, whose root is a
 * CardView. Both inflate overloads inflate the layout and call bind. bind resolves each id in a
 * set order and then builds the binding through the private constructor, and it can also wrap a
 * view that was already inflated. Fields are final, so a binding always points at the views it was
 * created with. A missing id stops bind with an exception that names it.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

/**
 * getRoot returns a CardView here, so callers get CardView methods on the root without a cast.
 */
public final class ItemAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The day check box ids carry an underscore, as in R.id.c_Fri, and bind stores each one in the
   * field of the same name without it.
   */
  @NonNull
  public final AppCompatCheckBox cFri;

  @NonNull
  public final AppCompatCheckBox cMon;

  @NonNull
  public final AppCompatCheckBox cSat;

  @NonNull
  public final AppCompatCheckBox cSun;

  @NonNull
  public final AppCompatCheckBox cThur;

  @NonNull
  public final AppCompatCheckBox cTue;

  /**
   * Bound to R.id.c_Web, so code that reaches this check box must use the name cWeb as it stands.
   */
  @NonNull
  public final AppCompatCheckBox cWeb;

  @NonNull
  public final ConstraintLayout cvDayZone;

  /**
   * rvItem is typed as RelativeLayout, so a view of another class at R.id.rvItem makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rvItem;

  @NonNull
  public final Switch swOnOff;

  @NonNull
  public final TextView tvSingleDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; bind is the sole caller and has already rejected every null lookup.
   */
  private ItemAlertBinding(@NonNull CardView rootView, @NonNull AppCompatCheckBox cFri,
      @NonNull AppCompatCheckBox cMon, @NonNull AppCompatCheckBox cSat,
      @NonNull AppCompatCheckBox cSun, @NonNull AppCompatCheckBox cThur,
      @NonNull AppCompatCheckBox cTue, @NonNull AppCompatCheckBox cWeb,
      @NonNull ConstraintLayout cvDayZone, @NonNull RelativeLayout rvItem, @NonNull Switch swOnOff,
      @NonNull TextView tvSingleDay, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cFri = cFri;
    this.cMon = cMon;
    this.cSat = cSat;
    this.cSun = cSun;
    this.cThur = cThur;
    this.cTue = cTue;
    this.cWeb = cWeb;
    this.cvDayZone = cvDayZone;
    this.rvItem = rvItem;
    this.swOnOff = swOnOff;
    this.tvSingleDay = tvSingleDay;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; inflation itself never attaches, and the
   * view is added afterward so bind receives the card itself.
   */
  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    // The order runs through the seven check boxes before cvDayZone, so a layout missing both
    // c_Sun and tvTime reports c_Sun.
    missingId: {
      id = R.id.c_Fri;
      AppCompatCheckBox cFri = ViewBindings.findChildViewById(rootView, id);
      if (cFri == null) {
        break missingId;
      }

      id = R.id.c_Mon;
      AppCompatCheckBox cMon = ViewBindings.findChildViewById(rootView, id);
      if (cMon == null) {
        break missingId;
      }

      id = R.id.c_Sat;
      AppCompatCheckBox cSat = ViewBindings.findChildViewById(rootView, id);
      if (cSat == null) {
        break missingId;
      }

      id = R.id.c_Sun;
      AppCompatCheckBox cSun = ViewBindings.findChildViewById(rootView, id);
      if (cSun == null) {
        break missingId;
      }

      id = R.id.c_Thur;
      AppCompatCheckBox cThur = ViewBindings.findChildViewById(rootView, id);
      if (cThur == null) {
        break missingId;
      }

      id = R.id.c_Tue;
      AppCompatCheckBox cTue = ViewBindings.findChildViewById(rootView, id);
      if (cTue == null) {
        break missingId;
      }

      id = R.id.c_Web;
      AppCompatCheckBox cWeb = ViewBindings.findChildViewById(rootView, id);
      if (cWeb == null) {
        break missingId;
      }

      id = R.id.cvDayZone;
      ConstraintLayout cvDayZone = ViewBindings.findChildViewById(rootView, id);
      if (cvDayZone == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RelativeLayout rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.swOnOff;
      Switch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tvSingleDay;
      TextView tvSingleDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException when bind receives a root of another type,
      // even if every child was found.
      return new ItemAlertBinding((CardView) rootView, cFri, cMon, cSat, cSun, cThur, cTue, cWeb,
          cvDayZone, rvItem, swOnOff, tvSingleDay, tvTime, tvTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message; an
    // id the resources do not know would instead throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
