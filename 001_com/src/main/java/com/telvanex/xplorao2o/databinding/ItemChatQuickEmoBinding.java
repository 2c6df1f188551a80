/*
 * Wraps the item_chat_quick_emo layout in a typed holder. inflate builds the view tree and passes
 * its root to bind, and bind looks up a card child and an image child by id. It then either
 * returns them together or throws once one of them is not found. Every field is final and set only
 * by the private constructor, so the static methods are the only way to get an instance.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemChatQuickEmoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardChatText;

  @NonNull
  public final ImageView ivEmoticon;

  private ItemChatQuickEmoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardChatText, @NonNull ImageView ivEmoticon) {
    this.rootView = rootView;
    this.cardChatText = cardChatText;
    this.ivEmoticon = ivEmoticon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatQuickEmoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root stays detached and gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatQuickEmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params suited to it, and attaching is
    // done by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_quick_emo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatQuickEmoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.cardChatText;
      CardView cardChatText = ViewBindings.findChildViewById(rootView, id);
      if (cardChatText == null) {
        break missingId;
      }

      id = R.id.ivEmoticon;
      ImageView ivEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticon == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemChatQuickEmoBinding((ConstraintLayout) rootView, cardChatText, ivEmoticon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
