/*
 * Binds the fragment_password_changed layout, which needs one view besides its RelativeLayout
 * root: a button found by id. inflate builds the tree and defers to bind. bind throws a
 * NullPointerException naming the id when the button is absent.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentPasswordChangedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnOk;

  @NonNull
  public static FragmentPasswordChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root, so bind gets the view it casts.
    // Attaching is then done separately by addView.
    View root = inflater.inflate(R.layout.fragment_password_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FragmentPasswordChangedBinding(@NonNull RelativeLayout rootView,
      @NonNull TelvanexButtonRoundRed btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @NonNull
  public static FragmentPasswordChangedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This is the only lookup, so on failure the reported id is always btnOk.
      id = R.id.btnOk;
      TelvanexButtonRoundRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException is thrown.
      return new FragmentPasswordChangedBinding((RelativeLayout) rootView, btnOk);
    }
    // The name comes from the layout's resources, so the message shows the id name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
