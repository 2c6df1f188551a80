/*
 * Holds typed references to the view tree of layout fragment_user_steps, whose root is a
 * ConstraintLayout. The fields are four ConstraintLayouts, two LinearLayouts, two LineChart views,
 * fifteen TextViews and one plain View. inflate builds the layout and hands the root to bind. bind
 * looks up all 24 children in a fixed order and either returns a fully populated binding or
 * throws. Every public field is therefore non-null once an instance exists, and the class keeps no
 * other state.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.telvanex.xplorao2o.R;

public final class FragmentUserStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ConstraintLayout fields are descendants found by id, separate from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cvMonthlyUnit;

  @NonNull
  public final ConstraintLayout cvStepGraphUnit;

  @NonNull
  public final ConstraintLayout cvStepGraphUnit1;

  @NonNull
  public final ConstraintLayout cvWeeklyUnit;

  @NonNull
  public final LinearLayout lvStep;

  @NonNull
  public final LinearLayout lvStep1;

  @NonNull
  public final TextView rbMonth;

  @NonNull
  public final TextView rbWeek;

  /**
   * stepChart and stepChart1 are MPAndroidChart LineChart views. The binding only exposes them, so
   * whoever holds the binding supplies all data and styling.
   */
  @NonNull
  public final LineChart stepChart;

  @NonNull
  public final LineChart stepChart1;

  /**
   * tvMonth1 to tvMonth6 and tvWeek1 to tvWeek7 are independent fields rather than arrays, so code
   * that walks them by position must name each one.
   */
  @NonNull
  public final TextView tvMonth1;

  @NonNull
  public final TextView tvMonth2;

  @NonNull
  public final TextView tvMonth3;

  @NonNull
  public final TextView tvMonth4;

  @NonNull
  public final TextView tvMonth5;

  @NonNull
  public final TextView tvMonth6;

  @NonNull
  public final TextView tvWeek1;

  @NonNull
  public final TextView tvWeek2;

  @NonNull
  public final TextView tvWeek3;

  @NonNull
  public final TextView tvWeek4;

  @NonNull
  public final TextView tvWeek5;

  @NonNull
  public final TextView tvWeek6;

  @NonNull
  public final TextView tvWeek7;

  @NonNull
  public final View vLine;

  @NonNull
  public static FragmentUserStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that attaching happens only through the explicit
    // addView below. A true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_user_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserStepsBinding bind(@NonNull View rootView) {
    // Lookups run from cvMonthlyUnit to vLine, and the first null stops the scan, so only one
    // missing view is ever reported. For example, if both rbWeek (eighth lookup) and tvWeek3
    // (nineteenth) are absent, the exception names rbWeek and tvWeek3 is never searched.
    int id;
    missingId: {
      id = R.id.cvMonthlyUnit;
      ConstraintLayout cvMonthlyUnit = ViewBindings.findChildViewById(rootView, id);
      if (cvMonthlyUnit == null) {
        break missingId;
      }

      id = R.id.cvStepGraphUnit;
      ConstraintLayout cvStepGraphUnit = ViewBindings.findChildViewById(rootView, id);
      if (cvStepGraphUnit == null) {
        break missingId;
      }

      id = R.id.cvStepGraphUnit1;
      ConstraintLayout cvStepGraphUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (cvStepGraphUnit1 == null) {
        break missingId;
      }

      id = R.id.cvWeeklyUnit;
      ConstraintLayout cvWeeklyUnit = ViewBindings.findChildViewById(rootView, id);
      if (cvWeeklyUnit == null) {
        break missingId;
      }

      id = R.id.lvStep;
      LinearLayout lvStep = ViewBindings.findChildViewById(rootView, id);
      if (lvStep == null) {
        break missingId;
      }

      id = R.id.lvStep1;
      LinearLayout lvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (lvStep1 == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      // findChildViewById is generic, so assigning to a typed local inserts a cast. A view that
      // exists with this id but has another class throws ClassCastException here rather than the
      // missing-view exception.
      TextView rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbWeek;
      TextView rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.stepChart;
      LineChart stepChart = ViewBindings.findChildViewById(rootView, id);
      if (stepChart == null) {
        break missingId;
      }

      id = R.id.stepChart1;
      LineChart stepChart1 = ViewBindings.findChildViewById(rootView, id);
      if (stepChart1 == null) {
        break missingId;
      }

      id = R.id.tvMonth1;
      TextView tvMonth1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth1 == null) {
        break missingId;
      }

      id = R.id.tvMonth2;
      TextView tvMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth2 == null) {
        break missingId;
      }

      id = R.id.tvMonth3;
      TextView tvMonth3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth3 == null) {
        break missingId;
      }

      id = R.id.tvMonth4;
      TextView tvMonth4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth4 == null) {
        break missingId;
      }

      id = R.id.tvMonth5;
      TextView tvMonth5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth5 == null) {
        break missingId;
      }

      id = R.id.tvMonth6;
      TextView tvMonth6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth6 == null) {
        break missingId;
      }

      id = R.id.tvWeek1;
      TextView tvWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek1 == null) {
        break missingId;
      }

      id = R.id.tvWeek2;
      TextView tvWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek2 == null) {
        break missingId;
      }

      id = R.id.tvWeek3;
      TextView tvWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek3 == null) {
        break missingId;
      }

      id = R.id.tvWeek4;
      TextView tvWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek4 == null) {
        break missingId;
      }

      id = R.id.tvWeek5;
      TextView tvWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek5 == null) {
        break missingId;
      }

      id = R.id.tvWeek6;
      TextView tvWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek6 == null) {
        break missingId;
      }

      id = R.id.tvWeek7;
      TextView tvWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek7 == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Declared as plain View, so any kind of view carrying this id satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeeded. The root itself must be a ConstraintLayout or
      // this cast throws.
      return new FragmentUserStepsBinding((ConstraintLayout) rootView, cvMonthlyUnit,
          cvStepGraphUnit, cvStepGraphUnit1, cvWeeklyUnit, lvStep, lvStep1, rbMonth, rbWeek,
          stepChart, stepChart1, tvMonth1, tvMonth2, tvMonth3, tvMonth4, tvMonth5, tvMonth6,
          tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7, vLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form, giving the message a
    // readable name. The thrown type is NullPointerException, so callers must catch that and not a
    // custom exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private FragmentUserStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvMonthlyUnit, @NonNull ConstraintLayout cvStepGraphUnit,
      @NonNull ConstraintLayout cvStepGraphUnit1, @NonNull ConstraintLayout cvWeeklyUnit,
      @NonNull LinearLayout lvStep, @NonNull LinearLayout lvStep1, @NonNull TextView rbMonth,
      @NonNull TextView rbWeek, @NonNull LineChart stepChart, @NonNull LineChart stepChart1,
      @NonNull TextView tvMonth1, @NonNull TextView tvMonth2, @NonNull TextView tvMonth3,
      @NonNull TextView tvMonth4, @NonNull TextView tvMonth5, @NonNull TextView tvMonth6,
      @NonNull TextView tvWeek1, @NonNull TextView tvWeek2, @NonNull TextView tvWeek3,
      @NonNull TextView tvWeek4, @NonNull TextView tvWeek5, @NonNull TextView tvWeek6,
      @NonNull TextView tvWeek7, @NonNull View vLine) {
    this.rootView = rootView;
    this.cvMonthlyUnit = cvMonthlyUnit;
    this.cvStepGraphUnit = cvStepGraphUnit;
    this.cvStepGraphUnit1 = cvStepGraphUnit1;
    this.cvWeeklyUnit = cvWeeklyUnit;
    this.lvStep = lvStep;
    this.lvStep1 = lvStep1;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.stepChart = stepChart;
    this.stepChart1 = stepChart1;
    this.tvMonth1 = tvMonth1;
    this.tvMonth2 = tvMonth2;
    this.tvMonth3 = tvMonth3;
    this.tvMonth4 = tvMonth4;
    this.tvMonth5 = tvMonth5;
    this.tvMonth6 = tvMonth6;
    this.tvWeek1 = tvWeek1;
    this.tvWeek2 = tvWeek2;
    this.tvWeek3 = tvWeek3;
    this.tvWeek4 = tvWeek4;
    this.tvWeek5 = tvWeek5;
    this.tvWeek6 = tvWeek6;
    this.tvWeek7 = tvWeek7;
    this.vLine = vLine;
  }

}
