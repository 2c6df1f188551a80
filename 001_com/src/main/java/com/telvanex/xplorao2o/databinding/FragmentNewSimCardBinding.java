/*
 * Gives typed access to the eight views of the fragment_new_sim_card layout, so calling code does
 * not look up ids itself. An instance comes either from inflate, which builds the layout and then
 * passes its root to bind, or from bind called directly on a tree that is already inflated. bind
 * checks each view in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. So an instance exists only when every view was found, and each final field holds a
 * non-null view.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexPhoneEditText;

public final class FragmentNewSimCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to RelativeLayout, so binding a tree whose root
   * is another type throws ClassCastException before any instance is made.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnOk;

  @NonNull
  public final LinearLayout lvInfo;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvInfoMessage;

  @NonNull
  public final TextView tvNewSimHelpText;

  @NonNull
  public final TextView tvNewSimTitle;

  @NonNull
  public final TelvanexPhoneEditText xpPhoneNumber;

  @NonNull
  public static FragmentNewSimCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the inflater has no parent to take layout parameters from and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSimCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, still supplies layout
    // parameters, but the call returns the layout's own root rather than the parent. That root is
    // what bind needs. The explicit addView below then attaches the tree only when the caller
    // asked for it.
    View root = inflater.inflate(R.layout.fragment_new_sim_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception thrown by bind, after the tree may already
    // have been added to the parent.
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FragmentNewSimCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TelvanexButtonRoundRed btnOk, @NonNull LinearLayout lvInfo,
      @NonNull ProgressBar progressWheel, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvInfoMessage, @NonNull TextView tvNewSimHelpText,
      @NonNull TextView tvNewSimTitle, @NonNull TelvanexPhoneEditText xpPhoneNumber) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.lvInfo = lvInfo;
    this.progressWheel = progressWheel;
    this.scrollView = scrollView;
    this.tvInfoMessage = tvInfoMessage;
    this.tvNewSimHelpText = tvNewSimHelpText;
    this.tvNewSimTitle = tvNewSimTitle;
    this.xpPhoneNumber = xpPhoneNumber;
  }

  @NonNull
  public static FragmentNewSimCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the id before searching. When a view is absent, the value left in id is
      // exactly the one reported after the block. Reordering these steps changes which id is named
      // when several views are missing.
      id = R.id.btnOk;
      TelvanexButtonRoundRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lvInfo;
      LinearLayout lvInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvInfo == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvInfoMessage;
      TextView tvInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMessage == null) {
        break missingId;
      }

      id = R.id.tvNewSimHelpText;
      TextView tvNewSimHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSimHelpText == null) {
        break missingId;
      }

      id = R.id.tvNewSimTitle;
      TextView tvNewSimTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSimTitle == null) {
        break missingId;
      }

      id = R.id.xpPhoneNumber;
      TelvanexPhoneEditText xpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (xpPhoneNumber == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is passed as the layout's top-level
      // view alongside the found children.
      return new FragmentNewSimCardBinding((RelativeLayout) rootView, btnOk, lvInfo, progressWheel,
          scrollView, tvInfoMessage, tvNewSimHelpText, tvNewSimTitle, xpPhoneNumber);
    }
    // Converts the numeric id to its resource name, in the form package:id/name, so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
