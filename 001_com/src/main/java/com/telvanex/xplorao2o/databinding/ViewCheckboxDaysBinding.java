/*
 * Binds the view_checkbox_days layout, a LinearLayout root with seven AppCompatCheckBox children
 * exposed as cbFri, cbMon, cbSat, cbSun, cbThur, cbTue and cbWeb. Fields, constructor parameters
 * and lookups all follow that alphabetical order. Either inflate overload ends in bind, which
 * fetches each box by id and refuses to build a binding if any is absent.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ViewCheckboxDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final AppCompatCheckBox cbWeb;

  /**
   * There are seven parameters of one type: a misordered call compiles but wires a field to the
   * wrong checkbox. Keep any new call in the order bind uses.
   */
  private ViewCheckboxDaysBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbFri, @NonNull AppCompatCheckBox cbMon, @NonNull AppCompatCheckBox cbSat, @NonNull AppCompatCheckBox cbSun, @NonNull AppCompatCheckBox cbThur, @NonNull AppCompatCheckBox cbTue, @NonNull AppCompatCheckBox cbWeb) {
    this.rootView = rootView;
    this.cbFri = cbFri;
    this.cbMon = cbMon;
    this.cbSat = cbSat;
    this.cbSun = cbSun;
    this.cbThur = cbThur;
    this.cbTue = cbTue;
    this.cbWeb = cbWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckboxDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckboxDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. It is honoured by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_checkbox_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckboxDaysBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById returns the requested type by an unchecked cast. So a view with one of
    // these ids that is not an AppCompatCheckBox fails with ClassCastException at the assignment,
    // not with the missing-view message.
    missingId: {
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

      id = R.id.cbWeb;
      AppCompatCheckBox cbWeb = ViewBindings.findChildViewById(rootView, id);
      if (cbWeb == null) {
        break missingId;
      }

      return new ViewCheckboxDaysBinding((LinearLayout) rootView, cbFri, cbMon, cbSat, cbSun, cbThur, cbTue, cbWeb);
    }
    // id holds the first id whose lookup returned null, since every lookup writes id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
