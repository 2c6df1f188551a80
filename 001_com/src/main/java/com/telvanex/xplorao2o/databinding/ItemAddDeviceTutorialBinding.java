/*
 * Holds typed references to the three child views of the item_add_device_tutorial layout and to
 * its ConstraintLayout root. Either inflate overload builds the layout and passes it to bind. bind
 * looks up each id in turn and either returns a new binding or throws, naming the first id it
 * could not find.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemAddDeviceTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceModel;

  @NonNull
  public final TextView tvDeviceModelName;

  @NonNull
  public final TextView tvHelpComment;

  private ItemAddDeviceTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceModel, @NonNull TextView tvDeviceModelName,
      @NonNull TextView tvHelpComment) {
    this.rootView = rootView;
    this.ivDeviceModel = ivDeviceModel;
    this.tvDeviceModelName = tvDeviceModelName;
    this.tvHelpComment = tvHelpComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null; the root is added through parent.addView
   * after inflation, so bind still receives the item root.
   */
  @NonNull
  public static ItemAddDeviceTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_device_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceTutorialBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    // Checks ivDeviceModel, then tvDeviceModelName, then tvHelpComment; if only tvHelpComment is
    // missing, the first two lookups succeed and the exception names tvHelpComment.
    missingId: {
      id = R.id.ivDeviceModel;
      ImageView ivDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvDeviceModelName;
      TextView tvDeviceModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModelName == null) {
        break missingId;
      }

      id = R.id.tvHelpComment;
      TextView tvHelpComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpComment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemAddDeviceTutorialBinding((ConstraintLayout) rootView, ivDeviceModel,
          tvDeviceModelName, tvHelpComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
