/*
 * Wraps the main action bar layout, giving typed access to its six icons, its title text and its
 * background container. The inflate methods build the tree from the layout resource and pass it to
 * bind. bind resolves the icons and title by ID in a fixed order. The background field is not
 * looked up at all: it is the root view itself. Any missing child ends binding with a
 * NullPointerException whose message holds the resource name of the first absent ID. A returned
 * instance holds no null fields, and every field belongs to the view tree returned by getRoot.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class MainActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddBlack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownloadImage;

  @NonNull
  public final ImageView ivProfileImage;

  /**
   * Points to the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout mainActionbarBackground;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, which supplies the arguments after checking each
   * lookup for null.
   */
  private MainActionbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAddBlack, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivDownloadImage, @NonNull ImageView ivProfileImage,
      @NonNull ConstraintLayout mainActionbarBackground, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAddBlack = ivAddBlack;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDownloadImage = ivDownloadImage;
    this.ivProfileImage = ivProfileImage;
    this.mainActionbarBackground = mainActionbarBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens by hand, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActionbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break, the code below the block reports
    // the ID that was being looked up. The first missing icon in the listed order is the one
    // named.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAddBlack;
      ImageView ivAddBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBlack == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDownloadImage;
      ImageView ivDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadImage == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      // No lookup happens here because this view is the root itself. The cast throws a
      // ClassCastException if the root is not a ConstraintLayout. Because this step assigns no new
      // ID, id still holds ivProfileImage's ID until tvTitle is searched for.
      ConstraintLayout mainActionbarBackground = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and
      // mainActionbarBackground are the same instance.
      return new MainActionbarLayoutBinding((ConstraintLayout) rootView, ivAdd, ivAddBlack, ivBack,
          ivClose, ivDownloadImage, ivProfileImage, mainActionbarBackground, tvTitle);
    }
    // Reached only through a break, so it always reports an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
