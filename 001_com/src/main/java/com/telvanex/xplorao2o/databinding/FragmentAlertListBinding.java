/*
 * Binds the alert-list layout, which has two LinearLayoutCompat containers, a RecyclerView, an add
 * button and an image. inflate produces the root, and bind resolves the five children in
 * declaration order. The binding is built only when all five are present; otherwise bind throws
 * with the name of the first missing id. Which container is visible is not decided here; this code
 * only holds the references.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentAlertListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat alertEmptyItemView;

  @NonNull
  public final LinearLayoutCompat alertListview;

  @NonNull
  public final RecyclerView alertRecyclerView;

  @NonNull
  public final TelvanexButtonRoundRed btnAddAlarm;

  @NonNull
  public final ImageView ivAlarm;

  /**
   * Reached only from bind after all lookups succeed, so every field is non-null.
   */
  private FragmentAlertListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat alertEmptyItemView, @NonNull LinearLayoutCompat alertListview,
      @NonNull RecyclerView alertRecyclerView, @NonNull TelvanexButtonRoundRed btnAddAlarm,
      @NonNull ImageView ivAlarm) {
    this.rootView = rootView;
    this.alertEmptyItemView = alertEmptyItemView;
    this.alertListview = alertListview;
    this.alertRecyclerView = alertRecyclerView;
    this.btnAddAlarm = btnAddAlarm;
    this.ivAlarm = ivAlarm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in this order, so a layout lacking both alertRecyclerView and ivAlarm reports
    // alertRecyclerView.
    missingId: {
      id = R.id.alertEmptyItemView;
      LinearLayoutCompat alertEmptyItemView = ViewBindings.findChildViewById(rootView, id);
      if (alertEmptyItemView == null) {
        break missingId;
      }

      id = R.id.alertListview;
      LinearLayoutCompat alertListview = ViewBindings.findChildViewById(rootView, id);
      if (alertListview == null) {
        break missingId;
      }

      id = R.id.alertRecyclerView;
      RecyclerView alertRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alertRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnAddAlarm;
      TelvanexButtonRoundRed btnAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAlarm == null) {
        break missingId;
      }

      id = R.id.ivAlarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException even though every child was found.
      return new FragmentAlertListBinding((ConstraintLayout) rootView, alertEmptyItemView,
          alertListview, alertRecyclerView, btnAddAlarm, ivAlarm);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
