package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexPhoneNumberEditText;

/**
 * A view binding for the {@code fragment_change_sim_card} layout.
 *
 * @see ViewBinding
 */
public final class FragmentChangeSimCardBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnOk;

  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMargin1;

  @NonNull
  public final View vMargin2;

  @NonNull
  public final View vMargin3;

  @NonNull
  public final TelvanexPhoneNumberEditText xpConfirmPhoneNumber;

  @NonNull
  public final TelvanexPhoneNumberEditText xpPhoneNumber;

  /**
   * Inflates binding instance for the {@code fragment_change_sim_card} layout.
   *
   * @param inflater layout inflater to use for parsing XML layout
   * @return inflated binding instance
   */
  @NonNull
  public static FragmentChangeSimCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates binding instance for the {@code fragment_change_sim_card} layout.
   *
   * @param inflater layout inflater to use for parsing XML layout
   * @param parent view parent to bind created hierarchy into
   * @param attachToParent whether to add created view hierarchy into view parent
   * @return inflated binding instance
   */
  @NonNull
  public static FragmentChangeSimCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only provides layout params; attaching happens below and
    // requires a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_change_sim_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds XML views based on specified root XML view of the {@code fragment_change_sim_card} layout.
   *
   * @param rootView root XML view of the {@code fragment_change_sim_card} layout
   * @return created binding instance for specified view hierarchy
   */
  @NonNull
  public static FragmentChangeSimCardBinding bind(@NonNull View rootView) {
    int id;
    // Each required ID is recorded in id before its lookup, so a break leaves id pointing at the
    // missing view for the error message.
    missingId: {
      id = R.id.btnOk;
      TelvanexButtonRoundRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // layoutBase is the root itself, not a child lookup, so it is never null and is the same
      // object as rootView; this cast throws if the root is not a ConstraintLayout.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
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

      id = R.id.xpConfirmPhoneNumber;
      TelvanexPhoneNumberEditText xpConfirmPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (xpConfirmPhoneNumber == null) {
        break missingId;
      }

      id = R.id.xpPhoneNumber;
      TelvanexPhoneNumberEditText xpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (xpPhoneNumber == null) {
        break missingId;
      }

      // rootView and layoutBase are passed as the same instance.
      return new FragmentChangeSimCardBinding((ConstraintLayout) rootView, btnOk, layoutBase,
          progressWheel, scrollView, tvTitle, vMargin1, vMargin2, vMargin3, xpConfirmPhoneNumber,
          xpPhoneNumber);
    }
    // Reached only via a break; getResourceName turns the numeric ID into its name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentChangeSimCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnOk, @NonNull ConstraintLayout layoutBase,
      @NonNull ProgressBar progressWheel, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTitle, @NonNull View vMargin1, @NonNull View vMargin2,
      @NonNull View vMargin3, @NonNull TelvanexPhoneNumberEditText xpConfirmPhoneNumber,
      @NonNull TelvanexPhoneNumberEditText xpPhoneNumber) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layoutBase = layoutBase;
    this.progressWheel = progressWheel;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.vMargin1 = vMargin1;
    this.vMargin2 = vMargin2;
    this.vMargin3 = vMargin3;
    this.xpConfirmPhoneNumber = xpConfirmPhoneNumber;
    this.xpPhoneNumber = xpPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
