/*
 * Wraps the snackbar_fire layout so callers reach its views through fields instead of repeated
 * lookups. The inflate overloads build the view tree and hand it to bind, which finds the three
 * required children by ID and keeps them with the root. A missing child makes bind throw, so a
 * complete binding always holds all three views.
 */
package com.telvanex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.telvanex.core.R;

@SuppressWarnings("unused")
public final class SnackbarFireBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to CoordinatorLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public static SnackbarFireBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarFireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true or addView fails.
    View root = inflater.inflate(R.layout.snackbar_fire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  private SnackbarFireBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull MaterialCardView cardContainer,
      @NonNull MaterialTextView tvMessage) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cardContainer = cardContainer;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static SnackbarFireBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's ID; e.g.
    // with btn_action present and card_container absent, id ends as R.id.card_container.
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.card_container;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new SnackbarFireBinding((CoordinatorLayout) rootView, btnAction, cardContainer,
          tvMessage);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
