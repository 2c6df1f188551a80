/*
 * Binds the report-incorrect-location step layout, a LinearLayout root that holds one button and
 * two text views. Callers either inflate through an overload or pass an existing view to bind.
 * Every path ends in bind, which resolves the three children in a fixed order and only then calls
 * the private constructor.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class LayoutReportIncorrectLocationStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed okButton;

  @NonNull
  public final TextView stepOne;

  @NonNull
  public final TextView stepTwo;

  @NonNull
  public static LayoutReportIncorrectLocationStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportIncorrectLocationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.layout_report_incorrect_location_step, parent, false);
    // Attaching only after inflating with false keeps root as the layout's top view, which bind
    // needs. A null parent with attachToRoot true throws here.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutReportIncorrectLocationStepBinding(@NonNull LinearLayout rootView,
      @NonNull TelvanexButtonRoundRed okButton, @NonNull TextView stepOne,
      @NonNull TextView stepTwo) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
  }

  @NonNull
  public static LayoutReportIncorrectLocationStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups run okButton, stepOne, stepTwo. If several views are absent, only the first in
    // this order is named in the exception.
    missingId: {
      id = R.id.okButton;
      TelvanexButtonRoundRed okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.stepOne;
      TextView stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepTwo;
      TextView stepTwo = ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      return new LayoutReportIncorrectLocationStepBinding((LinearLayout) rootView, okButton,
          stepOne, stepTwo);
    }
    // For example, when only stepTwo is missing, id is R.id.stepTwo and the text ends with its
    // full resource name, package:id/stepTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
