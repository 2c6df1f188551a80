/*
 * Binds the BLE activation-complete layout's views: a next button, a progress indicator, two help
 * texts, a title and five margin views. inflate creates the layout and feeds its root to bind.
 * bind resolves each child by id in a fixed order and builds the binding only after all ten are
 * found, so no field is null. Callers read the public fields and attach getRoot() to their
 * hierarchy.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class FragmentEnrollBleActivationCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundTransparent btnNext;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelp1;

  @NonNull
  public final TextView tvTitle;

  /**
   * The five margin views are looked up like any other child, so removing one from the layout
   * makes bind throw even if no caller reads that field.
   */
  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMargin1;

  @NonNull
  public final View vMargin2;

  @NonNull
  public final View vMargin3;

  @NonNull
  public final View vMargin4;

  /**
   * Receives the references in the order bind finds them. Several parameters share the type View
   * or TextView, so swapping two of them would still compile but would wire up the wrong views.
   */
  private FragmentEnrollBleActivationCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundTransparent btnNext, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvHelp, @NonNull TextView tvHelp1, @NonNull TextView tvTitle,
      @NonNull View vMargin, @NonNull View vMargin1, @NonNull View vMargin2, @NonNull View vMargin3,
      @NonNull View vMargin4) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.progressWheel = progressWheel;
    this.tvHelp = tvHelp;
    this.tvHelp1 = tvHelp1;
    this.tvTitle = tvTitle;
    this.vMargin = vMargin;
    this.vMargin1 = vMargin1;
    this.vMargin2 = vMargin2;
    this.vMargin3 = vMargin3;
    this.vMargin4 = vMargin4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollBleActivationCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is neither sized by a container nor attached, so getRoot() must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollBleActivationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the explicit addView below does the attaching, so
    // bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_enroll_ble_activation_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollBleActivationCompleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Only the first missing view is reported. If btnNext, progress_wheel and tvHelp are found but
    // tvHelp1 is absent, the break runs with id set to R.id.tvHelp1, and the exception names that
    // view.
    missingId: {
      id = R.id.btnNext;
      TelvanexButtonRoundTransparent btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvHelp1;
      TextView tvHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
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

      id = R.id.vMargin2;
      View vMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin2 == null) {
        break missingId;
      }

      id = R.id.vMargin3;
      View vMargin3 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin3 == null) {
        break missingId;
      }

      id = R.id.vMargin4;
      View vMargin4 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin4 == null) {
        break missingId;
      }

      // The layout's top-level view must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentEnrollBleActivationCompleteBinding((ConstraintLayout) rootView, btnNext,
          progressWheel, tvHelp, tvHelp1, tvTitle, vMargin, vMargin1, vMargin2, vMargin3, vMargin4);
    }
    // getResourceName gives the full resource name for id, which makes the failing view
    // identifiable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
