/*
 * Gives typed access to the views of the fragment_health_profile_height layout, rooted in a
 * ConstraintLayout. An inflate overload creates the tree, bind checks that each required child is
 * present and the private constructor stores them in final fields; getRoot returns the tree's top
 * view. Calling bind on an already inflated tree skips inflation but applies the same checks.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRectangleRed;

public final class FragmentHealthProfileHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRectangleRed btnOk;

  @NonNull
  public final ConstraintLayout cvHeight;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final RadioGroup heightUnitGroup;

  @NonNull
  public final AppCompatRadioButton rbCm;

  @NonNull
  public final AppCompatRadioButton rbFt;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMargin1;

  @NonNull
  public final View vUnderLine;

  /**
   * Only reached from bind with views already checked for null; arguments are positional and
   * several share a type (View, TextView, AppCompatRadioButton), so a swapped pair would still
   * compile.
   */
  private FragmentHealthProfileHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRectangleRed btnOk, @NonNull ConstraintLayout cvHeight,
      @NonNull EditText etHidden, @NonNull RadioGroup heightUnitGroup,
      @NonNull AppCompatRadioButton rbCm, @NonNull AppCompatRadioButton rbFt,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvHeight,
      @NonNull TextView tvHeightUnit, @NonNull TextView tvTitle, @NonNull View vMargin,
      @NonNull View vMargin1, @NonNull View vUnderLine) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cvHeight = cvHeight;
    this.etHidden = etHidden;
    this.heightUnitGroup = heightUnitGroup;
    this.rbCm = rbCm;
    this.rbFt = rbFt;
    this.scrollView = scrollView;
    this.tvHeight = tvHeight;
    this.tvHeightUnit = tvHeightUnit;
    this.tvTitle = tvTitle;
    this.vMargin = vMargin;
    this.vMargin1 = vMargin1;
    this.vUnderLine = vUnderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a root with no parent; it is up to the caller to place it in the view hierarchy.
   */
  @NonNull
  public static FragmentHealthProfileHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthProfileHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout's top view that
    // bind expects; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_health_profile_height, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the lookups run in a fixed order and the first absent view ends the search with an
   * exception.
   */
  @NonNull
  public static FragmentHealthProfileHeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnOk;
      // If a view with this ID exists but is not a TelvanexButtonRectangleRed, the assignment
      // throws ClassCastException before the null check is reached.
      TelvanexButtonRectangleRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cvHeight;
      // cvHeight is a ConstraintLayout inside the root, separate from the root ConstraintLayout
      // that getRoot returns.
      ConstraintLayout cvHeight = ViewBindings.findChildViewById(rootView, id);
      if (cvHeight == null) {
        break missingId;
      }

      id = R.id.etHidden;
      EditText etHidden = ViewBindings.findChildViewById(rootView, id);
      if (etHidden == null) {
        break missingId;
      }

      id = R.id.heightUnitGroup;
      RadioGroup heightUnitGroup = ViewBindings.findChildViewById(rootView, id);
      if (heightUnitGroup == null) {
        break missingId;
      }

      id = R.id.rbCm;
      AppCompatRadioButton rbCm = ViewBindings.findChildViewById(rootView, id);
      if (rbCm == null) {
        break missingId;
      }

      id = R.id.rbFt;
      AppCompatRadioButton rbFt = ViewBindings.findChildViewById(rootView, id);
      if (rbFt == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHeightUnit;
      TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Example: with only tvTitle absent, the first nine lookups succeed and this tenth one
      // breaks out with id still R.id.tvTitle.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vMargin1;
      View vMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin1 == null) {
        break missingId;
      }

      id = R.id.vUnderLine;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      // The cast of rootView happens only after all thirteen children are found; a different top
      // element type throws ClassCastException here.
      return new FragmentHealthProfileHeightBinding((ConstraintLayout) rootView, btnOk, cvHeight,
          etHidden, heightUnitGroup, rbCm, rbFt, scrollView, tvHeight, tvHeightUnit, tvTitle,
          vMargin, vMargin1, vUnderLine);
    }
    // Converts the numeric ID left in id into its package:type/entry resource name so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
