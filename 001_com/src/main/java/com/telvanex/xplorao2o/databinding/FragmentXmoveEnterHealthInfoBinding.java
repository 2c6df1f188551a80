/*
 * Gives typed access to eighteen child views of a layout rooted at a ConstraintLayout, including
 * edit fields, their input layouts, a radio group with two buttons, a progress bar and an inner
 * NestedScrollView. inflate builds the tree, optionally attaches it, and passes the root to bind.
 * bind looks up each child by ID in a set order and constructs the binding only if none is
 * missing; otherwise it throws naming the first missing ID. The fields are final and assigned
 * once, so a binding always refers to the same view objects.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentXmoveEnterHealthInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnGetStarted;

  @NonNull
  public final AppCompatEditText etBirth;

  @NonNull
  public final AppCompatEditText etGoal;

  @NonNull
  public final AppCompatEditText etHeight;

  /**
   * Held apart from etHeight, so code can reach the input layout and the edit text inside it
   * independently.
   */
  @NonNull
  public final TextInputLayout etHeightLayout;

  @NonNull
  public final AppCompatEditText etWeight;

  @NonNull
  public final TextInputLayout etWeightLayout;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final TextInputLayout lvBirth;

  @NonNull
  public final TextInputLayout lvGoal;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchAdded;

  @NonNull
  public final View vMargin;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentXmoveEnterHealthInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnGetStarted, @NonNull AppCompatEditText etBirth,
      @NonNull AppCompatEditText etGoal, @NonNull AppCompatEditText etHeight,
      @NonNull TextInputLayout etHeightLayout, @NonNull AppCompatEditText etWeight,
      @NonNull TextInputLayout etWeightLayout, @NonNull RadioGroup genderGroup,
      @NonNull TextInputLayout lvBirth, @NonNull TextInputLayout lvGoal,
      @NonNull ProgressBar progressWheel, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull NestedScrollView scrollView, @NonNull TextView tvHelp,
      @NonNull TextView tvTitle, @NonNull TextView tvWatchAdded, @NonNull View vMargin) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.etBirth = etBirth;
    this.etGoal = etGoal;
    this.etHeight = etHeight;
    this.etHeightLayout = etHeightLayout;
    this.etWeight = etWeight;
    this.etWeightLayout = etWeightLayout;
    this.genderGroup = genderGroup;
    this.lvBirth = lvBirth;
    this.lvGoal = lvGoal;
    this.progressWheel = progressWheel;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.scrollView = scrollView;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.tvWatchAdded = tvWatchAdded;
    this.vMargin = vMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXmoveEnterHealthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-derived layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXmoveEnterHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching keeps the inflated root as the result; attaching is
    // done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_xmove_enter_health_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXmoveEnterHealthInfoBinding bind(@NonNull View rootView) {
    // Recorded before each lookup so the error path knows which ID failed.
    int id;
    // Any null lookup breaks out of this block to the throw below; only a full set of eighteen
    // views reaches the return inside.
    missingId: {
      id = R.id.btnGetStarted;
      // findChildViewById searches below rootView at any depth, not rootView itself, and the
      // result is cast to the declared type without a check, so a view of the wrong class throws
      // ClassCastException.
      TelvanexButtonRoundRed btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.etBirth;
      AppCompatEditText etBirth = ViewBindings.findChildViewById(rootView, id);
      if (etBirth == null) {
        break missingId;
      }

      id = R.id.etGoal;
      AppCompatEditText etGoal = ViewBindings.findChildViewById(rootView, id);
      if (etGoal == null) {
        break missingId;
      }

      id = R.id.etHeight;
      AppCompatEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etHeightLayout;
      TextInputLayout etHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (etHeightLayout == null) {
        break missingId;
      }

      id = R.id.etWeight;
      AppCompatEditText etWeight = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lvBirth;
      TextInputLayout lvBirth = ViewBindings.findChildViewById(rootView, id);
      if (lvBirth == null) {
        break missingId;
      }

      id = R.id.lvGoal;
      TextInputLayout lvGoal = ViewBindings.findChildViewById(rootView, id);
      if (lvGoal == null) {
        break missingId;
      }

      // The resource ID is progress_wheel while the field is progressWheel, so an error here names
      // progress_wheel.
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

      // This NestedScrollView is a child inside the root, distinct from the ConstraintLayout
      // returned by getRoot.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchAdded;
      TextView tvWatchAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdded == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentXmoveEnterHealthInfoBinding((ConstraintLayout) rootView, btnGetStarted,
          etBirth, etGoal, etHeight, etHeightLayout, etWeight, etWeightLayout, genderGroup,
          lvBirth, lvGoal, progressWheel, rbFemale, rbMale, scrollView, tvHelp, tvTitle,
          tvWatchAdded, vMargin);
    }
    // Example: if progress_wheel and tvHelp are both absent, the block exits at progress_wheel,
    // getResourceName returns a name ending in id/progress_wheel, and the exception message is
    // Missing required view with ID: followed by that name; tvHelp is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
