/*
 * Holds typed references to the views of the item_blood_pressure layout: two SeekBars, three
 * TextViews and a LinearLayout under a ConstraintLayout root. Inflating passes the root to bind,
 * which resolves all six children by id in declaration order. It returns a binding only when every
 * one is present; otherwise it throws with the name of the first missing id. The fields are final,
 * so a binding always refers to the tree it was built from.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemBloodPressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar highSeekBar;

  @NonNull
  public final TextView highValue;

  @NonNull
  public final SeekBar lowSeekBar;

  @NonNull
  public final TextView lowValue;

  @NonNull
  public final LinearLayout lvValue;

  @NonNull
  public final TextView tvMessage;

  private ItemBloodPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar highSeekBar, @NonNull TextView highValue, @NonNull SeekBar lowSeekBar,
      @NonNull TextView lowValue, @NonNull LinearLayout lvValue, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.highSeekBar = highSeekBar;
    this.highValue = highValue;
    this.lowSeekBar = lowSeekBar;
    this.lowValue = lowValue;
    this.lvValue = lvValue;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. Attachment happens through addView only when
   * attachToParent is true, after layout parameters were resolved against parent.
   */
  @NonNull
  public static ItemBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodPressureBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the view being sought. For example, a missing lowSeekBar leaves id at R.id.lowSeekBar and
    // skips the lowValue, lvValue and tvMessage lookups.
    missingId: {
      id = R.id.highSeekBar;
      SeekBar highSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (highSeekBar == null) {
        break missingId;
      }

      id = R.id.highValue;
      TextView highValue = ViewBindings.findChildViewById(rootView, id);
      if (highValue == null) {
        break missingId;
      }

      id = R.id.lowSeekBar;
      SeekBar lowSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lowSeekBar == null) {
        break missingId;
      }

      id = R.id.lowValue;
      TextView lowValue = ViewBindings.findChildViewById(rootView, id);
      if (lowValue == null) {
        break missingId;
      }

      id = R.id.lvValue;
      LinearLayout lvValue = ViewBindings.findChildViewById(rootView, id);
      if (lvValue == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast without a check and is exposed only through getRoot, since no field here
      // refers to it.
      return new ItemBloodPressureBinding((ConstraintLayout) rootView, highSeekBar, highValue,
          lowSeekBar, lowValue, lvValue, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
