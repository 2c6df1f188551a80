/*
 * Binds the item_heart_rate layout: a ConstraintLayout root holding bmbLabel, bmbValue, a SeekBar
 * and tvMessage. inflate creates the tree and gives its root to bind. bind resolves the four views
 * in that fixed order and throws a NullPointerException naming the first one missing, so every
 * field of a returned binding is non-null. The binding only holds references; reading or changing
 * the seek bar's progress is left to the caller.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemHeartRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bmbLabel;

  @NonNull
  public final TextView bmbValue;

  /**
   * The only non-text child; callers reach the inflated SeekBar itself here, so listeners set on
   * it fire for the item's own control.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvMessage;

  private ItemHeartRateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bmbLabel,
      @NonNull TextView bmbValue, @NonNull SeekBar seekBar, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bmbLabel = bmbLabel;
    this.bmbValue = bmbValue;
    this.seekBar = seekBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create layout params for the root, while attachToRoot false
    // keeps the returned view the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_heart_rate, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartRateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bmbLabel;
      TextView bmbLabel = ViewBindings.findChildViewById(rootView, id);
      if (bmbLabel == null) {
        break missingId;
      }

      id = R.id.bmbValue;
      TextView bmbValue = ViewBindings.findChildViewById(rootView, id);
      if (bmbValue == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The result is cast to SeekBar at this assignment, so a view with this id of another class
      // throws ClassCastException rather than being reported missing.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise bind throws
      // ClassCastException after all four lookups passed.
      return new ItemHeartRateBinding((ConstraintLayout) rootView, bmbLabel, bmbValue, seekBar,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
