/*
 * Wraps the fragment_todo layout, whose root is a RelativeLayout holding a progress bar and a
 * RecyclerView, as typed fields. Both inflate overloads end in bind. bind resolves each child by
 * id and throws if any is absent, so an instance only exists with all views present.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentTodoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final RecyclerView todoRecyclerView;

  @NonNull
  public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. Attaching happens on the next lines instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup breaks out of this block, id still holds
    // the id that failed, and the message below names exactly that view.
    missingId: {
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.todoRecyclerView;
      RecyclerView todoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (todoRecyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException even
      // though both children were found.
      return new FragmentTodoBinding((RelativeLayout) rootView, progressWheel, todoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FragmentTodoBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressWheel,
      @NonNull RecyclerView todoRecyclerView) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
    this.todoRecyclerView = todoRecyclerView;
  }

}
