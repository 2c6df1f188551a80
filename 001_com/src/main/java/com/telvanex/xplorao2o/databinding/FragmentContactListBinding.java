/*
 * Binds the contact-list layout's three RecyclerViews, two LinearLayouts, a ProgressBar and a
 * plain View, all looked up as children of a ConstraintLayout root. inflate builds the tree from
 * the layout resource and delegates to bind. bind throws on the first ID it cannot find and
 * otherwise returns a binding whose fields stay fixed for its lifetime.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentContactListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fails if any one of the three lists is absent, so the layout must declare each of them.
   */
  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final RecyclerView followerRecyclerView;

  @NonNull
  public final RecyclerView guardiansRecyclerView;

  @NonNull
  public final LinearLayout lvAddNewContact;

  @NonNull
  public final LinearLayout lvImportContacts;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final View vMargin;

  private FragmentContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contactRecyclerView, @NonNull RecyclerView followerRecyclerView,
      @NonNull RecyclerView guardiansRecyclerView, @NonNull LinearLayout lvAddNewContact,
      @NonNull LinearLayout lvImportContacts, @NonNull ProgressBar progressWheel,
      @NonNull View vMargin) {
    this.rootView = rootView;
    this.contactRecyclerView = contactRecyclerView;
    this.followerRecyclerView = followerRecyclerView;
    this.guardiansRecyclerView = guardiansRecyclerView;
    this.lvAddNewContact = lvAddNewContact;
    this.lvImportContacts = lvImportContacts;
    this.progressWheel = progressWheel;
    this.vMargin = vMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout params for the root and the caller
    // must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent,
    // when given, only supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view, so at
    // most one missing view is reported per call.
    missingId: {
      id = R.id.contactRecyclerView;
      RecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
        break missingId;
      }

      id = R.id.followerRecyclerView;
      RecyclerView followerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (followerRecyclerView == null) {
        break missingId;
      }

      id = R.id.guardiansRecyclerView;
      RecyclerView guardiansRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guardiansRecyclerView == null) {
        break missingId;
      }

      id = R.id.lvAddNewContact;
      LinearLayout lvAddNewContact = ViewBindings.findChildViewById(rootView, id);
      if (lvAddNewContact == null) {
        break missingId;
      }

      id = R.id.lvImportContacts;
      LinearLayout lvImportContacts = ViewBindings.findChildViewById(rootView, id);
      if (lvImportContacts == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      // The cast runs after all seven lookups; a root of another type throws ClassCastException
      // rather than the missing-view NullPointerException.
      return new FragmentContactListBinding((ConstraintLayout) rootView, contactRecyclerView,
          followerRecyclerView, guardiansRecyclerView, lvAddNewContact, lvImportContacts,
          progressWheel, vMargin);
    }
    // Example: if contactRecyclerView exists but followerRecyclerView does not, id is
    // R.id.followerRecyclerView and the message ends with package:id/followerRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
