/*
 * Binds the item_health_child layout, a ConstraintLayout root with two TextViews, so callers get
 * them as fields. inflate builds the tree and passes its root to bind. bind looks up tvHealthInfo
 * and then tvName, and throws a NullPointerException naming the first one absent, so a returned
 * binding always has both set.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemHealthChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHealthInfo;

  @NonNull
  public final TextView tvName;

  private ItemHealthChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHealthInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvHealthInfo = tvHealthInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens in the next step, so
    // bind receives the item's own root and not the parent.
    View root = inflater.inflate(R.layout.item_health_child, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthChildBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvHealthInfo;
      TextView tvHealthInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ItemHealthChildBinding((ConstraintLayout) rootView, tvHealthInfo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
