/*
 * Turns the layout resource fragment_reset_esim_device_tutorial into one object that holds typed
 * references to its root and to fourteen child views. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it could not find. Every field is final and set
 * once, so each reference is non-null and points into the tree that was given to bind.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.core.widgets.InsetAwareConstraintLayout;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class FragmentResetEsimDeviceTutorialBinding implements ViewBinding {
  /**
   * Typed as InsetAwareConstraintLayout, so bind casts the root to that class and getRoot returns
   * it without a cast at the call site. A root of any other class makes bind throw
   * ClassCastException, but only after all fourteen lookups have succeeded.
   */
  @NonNull
  private final InsetAwareConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundTransparent btnScanQR;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final ConstraintLayout lvTutorial1;

  @NonNull
  public final ConstraintLayout lvTutorial2;

  /**
   * Filled from the id progress_wheel, not progressWheel, so searching the layout for the field
   * name will not find it.
   */
  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final ConstraintLayout tutorialView;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vTopMargin2;

  /**
   * Private, so an instance can only come from bind, which has already found every argument before
   * this runs.
   */
  private FragmentResetEsimDeviceTutorialBinding(@NonNull InsetAwareConstraintLayout rootView,
      @NonNull TelvanexButtonRoundTransparent btnScanQR, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ConstraintLayout loadingView,
      @NonNull ConstraintLayout lvTutorial1, @NonNull ConstraintLayout lvTutorial2,
      @NonNull ProgressBar progressWheel, @NonNull ConstraintLayout tutorialView,
      @NonNull TextView tvHelp, @NonNull TextView tvTitle, @NonNull View v1, @NonNull View v2,
      @NonNull View vMargin, @NonNull View vTopMargin2) {
    this.rootView = rootView;
    this.btnScanQR = btnScanQR;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.loadingView = loadingView;
    this.lvTutorial1 = lvTutorial1;
    this.lvTutorial2 = lvTutorial2;
    this.progressWheel = progressWheel;
    this.tutorialView = tutorialView;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.vMargin = vMargin;
    this.vTopMargin2 = vTopMargin2;
  }

  @Override
  @NonNull
  public InsetAwareConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params from, so the root's own
   * layout_ attributes are not applied and nothing is attached.
   */
  @NonNull
  public static FragmentResetEsimDeviceTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetEsimDeviceTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent is used only to build the root's layout params, and
    // attaching is left to the explicit addView below. Passing attachToParent as true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reset_esim_device_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetEsimDeviceTutorialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Each failed lookup breaks out past the return, so control reaches the throw only with id
    // holding the failing resource. For example, if lvTutorial1, the fifth lookup, is absent, the
    // remaining nine are never tried.
    missingId: {
      id = R.id.btnScanQR;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but an unrelated class throws ClassCastException here instead of
      // breaking out.
      TelvanexButtonRoundTransparent btnScanQR = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQR == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lvTutorial1;
      ConstraintLayout lvTutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (lvTutorial1 == null) {
        break missingId;
      }

      id = R.id.lvTutorial2;
      ConstraintLayout lvTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (lvTutorial2 == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tutorialView;
      ConstraintLayout tutorialView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialView == null) {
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

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vTopMargin2;
      View vTopMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (vTopMargin2 == null) {
        break missingId;
      }

      return new FragmentResetEsimDeviceTutorialBinding((InsetAwareConstraintLayout) rootView,
          btnScanQR, iv1, iv2, loadingView, lvTutorial1, lvTutorial2, progressWheel, tutorialView,
          tvHelp, tvTitle, v1, v2, vMargin, vTopMargin2);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: package:id/tvHelp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
