/*
 * Binds the fragment_xmove_sports_data layout, a LinearLayout root with twelve TextViews. Seven
 * have plain names (kmClimbing, kmCycling, kmIndoorRunning, kmIndoorWalk, kmRunning, kmSwim,
 * kmWalking) and five add Label to one of those names. Callers get an instance either through an
 * inflate overload or by passing an existing root to bind. bind resolves all twelve ids one after
 * another and throws on the first one missing, so a half-filled binding is never returned.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentXmoveSportsDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kmClimbing;

  @NonNull
  public final TextView kmClimbingLabel;

  /**
   * Unlike most of the km fields, kmCycling and kmSwim have no matching Label field in this
   * binding.
   */
  @NonNull
  public final TextView kmCycling;

  @NonNull
  public final TextView kmIndoorRunning;

  @NonNull
  public final TextView kmIndoorRunningLabel;

  @NonNull
  public final TextView kmIndoorWalk;

  @NonNull
  public final TextView kmIndoorWalkLabel;

  @NonNull
  public final TextView kmRunning;

  @NonNull
  public final TextView kmRunningLabel;

  @NonNull
  public final TextView kmSwim;

  @NonNull
  public final TextView kmWalking;

  @NonNull
  public final TextView kmWalkingLabel;

  /**
   * All twelve TextView parameters share one type, so the compiler cannot catch two arguments
   * given in the wrong order. The single caller in bind passes them in parameter order.
   */
  private FragmentXmoveSportsDataBinding(@NonNull LinearLayout rootView, @NonNull TextView kmClimbing, @NonNull TextView kmClimbingLabel, @NonNull TextView kmCycling, @NonNull TextView kmIndoorRunning, @NonNull TextView kmIndoorRunningLabel, @NonNull TextView kmIndoorWalk, @NonNull TextView kmIndoorWalkLabel, @NonNull TextView kmRunning, @NonNull TextView kmRunningLabel, @NonNull TextView kmSwim, @NonNull TextView kmWalking, @NonNull TextView kmWalkingLabel) {
    this.rootView = rootView;
    this.kmClimbing = kmClimbing;
    this.kmClimbingLabel = kmClimbingLabel;
    this.kmCycling = kmCycling;
    this.kmIndoorRunning = kmIndoorRunning;
    this.kmIndoorRunningLabel = kmIndoorRunningLabel;
    this.kmIndoorWalk = kmIndoorWalk;
    this.kmIndoorWalkLabel = kmIndoorWalkLabel;
    this.kmRunning = kmRunning;
    this.kmRunningLabel = kmRunningLabel;
    this.kmSwim = kmSwim;
    this.kmWalking = kmWalking;
    this.kmWalkingLabel = kmWalkingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXmoveSportsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXmoveSportsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters during inflation. Attaching is left to
    // addView below, so both overloads share one path into bind.
    View root = inflater.inflate(R.layout.fragment_xmove_sports_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXmoveSportsDataBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in constructor-parameter order, which is alphabetical by id name, and each
    // one sets id first. For example, when kmRunningLabel is absent, the chain of checks stops
    // there and the message names kmRunningLabel, not any later missing id.
    missingId: {
      id = R.id.kmClimbing;
      TextView kmClimbing = ViewBindings.findChildViewById(rootView, id);
      if (kmClimbing == null) {
        break missingId;
      }

      id = R.id.kmClimbingLabel;
      TextView kmClimbingLabel = ViewBindings.findChildViewById(rootView, id);
      if (kmClimbingLabel == null) {
        break missingId;
      }

      id = R.id.kmCycling;
      TextView kmCycling = ViewBindings.findChildViewById(rootView, id);
      if (kmCycling == null) {
        break missingId;
      }

      id = R.id.kmIndoorRunning;
      TextView kmIndoorRunning = ViewBindings.findChildViewById(rootView, id);
      if (kmIndoorRunning == null) {
        break missingId;
      }

      id = R.id.kmIndoorRunningLabel;
      TextView kmIndoorRunningLabel = ViewBindings.findChildViewById(rootView, id);
      if (kmIndoorRunningLabel == null) {
        break missingId;
      }

      id = R.id.kmIndoorWalk;
      TextView kmIndoorWalk = ViewBindings.findChildViewById(rootView, id);
      if (kmIndoorWalk == null) {
        break missingId;
      }

      id = R.id.kmIndoorWalkLabel;
      TextView kmIndoorWalkLabel = ViewBindings.findChildViewById(rootView, id);
      if (kmIndoorWalkLabel == null) {
        break missingId;
      }

      id = R.id.kmRunning;
      TextView kmRunning = ViewBindings.findChildViewById(rootView, id);
      if (kmRunning == null) {
        break missingId;
      }

      id = R.id.kmRunningLabel;
      TextView kmRunningLabel = ViewBindings.findChildViewById(rootView, id);
      if (kmRunningLabel == null) {
        break missingId;
      }

      id = R.id.kmSwim;
      TextView kmSwim = ViewBindings.findChildViewById(rootView, id);
      if (kmSwim == null) {
        break missingId;
      }

      id = R.id.kmWalking;
      TextView kmWalking = ViewBindings.findChildViewById(rootView, id);
      if (kmWalking == null) {
        break missingId;
      }

      id = R.id.kmWalkingLabel;
      TextView kmWalkingLabel = ViewBindings.findChildViewById(rootView, id);
      if (kmWalkingLabel == null) {
        break missingId;
      }

      // Every local here is known to be non-null, matching the @NonNull fields. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new FragmentXmoveSportsDataBinding((LinearLayout) rootView, kmClimbing, kmClimbingLabel, kmCycling, kmIndoorRunning, kmIndoorRunningLabel, kmIndoorWalk, kmIndoorWalkLabel, kmRunning, kmRunningLabel, kmSwim, kmWalking, kmWalkingLabel);
    }
    // Only reached through a break. getResourceName turns the int id into the resource name shown
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
