/*
 * Binds the campaign layout: a RecyclerView, a progress bar and a title under an
 * InsetAwareRelativeLayout root that is also exposed as layoutBase. bind checks the three children
 * in order and throws with the name of the first one missing. It has the same shape as the
 * app-tile binding, minus the scroll container and the empty-state text, and it uses the
 * progress_wheel id.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.InsetAwareRelativeLayout;

public final class FragmentCampaignBinding implements ViewBinding {
  @NonNull
  private final InsetAwareRelativeLayout rootView;

  @NonNull
  public final RecyclerView campaignRecyclerView;

  @NonNull
  public final InsetAwareRelativeLayout layoutBase;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private FragmentCampaignBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull RecyclerView campaignRecyclerView,
      @NonNull InsetAwareRelativeLayout layoutBase, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.campaignRecyclerView = campaignRecyclerView;
    this.layoutBase = layoutBase;
    this.progressWheel = progressWheel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView is the only attach step, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing campaignRecyclerView is reported before any other view, because it is checked
    // first.
    missingId: {
      id = R.id.campaignRecyclerView;
      RecyclerView campaignRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (campaignRecyclerView == null) {
        break missingId;
      }

      // The root itself is layoutBase, so it comes from a cast and needs no null check; a wrong
      // root type throws ClassCastException here.
      InsetAwareRelativeLayout layoutBase = (InsetAwareRelativeLayout) rootView;

      // This id is progress_wheel, while the app-tile layout uses progressWheel, so the two
      // bindings cannot share one lookup.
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

      return new FragmentCampaignBinding((InsetAwareRelativeLayout) rootView, campaignRecyclerView,
          layoutBase, progressWheel, tvTitle);
    }
    // id holds the failing lookup's id; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
