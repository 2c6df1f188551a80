/*
 * Binds the places search bar layout, a ConstraintLayout root holding back and clear ImageViews
 * and a search EditText, to typed fields. inflate builds the views from the layout resource, and
 * bind resolves the three children in order, throwing on the first that is missing. Code using the
 * binding can therefore read the fields without null checks.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class LayoutPlacesSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonSearchBack;

  @NonNull
  public final ImageView buttonSearchClear;

  @NonNull
  public final EditText edittextSearch;

  private LayoutPlacesSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonSearchBack, @NonNull ImageView buttonSearchClear,
      @NonNull EditText edittextSearch) {
    this.rootView = rootView;
    this.buttonSearchBack = buttonSearchBack;
    this.buttonSearchClear = buttonSearchClear;
    this.edittextSearch = edittextSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlacesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlacesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_places_search, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlacesSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, clear, then the search field. If the EditText is missing, the first two
    // succeed and the break leaves id at R.id.edittext_search.
    missingId: {
      id = R.id.button_search_back;
      ImageView buttonSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchBack == null) {
        break missingId;
      }

      id = R.id.button_search_clear;
      ImageView buttonSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchClear == null) {
        break missingId;
      }

      id = R.id.edittext_search;
      EditText edittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutPlacesSearchBinding((ConstraintLayout) rootView, buttonSearchBack,
          buttonSearchClear, edittextSearch);
    }
    // The message joins a fixed prefix with the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
