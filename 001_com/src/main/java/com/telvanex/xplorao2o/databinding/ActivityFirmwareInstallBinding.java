/*
 * Wraps the inflated activity_firmware_install layout and gives callers typed references to its
 * eighteen required child views. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated view to bind, and both paths end in bind. Bind looks up
 * every child by id and only then calls the private constructor. A layout lacking any of those ids
 * fails in bind with a NullPointerException naming the id, so a half-filled binding is never
 * built. The fields are final and set once, so the binding keeps the same views for the life of
 * the object.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete type.
 */
public final class ActivityFirmwareInstallBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the passed view to LinearLayout before it is stored
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnDone;

  @NonNull
  public final ProgressBar downloadingProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMain;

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
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleUpdate;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvUpdateSize;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMargin1;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityFirmwareInstallBinding(@NonNull LinearLayout rootView,
      @NonNull TelvanexButtonRoundRed btnDone, @NonNull ProgressBar downloadingProgress,
      @NonNull ImageView ivBack, @NonNull ImageView ivMain, @NonNull View lvMargin,
      @NonNull ConstraintLayout lvUpdateDetected, @NonNull ConstraintLayout lvUpdated,
      @NonNull TextView tvDoNotClose, @NonNull TextView tvHelp, @NonNull TextView tvHelpUpdate,
      @NonNull TextView tvPercentage, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleUpdate, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvUpdateSize, @NonNull View vMargin, @NonNull View vMargin1) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.downloadingProgress = downloadingProgress;
    this.ivBack = ivBack;
    this.ivMain = ivMain;
    this.lvMargin = lvMargin;
    this.lvUpdateDetected = lvUpdateDetected;
    this.lvUpdated = lvUpdated;
    this.tvDoNotClose = tvDoNotClose;
    this.tvHelp = tvHelp;
    this.tvHelpUpdate = tvHelpUpdate;
    this.tvPercentage = tvPercentage;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTitleUpdate = tvTitleUpdate;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvUpdateSize = tvUpdateSize;
    this.vMargin = vMargin;
    this.vMargin1 = vMargin1;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place it.
   */
  @NonNull
  public static ActivityFirmwareInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the new root is added to the given parent, so a null parent with
   * attachToParent true fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityFirmwareInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, while
    // attaching is left to the next step so the inflater does not attach on its own.
    View root = inflater.inflate(R.layout.activity_firmware_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a view inflated elsewhere from the same layout; each required child
   * is resolved by id in a fixed order, and the first one not found decides the error.
   */
  @NonNull
  public static ActivityFirmwareInstallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The ids are tried in the order of the fields, so if both tvHelp and tvStatus were absent,
    // the error names tvHelp because it is checked first.
    missingId: {
      id = R.id.btnDone;
      // findChildViewById returns null rather than throwing when no view with the id exists, which
      // is what each null check relies on.
      TelvanexButtonRoundRed btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.downloadingProgress;
      ProgressBar downloadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadingProgress == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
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

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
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

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // passed root is not a LinearLayout.
      return new ActivityFirmwareInstallBinding((LinearLayout) rootView, btnDone,
          downloadingProgress, ivBack, ivMain, lvMargin, lvUpdateDetected, lvUpdated, tvDoNotClose,
          tvHelp, tvHelpUpdate, tvPercentage, tvStatus, tvTitle, tvTitleUpdate, tvToolbarTitle,
          tvUpdateSize, vMargin, vMargin1);
    }
    // getResourceName gives the full name, e.g. com.telvanex.xplorao2o:id/tvStatus when tvStatus
    // was missing, so the message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
