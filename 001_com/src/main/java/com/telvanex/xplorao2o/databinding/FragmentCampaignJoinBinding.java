package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

/**
 * A view binding for the {@code fragment_campaign_join} layout.
 *
 * @see ViewBinding
 */
public final class FragmentCampaignJoinBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Inflates binding instance for the {@code fragment_campaign_join} layout.
   *
   * @param inflater layout inflater to use for parsing XML layout
   * @return inflated binding instance
   */
  @NonNull
  public static FragmentCampaignJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates binding instance for the {@code fragment_campaign_join} layout.
   *
   * @param inflater layout inflater to use for parsing XML layout
   * @param parent view parent to bind created hierarchy into
   * @param attachToParent whether to add created view hierarchy into view parent
   * @return inflated binding instance
   */
  @NonNull
  public static FragmentCampaignJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params; the explicit
    // addView below then attaches it, so passing true with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.fragment_campaign_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds XML views based on specified root XML view of the {@code fragment_campaign_join} layout.
   *
   * @param rootView root XML view of the {@code fragment_campaign_join} layout
   * @return created binding instance for specified view hierarchy
   */
  @NonNull
  public static FragmentCampaignJoinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found; views are checked in the order listed.
    missingId: {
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

      // The root is cast to RelativeLayout, so bind throws ClassCastException if given a view
      // whose root is another type.
      return new FragmentCampaignJoinBinding((RelativeLayout) rootView, progressWheel, tvTitle);
    }
    // Reached only through a break; the resource name of the missing ID is put into the exception
    // message to show which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentCampaignJoinBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressWheel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
