/*
 * Wraps the fragment_profile_remind layout so callers reach its nine child views through typed
 * final fields instead of repeated lookups. Both inflate methods end in bind, and bind can also
 * take a root inflated elsewhere. The object is built only when every required id is found under
 * the root; otherwise bind throws, naming the first absent id.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentProfileRemindBinding implements ViewBinding {
  /**
   * Top view of the layout. It is private and handed out only through getRoot, and bind requires
   * it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TelvanexButtonRoundRed btnOk;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivProfileGuildLine;

  @NonNull
  public final TextView tvHelpText;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vUnerLine;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * checked are non-null.
   */
  private FragmentProfileRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TelvanexButtonRoundRed btnOk,
      @NonNull ImageView ivProfile, @NonNull ImageView ivProfileGuildLine,
      @NonNull TextView tvHelpText, @NonNull TextView tvNickname, @NonNull TextView tvTitle,
      @NonNull View vMargin, @NonNull View vUnerLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.ivProfile = ivProfile;
    this.ivProfileGuildLine = ivProfileGuildLine;
    this.tvHelpText = tvHelpText;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.vMargin = vMargin;
    this.vUnerLine = vUnerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes yield suitable LayoutParams, but never
    // attaches during inflation. That keeps the inflated root as the view handed to bind, and
    // attaching is done below with addView. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so on a break id still holds the id that failed.
    // Checks run in field order: with both btnOk and tvTitle absent, the message names btnOk.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TelvanexButtonRoundRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivProfileGuildLine;
      ImageView ivProfileGuildLine = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileGuildLine == null) {
        break missingId;
      }

      id = R.id.tvHelpText;
      TextView tvHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpText == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vUnerLine;
      View vUnerLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnerLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentProfileRemindBinding((ConstraintLayout) rootView, btnBack, btnOk,
          ivProfile, ivProfileGuildLine, tvHelpText, tvNickname, tvTitle, vMargin, vUnerLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
