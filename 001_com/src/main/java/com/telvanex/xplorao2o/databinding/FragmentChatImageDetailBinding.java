package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.telvanex.core.widgets.InsetAwareConstraintLayout;
import com.telvanex.xplorao2o.R;

/**
 * A view binding for the {@code fragment_chat_image_detail} layout.
 *
 * @see ViewBinding
 */
public final class FragmentChatImageDetailBinding implements ViewBinding {

  @NonNull
  private final InsetAwareConstraintLayout rootView;

  @NonNull
  public final ChatImageActionbarLayoutBinding chatActionbar;

  @NonNull
  public final PhotoView ivImage;

  /**
   * Inflates binding instance for the {@code fragment_chat_image_detail} layout.
   *
   * @param inflater layout inflater to use for parsing XML layout
   * @return inflated binding instance
   */
  @NonNull
  public static FragmentChatImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates binding instance for the {@code fragment_chat_image_detail} layout.
   *
   * @param inflater layout inflater to use for parsing XML layout
   * @param parent view parent to bind created hierarchy into
   * @param attachToParent whether to add created view hierarchy into view parent
   * @return inflated binding instance
   */
  @NonNull
  public static FragmentChatImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from parent; a true attachToParent with a
    // null parent fails at addView.
    final View root = inflater.inflate(R.layout.fragment_chat_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds XML views based on specified root XML view of the {@code fragment_chat_image_detail} layout.
   *
   * @param rootView root XML view of the {@code fragment_chat_image_detail} layout
   * @return created binding instance for specified view hierarchy
   */
  @NonNull
  public static FragmentChatImageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatActionbar;
      // The included layout is found first as a plain View, then wrapped by its own binding, whose
      // bind can itself throw if that layout lacks its views.
      View chatActionbar = ViewBindings.findChildViewById(rootView, id);
      if (chatActionbar == null) {
        break missingId;
      }
      // An exception from the nested bind propagates directly and does not pass through the
      // missing-ID message below.
      ChatImageActionbarLayoutBinding binding_chatActionbar = ChatImageActionbarLayoutBinding.bind(chatActionbar);

      id = R.id.ivImage;
      PhotoView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be an InsetAwareConstraintLayout or this cast throws.
      return new FragmentChatImageDetailBinding((InsetAwareConstraintLayout) rootView,
          binding_chatActionbar, ivImage);
    }
    // Only reached after a break; id holds the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentChatImageDetailBinding(@NonNull InsetAwareConstraintLayout rootView,
      @NonNull ChatImageActionbarLayoutBinding chatActionbar, @NonNull PhotoView ivImage) {
    this.rootView = rootView;
    this.chatActionbar = chatActionbar;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public InsetAwareConstraintLayout getRoot() {
    return rootView;
  }
}
