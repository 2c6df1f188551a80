/*
 * Binds the fragment_read_accept layout: a title, a content text, a ScrollView held as tvLabel,
 * and the btnNext button. Both inflate variants finish in bind, which needs all four children and
 * a ConstraintLayout root before it builds the object.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentReadAcceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as ScrollView despite its tv prefix. The layout must declare this id as a ScrollView or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView tvLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor: instances come only from bind, with every view already checked non-null.
   */
  private FragmentReadAcceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnNext, @NonNull TextView tvContent,
      @NonNull ScrollView tvLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, so in both cases the binding
    // wraps this layout's own root.
    View root = inflater.inflate(R.layout.fragment_read_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadAcceptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btnNext, tvContent, tvLabel, tvTitle. The first one not found
    // leaves its id in id and jumps to the throw, so the later ones are never searched.
    missingId: {
      id = R.id.btnNext;
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ScrollView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentReadAcceptBinding((ConstraintLayout) rootView, btnNext, tvContent, tvLabel,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
