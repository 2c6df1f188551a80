/*
 * Turns an inflated item_chat_quick_message layout into a holder with typed references to its card
 * and its message text. inflate creates the tree and bind resolves the children, stopping with an
 * exception as soon as one is absent.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemChatQuickMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardChatText;

  @NonNull
  public final TextView tvMessage;

  private ItemChatQuickMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardChatText, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cardChatText = cardChatText;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatQuickMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatQuickMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent rather than the new root, and bind
    // would then search the wrong view. That is why attaching is done separately after inflation.
    View root = inflater.inflate(R.layout.item_chat_quick_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatQuickMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Children are checked in declaration order, so when both are missing the exception names
      // cardChatText and tvMessage is never looked up.
      id = R.id.cardChatText;
      CardView cardChatText = ViewBindings.findChildViewById(rootView, id);
      if (cardChatText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemChatQuickMessageBinding((ConstraintLayout) rootView, cardChatText, tvMessage);
    }
    // This point is reached only through a break, so id still holds the child that was not found.
    // For a missing tvMessage, the message ends with a resource name of the form
    // package:id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
