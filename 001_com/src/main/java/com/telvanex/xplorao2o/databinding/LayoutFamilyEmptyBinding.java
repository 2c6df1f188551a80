/*
 * Binds the views of the layout_family_empty layout, whose root is an InsetAwareConstraintLayout.
 * inflate creates the tree and calls bind. bind checks seven child ids in order and builds the
 * binding only when all are present. A missing view stops the checks at once and is reported by
 * resource name. The root cast is deferred until every lookup has passed.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.core.widgets.InsetAwareConstraintLayout;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class LayoutFamilyEmptyBinding implements ViewBinding {
  /**
   * Because this field has that type, getRoot returns an InsetAwareConstraintLayout, and bind
   * needs the layout's root to be one.
   */
  @NonNull
  private final InsetAwareConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnAddFamilyMember;

  @NonNull
  public final AppCompatButton btnEmptyAdd;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomMargin;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMargin1;

  private LayoutFamilyEmptyBinding(@NonNull InsetAwareConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnAddFamilyMember, @NonNull AppCompatButton btnEmptyAdd,
      @NonNull ImageView ivMain, @NonNull TextView tvTitle, @NonNull View vBottomMargin,
      @NonNull View vMargin, @NonNull View vMargin1) {
    this.rootView = rootView;
    this.btnAddFamilyMember = btnAddFamilyMember;
    this.btnEmptyAdd = btnEmptyAdd;
    this.ivMain = ivMain;
    this.tvTitle = tvTitle;
    this.vBottomMargin = vBottomMargin;
    this.vMargin = vMargin;
    this.vMargin1 = vMargin1;
  }

  @Override
  @NonNull
  public InsetAwareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done detached so that bind gets the inflated root. attachToParent then
    // adds it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_family_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyEmptyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks run in the order below, and the first failure wins. For example, if vMargin and
    // vMargin1 are both absent, only vMargin is named, because the block exits before id is set to
    // R.id.vMargin1.
    missingId: {
      id = R.id.btnAddFamilyMember;
      TelvanexButtonRoundRed btnAddFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFamilyMember == null) {
        break missingId;
      }

      id = R.id.btnEmptyAdd;
      AppCompatButton btnEmptyAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAdd == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBottomMargin;
      View vBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (vBottomMargin == null) {
        break missingId;
      }

      // vBottomMargin, vMargin and vMargin1 are typed as plain View, so a view of any class with
      // these ids satisfies the lookup. Only a missing id fails.
      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vMargin1;
      View vMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin1 == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root of another class throws
      // ClassCastException here, not the missing-view exception.
      return new LayoutFamilyEmptyBinding((InsetAwareConstraintLayout) rootView,
          btnAddFamilyMember, btnEmptyAdd, ivMain, tvTitle, vBottomMargin, vMargin, vMargin1);
    }
    // id still holds the id of the lookup that returned null. getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
