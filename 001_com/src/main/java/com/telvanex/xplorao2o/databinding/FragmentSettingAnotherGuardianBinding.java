/*
 * Binds the fragment_setting_another_guardian layout, exposing a button, a guardian RecyclerView
 * and a title TextView over a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up the three views in order and either builds the binding or throws naming the first id
 * absent.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentSettingAnotherGuardianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnSettingGuardian;

  @NonNull
  public final RecyclerView guardianRecyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static FragmentSettingAnotherGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingAnotherGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params from parent without attaching.
    // The addView below attaches only on request and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_setting_another_guardian, parent, false);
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

  private FragmentSettingAnotherGuardianBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnSettingGuardian,
      @NonNull RecyclerView guardianRecyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSettingGuardian = btnSettingGuardian;
    this.guardianRecyclerView = guardianRecyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSettingAnotherGuardianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. With
    // guardianRecyclerView absent, id is R.id.guardianRecyclerView and tvTitle is never looked up.
    missingId: {
      id = R.id.btnSettingGuardian;
      TelvanexButtonRoundRed btnSettingGuardian = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingGuardian == null) {
        break missingId;
      }

      id = R.id.guardianRecyclerView;
      RecyclerView guardianRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guardianRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSettingAnotherGuardianBinding((ConstraintLayout) rootView, btnSettingGuardian,
          guardianRecyclerView, tvTitle);
    }
    // getResourceName turns the int into the package:type/entry name, so callers see which view is
    // missing in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
