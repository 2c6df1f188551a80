/*
 * Gives typed access to the views of the fragment_add_wifi layout: an SSID field inside its input
 * layout, a password field, a save button and a progress bar. Both inflate overloads build the
 * tree and hand its root to bind. bind checks seven required children in a fixed order and passes
 * them with the root to the private constructor. Each field is final and set exactly once per
 * bound tree.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexPasswordEditText;

public final class FragmentAddWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnSave;

  /**
   * lvSSID is the input layout and xpSSID is the text field; each is looked up by its own id.
   * Input is read from xpSSID, while lvSSID is the container layout.
   */
  @NonNull
  public final TextInputLayout lvSSID;

  @NonNull
  public final ProgressBar progressWheel;

  /**
   * Both margin views are typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMargin1;

  @NonNull
  public final TelvanexPasswordEditText xpPassword;

  @NonNull
  public final TextInputEditText xpSSID;

  private FragmentAddWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnSave, @NonNull TextInputLayout lvSSID,
      @NonNull ProgressBar progressWheel, @NonNull View vMargin, @NonNull View vMargin1,
      @NonNull TelvanexPasswordEditText xpPassword, @NonNull TextInputEditText xpSSID) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.lvSSID = lvSSID;
    this.progressWheel = progressWheel;
    this.vMargin = vMargin;
    this.vMargin1 = vMargin1;
    this.xpPassword = xpPassword;
    this.xpSSID = xpSSID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until the caller adds it
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at this call and is done by addView below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWifiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. After a break it holds the first missing view's id, and the
    // remaining ids are not checked.
    missingId: {
      id = R.id.btnSave;
      TelvanexButtonRoundRed btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.lvSSID;
      TextInputLayout lvSSID = ViewBindings.findChildViewById(rootView, id);
      if (lvSSID == null) {
        break missingId;
      }

      // The field progressWheel is filled from the id progress_wheel, the same id the activation
      // layout uses.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vMargin1;
      View vMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin1 == null) {
        break missingId;
      }

      id = R.id.xpPassword;
      TelvanexPasswordEditText xpPassword = ViewBindings.findChildViewById(rootView, id);
      if (xpPassword == null) {
        break missingId;
      }

      id = R.id.xpSSID;
      TextInputEditText xpSSID = ViewBindings.findChildViewById(rootView, id);
      if (xpSSID == null) {
        break missingId;
      }

      return new FragmentAddWifiBinding((ConstraintLayout) rootView, btnSave, lvSSID, progressWheel,
          vMargin, vMargin1, xpPassword, xpSSID);
    }
    // Example: xpPassword is missing. The earlier five lookups pass, id equals R.id.xpPassword,
    // and the message ends with a resource name of the form package:id/xpPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
