/*
 * Binds the fragment_joined_campaign_list layout to a ConstraintLayout root and six typed
 * children. The children are a button, an emptyView container, a RecyclerView, a ProgressBar and
 * two TextViews. inflate builds the tree and passes it to bind, which resolves the children in the
 * order they are declared. Any child that is not found aborts the build with a
 * NullPointerException carrying that view's resource name.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentJoinedCampaignListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnGoToCampaign;

  /**
   * A nested ConstraintLayout inside the root, held as a separate reference from rootView.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView joinedCampaignRecyclerView;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvHelpText;

  @NonNull
  public final TextView tvHelpTitle;

  /**
   * Arguments are assigned by position, and both TextViews share a type. Swapping tvHelpText and
   * tvHelpTitle in a call would still compile but bind the wrong views.
   */
  private FragmentJoinedCampaignListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnGoToCampaign, @NonNull ConstraintLayout emptyView,
      @NonNull RecyclerView joinedCampaignRecyclerView, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvHelpText, @NonNull TextView tvHelpTitle) {
    this.rootView = rootView;
    this.btnGoToCampaign = btnGoToCampaign;
    this.emptyView = emptyView;
    this.joinedCampaignRecyclerView = joinedCampaignRecyclerView;
    this.progressWheel = progressWheel;
    this.tvHelpText = tvHelpText;
    this.tvHelpTitle = tvHelpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinedCampaignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinedCampaignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it is not attached until the addView call below.
    View root = inflater.inflate(R.layout.fragment_joined_campaign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is a generic call whose result type is inferred from the local variable. If a view
   * with a matching ID has another class, the assignment throws ClassCastException rather than
   * reaching the missing-view path.
   */
  @NonNull
  public static FragmentJoinedCampaignListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Every null check jumps past the return to the shared error code, so only one exception site
    // is needed for all six views.
    missingId: {
      id = R.id.btnGoToCampaign;
      TelvanexButtonRoundRed btnGoToCampaign = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCampaign == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.joinedCampaignRecyclerView;
      RecyclerView joinedCampaignRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (joinedCampaignRecyclerView == null) {
        break missingId;
      }

      // The XML ID progress_wheel maps to the camel-case field progressWheel, so a search for
      // R.id.progressWheel would not find it.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvHelpText;
      TextView tvHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpText == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      // Reached only when all six children were found.
      return new FragmentJoinedCampaignListBinding((ConstraintLayout) rootView, btnGoToCampaign,
          emptyView, joinedCampaignRecyclerView, progressWheel, tvHelpText, tvHelpTitle);
    }
    // Only the first missing view in lookup order is reported. If both tvHelpText and tvHelpTitle
    // are absent, the message names tvHelpText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
