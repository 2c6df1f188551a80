/*
 * Inflates or wraps the layout_choose_map_type layout and binds eleven child views to public final
 * fields. These are two matching default and satellite sets of card, row, image and label views,
 * plus a title and a help text. inflate builds the hierarchy, bind resolves each id in turn, and
 * the private constructor only receives fully resolved views. A missing id ends binding with a
 * NullPointerException naming that id.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telvanex.xplorao2o.R;

public final class LayoutChooseMapTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPopup;

  @NonNull
  public final MaterialCardView defaultCardView;

  @NonNull
  public final RelativeLayout lvDefault;

  @NonNull
  public final RelativeLayout lvSatellite;

  @NonNull
  public final MaterialCardView satelliteCardView;

  @NonNull
  public final ImageView swDefault;

  @NonNull
  public final ImageView swSatellite;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments of the same type are positional, for example lvDefault before lvSatellite, so bind
   * must pass them in exactly this order. A swap would still compile and would cross the fields.
   */
  private LayoutChooseMapTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPopup, @NonNull MaterialCardView defaultCardView,
      @NonNull RelativeLayout lvDefault, @NonNull RelativeLayout lvSatellite,
      @NonNull MaterialCardView satelliteCardView, @NonNull ImageView swDefault,
      @NonNull ImageView swSatellite, @NonNull TextView tvDefault, @NonNull TextView tvHelp,
      @NonNull TextView tvSatellite, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.defaultCardView = defaultCardView;
    this.lvDefault = lvDefault;
    this.lvSatellite = lvSatellite;
    this.satelliteCardView = satelliteCardView;
    this.swDefault = swDefault;
    this.swSatellite = swSatellite;
    this.tvDefault = tvDefault;
    this.tvHelp = tvHelp;
    this.tvSatellite = tvSatellite;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; attachment, when requested, happens through addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_choose_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseMapTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eleven lookups run in declaration order and the first null one breaks out. With both
    // tvHelp and tvTitle absent, only tvHelp is reported, because id is never advanced to
    // R.id.tvTitle.
    missingId: {
      id = R.id.bottomPopup;
      ConstraintLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.defaultCardView;
      // A view found under this id but of another class fails the implicit cast to
      // MaterialCardView with ClassCastException, not with the missing-view error.
      MaterialCardView defaultCardView = ViewBindings.findChildViewById(rootView, id);
      if (defaultCardView == null) {
        break missingId;
      }

      id = R.id.lvDefault;
      RelativeLayout lvDefault = ViewBindings.findChildViewById(rootView, id);
      if (lvDefault == null) {
        break missingId;
      }

      id = R.id.lvSatellite;
      RelativeLayout lvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (lvSatellite == null) {
        break missingId;
      }

      id = R.id.satelliteCardView;
      MaterialCardView satelliteCardView = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCardView == null) {
        break missingId;
      }

      id = R.id.swDefault;
      ImageView swDefault = ViewBindings.findChildViewById(rootView, id);
      if (swDefault == null) {
        break missingId;
      }

      id = R.id.swSatellite;
      ImageView swSatellite = ViewBindings.findChildViewById(rootView, id);
      if (swSatellite == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvSatellite;
      TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven references are known to be non-null here, so the binding is fully populated.
      return new LayoutChooseMapTypeBinding((ConstraintLayout) rootView, bottomPopup, defaultCardView,
          lvDefault, lvSatellite, satelliteCardView, swDefault, swSatellite, tvDefault, tvHelp,
          tvSatellite, tvTitle);
    }
    // Only reachable through a break, so id names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
