/*
 * Binds the fragment_set_wifi layout over a ConstraintLayout root. It covers two RecyclerViews, an
 * add button, a content LinearLayout, a progress bar, a title, the view vMarginBottom, and an
 * included layout held as its own binding. inflate builds the tree and passes it to bind, which
 * checks each required child in order and throws with the resource name of the first one missing.
 * Unlike the other fields, layoutBase is not looked up: it is the root itself, so it and getRoot
 * return the same object.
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
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class FragmentSetWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView availableRecyclerView;

  @NonNull
  public final TelvanexButtonRoundTransparent btnAddWifi;

  @NonNull
  public final LinearLayout cvContents;

  /**
   * This is a nested binding for the included layout. Its own views are reached through this
   * field, for example icvEmptyWifi.getRoot() for the include's root view.
   */
  @NonNull
  public final LayoutEmptyWifiBinding icvEmptyWifi;

  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMarginBottom;

  @NonNull
  public final RecyclerView wifiRecyclerView;

  @NonNull
  public static FragmentSetWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds root by hand afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_set_wifi, parent, false);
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

  private FragmentSetWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView availableRecyclerView, @NonNull TelvanexButtonRoundTransparent btnAddWifi,
      @NonNull LinearLayout cvContents, @NonNull LayoutEmptyWifiBinding icvEmptyWifi,
      @NonNull ConstraintLayout layoutBase, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvTitle, @NonNull View vMarginBottom, @NonNull RecyclerView wifiRecyclerView) {
    this.rootView = rootView;
    this.availableRecyclerView = availableRecyclerView;
    this.btnAddWifi = btnAddWifi;
    this.cvContents = cvContents;
    this.icvEmptyWifi = icvEmptyWifi;
    this.layoutBase = layoutBase;
    this.progressWheel = progressWheel;
    this.tvTitle = tvTitle;
    this.vMarginBottom = vMarginBottom;
    this.wifiRecyclerView = wifiRecyclerView;
  }

  @NonNull
  public static FragmentSetWifiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.availableRecyclerView;
      RecyclerView availableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (availableRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnAddWifi;
      TelvanexButtonRoundTransparent btnAddWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWifi == null) {
        break missingId;
      }

      id = R.id.cvContents;
      LinearLayout cvContents = ViewBindings.findChildViewById(rootView, id);
      if (cvContents == null) {
        break missingId;
      }

      id = R.id.icvEmptyWifi;
      // The include is first found as a plain View so that a missing include breaks with its own
      // id. It is then wrapped by LayoutEmptyWifiBinding.bind, which receives the include's root
      // rather than this fragment's root.
      View icvEmptyWifi = ViewBindings.findChildViewById(rootView, id);
      if (icvEmptyWifi == null) {
        break missingId;
      }
      LayoutEmptyWifiBinding binding_icvEmptyWifi = LayoutEmptyWifiBinding.bind(icvEmptyWifi);

      // layoutBase reuses rootView with a cast instead of a lookup, so it has no missing-id check
      // and always matches getRoot(). A root of another type fails here with ClassCastException.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMarginBottom;
      View vMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMarginBottom == null) {
        break missingId;
      }

      id = R.id.wifiRecyclerView;
      RecyclerView wifiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wifiRecyclerView == null) {
        break missingId;
      }

      return new FragmentSetWifiBinding((ConstraintLayout) rootView, availableRecyclerView, btnAddWifi,
          cvContents, binding_icvEmptyWifi, layoutBase, progressWheel, tvTitle, vMarginBottom,
          wifiRecyclerView);
    }
    // Reached only by a break. For example, if wifiRecyclerView alone is missing, every earlier
    // lookup succeeded and id holds R.id.wifiRecyclerView. The message then ends with that name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
