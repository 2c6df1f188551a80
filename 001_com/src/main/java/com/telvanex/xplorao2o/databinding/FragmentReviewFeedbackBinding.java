/*
 * Wraps the layout fragment_review_feedback in an object holding non-null, typed references to its
 * ConstraintLayout root and thirteen child views. inflate creates the tree and, if asked, adds it
 * to a parent, then hands it to bind. bind resolves the ids one by one and builds the binding only
 * when all thirteen are present. The first absent id stops the search and is reported by name in a
 * NullPointerException.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentReviewFeedbackBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout when it constructs the binding, so the layout's
   * top-level element must be a ConstraintLayout or a subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText evFeedBackText;

  @NonNull
  public final LinearLayout lvRating;

  @NonNull
  public final TextView tvActivationProcess;

  @NonNull
  public final TextView tvChatFunction;

  @NonNull
  public final TextView tvEasyToUseApp;

  @NonNull
  public final TextView tvFeedBackCancel;

  /**
   * Typed as TelvanexButtonRoundRed, so the layout must declare that exact class or a subclass for
   * the lookup to return it as this type.
   */
  @NonNull
  public final TelvanexButtonRoundRed tvFeedBackSubmit;

  @NonNull
  public final TextView tvGoplaycampaign;

  @NonNull
  public final TextView tvLocationAccuracy;

  @NonNull
  public final TextView tvMaxText;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as ImageView, so the view carrying this id must be an ImageView or a subclass of it,
   * or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvWifiName;

  private FragmentReviewFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText evFeedBackText, @NonNull LinearLayout lvRating,
      @NonNull TextView tvActivationProcess, @NonNull TextView tvChatFunction,
      @NonNull TextView tvEasyToUseApp, @NonNull TextView tvFeedBackCancel,
      @NonNull TelvanexButtonRoundRed tvFeedBackSubmit, @NonNull TextView tvGoplaycampaign,
      @NonNull TextView tvLocationAccuracy, @NonNull TextView tvMaxText,
      @NonNull TextView tvOther, @NonNull TextView tvTitle, @NonNull ImageView tvWifiName) {
    this.rootView = rootView;
    this.evFeedBackText = evFeedBackText;
    this.lvRating = lvRating;
    this.tvActivationProcess = tvActivationProcess;
    this.tvChatFunction = tvChatFunction;
    this.tvEasyToUseApp = tvEasyToUseApp;
    this.tvFeedBackCancel = tvFeedBackCancel;
    this.tvFeedBackSubmit = tvFeedBackSubmit;
    this.tvGoplaycampaign = tvGoplaycampaign;
    this.tvLocationAccuracy = tvLocationAccuracy;
    this.tvMaxText = tvMaxText;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no parent to produce layout params
    // from, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that layout params are generated from the
    // parent's type, and the addView call below performs the attach. Passing attachToParent as
    // true with a null parent cannot work, because addView is then called on null.
    View root = inflater.inflate(R.layout.fragment_review_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // The return at the end of this block is reached only when none of the thirteen lookups broke
    // out. For example, a missing tvMaxText, the tenth lookup, skips tvOther, tvTitle and
    // tvWifiName and goes straight to the throw.
    missingId: {
      id = R.id.evFeedBackText;
      // The value comes back already cast to the declared type. A view with the right id but a
      // different class raises ClassCastException rather than counting as missing.
      EditText evFeedBackText = ViewBindings.findChildViewById(rootView, id);
      if (evFeedBackText == null) {
        break missingId;
      }

      id = R.id.lvRating;
      LinearLayout lvRating = ViewBindings.findChildViewById(rootView, id);
      if (lvRating == null) {
        break missingId;
      }

      id = R.id.tvActivationProcess;
      TextView tvActivationProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationProcess == null) {
        break missingId;
      }

      id = R.id.tvChatFunction;
      TextView tvChatFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFunction == null) {
        break missingId;
      }

      id = R.id.tvEasyToUseApp;
      TextView tvEasyToUseApp = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyToUseApp == null) {
        break missingId;
      }

      id = R.id.tvFeedBackCancel;
      TextView tvFeedBackCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackCancel == null) {
        break missingId;
      }

      id = R.id.tvFeedBackSubmit;
      TelvanexButtonRoundRed tvFeedBackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackSubmit == null) {
        break missingId;
      }

      id = R.id.tvGoplaycampaign;
      TextView tvGoplaycampaign = ViewBindings.findChildViewById(rootView, id);
      if (tvGoplaycampaign == null) {
        break missingId;
      }

      id = R.id.tvLocationAccuracy;
      TextView tvLocationAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAccuracy == null) {
        break missingId;
      }

      id = R.id.tvMaxText;
      TextView tvMaxText = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxText == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      ImageView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens here, after every child has been found, so a wrong root
      // class surfaces only once all lookups have passed.
      return new FragmentReviewFeedbackBinding((ConstraintLayout) rootView, evFeedBackText, lvRating,
          tvActivationProcess, tvChatFunction, tvEasyToUseApp, tvFeedBackCancel, tvFeedBackSubmit,
          tvGoplaycampaign, tvLocationAccuracy, tvMaxText, tvOther, tvTitle, tvWifiName);
    }
    // id still holds the last resource tried, which is the one that failed. getResourceName turns
    // it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
