/*
 * Inflates the fragment_esim_management layout, or accepts a root that was already inflated, and
 * keeps final references to its ConstraintLayout root and fifteen child views. These views are a
 * custom round button, three image views, three ConstraintLayout groups, a progress bar, two text
 * views and five plain views. Both inflate overloads end in bind, which is the only place views
 * are looked up. It checks each id under the root in a fixed order and calls the private
 * constructor only when every lookup succeeds. A caller inflates or binds once and then reads the
 * public fields, or the root through getRoot.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class FragmentEsimManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundTransparent btnScanQR;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ConstraintLayout lvTutorial1;

  @NonNull
  public final ConstraintLayout lvTutorial2;

  @NonNull
  public final ConstraintLayout lvTutorial3;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vTopMargin2;

  private FragmentEsimManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundTransparent btnScanQR, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ConstraintLayout lvTutorial1,
      @NonNull ConstraintLayout lvTutorial2, @NonNull ConstraintLayout lvTutorial3,
      @NonNull ProgressBar progressWheel, @NonNull TextView tvHelp, @NonNull TextView tvTitle,
      @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View vMargin,
      @NonNull View vTopMargin2) {
    this.rootView = rootView;
    this.btnScanQR = btnScanQR;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.lvTutorial1 = lvTutorial1;
    this.lvTutorial2 = lvTutorial2;
    this.lvTutorial3 = lvTutorial3;
    this.progressWheel = progressWheel;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.vMargin = vMargin;
    this.vTopMargin2 = vTopMargin2;
  }

  @NonNull
  public static FragmentEsimManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.fragment_esim_management, parent, false);
    if (attachToParent) {
      // Attaching here keeps the return value pointing at the inflated root. If attachToParent is
      // true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the error path below while id still holds
    // the value that failed.
    missingId: {
      id = R.id.btnScanQR;
      // findChildViewById takes its return type from this assignment, so a view of another class
      // under this id throws ClassCastException here instead of yielding null.
      TelvanexButtonRoundTransparent btnScanQR = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQR == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.lvTutorial1;
      ConstraintLayout lvTutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (lvTutorial1 == null) {
        break missingId;
      }

      id = R.id.lvTutorial2;
      ConstraintLayout lvTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (lvTutorial2 == null) {
        break missingId;
      }

      id = R.id.lvTutorial3;
      ConstraintLayout lvTutorial3 = ViewBindings.findChildViewById(rootView, id);
      if (lvTutorial3 == null) {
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

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vTopMargin2;
      View vTopMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (vTopMargin2 == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups pass, so a missing child is reported
      // before a wrong root type.
      return new FragmentEsimManagementBinding((ConstraintLayout) rootView, btnScanQR, iv1, iv2,
          iv3, lvTutorial1, lvTutorial2, lvTutorial3, progressWheel, tvHelp, tvTitle, v1, v2, v3,
          vMargin, vTopMargin2);
    }
    // Example: if iv1 through tvHelp are found but tvTitle is absent, id is R.id.tvTitle here and
    // the message ends with a resource name of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to bind, not a fresh lookup.
    return rootView;
  }
}
