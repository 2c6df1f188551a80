/*
 * Binds the app-tile layout, whose root is an InsetAwareRelativeLayout that is also exposed as the
 * layoutBase field. Inflation passes the root to bind. bind looks up the RecyclerView, the
 * NestedScrollView, the empty-state text, the progress bar and the title in that order, and throws
 * with the name of the first id it cannot find. getRoot and layoutBase return the same object.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.InsetAwareRelativeLayout;

public final class FragmentAppTileBinding implements ViewBinding {
  @NonNull
  private final InsetAwareRelativeLayout rootView;

  @NonNull
  public final RecyclerView campaignRecyclerView;

  /**
   * The same object as rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final InsetAwareRelativeLayout layoutBase;

  @NonNull
  public final NestedScrollView lvContent;

  @NonNull
  public final TextView noContentView;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentAppTileBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull RecyclerView campaignRecyclerView,
      @NonNull InsetAwareRelativeLayout layoutBase, @NonNull NestedScrollView lvContent,
      @NonNull TextView noContentView, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.campaignRecyclerView = campaignRecyclerView;
    this.layoutBase = layoutBase;
    this.lvContent = lvContent;
    this.noContentView = noContentView;
    this.progressWheel = progressWheel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so addView is the only attach step; attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_app_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppTileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup jumps past the constructor to the error path; for example, a missing
    // lvContent is reported before a missing tvTitle.
    missingId: {
      id = R.id.campaignRecyclerView;
      RecyclerView campaignRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (campaignRecyclerView == null) {
        break missingId;
      }

      // layoutBase is the root itself, so it is cast rather than looked up and can never be
      // missing. A root of another type throws ClassCastException here, before lvContent is
      // searched for.
      InsetAwareRelativeLayout layoutBase = (InsetAwareRelativeLayout) rootView;

      id = R.id.lvContent;
      NestedScrollView lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.noContentView;
      TextView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      // Here the id is progressWheel, matching the field name, whereas the alert-add and campaign
      // layouts use progress_wheel.
      id = R.id.progressWheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts refer to the same object.
      return new FragmentAppTileBinding((InsetAwareRelativeLayout) rootView, campaignRecyclerView,
          layoutBase, lvContent, noContentView, progressWheel, tvTitle);
    }
    // Converts the numeric id still held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
