/*
 * Inflates the fragment_esim_profile_detail layout, or takes a root that was already inflated, and
 * keeps final references to its ConstraintLayout root and eleven child views. These views are a
 * switch, a ConstraintLayout, a LinearLayout, a RelativeLayout, a progress bar, five text views
 * and one plain view. Both inflate overloads funnel into bind, which checks the ids in a fixed
 * order and throws on the first one that is missing. The root is exposed twice, once through
 * getRoot and once as the layoutBase field.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentEsimProfileDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDelete;

  /**
   * Not looked up by id. bind fills it with the root itself, so layoutBase and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final LinearLayout lvDetailView;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final RelativeLayout rvProgressView;

  /**
   * Typed as the platform android.widget.Switch, so the layout entry for swOnOff must be that
   * class or a subclass. AndroidX SwitchCompat is not a subclass of it and would fail the cast in
   * bind.
   */
  @NonNull
  public final Switch swOnOff;

  @NonNull
  public final TextView tvDeleteEsim;

  @NonNull
  public final TextView tvIccid;

  @NonNull
  public final TextView tvIccidTitle;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvSwStatus;

  @NonNull
  public final View vMarginBottom;

  /**
   * bind passes the same instance for rootView and layoutBase.
   */
  private FragmentEsimProfileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDelete, @NonNull ConstraintLayout layoutBase,
      @NonNull LinearLayout lvDetailView, @NonNull ProgressBar progressWheel,
      @NonNull RelativeLayout rvProgressView, @NonNull Switch swOnOff,
      @NonNull TextView tvDeleteEsim, @NonNull TextView tvIccid, @NonNull TextView tvIccidTitle,
      @NonNull TextView tvProvider, @NonNull TextView tvSwStatus, @NonNull View vMarginBottom) {
    this.rootView = rootView;
    this.clDelete = clDelete;
    this.layoutBase = layoutBase;
    this.lvDetailView = lvDetailView;
    this.progressWheel = progressWheel;
    this.rvProgressView = rvProgressView;
    this.swOnOff = swOnOff;
    this.tvDeleteEsim = tvDeleteEsim;
    this.tvIccid = tvIccid;
    this.tvIccidTitle = tvIccidTitle;
    this.tvProvider = tvProvider;
    this.tvSwStatus = tvSwStatus;
    this.vMarginBottom = vMarginBottom;
  }

  @NonNull
  public static FragmentEsimProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_esim_profile_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimProfileDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clDelete;
      ConstraintLayout clDelete = ViewBindings.findChildViewById(rootView, id);
      if (clDelete == null) {
        break missingId;
      }

      // This cast runs right after the clDelete lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, unless clDelete was already missing.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      // The layout ids use underscores (lv_detailView, rv_progressView, progress_wheel), while the
      // fields use camel case.
      id = R.id.lv_detailView;
      LinearLayout lvDetailView = ViewBindings.findChildViewById(rootView, id);
      if (lvDetailView == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.rv_progressView;
      RelativeLayout rvProgressView = ViewBindings.findChildViewById(rootView, id);
      if (rvProgressView == null) {
        break missingId;
      }

      id = R.id.swOnOff;
      // A view of another class under swOnOff throws ClassCastException at this assignment rather
      // than producing null.
      Switch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tvDeleteEsim;
      TextView tvDeleteEsim = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteEsim == null) {
        break missingId;
      }

      id = R.id.tvIccid;
      TextView tvIccid = ViewBindings.findChildViewById(rootView, id);
      if (tvIccid == null) {
        break missingId;
      }

      id = R.id.tvIccidTitle;
      TextView tvIccidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIccidTitle == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvSwStatus;
      TextView tvSwStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSwStatus == null) {
        break missingId;
      }

      id = R.id.vMarginBottom;
      View vMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMarginBottom == null) {
        break missingId;
      }

      return new FragmentEsimProfileDetailBinding((ConstraintLayout) rootView, clDelete, layoutBase,
          lvDetailView, progressWheel, rvProgressView, swOnOff, tvDeleteEsim, tvIccid, tvIccidTitle,
          tvProvider, tvSwStatus, vMarginBottom);
    }
    // Example: with clDelete through rvProgressView found but swOnOff absent, id equals
    // R.id.swOnOff at this point and the message carries that id's package:id/swOnOff resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as layoutBase.
    return rootView;
  }
}
