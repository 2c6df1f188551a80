/*
 * Gives typed access to the SIM subscription activate layout, a LinearLayout root that holds two
 * custom round buttons. Both inflate overloads delegate to bind. bind resolves the two buttons by
 * id and throws, naming the first absent one, if either is missing. Otherwise it builds the
 * instance through the private constructor.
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
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class LayoutSimSubscritionActivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TelvanexButtonRoundTransparent cancelButton;

  @NonNull
  public final TelvanexButtonRoundRed okBack;

  @NonNull
  public static LayoutSimSubscritionActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimSubscritionActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.layout_sim_subscrition_activate, parent, false);
    // The inflater never attaches, so bind always receives the layout's top view. Passing
    // attachToRoot as true needs a non-null parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutSimSubscritionActivateBinding(@NonNull LinearLayout rootView,
      @NonNull TelvanexButtonRoundTransparent cancelButton, @NonNull TelvanexButtonRoundRed okBack) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okBack = okBack;
  }

  @NonNull
  public static LayoutSimSubscritionActivateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // cancelButton is checked before okBack, so if both are absent the message names cancelButton.
    missingId: {
      id = R.id.cancelButton;
      TelvanexButtonRoundTransparent cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.okBack;
      TelvanexButtonRoundRed okBack = ViewBindings.findChildViewById(rootView, id);
      if (okBack == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException if the root has another type.
      return new LayoutSimSubscritionActivateBinding((LinearLayout) rootView, cancelButton, okBack);
    }
    // id holds the id of the lookup that broke out. getResourceName turns it into a name such as
    // package:id/okBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
