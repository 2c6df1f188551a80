/*
 * Binds the seven views of the fragment_no_device_yet layout, a button, a progress bar, two text
 * views and three plain views, to final fields. inflate builds the layout, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each view by id in declaration order, stops at
 * the first id it cannot find, and throws a NullPointerException naming that id. An instance is
 * only constructed once all seven lookups succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentNoDeviceYetBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is filled by casting the bound root to ConstraintLayout, which
   * fails with ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnStart;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMargin2;

  @NonNull
  public final View vMargin3;

  @NonNull
  public static FragmentNoDeviceYetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoDeviceYetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given. The
    // parent is used only for layout parameters until addView runs.
    View root = inflater.inflate(R.layout.fragment_no_device_yet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentNoDeviceYetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnStart, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvHelp, @NonNull TextView tvTitle, @NonNull View vMargin,
      @NonNull View vMargin2, @NonNull View vMargin3) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.progressWheel = progressWheel;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.vMargin = vMargin;
    this.vMargin2 = vMargin2;
    this.vMargin3 = vMargin3;
  }

  @NonNull
  public static FragmentNoDeviceYetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these blocks decides which missing id is reported. For example, if both
      // btnStart and tvHelp are absent, only btnStart is named.
      id = R.id.btnStart;
      TelvanexButtonRoundRed btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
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

      // These three are bound as plain View. Any view type carrying the id passes, and only its
      // presence is checked.
      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vMargin2;
      View vMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin2 == null) {
        break missingId;
      }

      id = R.id.vMargin3;
      View vMargin3 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin3 == null) {
        break missingId;
      }

      // Only reached when none of the seven lookups broke out of the block.
      return new FragmentNoDeviceYetBinding((ConstraintLayout) rootView, btnStart, progressWheel,
          tvHelp, tvTitle, vMargin, vMargin2, vMargin3);
    }
    // The id still holds the value from the failed step, so the resource name reported is that of
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
