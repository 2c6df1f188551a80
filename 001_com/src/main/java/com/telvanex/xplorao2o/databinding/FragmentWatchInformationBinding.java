/*
 * Binds layout fragment_watch_information, whose root is a ConstraintLayout, to seven typed
 * fields: an ImageView, a ProgressBar and five TextViews. Both inflate overloads funnel into bind.
 * bind builds an instance only after every view has been found, so callers can use the fields
 * without null checks.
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

import com.telvanex.xplorao2o.R;

public final class FragmentWatchInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEid;

  @NonNull
  public final TextView tvEidValue;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvImeiValue;

  @NonNull
  public static FragmentWatchInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView, not by the inflater, and needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.fragment_watch_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchInformationBinding bind(@NonNull View rootView) {
    int id;
    // The order is ivQRCode, progressBar, tvEid, tvEidValue, tvHelp, tvImei, tvImeiValue. If
    // tvHelp is absent, the scan stops at the fifth lookup, tvImei is never searched, and the
    // exception names tvHelp's resource.
    missingId: {
      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvEid;
      TextView tvEid = ViewBindings.findChildViewById(rootView, id);
      if (tvEid == null) {
        break missingId;
      }

      id = R.id.tvEidValue;
      TextView tvEidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEidValue == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvImei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tvImeiValue;
      TextView tvImeiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiValue == null) {
        break missingId;
      }

      // Every lookup succeeded; a root that is not a ConstraintLayout still fails here with
      // ClassCastException.
      return new FragmentWatchInformationBinding((ConstraintLayout) rootView, ivQRCode, progressBar,
          tvEid, tvEidValue, tvHelp, tvImei, tvImeiValue);
    }
    // A failed lookup surfaces as NullPointerException carrying the resource name of the id that
    // was being searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private constructor: instances come only from bind, which has already rejected any null view.
   */
  private FragmentWatchInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQRCode, @NonNull ProgressBar progressBar, @NonNull TextView tvEid,
      @NonNull TextView tvEidValue, @NonNull TextView tvHelp, @NonNull TextView tvImei,
      @NonNull TextView tvImeiValue) {
    this.rootView = rootView;
    this.ivQRCode = ivQRCode;
    this.progressBar = progressBar;
    this.tvEid = tvEid;
    this.tvEidValue = tvEidValue;
    this.tvHelp = tvHelp;
    this.tvImei = tvImei;
    this.tvImeiValue = tvImeiValue;
  }

}
