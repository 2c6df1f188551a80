/*
 * Binds the inflated live-location error layout to a typed holder for its root LinearLayout and
 * the okButton view. The inflate overloads build the view tree and hand it to bind, which looks up
 * the button and throws if it is absent. getRoot returns that root so a caller can place it on
 * screen.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class LayoutLiveLocationErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed okButton;

  private LayoutLiveLocationErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TelvanexButtonRoundRed okButton) {
    this.rootView = rootView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLocationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLocationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it, and
    // attaching is left to the next step. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_live_location_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLocationErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.okButton;
      TelvanexButtonRoundRed okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new LayoutLiveLocationErrorBinding((LinearLayout) rootView, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
