/*
 * Binds the fragment_send_xcoin layout, whose eleven child views become public final fields over a
 * ConstraintLayout root: a send button, an amount EditText, two LinearLayout zones, a progress
 * bar, a RecyclerView and five text views. Callers get an instance only through inflate or bind.
 * inflate builds the view tree and hands it to bind, which looks up every view by id in order and
 * fails fast on the first one missing. A returned binding therefore never holds a null view, and
 * getRoot returns the same root that bind received.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentSendXcoinBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the view passed to bind, cast to
   * ConstraintLayout, rather than a child found by lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnSendNow;

  @NonNull
  public final EditText etSendXcoinAmount;

  @NonNull
  public final LinearLayout lvInputZone;

  @NonNull
  public final LinearLayout lvXcoinZone;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final RecyclerView toWhomRecyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvToWhom;

  @NonNull
  public final TextView tvToWhomEmpty;

  @NonNull
  public static FragmentSendXcoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root then gets no layout
    // params from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendXcoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_xcoin, parent, false);
    // attachToParent is honoured here rather than inside the inflater call, so bind sees the same
    // root whether or not it is attached. A true value with a null parent throws from addView.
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

  private FragmentSendXcoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnSendNow, @NonNull EditText etSendXcoinAmount,
      @NonNull LinearLayout lvInputZone, @NonNull LinearLayout lvXcoinZone,
      @NonNull ProgressBar progressWheel, @NonNull RecyclerView toWhomRecyclerView,
      @NonNull TextView tvAmount, @NonNull TextView tvBalance, @NonNull TextView tvCoins,
      @NonNull TextView tvToWhom, @NonNull TextView tvToWhomEmpty) {
    this.rootView = rootView;
    this.btnSendNow = btnSendNow;
    this.etSendXcoinAmount = etSendXcoinAmount;
    this.lvInputZone = lvInputZone;
    this.lvXcoinZone = lvXcoinZone;
    this.progressWheel = progressWheel;
    this.toWhomRecyclerView = toWhomRecyclerView;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvCoins = tvCoins;
    this.tvToWhom = tvToWhom;
    this.tvToWhomEmpty = tvToWhomEmpty;
  }

  @NonNull
  public static FragmentSendXcoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup, so leaving this block by break keeps id equal to
    // the view not found. For example, with etSendXcoinAmount missing, id holds
    // R.id.etSendXcoinAmount and the btnSendNow already found is discarded.
    missingId: {
      id = R.id.btnSendNow;
      TelvanexButtonRoundRed btnSendNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNow == null) {
        break missingId;
      }

      id = R.id.etSendXcoinAmount;
      EditText etSendXcoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (etSendXcoinAmount == null) {
        break missingId;
      }

      id = R.id.lvInputZone;
      LinearLayout lvInputZone = ViewBindings.findChildViewById(rootView, id);
      if (lvInputZone == null) {
        break missingId;
      }

      id = R.id.lvXcoinZone;
      LinearLayout lvXcoinZone = ViewBindings.findChildViewById(rootView, id);
      if (lvXcoinZone == null) {
        break missingId;
      }

      // The layout id is progress_wheel while the field is progressWheel, so renaming only one
      // side breaks the lookup and bind throws.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.toWhomRecyclerView;
      RecyclerView toWhomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toWhomRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvToWhom;
      TextView tvToWhom = ViewBindings.findChildViewById(rootView, id);
      if (tvToWhom == null) {
        break missingId;
      }

      id = R.id.tvToWhomEmpty;
      TextView tvToWhomEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvToWhomEmpty == null) {
        break missingId;
      }

      return new FragmentSendXcoinBinding((ConstraintLayout) rootView, btnSendNow, etSendXcoinAmount,
          lvInputZone, lvXcoinZone, progressWheel, toWhomRecyclerView, tvAmount, tvBalance, tvCoins,
          tvToWhom, tvToWhomEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
