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

public final class ChatEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar firstProgressWheel;

  @NonNull
  public final ImageView ivEmptyProfile;

  @NonNull
  public final RecyclerView quickEmoRecyclerView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  private ChatEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar firstProgressWheel, @NonNull ImageView ivEmptyProfile, @NonNull RecyclerView quickEmoRecyclerView, @NonNull TextView tvDescription, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.firstProgressWheel = firstProgressWheel;
    this.ivEmptyProfile = ivEmptyProfile;
    this.quickEmoRecyclerView = quickEmoRecyclerView;
    this.tvDescription = tvDescription;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstProgressWheel;
      ProgressBar firstProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (firstProgressWheel == null) {
        break missingId;
      }

      id = R.id.ivEmptyProfile;
      ImageView ivEmptyProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyProfile == null) {
        break missingId;
      }

      id = R.id.quickEmoRecyclerView;
      RecyclerView quickEmoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickEmoRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new ChatEmptyViewBinding((ConstraintLayout) rootView, firstProgressWheel, ivEmptyProfile, quickEmoRecyclerView, tvDescription, tvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
