/*
 * Wraps the fragment_select_country layout so callers reach its country list and progress bar as
 * typed fields instead of finding them by id. Instances come only from bind, and both inflate
 * overloads end there. bind checks each required view in a fixed order and throws on the first one
 * absent, so a returned binding never holds a null view.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public final class FragmentSelectCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndexFastScrollRecyclerView countryRecyclerView;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout params apply, but never lets the inflater attach.
    // Attaching happens by hand below, so a true attachToParent with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_select_country, parent, false);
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

  private FragmentSelectCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull IndexFastScrollRecyclerView countryRecyclerView, @NonNull ProgressBar progressWheel) {
    this.rootView = rootView;
    this.countryRecyclerView = countryRecyclerView;
    this.progressWheel = progressWheel;
  }

  @NonNull
  public static FragmentSelectCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, so a break out of this block leaves id
    // naming the first view not found. The root itself is cast to RelativeLayout, which throws
    // ClassCastException if the layout root is another type.
    missingId: {
      id = R.id.countryRecyclerView;
      IndexFastScrollRecyclerView countryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new FragmentSelectCountryBinding((RelativeLayout) rootView, countryRecyclerView,
          progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
