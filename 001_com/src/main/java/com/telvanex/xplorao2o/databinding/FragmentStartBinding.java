/*
 * Binds the fragment_start layout to typed fields. inflate builds the view tree, optionally adds
 * it to a parent, and passes it to bind. bind looks up each required child by id and builds the
 * immutable holder. Callers reach the two buttons and the image through public final fields, and
 * the top of the tree through getRoot. The root must itself be a ConstraintLayout, and the same
 * object is exposed twice, as rootView and as layoutBase.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class FragmentStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundTransparent btnHaveAccount;

  @NonNull
  public final TelvanexButtonRoundRed btnStart;

  @NonNull
  public final ImageView ivMain;

  /**
   * Same object as rootView: bind casts the root itself for this field instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  private FragmentStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundTransparent btnHaveAccount, @NonNull TelvanexButtonRoundRed btnStart,
      @NonNull ImageView ivMain, @NonNull ConstraintLayout layoutBase) {
    this.rootView = rootView;
    this.btnHaveAccount = btnHaveAccount;
    this.btnStart = btnStart;
    this.ivMain = ivMain;
    this.layoutBase = layoutBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout-param attributes on the layout's top
    // element, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply LayoutParams, and false keeps the inflater from
    // attaching. Attaching is done explicitly below, so one path serves both cases.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // Lookups run in field order, so the exception names the first absent view. For example, with
    // btnHaveAccount present and btnStart absent, id holds R.id.btnStart when the break fires.
    missingId: {
      id = R.id.btnHaveAccount;
      TelvanexButtonRoundTransparent btnHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveAccount == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TelvanexButtonRoundRed btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentStartBinding((ConstraintLayout) rootView, btnHaveAccount, btnStart, ivMain,
          layoutBase);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
