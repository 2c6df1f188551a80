/*
 * Maps the fragment_health_profile_weight layout, rooted in a ConstraintLayout, onto typed final
 * fields. inflate produces the view tree, bind verifies and collects thirteen required children,
 * and the private constructor stores them with the root that getRoot returns. A binding only
 * exists once every one of those children has been found.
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

public final class FragmentHealthProfileWeightBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, only cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRectangleRed btnOk;

  @NonNull
  public final ConstraintLayout cvWeight;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final AppCompatRadioButton rbKg;

  @NonNull
  public final AppCompatRadioButton rbLbs;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMargin1;

  @NonNull
  public final View vUnderLine;

  @NonNull
  public final RadioGroup weightUnitGroup;

  /**
   * Parameters follow the field order with weightUnitGroup last; bind must pass views in exactly
   * this order, since many share a type and a mismatch would not be caught at compile time.
   */
  private FragmentHealthProfileWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRectangleRed btnOk, @NonNull ConstraintLayout cvWeight,
      @NonNull EditText etHidden, @NonNull AppCompatRadioButton rbKg,
      @NonNull AppCompatRadioButton rbLbs, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTitle, @NonNull TextView tvWeight, @NonNull TextView tvWeightUnit,
      @NonNull View vMargin, @NonNull View vMargin1, @NonNull View vUnderLine,
      @NonNull RadioGroup weightUnitGroup) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cvWeight = cvWeight;
    this.etHidden = etHidden;
    this.rbKg = rbKg;
    this.rbLbs = rbLbs;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.vMargin = vMargin;
    this.vMargin1 = vMargin1;
    this.vUnderLine = vUnderLine;
    this.weightUnitGroup = weightUnitGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the caller to attach the returned root.
   */
  @NonNull
  public static FragmentHealthProfileWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthProfileWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachment, when requested, happens by hand so
    // the returned view stays the layout's own root.
    View root = inflater.inflate(R.layout.fragment_health_profile_weight, parent, false);
    // parent has to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthProfileWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check uses break on this label, so all failures share the single error path after the
    // block.
    missingId: {
      id = R.id.btnOk;
      // Each lookup searches below the root at any depth, so moving a view into a nested group in
      // the layout does not affect it as long as its ID stays the same.
      TelvanexButtonRectangleRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cvWeight;
      ConstraintLayout cvWeight = ViewBindings.findChildViewById(rootView, id);
      if (cvWeight == null) {
        break missingId;
      }

      id = R.id.etHidden;
      EditText etHidden = ViewBindings.findChildViewById(rootView, id);
      if (etHidden == null) {
        break missingId;
      }

      id = R.id.rbKg;
      AppCompatRadioButton rbKg = ViewBindings.findChildViewById(rootView, id);
      if (rbKg == null) {
        break missingId;
      }

      id = R.id.rbLbs;
      AppCompatRadioButton rbLbs = ViewBindings.findChildViewById(rootView, id);
      if (rbLbs == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightUnit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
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

      id = R.id.weightUnitGroup;
      // weightUnitGroup is the thirteenth and last lookup: with every other view present and only
      // this one absent, id is R.id.weightUnitGroup when the block breaks.
      RadioGroup weightUnitGroup = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitGroup == null) {
        break missingId;
      }

      // Only a fully resolved set reaches this constructor call; the cast fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentHealthProfileWeightBinding((ConstraintLayout) rootView, btnOk, cvWeight,
          etHidden, rbKg, rbLbs, scrollView, tvTitle, tvWeight, tvWeightUnit, vMargin, vMargin1,
          vUnderLine, weightUnitGroup);
    }
    // The message carries the resource name, not the raw integer, making the absent layout entry
    // easy to locate.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
