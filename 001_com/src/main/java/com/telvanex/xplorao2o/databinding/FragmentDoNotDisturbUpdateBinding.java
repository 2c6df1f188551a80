/*
 * Gives typed access to the do-not-disturb edit layout: a ConstraintLayout root with delete and
 * save buttons, start, end and repeat rows with their texts and hints, two time picker views,
 * separator views, a scroll view and a nested day checkbox binding. Both inflate methods funnel
 * into bind, which looks up every child in a fixed order and only then calls the private
 * constructor, so all fields are non-null. The day checkbox row differs from the rest: bind finds
 * its root as a plain View and wraps it in its own binding, so callers reach those checkboxes
 * through cvDayZone's fields. A missing view throws a NullPointerException naming the first absent
 * ID.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.super_rabbit.wheel_picker.LockableNestedScrollView;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.XpTimePickerView;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class FragmentDoNotDisturbUpdateBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundTransparent btnDelete;

  @NonNull
  public final TelvanexButtonRoundRed btnSave;

  /**
   * Holds the binding built from the included day-checkbox view, not that view itself; its root
   * view is reached through its own getRoot.
   */
  @NonNull
  public final ViewCheckboxDaysBinding cvDayZone;

  @NonNull
  public final ConstraintLayout cvEndTime;

  @NonNull
  public final ConstraintLayout cvRepeat;

  @NonNull
  public final ConstraintLayout cvStartTime;

  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeHint;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeHint;

  /**
   * Typed as plain View because only the view itself is used, not a subclass API; the two
   * separator fields below are typed the same way.
   */
  @NonNull
  public final View vUnderLine;

  @NonNull
  public final XpTimePickerView vwEndSchoolMode;

  @NonNull
  public final View vwEndSeparatorSchool;

  @NonNull
  public final View vwSeparatorSchool;

  @NonNull
  public final XpTimePickerView vwStartSchoolMode;

  /**
   * Private, so an instance exists only after bind has found all seventeen child views.
   */
  private FragmentDoNotDisturbUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundTransparent btnDelete, @NonNull TelvanexButtonRoundRed btnSave,
      @NonNull ViewCheckboxDaysBinding cvDayZone, @NonNull ConstraintLayout cvEndTime,
      @NonNull ConstraintLayout cvRepeat, @NonNull ConstraintLayout cvStartTime,
      @NonNull LockableNestedScrollView scrollView, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeHint, @NonNull TextView tvRepeat, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeHint, @NonNull View vUnderLine,
      @NonNull XpTimePickerView vwEndSchoolMode, @NonNull View vwEndSeparatorSchool,
      @NonNull View vwSeparatorSchool, @NonNull XpTimePickerView vwStartSchoolMode) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.cvDayZone = cvDayZone;
    this.cvEndTime = cvEndTime;
    this.cvRepeat = cvRepeat;
    this.cvStartTime = cvStartTime;
    this.scrollView = scrollView;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeHint = tvEndTimeHint;
    this.tvRepeat = tvRepeat;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeHint = tvStartTimeHint;
    this.vUnderLine = vUnderLine;
    this.vwEndSchoolMode = vwEndSchoolMode;
    this.vwEndSeparatorSchool = vwEndSeparatorSchool;
    this.vwSeparatorSchool = vwSeparatorSchool;
    this.vwStartSchoolMode = vwStartSchoolMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoNotDisturbUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoNotDisturbUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflater returns the layout root; with attach true it
    // would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_do_not_disturb_update, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoNotDisturbUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id at the first missing view's ID;
    // the order here decides which one is reported when several are absent.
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
      // Looked up as a plain View because the nested binding below, not this view, is what the
      // field stores.
      View cvDayZone = ViewBindings.findChildViewById(rootView, id);
      if (cvDayZone == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so if a later view is missing the nested
      // binding built here is dropped along with the rest.
      ViewCheckboxDaysBinding binding_cvDayZone = ViewCheckboxDaysBinding.bind(cvDayZone);

      id = R.id.cvEndTime;
      ConstraintLayout cvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (cvEndTime == null) {
        break missingId;
      }

      id = R.id.cvRepeat;
      ConstraintLayout cvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (cvRepeat == null) {
        break missingId;
      }

      id = R.id.cvStartTime;
      ConstraintLayout cvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (cvStartTime == null) {
        break missingId;
      }

      // The scroll view is a custom NestedScrollView subclass from the wheel picker library
      // imported above; only its presence is checked here.
      id = R.id.scrollView;
      LockableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeHint;
      TextView tvEndTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeHint == null) {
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

      id = R.id.tvStartTimeHint;
      TextView tvStartTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeHint == null) {
        break missingId;
      }

      id = R.id.vUnderLine;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      id = R.id.vwEndSchoolMode;
      // Both time pickers are checked like plain views; their own setup is left to the callers.
      XpTimePickerView vwEndSchoolMode = ViewBindings.findChildViewById(rootView, id);
      if (vwEndSchoolMode == null) {
        break missingId;
      }

      id = R.id.vwEndSeparatorSchool;
      View vwEndSeparatorSchool = ViewBindings.findChildViewById(rootView, id);
      if (vwEndSeparatorSchool == null) {
        break missingId;
      }

      id = R.id.vwSeparatorSchool;
      View vwSeparatorSchool = ViewBindings.findChildViewById(rootView, id);
      if (vwSeparatorSchool == null) {
        break missingId;
      }

      id = R.id.vwStartSchoolMode;
      XpTimePickerView vwStartSchoolMode = ViewBindings.findChildViewById(rootView, id);
      if (vwStartSchoolMode == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a ConstraintLayout, and binding_cvDayZone fills the cvDayZone field.
      return new FragmentDoNotDisturbUpdateBinding((ConstraintLayout) rootView, btnDelete, btnSave,
          binding_cvDayZone, cvEndTime, cvRepeat, cvStartTime, scrollView, tvEndTime, tvEndTimeHint,
          tvRepeat, tvStartTime, tvStartTimeHint, vUnderLine, vwEndSchoolMode, vwEndSeparatorSchool,
          vwSeparatorSchool, vwStartSchoolMode);
    }
    // Turns the numeric ID of the first missing view into its package:type/entry name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
