/*
 * Wraps the emoji panel layout, a RelativeLayout root holding one RecyclerView, so callers reach
 * the list without id lookups. inflate builds R.layout.layout_chat_emo, and bind resolves
 * emoRecyclerView, throwing with its resource name when it is absent.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class LayoutChatEmoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView emoRecyclerView;

  private LayoutChatEmoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView emoRecyclerView) {
    this.rootView = rootView;
    this.emoRecyclerView = emoRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatEmoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatEmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_chat_emo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatEmoBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      // With a single lookup, any missing-view error below always names emoRecyclerView.
      id = R.id.emoRecyclerView;
      RecyclerView emoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emoRecyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the lookup succeeds, so a missing list is reported
      // before a wrong root type.
      return new LayoutChatEmoBinding((RelativeLayout) rootView, emoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
