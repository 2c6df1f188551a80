/*
 * Holds typed references to the root and five child views of the fragment_choose_avatar layout, so
 * callers reach them through fields instead of repeated lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds each child by id and builds the instance only
 * if every one is present; otherwise it throws, naming the first id not found. All fields are
 * final and set once by the private constructor.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentChooseAvatarBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it; bind casts the root to ConstraintLayout, so the layout's
   * root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView avatarRecyclerView;

  @NonNull
  public final TelvanexButtonRoundRed btnOk;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final View vBottomMargin;

  @NonNull
  public final View vTopMargin;

  private FragmentChooseAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView avatarRecyclerView, @NonNull TelvanexButtonRoundRed btnOk,
      @NonNull ProgressBar progressWheel, @NonNull View vBottomMargin, @NonNull View vTopMargin) {
    this.rootView = rootView;
    this.avatarRecyclerView = avatarRecyclerView;
    this.btnOk = btnOk;
    this.progressWheel = progressWheel;
    this.vBottomMargin = vBottomMargin;
    this.vTopMargin = vTopMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for it. Attaching through
    // addView instead of the inflater keeps the returned view the root rather than the parent.
    // attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_choose_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after any break, it holds the id of the view that
      // was not found.
      id = R.id.avatarRecyclerView;
      RecyclerView avatarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (avatarRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TelvanexButtonRoundRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.vBottomMargin;
      View vBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (vBottomMargin == null) {
        break missingId;
      }

      id = R.id.vTopMargin;
      View vTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (vTopMargin == null) {
        break missingId;
      }

      return new FragmentChooseAvatarBinding((ConstraintLayout) rootView, avatarRecyclerView, btnOk,
          progressWheel, vBottomMargin, vTopMargin);
    }
    // For example, a layout without btnOk breaks out with id equal to R.id.btnOk, and that id's
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
