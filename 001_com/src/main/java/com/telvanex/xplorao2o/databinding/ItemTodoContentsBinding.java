/*
 * Keeps typed references to the RelativeLayout root of the item_todo_contents layout, its
 * RecyclerView and its title TextView. inflate builds the tree and passes the root to bind, which
 * looks up the two children by id and throws if either is absent. layoutBase is not looked up; it
 * is the root itself, so rootView and layoutBase refer to the same object.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemTodoContentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final RelativeLayout layoutBase;

  @NonNull
  public final TextView tvTitle;

  private ItemTodoContentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView horizontalRecyclerView, @NonNull RelativeLayout layoutBase,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.layoutBase = layoutBase;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params. Attaching happens
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_todo_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoContentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.horizontalRecyclerView;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      // Taking the root directly needs no null check and leaves id untouched, so a thrown message
      // names only horizontalRecyclerView or tvTitle, never layoutBase. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout layoutBase = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTodoContentsBinding((RelativeLayout) rootView, horizontalRecyclerView,
          layoutBase, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
