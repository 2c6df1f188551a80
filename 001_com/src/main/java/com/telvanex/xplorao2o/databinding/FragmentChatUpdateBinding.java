/*
 * Binds the chat screen's inflated layout into typed fields, holding plain widgets directly and
 * wrapping four included sub-layouts in their own binding objects so their inner views are reached
 * through those objects. inflate parses the layout and passes its root to bind. bind looks up each
 * child in a fixed order and throws on the first missing id, so a constructed binding has no null
 * field. rootView and layoutBase refer to the same object.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

/**
 * A view binding for the {@code fragment_chat_update} layout.
 *
 * @see ViewBinding
 */
public final class FragmentChatUpdateBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatActionbarLayoutBinding chatActionbar;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final LayoutChatInputUpdateBinding icvChatInput;

  @NonNull
  public final LayoutChatEmoBinding icvEmo;

  /**
   * The same object as rootView, because bind takes it from the root itself rather than by id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final RecyclerView quickMessageRecyclerView;

  @NonNull
  public final AppCompatTextView tvScroll;

  /**
   * Holds the included layout's binding rather than the raw View found by id.
   */
  @NonNull
  public final ChatEmptyViewBinding vwEmptyChatView;

  /**
   * Inflates binding instance for the {@code fragment_chat_update} layout.
   *
   * @param inflater layout inflater to use for parsing XML layout
   * @return inflated binding instance
   */
  @NonNull
  public static FragmentChatUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree that the caller must add to a parent itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates binding instance for the {@code fragment_chat_update} layout.
   *
   * @param inflater layout inflater to use for parsing XML layout
   * @param parent view parent to bind created hierarchy into
   * @param attachToParent whether to add created view hierarchy into view parent
   * @return inflated binding instance
   */
  @NonNull
  public static FragmentChatUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is what reaches bind, while parent
    // still supplies the root's layout params.
    final View root = inflater.inflate(R.layout.fragment_chat_update, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds XML views based on specified root XML view of the {@code fragment_chat_update} layout.
   *
   * @param rootView root XML view of the {@code fragment_chat_update} layout
   * @return created binding instance for specified view hierarchy
   */
  @NonNull
  public static FragmentChatUpdateBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so the error path can name the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this block, and only a complete set of views reaches the
    // return inside it.
    missingId: {
      id = R.id.chatActionbar;
      View chatActionbar = ViewBindings.findChildViewById(rootView, id);
      if (chatActionbar == null) {
        break missingId;
      }
      // The found include root is wrapped by its own binding's bind at once, before the next
      // lookup, so the nested binding is ready when the outer one is built.
      ChatActionbarLayoutBinding binding_chatActionbar = ChatActionbarLayoutBinding.bind(chatActionbar);

      id = R.id.chatRecyclerView;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.icvChatInput;
      View icvChatInput = ViewBindings.findChildViewById(rootView, id);
      if (icvChatInput == null) {
        break missingId;
      }
      // Handled like chatActionbar: the include root is found by id and then handed to its binding
      // class.
      LayoutChatInputUpdateBinding binding_icvChatInput = LayoutChatInputUpdateBinding.bind(icvChatInput);

      id = R.id.icvEmo;
      View icvEmo = ViewBindings.findChildViewById(rootView, id);
      if (icvEmo == null) {
        break missingId;
      }
      LayoutChatEmoBinding binding_icvEmo = LayoutChatEmoBinding.bind(icvEmo);

      // findChildViewById searches below rootView, so the root itself is obtained by a cast
      // instead. id is left unchanged because this step has no lookup that can fail.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.quickMessageRecyclerView;
      RecyclerView quickMessageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickMessageRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvScroll;
      AppCompatTextView tvScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvScroll == null) {
        break missingId;
      }

      id = R.id.vwEmptyChatView;
      View vwEmptyChatView = ViewBindings.findChildViewById(rootView, id);
      if (vwEmptyChatView == null) {
        break missingId;
      }
      ChatEmptyViewBinding binding_vwEmptyChatView = ChatEmptyViewBinding.bind(vwEmptyChatView);

      // rootView and layoutBase are passed as the same object. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentChatUpdateBinding((ConstraintLayout) rootView, binding_chatActionbar,
          chatRecyclerView, binding_icvChatInput, binding_icvEmo, layoutBase, progressWheel,
          quickMessageRecyclerView, tvScroll, binding_vwEmptyChatView);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentChatUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatActionbarLayoutBinding chatActionbar,
      @NonNull RecyclerView chatRecyclerView, @NonNull LayoutChatInputUpdateBinding icvChatInput,
      @NonNull LayoutChatEmoBinding icvEmo, @NonNull ConstraintLayout layoutBase,
      @NonNull ProgressBar progressWheel, @NonNull RecyclerView quickMessageRecyclerView,
      @NonNull AppCompatTextView tvScroll, @NonNull ChatEmptyViewBinding vwEmptyChatView) {
    this.rootView = rootView;
    this.chatActionbar = chatActionbar;
    this.chatRecyclerView = chatRecyclerView;
    this.icvChatInput = icvChatInput;
    this.icvEmo = icvEmo;
    this.layoutBase = layoutBase;
    this.progressWheel = progressWheel;
    this.quickMessageRecyclerView = quickMessageRecyclerView;
    this.tvScroll = tvScroll;
    this.vwEmptyChatView = vwEmptyChatView;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of View, so callers can use it without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
