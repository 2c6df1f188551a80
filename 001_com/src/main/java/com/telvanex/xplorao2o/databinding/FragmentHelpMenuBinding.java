/*
 * Binds the fragment_help_menu layout, whose top element is a LinearLayout, to typed final fields:
 * inflate builds the tree, bind finds each required child by ID, and the private constructor
 * stores them. The top view is stored twice, as the private root returned by getRoot and as the
 * public layoutHelpMenu field, so both refer to one object.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentHelpMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnChatWithUs;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView btnFaq;

  @NonNull
  public final ImageView btnSupportAgent;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final LinearLayout hlChat;

  @NonNull
  public final LinearLayout hlClose;

  @NonNull
  public final LinearLayout hlFaq;

  @NonNull
  public final LinearLayout hlSupport;

  @NonNull
  public final LinearLayout layoutHelpMenu;

  @NonNull
  public final LinearLayout layoutHelpMenuClose;

  /**
   * layoutHelpMenu receives the same object as rootView; bind passes the root in both positions.
   */
  private FragmentHelpMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnChatWithUs, @NonNull ImageButton btnClose, @NonNull ImageView btnFaq,
      @NonNull ImageView btnSupportAgent, @NonNull LinearLayout helpLayout,
      @NonNull LinearLayout hlChat, @NonNull LinearLayout hlClose, @NonNull LinearLayout hlFaq,
      @NonNull LinearLayout hlSupport, @NonNull LinearLayout layoutHelpMenu,
      @NonNull LinearLayout layoutHelpMenuClose) {
    this.rootView = rootView;
    this.btnChatWithUs = btnChatWithUs;
    this.btnClose = btnClose;
    this.btnFaq = btnFaq;
    this.btnSupportAgent = btnSupportAgent;
    this.helpLayout = helpLayout;
    this.hlChat = hlChat;
    this.hlClose = hlClose;
    this.hlFaq = hlFaq;
    this.hlSupport = hlSupport;
    this.layoutHelpMenu = layoutHelpMenu;
    this.layoutHelpMenuClose = layoutHelpMenuClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true; the inflater itself never attaches, so
   * bind always receives the layout's top view.
   */
  @NonNull
  public static FragmentHelpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten children are looked up in order; the root itself needs no lookup, so it cannot be reported
   * as absent.
   */
  @NonNull
  public static FragmentHelpMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnChatWithUs;
      ImageView btnChatWithUs = ViewBindings.findChildViewById(rootView, id);
      if (btnChatWithUs == null) {
        break missingId;
      }

      id = R.id.btnClose;
      // btnClose is an ImageButton while the other btn fields are ImageView; a view with this ID
      // of another type throws ClassCastException on assignment.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFaq;
      ImageView btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btnSupportAgent;
      ImageView btnSupportAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportAgent == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.hlChat;
      LinearLayout hlChat = ViewBindings.findChildViewById(rootView, id);
      if (hlChat == null) {
        break missingId;
      }

      id = R.id.hlClose;
      // Example: if hlClose is absent, six lookups have succeeded and the break leaves id equal to
      // R.id.hlClose for the message below.
      LinearLayout hlClose = ViewBindings.findChildViewById(rootView, id);
      if (hlClose == null) {
        break missingId;
      }

      id = R.id.hlFaq;
      LinearLayout hlFaq = ViewBindings.findChildViewById(rootView, id);
      if (hlFaq == null) {
        break missingId;
      }

      id = R.id.hlSupport;
      LinearLayout hlSupport = ViewBindings.findChildViewById(rootView, id);
      if (hlSupport == null) {
        break missingId;
      }

      // The root is used directly because each lookup searches only the root's descendants, never
      // the root itself; the cast throws ClassCastException if the top element is not a
      // LinearLayout.
      LinearLayout layoutHelpMenu = (LinearLayout) rootView;

      // The layout ID is layout_help_menu_close, written with underscores, while the field is
      // layoutHelpMenuClose.
      id = R.id.layout_help_menu_close;
      LinearLayout layoutHelpMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpMenuClose == null) {
        break missingId;
      }

      return new FragmentHelpMenuBinding((LinearLayout) rootView, btnChatWithUs, btnClose, btnFaq,
          btnSupportAgent, helpLayout, hlChat, hlClose, hlFaq, hlSupport, layoutHelpMenu,
          layoutHelpMenuClose);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
