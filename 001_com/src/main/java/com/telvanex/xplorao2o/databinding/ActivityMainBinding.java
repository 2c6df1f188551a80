/*
 * Binds the activity_main layout to typed fields, so callers reach the app bar, toolbar, content
 * frames, maintenance panel, remote-config text view and included tab layout without their own
 * lookups. Either inflate overload creates the view tree and hands it to bind, and a caller can
 * also call bind directly on a tree that is already inflated. bind looks up every required child
 * by ID in a fixed order and only then builds the binding. If any child is missing, construction
 * stops with a NullPointerException naming that ID, so every binding that exists holds all its
 * views.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telvanex.core.widgets.InsetAwareConstraintLayout;
import com.telvanex.xplorao2o.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as layoutBase, because bind casts the inflated root to LinearLayout for both
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout layoutBase;

  @NonNull
  public final FrameLayout layoutContents;

  @NonNull
  public final InsetAwareConstraintLayout lvMaintenance;

  /**
   * A nested binding for the included tab layout, built by FragmentTabBinding.bind over the view
   * found at R.id.lvTab, so this field holds that binding instead of a plain View.
   */
  @NonNull
  public final FragmentTabBinding lvTab;

  @NonNull
  public final Toolbar myToolbar;

  /**
   * Eleven frames, stackFrame0 to stackFrame10, are each required, and bind checks them in
   * resource-name order, so stack_frame10 is checked right after stack_frame1.
   */
  @NonNull
  public final FrameLayout stackFrame0;

  @NonNull
  public final FrameLayout stackFrame1;

  @NonNull
  public final FrameLayout stackFrame10;

  @NonNull
  public final FrameLayout stackFrame2;

  @NonNull
  public final FrameLayout stackFrame3;

  @NonNull
  public final FrameLayout stackFrame4;

  @NonNull
  public final FrameLayout stackFrame5;

  @NonNull
  public final FrameLayout stackFrame6;

  @NonNull
  public final FrameLayout stackFrame7;

  @NonNull
  public final FrameLayout stackFrame8;

  @NonNull
  public final FrameLayout stackFrame9;

  @NonNull
  public final TextView tvRemoteConfigMsg;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout layoutBase, @NonNull FrameLayout layoutContents,
      @NonNull InsetAwareConstraintLayout lvMaintenance, @NonNull FragmentTabBinding lvTab,
      @NonNull Toolbar myToolbar, @NonNull FrameLayout stackFrame0, @NonNull FrameLayout stackFrame1,
      @NonNull FrameLayout stackFrame10, @NonNull FrameLayout stackFrame2,
      @NonNull FrameLayout stackFrame3, @NonNull FrameLayout stackFrame4,
      @NonNull FrameLayout stackFrame5, @NonNull FrameLayout stackFrame6,
      @NonNull FrameLayout stackFrame7, @NonNull FrameLayout stackFrame8,
      @NonNull FrameLayout stackFrame9, @NonNull TextView tvRemoteConfigMsg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutBase = layoutBase;
    this.layoutContents = layoutContents;
    this.lvMaintenance = lvMaintenance;
    this.lvTab = lvTab;
    this.myToolbar = myToolbar;
    this.stackFrame0 = stackFrame0;
    this.stackFrame1 = stackFrame1;
    this.stackFrame10 = stackFrame10;
    this.stackFrame2 = stackFrame2;
    this.stackFrame3 = stackFrame3;
    this.stackFrame4 = stackFrame4;
    this.stackFrame5 = stackFrame5;
    this.stackFrame6 = stackFrame6;
    this.stackFrame7 = stackFrame7;
    this.stackFrame8 = stackFrame8;
    this.stackFrame9 = stackFrame9;
    this.tvRemoteConfigMsg = tvRemoteConfigMsg;
  }

  /**
   * Returns the narrowed LinearLayout type instead of View, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container during inflation and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the inflater still use parent to build the
    // root's LayoutParams, while attaching happens only if asked; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and breaks out of the labeled block, id
    // still holds the ID that was not found, for the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself serves as layoutBase; a root that is not a LinearLayout fails here with
      // ClassCastException, once appBar has been found.
      LinearLayout layoutBase = (LinearLayout) rootView;

      id = R.id.layout_contents;
      FrameLayout layoutContents = ViewBindings.findChildViewById(rootView, id);
      if (layoutContents == null) {
        break missingId;
      }

      id = R.id.lvMaintenance;
      InsetAwareConstraintLayout lvMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (lvMaintenance == null) {
        break missingId;
      }

      id = R.id.lvTab;
      View lvTab = ViewBindings.findChildViewById(rootView, id);
      if (lvTab == null) {
        break missingId;
      }
      FragmentTabBinding binding_lvTab = FragmentTabBinding.bind(lvTab);

      id = R.id.myToolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.stack_frame0;
      FrameLayout stackFrame0 = ViewBindings.findChildViewById(rootView, id);
      if (stackFrame0 == null) {
        break missingId;
      }

      id = R.id.stack_frame1;
      FrameLayout stackFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (stackFrame1 == null) {
        break missingId;
      }

      // Order example: if both stack_frame10 and stack_frame2 are missing, the error names
      // stack_frame10, since it is checked first.
      id = R.id.stack_frame10;
      FrameLayout stackFrame10 = ViewBindings.findChildViewById(rootView, id);
      if (stackFrame10 == null) {
        break missingId;
      }

      id = R.id.stack_frame2;
      FrameLayout stackFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (stackFrame2 == null) {
        break missingId;
      }

      id = R.id.stack_frame3;
      FrameLayout stackFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (stackFrame3 == null) {
        break missingId;
      }

      id = R.id.stack_frame4;
      FrameLayout stackFrame4 = ViewBindings.findChildViewById(rootView, id);
      if (stackFrame4 == null) {
        break missingId;
      }

      id = R.id.stack_frame5;
      FrameLayout stackFrame5 = ViewBindings.findChildViewById(rootView, id);
      if (stackFrame5 == null) {
        break missingId;
      }

      id = R.id.stack_frame6;
      FrameLayout stackFrame6 = ViewBindings.findChildViewById(rootView, id);
      if (stackFrame6 == null) {
        break missingId;
      }

      id = R.id.stack_frame7;
      FrameLayout stackFrame7 = ViewBindings.findChildViewById(rootView, id);
      if (stackFrame7 == null) {
        break missingId;
      }

      id = R.id.stack_frame8;
      FrameLayout stackFrame8 = ViewBindings.findChildViewById(rootView, id);
      if (stackFrame8 == null) {
        break missingId;
      }

      id = R.id.stack_frame9;
      FrameLayout stackFrame9 = ViewBindings.findChildViewById(rootView, id);
      if (stackFrame9 == null) {
        break missingId;
      }

      id = R.id.tvRemoteConfigMsg;
      TextView tvRemoteConfigMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteConfigMsg == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, appBar, layoutBase, layoutContents,
          lvMaintenance, binding_lvTab, myToolbar, stackFrame0, stackFrame1, stackFrame10,
          stackFrame2, stackFrame3, stackFrame4, stackFrame5, stackFrame6, stackFrame7, stackFrame8,
          stackFrame9, tvRemoteConfigMsg);
    }
    // Runs only on the failure path; getResourceName gives the full package:type/entry name of the
    // first missing ID in check order, for example one ending in id/appBar when the app bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
