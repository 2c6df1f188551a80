/*
 * Binds the fragment_choose_fitness_tracker layout: a ConstraintLayout root with two buttons of
 * custom types, four RelativeLayout rows, two TextViews and two plain Views, each kept in a final
 * public field. Control runs from either inflate overload to bind, which looks up the ten children
 * by id in declaration order. It calls the private constructor only when all ten exist. A missing
 * child ends binding with a NullPointerException naming its resource, so a partly filled instance
 * is never returned.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

public final class FragmentChooseFitnessTrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnGoogleFit;

  @NonNull
  public final TelvanexButtonRoundTransparent btnTelvanex;

  /**
   * If a row's element in the layout is not a RelativeLayout, bind throws ClassCastException at
   * the matching lookup rather than the NullPointerException used for views that are absent.
   */
  @NonNull
  public final RelativeLayout lvFitbit;

  @NonNull
  public final RelativeLayout lvGarmin;

  @NonNull
  public final RelativeLayout lvPolar;

  @NonNull
  public final RelativeLayout lvSuunto;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMargin;

  @NonNull
  public final View vTopMargin2;

  private FragmentChooseFitnessTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnGoogleFit, @NonNull TelvanexButtonRoundTransparent btnTelvanex,
      @NonNull RelativeLayout lvFitbit, @NonNull RelativeLayout lvGarmin,
      @NonNull RelativeLayout lvPolar, @NonNull RelativeLayout lvSuunto, @NonNull TextView tvHelp,
      @NonNull TextView tvTitle, @NonNull View vMargin, @NonNull View vTopMargin2) {
    this.rootView = rootView;
    this.btnGoogleFit = btnGoogleFit;
    this.btnTelvanex = btnTelvanex;
    this.lvFitbit = lvFitbit;
    this.lvGarmin = lvGarmin;
    this.lvPolar = lvPolar;
    this.lvSuunto = lvSuunto;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.vMargin = vMargin;
    this.vTopMargin2 = vTopMargin2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseFitnessTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the layout file are not applied, and the
    // root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseFitnessTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the inflater returns the new root
    // itself. The addView below then attaches it, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.fragment_choose_fitness_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseFitnessTrackerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, with id left holding that miss.
      id = R.id.btnGoogleFit;
      TelvanexButtonRoundRed btnGoogleFit = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleFit == null) {
        break missingId;
      }

      id = R.id.btnTelvanex;
      TelvanexButtonRoundTransparent btnTelvanex = ViewBindings.findChildViewById(rootView, id);
      if (btnTelvanex == null) {
        break missingId;
      }

      id = R.id.lvFitbit;
      RelativeLayout lvFitbit = ViewBindings.findChildViewById(rootView, id);
      if (lvFitbit == null) {
        break missingId;
      }

      id = R.id.lvGarmin;
      RelativeLayout lvGarmin = ViewBindings.findChildViewById(rootView, id);
      if (lvGarmin == null) {
        break missingId;
      }

      id = R.id.lvPolar;
      RelativeLayout lvPolar = ViewBindings.findChildViewById(rootView, id);
      if (lvPolar == null) {
        break missingId;
      }

      id = R.id.lvSuunto;
      RelativeLayout lvSuunto = ViewBindings.findChildViewById(rootView, id);
      if (lvSuunto == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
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

      id = R.id.vTopMargin2;
      View vTopMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (vTopMargin2 == null) {
        break missingId;
      }

      // The root is cast only here, after the children are found, so a root of the wrong type
      // surfaces as ClassCastException only when every child exists.
      return new FragmentChooseFitnessTrackerBinding((ConstraintLayout) rootView, btnGoogleFit,
          btnTelvanex, lvFitbit, lvGarmin, lvPolar, lvSuunto, tvHelp, tvTitle, vMargin, vTopMargin2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
