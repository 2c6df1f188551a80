/*
 * Binds the delete-account layout's eight child views to typed fields, among them a password field
 * and two buttons. Callers either inflate the layout resource through one of the inflate overloads
 * or pass an existing root to bind. Both paths end in bind's ordered ID checks, which throw on the
 * first absent view. Otherwise bind builds the binding with the root cast to ConstraintLayout.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexPasswordEditText;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A stock AppCompatButton, while btnGoBack uses the app's TelvanexButtonRoundRed.
   */
  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final TelvanexButtonRoundRed btnGoBack;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvDecs;

  @NonNull
  public final TextView tvDecs2;

  @NonNull
  public final TextView tvDecsWarning;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TelvanexPasswordEditText xpPassword;

  /**
   * Private; only bind creates instances, after confirming each argument is non-null.
   */
  private FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull TelvanexButtonRoundRed btnGoBack,
      @NonNull ProgressBar progressWheel, @NonNull TextView tvDecs, @NonNull TextView tvDecs2,
      @NonNull TextView tvDecsWarning, @NonNull TextView tvTitle,
      @NonNull TelvanexPasswordEditText xpPassword) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnGoBack = btnGoBack;
    this.progressWheel = progressWheel;
    this.tvDecs = tvDecs;
    this.tvDecs2 = tvDecs2;
    this.tvDecsWarning = tvDecsWarning;
    this.tvTitle = tvTitle;
    this.xpPassword = xpPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and the caller must place
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind;
    // attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    // Each null result breaks here with id set to the failing lookup, which skips the constructor.
    missingId: {
      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      TelvanexButtonRoundRed btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvDecs;
      TextView tvDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvDecs == null) {
        break missingId;
      }

      id = R.id.tvDecs2;
      TextView tvDecs2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDecs2 == null) {
        break missingId;
      }

      id = R.id.tvDecsWarning;
      TextView tvDecsWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDecsWarning == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpPassword;
      TelvanexPasswordEditText xpPassword = ViewBindings.findChildViewById(rootView, id);
      if (xpPassword == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is another view type.
      return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, btnDelete, btnGoBack,
          progressWheel, tvDecs, tvDecs2, tvDecsWarning, tvTitle, xpPassword);
    }
    // Example: if btnDelete, btnGoBack and progress_wheel are found but tvDecs is not, the
    // exception message ends with package:id/tvDecs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
