/*
 * Inflates the fragment_esim_profile_list layout, or accepts a root that was already inflated, and
 * keeps final references to its ConstraintLayout root and nine child views. These views are a
 * content ConstraintLayout, a progress bar, three text views, three plain views and a
 * RecyclerView. Both inflate overloads end in bind, which looks the ids up in a fixed order and
 * throws on the first missing one. The root itself is stored twice, as the private root and as
 * layoutBase.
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

public final class FragmentEsimProfileListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvContents;

  /**
   * Not found by id but set to the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvEid;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMarginBottom;

  @NonNull
  public final View vUnderLine;

  /**
   * bind only locates this RecyclerView and does not set it up, so any adapter or layout manager
   * has to be set by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView wifiRecyclerView;

  private FragmentEsimProfileListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvContents, @NonNull ConstraintLayout layoutBase,
      @NonNull ProgressBar progressWheel, @NonNull TextView tvEid, @NonNull TextView tvHelp,
      @NonNull TextView tvTitle, @NonNull View vMargin, @NonNull View vMarginBottom,
      @NonNull View vUnderLine, @NonNull RecyclerView wifiRecyclerView) {
    this.rootView = rootView;
    this.cvContents = cvContents;
    this.layoutBase = layoutBase;
    this.progressWheel = progressWheel;
    this.tvEid = tvEid;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.vMargin = vMargin;
    this.vMarginBottom = vMarginBottom;
    this.vUnderLine = vUnderLine;
    this.wifiRecyclerView = wifiRecyclerView;
  }

  @NonNull
  public static FragmentEsimProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root, while a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_esim_profile_list, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimProfileListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cvContents;
      ConstraintLayout cvContents = ViewBindings.findChildViewById(rootView, id);
      if (cvContents == null) {
        break missingId;
      }

      // The root is cast right after cvContents is found, so a root of another type throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvEid;
      TextView tvEid = ViewBindings.findChildViewById(rootView, id);
      if (tvEid == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vMarginBottom;
      View vMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMarginBottom == null) {
        break missingId;
      }

      id = R.id.vUnderLine;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      id = R.id.wifiRecyclerView;
      // A view of another class under this id throws ClassCastException at this assignment.
      RecyclerView wifiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wifiRecyclerView == null) {
        break missingId;
      }

      return new FragmentEsimProfileListBinding((ConstraintLayout) rootView, cvContents, layoutBase,
          progressWheel, tvEid, tvHelp, tvTitle, vMargin, vMarginBottom, vUnderLine,
          wifiRecyclerView);
    }
    // Example: if every view up to vUnderLine is found but wifiRecyclerView is not, id is
    // R.id.wifiRecyclerView here and the message ends with package:id/wifiRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same instance as layoutBase.
    return rootView;
  }
}
