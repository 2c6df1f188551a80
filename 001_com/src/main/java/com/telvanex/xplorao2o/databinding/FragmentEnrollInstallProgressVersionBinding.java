/*
 * Binds fragment_enroll_install_progress_version to sixteen required child references, one of
 * which is itself a binding. The view found under lveSimDetailsLayout is passed to
 * FragmentEsimDetailsBinding.bind, and only the resulting nested binding is stored. inflate builds
 * the tree and calls bind. bind checks each ID in sequence, creates the nested binding partway
 * through, and builds this object only after the last lookup succeeds. The seek bar and its
 * container come from the warkiz widget library, and the root must be a ConstraintLayout.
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

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;
import com.telvanex.xplorao2o.R;

public final class FragmentEnrollInstallProgressVersionBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout alphaBackground;

  /**
   * Declared as an IndicatorSeekBar, so the view with ID customProgressBar must be that class or a
   * subclass.
   */
  @NonNull
  public final IndicatorSeekBar customProgressBar;

  @NonNull
  public final ImageView esimInfo;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Holds the nested binding built in bind, not the View found under this ID.
   */
  @NonNull
  public final FragmentEsimDetailsBinding lveSimDetailsLayout;

  @NonNull
  public final ProgressBar progressWheel;

  /**
   * Declared as an IndicatorStayLayout, so the view with ID progressZone must be that type for
   * bind to succeed.
   */
  @NonNull
  public final IndicatorStayLayout progressZone;

  @NonNull
  public final TextView tvActivationHelp;

  @NonNull
  public final TextView tvActivationStep;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelp1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleReminderSub;

  @NonNull
  public final TextView tvTitleReminderSub1;

  @NonNull
  public final TextView tvTitleReminderTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Argument order must match the call in bind. Eight consecutive parameters are TextViews, so
   * swapping two of them would still compile but attach the wrong views.
   */
  private FragmentEnrollInstallProgressVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout alphaBackground, @NonNull IndicatorSeekBar customProgressBar,
      @NonNull ImageView esimInfo, @NonNull ImageView ivBackground,
      @NonNull FragmentEsimDetailsBinding lveSimDetailsLayout, @NonNull ProgressBar progressWheel,
      @NonNull IndicatorStayLayout progressZone, @NonNull TextView tvActivationHelp,
      @NonNull TextView tvActivationStep, @NonNull TextView tvHelp, @NonNull TextView tvHelp1,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleReminderSub,
      @NonNull TextView tvTitleReminderSub1, @NonNull TextView tvTitleReminderTitle,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.alphaBackground = alphaBackground;
    this.customProgressBar = customProgressBar;
    this.esimInfo = esimInfo;
    this.ivBackground = ivBackground;
    this.lveSimDetailsLayout = lveSimDetailsLayout;
    this.progressWheel = progressWheel;
    this.progressZone = progressZone;
    this.tvActivationHelp = tvActivationHelp;
    this.tvActivationStep = tvActivationStep;
    this.tvHelp = tvHelp;
    this.tvHelp1 = tvHelp1;
    this.tvTitle = tvTitle;
    this.tvTitleReminderSub = tvTitleReminderSub;
    this.tvTitleReminderSub1 = tvTitleReminderSub1;
    this.tvTitleReminderTitle = tvTitleReminderTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with a null parent and returns the bound result.
   */
  @NonNull
  public static FragmentEnrollInstallProgressVersionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollInstallProgressVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.fragment_enroll_install_progress_version, parent, false);
    // A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollInstallProgressVersionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup leaves id at the ID just tried and jumps past the return to the code
    // that throws.
    missingId: {
      id = R.id.alphaBackground;
      FrameLayout alphaBackground = ViewBindings.findChildViewById(rootView, id);
      if (alphaBackground == null) {
        break missingId;
      }

      id = R.id.customProgressBar;
      IndicatorSeekBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.esim_info;
      ImageView esimInfo = ViewBindings.findChildViewById(rootView, id);
      if (esimInfo == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.lveSimDetailsLayout;
      // Looked up as a plain View because only the nested bind below needs it, not a concrete
      // widget type.
      View lveSimDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lveSimDetailsLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. If it
      // throws, the exception leaves this bind at once and the later IDs are never checked.
      FragmentEsimDetailsBinding binding_lveSimDetailsLayout = FragmentEsimDetailsBinding.bind(lveSimDetailsLayout);

      // Reassigning id here means a failure from this point on reports one of the later IDs, never
      // lveSimDetailsLayout.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.progressZone;
      // The typed assignment throws ClassCastException if the view with this ID is of another
      // class, instead of treating it as missing.
      IndicatorStayLayout progressZone = ViewBindings.findChildViewById(rootView, id);
      if (progressZone == null) {
        break missingId;
      }

      id = R.id.tvActivationHelp;
      TextView tvActivationHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationHelp == null) {
        break missingId;
      }

      id = R.id.tvActivationStep;
      TextView tvActivationStep = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationStep == null) {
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

      id = R.id.tvTitleReminderSub;
      TextView tvTitleReminderSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReminderSub == null) {
        break missingId;
      }

      id = R.id.tvTitleReminderSub1;
      TextView tvTitleReminderSub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReminderSub1 == null) {
        break missingId;
      }

      id = R.id.tvTitleReminderTitle;
      TextView tvTitleReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReminderTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only when all sixteen references, including the nested binding, were obtained. The
      // root cast then fixes its type as ConstraintLayout.
      return new FragmentEnrollInstallProgressVersionBinding((ConstraintLayout) rootView,
          alphaBackground, customProgressBar, esimInfo, ivBackground, binding_lveSimDetailsLayout,
          progressWheel, progressZone, tvActivationHelp, tvActivationStep, tvHelp, tvHelp1, tvTitle,
          tvTitleReminderSub, tvTitleReminderSub1, tvTitleReminderTitle, tvWarning);
    }
    // If, for example, tvWarning is absent, id equals R.id.tvWarning here, so its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException rather than returning null ensures no caller ever holds a
    // binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
