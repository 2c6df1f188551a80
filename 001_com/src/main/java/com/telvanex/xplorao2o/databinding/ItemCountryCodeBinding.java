/*
 * Wraps the item_country_code layout, whose LinearLayout root holds lvTag and the text views
 * tvCountry and tvTag. inflate produces the layout, and bind resolves the three children by id. If
 * one is missing, bind throws a NullPointerException naming the first one; only a fully resolved
 * tree yields an instance.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvTag;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvTag;

  private ItemCountryCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lvTag,
      @NonNull TextView tvCountry, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.lvTag = lvTag;
    this.tvCountry = tvCountry;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent just below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order lvTag, tvCountry, tvTag; a root missing only tvTag passes the first
      // two checks and fails on the third.
      id = R.id.lvTag;
      LinearLayout lvTag = ViewBindings.findChildViewById(rootView, id);
      if (lvTag == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root of another type throws ClassCastException here,
      // after all three lookups succeed.
      return new ItemCountryCodeBinding((LinearLayout) rootView, lvTag, tvCountry, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
