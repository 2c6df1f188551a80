/*
 * Binds R.layout.fragment_xcoin_list: a ConstraintLayout root and eight required children, exposed
 * as non-null public fields. inflate always ends in bind. bind searches the tree for each ID in a
 * fixed order, stops at the first ID that is absent, and throws instead of returning a partly
 * filled object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentXcoinListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnSendXcoin;

  @NonNull
  public final ImageView ivXcoin;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvEmptyCoinHistory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXcoins;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vUnderLine;

  @NonNull
  public final RecyclerView xCoinUsageRecyclerView;

  /**
   * Reachable only from bind, once every argument has been found.
   */
  private FragmentXcoinListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnSendXcoin, @NonNull ImageView ivXcoin,
      @NonNull ProgressBar progressWheel, @NonNull TextView tvEmptyCoinHistory,
      @NonNull TextView tvTitle, @NonNull TextView tvXcoins, @NonNull View vUnderLine,
      @NonNull RecyclerView xCoinUsageRecyclerView) {
    this.rootView = rootView;
    this.btnSendXcoin = btnSendXcoin;
    this.ivXcoin = ivXcoin;
    this.progressWheel = progressWheel;
    this.tvEmptyCoinHistory = tvEmptyCoinHistory;
    this.tvTitle = tvTitle;
    this.tvXcoins = tvXcoins;
    this.vUnderLine = vUnderLine;
    this.xCoinUsageRecyclerView = xCoinUsageRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXcoinListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and root layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXcoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent is used only for layout params, and bind
    // always gets the layout's root, never the parent.
    View root = inflater.inflate(R.layout.fragment_xcoin_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXcoinListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search. A break from this block leaves it holding the first ID
    // that was not found.
    missingId: {
      id = R.id.btnSendXcoin;
      TelvanexButtonRoundRed btnSendXcoin = ViewBindings.findChildViewById(rootView, id);
      if (btnSendXcoin == null) {
        break missingId;
      }

      id = R.id.ivXcoin;
      ImageView ivXcoin = ViewBindings.findChildViewById(rootView, id);
      if (ivXcoin == null) {
        break missingId;
      }

      // The resource ID progress_wheel backs the field progressWheel. A rename in the XML must be
      // matched here.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvEmptyCoinHistory;
      TextView tvEmptyCoinHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCoinHistory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvXcoins;
      TextView tvXcoins = ViewBindings.findChildViewById(rootView, id);
      if (tvXcoins == null) {
        break missingId;
      }

      id = R.id.vUnderLine;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      id = R.id.xCoinUsageRecyclerView;
      RecyclerView xCoinUsageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xCoinUsageRecyclerView == null) {
        break missingId;
      }

      // Unlike the web view binding, the root is not cast until this point. A root that is not a
      // ConstraintLayout passes every lookup and only fails here with ClassCastException.
      return new FragmentXcoinListBinding((ConstraintLayout) rootView, btnSendXcoin, ivXcoin,
          progressWheel, tvEmptyCoinHistory, tvTitle, tvXcoins, vUnderLine, xCoinUsageRecyclerView);
    }
    // Example: all views up to tvTitle are present but tvXcoins is absent. Then id is
    // R.id.tvXcoins, and the message ends with its resource name, of the form package:id/tvXcoins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
