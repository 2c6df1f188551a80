/*
 * Gives typed access to the developer settings layout: a LinearLayout root holding a mode radio
 * group with five radio buttons, an apply button and a location switch. Both inflate methods end
 * in bind, which finds every child by ID before calling the private constructor, so a returned
 * binding holds no null view. If any view is absent, bind stops at the first missing ID and throws
 * a NullPointerException naming it.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentDeveloperBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the return type from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed applyChanges;

  @NonNull
  public final RadioButton dev;

  @NonNull
  public final RadioButton prod;

  @NonNull
  public final RadioButton prodv2;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final RadioButton stag;

  @NonNull
  public final RadioButton stagv2;

  @NonNull
  public final SwitchCompat xpLocationSwitch;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentDeveloperBinding(@NonNull LinearLayout rootView,
      @NonNull TelvanexButtonRoundRed applyChanges, @NonNull RadioButton dev,
      @NonNull RadioButton prod, @NonNull RadioButton prodv2, @NonNull RadioGroup rgMode,
      @NonNull RadioButton stag, @NonNull RadioButton stagv2,
      @NonNull SwitchCompat xpLocationSwitch) {
    this.rootView = rootView;
    this.applyChanges = applyChanges;
    this.dev = dev;
    this.prod = prod;
    this.prodv2 = prodv2;
    this.rgMode = rgMode;
    this.stag = stag;
    this.stagv2 = stagv2;
    this.xpLocationSwitch = xpLocationSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached, so the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because attaching here would
    // return the parent rather than the layout root that bind needs; passing the parent still
    // builds layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_developer, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves id at the first ID not
    // found; if dev and stag are both absent, dev is reported because it is checked first.
    missingId: {
      id = R.id.applyChanges;
      TelvanexButtonRoundRed applyChanges = ViewBindings.findChildViewById(rootView, id);
      if (applyChanges == null) {
        break missingId;
      }

      id = R.id.dev;
      RadioButton dev = ViewBindings.findChildViewById(rootView, id);
      if (dev == null) {
        break missingId;
      }

      id = R.id.prod;
      RadioButton prod = ViewBindings.findChildViewById(rootView, id);
      if (prod == null) {
        break missingId;
      }

      id = R.id.prodv2;
      RadioButton prodv2 = ViewBindings.findChildViewById(rootView, id);
      if (prodv2 == null) {
        break missingId;
      }

      id = R.id.rgMode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.stag;
      RadioButton stag = ViewBindings.findChildViewById(rootView, id);
      if (stag == null) {
        break missingId;
      }

      id = R.id.stagv2;
      RadioButton stagv2 = ViewBindings.findChildViewById(rootView, id);
      if (stagv2 == null) {
        break missingId;
      }

      id = R.id.xpLocationSwitch;
      SwitchCompat xpLocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (xpLocationSwitch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new FragmentDeveloperBinding((LinearLayout) rootView, applyChanges, dev, prod, prodv2,
          rgMode, stag, stagv2, xpLocationSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
