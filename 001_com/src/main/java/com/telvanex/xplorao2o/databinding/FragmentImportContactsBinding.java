/*
 * Binds the fragment_import_contacts layout to typed references for its RelativeLayout root and
 * seven child views. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by ID in a fixed order and stops at the first one it cannot find. On success
 * every field is non-null; otherwise a NullPointerException names the missing ID.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentImportContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final EditText etSearchContact;

  @NonNull
  public final LinearLayout lvFakeAppbar;

  @NonNull
  public final ProgressBar progressWheel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null.
   */
  private FragmentImportContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull TelvanexButtonRoundRed btnAdd, @NonNull ImageButton btnBack,
      @NonNull ImageView btnSearch, @NonNull RecyclerView contactRecyclerView,
      @NonNull EditText etSearchContact, @NonNull LinearLayout lvFakeAppbar,
      @NonNull ProgressBar progressWheel) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.contactRecyclerView = contactRecyclerView;
    this.etSearchContact = etSearchContact;
    this.lvFakeAppbar = lvFakeAppbar;
    this.progressWheel = progressWheel;
  }

  /**
   * Returns the same RelativeLayout that bind received, which a caller can hand back as its
   * content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentImportContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while always passing false lets the parent supply the root's layout
    // params; attaching happens only in the next step. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_import_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast to RelativeLayout means a root of another type fails with ClassCastException,
   * but only after all seven lookups pass.
   */
  @NonNull
  public static FragmentImportContactsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and leaves id
    // set to the view that was not found.
    missingId: {
      id = R.id.btnAdd;
      TelvanexButtonRoundRed btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.contactRecyclerView;
      RecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
        break missingId;
      }

      id = R.id.etSearchContact;
      EditText etSearchContact = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContact == null) {
        break missingId;
      }

      id = R.id.lvFakeAppbar;
      LinearLayout lvFakeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (lvFakeAppbar == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new FragmentImportContactsBinding((RelativeLayout) rootView, btnAdd, btnBack, btnSearch,
          contactRecyclerView, etSearchContact, lvFakeAppbar, progressWheel);
    }
    // For example, if btnSearch is absent, id is still R.id.btnSearch, and the message ends with a
    // name of the form package:id/btnSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
