/*
 * Binds the fragment_kotlin_basic layout, whose RelativeLayout root holds a Button, a ProgressBar
 * and a TextView. bind looks up the three children by ID and treats the root itself as layoutBase.
 * If any child is absent, it throws a NullPointerException naming it.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentKotlinBasicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  /**
   * The same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final RelativeLayout layoutBase;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvKotlin;

  private FragmentKotlinBasicBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull RelativeLayout layoutBase, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvKotlin) {
    this.rootView = rootView;
    this.button = button;
    this.layoutBase = layoutBase;
    this.progressWheel = progressWheel;
    this.tvKotlin = tvKotlin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKotlinBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKotlinBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; attaching, if requested, happens through parent.addView.
    View root = inflater.inflate(R.layout.fragment_kotlin_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKotlinBasicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed, and id then still holds that view's ID.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the descendants of rootView, so the root is
      // taken by cast instead of a lookup. id is not reassigned here, and a wrong root type throws
      // ClassCastException, not the missing-view error.
      RelativeLayout layoutBase = (RelativeLayout) rootView;

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tv_kotlin;
      TextView tvKotlin = ViewBindings.findChildViewById(rootView, id);
      if (tvKotlin == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as layoutBase, so both fields refer to
      // one view.
      return new FragmentKotlinBasicBinding((RelativeLayout) rootView, button, layoutBase,
          progressWheel, tvKotlin);
    }
    // With tv_kotlin absent, for example, the message names tv_kotlin in the form
    // package:id/tv_kotlin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
