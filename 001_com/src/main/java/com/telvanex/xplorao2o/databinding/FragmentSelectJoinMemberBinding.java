/*
 * Binds the fragment_select_join_member layout: a back button, a start button, a RecyclerView, two
 * text views and the view vUnerLine, each exposed as a final public field over a ConstraintLayout
 * root. Both inflate overloads feed bind, which checks the six views in declaration order. It
 * either returns a fully filled binding or throws an exception naming the missing id. The private
 * constructor only stores what bind found, so the fields never change after construction.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentSelectJoinMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TelvanexButtonRoundRed btnStart;

  @NonNull
  public final RecyclerView joinMemberRecyclerView;

  @NonNull
  public final TextView tvAllSubscribed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vUnerLine;

  @NonNull
  public static FragmentSelectJoinMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectJoinMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it without attaching. Attachment
    // then happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_join_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentSelectJoinMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TelvanexButtonRoundRed btnStart,
      @NonNull RecyclerView joinMemberRecyclerView, @NonNull TextView tvAllSubscribed,
      @NonNull TextView tvTitle, @NonNull View vUnerLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.joinMemberRecyclerView = joinMemberRecyclerView;
    this.tvAllSubscribed = tvAllSubscribed;
    this.tvTitle = tvTitle;
    this.vUnerLine = vUnerLine;
  }

  @NonNull
  public static FragmentSelectJoinMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of checks decides the error: if both tvAllSubscribed and tvTitle are absent, the
    // block breaks at tvAllSubscribed and the message names only that id.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TelvanexButtonRoundRed btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.joinMemberRecyclerView;
      RecyclerView joinMemberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (joinMemberRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAllSubscribed;
      TextView tvAllSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSubscribed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vUnerLine;
      View vUnerLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnerLine == null) {
        break missingId;
      }

      return new FragmentSelectJoinMemberBinding((ConstraintLayout) rootView, btnBack, btnStart,
          joinMemberRecyclerView, tvAllSubscribed, tvTitle, vUnerLine);
    }
    // Resolves the int id to its full resource name in package:type/entry form, so the exception
    // text shows which view the layout lacks rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
