/*
 * Holds typed references to the views of the fragment_xmove_firmware_update layout so callers can
 * reach them without repeated lookups. Both inflate methods build the view tree from that layout
 * and pass its root to bind, which finds sixteen child views by id in a fixed order and only then
 * calls the private constructor. If any id has no matching view, bind throws rather than returning
 * a partly filled object, so every public field of a returned instance refers to a real view.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentXmoveFirmwareUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the FrameLayout that
   * bind casts it to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is assigned once in the constructor and cannot change, so the binding stays
   * tied to the one view tree it was built from.
   */
  @NonNull
  public final TelvanexButtonRoundRed btnDone;

  @NonNull
  public final TelvanexButtonRoundRed btnUpdate;

  @NonNull
  public final ProgressBar downloadingProgress;

  @NonNull
  public final ImageView ivMain;

  /**
   * Typed as a plain View, so only the base View methods are available on it without a cast.
   */
  @NonNull
  public final View lvMargin;

  @NonNull
  public final ConstraintLayout lvUpdateDetected;

  @NonNull
  public final ConstraintLayout lvUpdated;

  @NonNull
  public final TextView tvDoNotClose;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelpUpdate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleUpdate;

  @NonNull
  public final TextView tvUpdateSize;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMargin1;

  /**
   * Private, so bind is the only way to get an instance, which means the null checks in bind
   * always run before any field is set.
   */
  private FragmentXmoveFirmwareUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull TelvanexButtonRoundRed btnDone, @NonNull TelvanexButtonRoundRed btnUpdate,
      @NonNull ProgressBar downloadingProgress, @NonNull ImageView ivMain, @NonNull View lvMargin,
      @NonNull ConstraintLayout lvUpdateDetected, @NonNull ConstraintLayout lvUpdated,
      @NonNull TextView tvDoNotClose, @NonNull TextView tvHelp, @NonNull TextView tvHelpUpdate,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull TextView tvTitleUpdate,
      @NonNull TextView tvUpdateSize, @NonNull View vMargin, @NonNull View vMargin1) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnUpdate = btnUpdate;
    this.downloadingProgress = downloadingProgress;
    this.ivMain = ivMain;
    this.lvMargin = lvMargin;
    this.lvUpdateDetected = lvUpdateDetected;
    this.lvUpdated = lvUpdated;
    this.tvDoNotClose = tvDoNotClose;
    this.tvHelp = tvHelp;
    this.tvHelpUpdate = tvHelpUpdate;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTitleUpdate = tvTitleUpdate;
    this.tvUpdateSize = tvUpdateSize;
    this.vMargin = vMargin;
    this.vMargin1 = vMargin1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXmoveFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view is not attached anywhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXmoveFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // suited to that parent, while the attach step is left to the check below.
    View root = inflater.inflate(R.layout.fragment_xmove_firmware_update, parent, false);
    // When attachToParent is true the parent must not be null, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind so both inflate paths share the same missing-view checks.
    return bind(root);
  }

  @NonNull
  public static FragmentXmoveFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Each lookup sets id before the search, so when a break leaves this block, id still names the
    // view that was not found.
    missingId: {
      // The checks run in field order, so if btnDone is found but btnUpdate is not, the loop never
      // reaches downloadingProgress and the error names btnUpdate.
      id = R.id.btnDone;
      TelvanexButtonRoundRed btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TelvanexButtonRoundRed btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.downloadingProgress;
      ProgressBar downloadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadingProgress == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.lvMargin;
      View lvMargin = ViewBindings.findChildViewById(rootView, id);
      if (lvMargin == null) {
        break missingId;
      }

      id = R.id.lvUpdateDetected;
      ConstraintLayout lvUpdateDetected = ViewBindings.findChildViewById(rootView, id);
      if (lvUpdateDetected == null) {
        break missingId;
      }

      id = R.id.lvUpdated;
      ConstraintLayout lvUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lvUpdated == null) {
        break missingId;
      }

      id = R.id.tvDoNotClose;
      TextView tvDoNotClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotClose == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvHelpUpdate;
      TextView tvHelpUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpUpdate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleUpdate;
      TextView tvTitleUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUpdate == null) {
        break missingId;
      }

      id = R.id.tvUpdateSize;
      TextView tvUpdateSize = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSize == null) {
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

      // The root is cast only after all lookups succeed, so a root that is not a FrameLayout fails
      // here with a ClassCastException rather than with the missing-view error.
      return new FragmentXmoveFirmwareUpdateBinding((FrameLayout) rootView, btnDone, btnUpdate,
          downloadingProgress, ivMain, lvMargin, lvUpdateDetected, lvUpdated, tvDoNotClose, tvHelp,
          tvHelpUpdate, tvStatus, tvTitle, tvTitleUpdate, tvUpdateSize, vMargin, vMargin1);
    }
    // getResourceName turns the numeric id into its readable package:id/entry form, so the error
    // shows which view is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
