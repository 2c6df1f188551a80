/*
 * Binds R.layout.fragment_xmove_alarm_list: a ConstraintLayout root and five required children,
 * exposed as non-null fields. inflate always hands the new tree to bind. bind looks up each child
 * by ID in a fixed order and returns a binding only when all five are found. Otherwise it throws
 * and names the first missing ID.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentXmoveAlarmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alarmEmptyItemView;

  @NonNull
  public final RecyclerView alarmRecyclerView;

  @NonNull
  public final TelvanexButtonRoundRed btnAddNewAlarm;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvClickInfo;

  /**
   * Only bind calls this, and only with every view found, so no field is ever null.
   */
  private FragmentXmoveAlarmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alarmEmptyItemView, @NonNull RecyclerView alarmRecyclerView,
      @NonNull TelvanexButtonRoundRed btnAddNewAlarm, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvClickInfo) {
    this.rootView = rootView;
    this.alarmEmptyItemView = alarmEmptyItemView;
    this.alarmRecyclerView = alarmRecyclerView;
    this.btnAddNewAlarm = btnAddNewAlarm;
    this.progressWheel = progressWheel;
    this.tvClickInfo = tvClickInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXmoveAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params. The caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXmoveAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so bind receives the layout root. parent, if any, only
    // informs the layout params.
    View root = inflater.inflate(R.layout.fragment_xmove_alarm_list, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXmoveAlarmListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search. On a failed search the break leaves it pointing at the missing
    // view's ID.
    missingId: {
      id = R.id.alarmEmptyItemView;
      LinearLayout alarmEmptyItemView = ViewBindings.findChildViewById(rootView, id);
      if (alarmEmptyItemView == null) {
        break missingId;
      }

      id = R.id.alarmRecyclerView;
      RecyclerView alarmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnAddNewAlarm;
      TelvanexButtonRoundRed btnAddNewAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewAlarm == null) {
        break missingId;
      }

      // Backed by the resource ID progress_wheel, which is mapped to the field progressWheel.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvClickInfo;
      TextView tvClickInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvClickInfo == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout fails with
      // ClassCastException after all five lookups succeed.
      return new FragmentXmoveAlarmListBinding((ConstraintLayout) rootView, alarmEmptyItemView,
          alarmRecyclerView, btnAddNewAlarm, progressWheel, tvClickInfo);
    }
    // Example: alarmEmptyItemView is absent. The first search breaks out with id equal to
    // R.id.alarmEmptyItemView, and the message names it as package:id/alarmEmptyItemView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
