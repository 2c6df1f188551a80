/*
 * Gives typed access to the do-not-disturb list layout: a ConstraintLayout root with a school-mode
 * button, a RecyclerView for the entries, an alarm image, an empty-state LinearLayout, a progress
 * bar and a LinearLayoutCompat container. Callers inflate it or bind an existing view; both routes
 * run every lookup in bind before the private constructor, so each public field is non-null once
 * built. If a view cannot be found, bind throws a NullPointerException naming the first missing
 * ID.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentDoNotDisturbListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnSchoolMode;

  @NonNull
  public final RecyclerView doNotDisturbRecyclerView;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final LinearLayout lvSilentEmpty;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final LinearLayoutCompat schoolModeListview;

  /**
   * Only bind calls this, and only with views it has already found.
   */
  private FragmentDoNotDisturbListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnSchoolMode, @NonNull RecyclerView doNotDisturbRecyclerView,
      @NonNull ImageView ivAlarm, @NonNull LinearLayout lvSilentEmpty,
      @NonNull ProgressBar progressWheel, @NonNull LinearLayoutCompat schoolModeListview) {
    this.rootView = rootView;
    this.btnSchoolMode = btnSchoolMode;
    this.doNotDisturbRecyclerView = doNotDisturbRecyclerView;
    this.ivAlarm = ivAlarm;
    this.lvSilentEmpty = lvSilentEmpty;
    this.progressWheel = progressWheel;
    this.schoolModeListview = schoolModeListview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoNotDisturbListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller owns placing getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoNotDisturbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the inflater returns the layout root rather than the parent;
    // the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_do_not_disturb_list, parent, false);
    // attachToParent true with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoNotDisturbListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it at the first missing view's ID;
    // lookups run in field order, so that ID decides which view the error reports.
    missingId: {
      id = R.id.btnSchoolMode;
      TelvanexButtonRoundRed btnSchoolMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSchoolMode == null) {
        break missingId;
      }

      id = R.id.doNotDisturbRecyclerView;
      RecyclerView doNotDisturbRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivAlarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.lvSilentEmpty;
      LinearLayout lvSilentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lvSilentEmpty == null) {
        break missingId;
      }

      // The layout ID is progress_wheel while the field is progressWheel: a snake_case ID maps to
      // a camelCase field, so a rename must change both the layout and this lookup.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.schoolModeListview;
      LinearLayoutCompat schoolModeListview = ViewBindings.findChildViewById(rootView, id);
      if (schoolModeListview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentDoNotDisturbListBinding((ConstraintLayout) rootView, btnSchoolMode,
          doNotDisturbRecyclerView, ivAlarm, lvSilentEmpty, progressWheel, schoolModeListview);
    }
    // getResourceName gives the readable package:type/entry form of the numeric ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
