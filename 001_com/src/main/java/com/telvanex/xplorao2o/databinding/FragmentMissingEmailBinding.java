/*
 * Binds the views of the fragment_missing_email layout to typed fields: two custom buttons, an
 * email edit text, a progress bar, an image, a container and three text views. inflate creates the
 * view tree and forwards its root to bind, which can also be called on an existing root. bind
 * resolves nine child IDs in a fixed order and constructs the binding only if all of them are
 * found; otherwise it throws, naming the first ID that was absent. The root is kept as a
 * ConstraintLayout for getRoot.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundWhite;
import com.telvanex.xplorao2o.custom.TelvanexEmailEditText;

public final class FragmentMissingEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundWhite btnLogout;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final LinearLayout cvInfo;

  @NonNull
  public final ImageView icEmail;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvCurrentEmail;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TelvanexEmailEditText xpNewEmail;

  private FragmentMissingEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundWhite btnLogout, @NonNull TelvanexButtonRoundRed btnNext,
      @NonNull LinearLayout cvInfo, @NonNull ImageView icEmail, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvCurrentEmail, @NonNull TextView tvInfo, @NonNull TextView tvTitle,
      @NonNull TelvanexEmailEditText xpNewEmail) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnNext = btnNext;
    this.cvInfo = cvInfo;
    this.icEmail = icEmail;
    this.progressWheel = progressWheel;
    this.tvCurrentEmail = tvCurrentEmail;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.xpNewEmail = xpNewEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissingEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, which bind needs; any attaching is done
    // by the single addView below.
    View root = inflater.inflate(R.layout.fragment_missing_email, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissingEmailBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being resolved, so after a break it names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block to the shared throw below; the views after
    // it are not looked up.
    missingId: {
      id = R.id.btnLogout;
      TelvanexButtonRoundWhite btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cvInfo;
      LinearLayout cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.icEmail;
      ImageView icEmail = ViewBindings.findChildViewById(rootView, id);
      if (icEmail == null) {
        break missingId;
      }

      // The ID uses an underscore, unlike the camel-case field it fills.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvCurrentEmail;
      TextView tvCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEmail == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpNewEmail;
      TelvanexEmailEditText xpNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (xpNewEmail == null) {
        break missingId;
      }

      // Unlike the map bindings, the root's type is first checked here, after all nine lookups: a
      // root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentMissingEmailBinding((ConstraintLayout) rootView, btnLogout, btnNext, cvInfo,
          icEmail, progressWheel, tvCurrentEmail, tvInfo, tvTitle, xpNewEmail);
    }
    // Turns the numeric ID into its full resource name, package:id/name, so the message points at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
