/*
 * Binds the fragment_start_tutorial layout, holding a ViewPager, a DotsIndicator, a Next button
 * and a Skip TextView. inflate reads the layout, optionally attaches it to a parent, then
 * delegates to bind. bind resolves the four children by id in field order and fails fast on the
 * first one that is absent. Each field is final and set once in the private constructor, so a
 * binding always reflects the single tree it was built from.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentStartTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final DotsIndicator customDotsIndicator;

  @NonNull
  public final ViewPager tutorialViewPager;

  private FragmentStartTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnNext, @NonNull TextView btnSkip,
      @NonNull DotsIndicator customDotsIndicator, @NonNull ViewPager tutorialViewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.customDotsIndicator = customDotsIndicator;
    this.tutorialViewPager = tutorialViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the inflated tree is detached and gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting parent create
    // LayoutParams. The explicit addView below then attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_start_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartTutorialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // id is overwritten before every lookup, so after a break it names exactly the view that was
    // not found. For example, if btnNext and btnSkip resolve but customDotsIndicator does not, the
    // exception reports R.id.customDotsIndicator.
    missingId: {
      id = R.id.btnNext;
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.customDotsIndicator;
      DotsIndicator customDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customDotsIndicator == null) {
        break missingId;
      }

      id = R.id.tutorialViewPager;
      ViewPager tutorialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialViewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root cast requires the layout's
      // top element to be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new FragmentStartTutorialBinding((ConstraintLayout) rootView, btnNext, btnSkip,
          customDotsIndicator, tutorialViewPager);
    }
    // The resource lookup produces a readable name, so the NullPointerException message identifies
    // the view by name rather than by raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
