/*
 * Gives typed, non-null access to the views of the fragment_health_profile layout, whose top
 * element is a ConstraintLayout. Both inflate overloads build the view tree and pass its top view
 * to bind, which finds each required child by ID and hands them to the private constructor; bind
 * may also be called on a tree inflated elsewhere. All fields are final and set once, so each
 * instance stays tied to the single tree it was built from.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentHealthProfileBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as ConstraintLayout rather
   * than the plain View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnGetStarted;

  @NonNull
  public final TextInputEditText etBirth;

  @NonNull
  public final TextInputEditText etHeight;

  @NonNull
  public final TextInputLayout etHeightLayout;

  @NonNull
  public final TextInputEditText etWeight;

  @NonNull
  public final TextInputLayout etWeightLayout;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMarginTop;

  private FragmentHealthProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnGetStarted, @NonNull TextInputEditText etBirth,
      @NonNull TextInputEditText etHeight, @NonNull TextInputLayout etHeightLayout,
      @NonNull TextInputEditText etWeight, @NonNull TextInputLayout etWeightLayout,
      @NonNull RadioGroup genderGroup, @NonNull ProgressBar progressWheel,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull NestedScrollView scrollView,
      @NonNull View vMargin, @NonNull View vMarginTop) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.etBirth = etBirth;
    this.etHeight = etHeight;
    this.etHeightLayout = etHeightLayout;
    this.etWeight = etWeight;
    this.etWeightLayout = etWeightLayout;
    this.genderGroup = genderGroup;
    this.progressWheel = progressWheel;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.scrollView = scrollView;
    this.vMargin = vMargin;
    this.vMarginTop = vMarginTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root element's layout_ attributes, and the caller
   * must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentHealthProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still passing parent lets the inflater use parent only to build the
    // root's layout parameters; attaching by hand below means the view handed to bind is always
    // this layout's own top view, never the parent.
    View root = inflater.inflate(R.layout.fragment_health_profile, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the error path below, skipping the
    // constructor, so no binding with an absent view is ever returned.
    missingId: {
      id = R.id.btnGetStarted;
      TelvanexButtonRoundRed btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.etBirth;
      TextInputEditText etBirth = ViewBindings.findChildViewById(rootView, id);
      if (etBirth == null) {
        break missingId;
      }

      // id is set before every lookup so it names the view that failed: if btnGetStarted and
      // etBirth are found but etHeight is not, the break leaves id equal to R.id.etHeight and the
      // later checks never run.
      id = R.id.etHeight;
      TextInputEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etHeightLayout;
      TextInputLayout etHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (etHeightLayout == null) {
        break missingId;
      }

      id = R.id.etWeight;
      TextInputEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.etWeightLayout;
      TextInputLayout etWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (etWeightLayout == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      // The layout ID is progress_wheel while the field is progressWheel; the lookup must use the
      // ID exactly as the layout declares it.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vMarginTop;
      View vMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (vMarginTop == null) {
        break missingId;
      }

      // The root is cast only once every child is found; a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentHealthProfileBinding((ConstraintLayout) rootView, btnGetStarted, etBirth,
          etHeight, etHeightLayout, etWeight, etWeightLayout, genderGroup, progressWheel, rbFemale,
          rbMale, scrollView, vMargin, vMarginTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets callers treat every public field as
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
