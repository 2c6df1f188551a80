/*
 * Binds the six child views of the fragment_process_notification_esim layout: an image, a linear
 * container and four text views, plus its ConstraintLayout root. inflate creates the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind resolves each id in a
 * fixed order and throws a NullPointerException naming the first view it cannot find. Construction
 * happens only after every lookup returns a view, so no field is ever null.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentProcessNotificationEsimBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is set by casting the bound root, which throws ClassCastException
   * if the layout root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView esimInfo1;

  @NonNull
  public final LinearLayout lvInfo;

  @NonNull
  public final TextView tvInfoMessage;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvTitleReminderSub;

  @NonNull
  public final TextView tvTitleReminderTitle;

  @NonNull
  public static FragmentProcessNotificationEsimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessNotificationEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is forced to false so the inflater returns the layout root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_process_notification_esim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentProcessNotificationEsimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView esimInfo1, @NonNull LinearLayout lvInfo, @NonNull TextView tvInfoMessage,
      @NonNull TextView tvRestart, @NonNull TextView tvTitleReminderSub,
      @NonNull TextView tvTitleReminderTitle) {
    this.rootView = rootView;
    this.esimInfo1 = esimInfo1;
    this.lvInfo = lvInfo;
    this.tvInfoMessage = tvInfoMessage;
    this.tvRestart = tvRestart;
    this.tvTitleReminderSub = tvTitleReminderSub;
    this.tvTitleReminderTitle = tvTitleReminderTitle;
  }

  @NonNull
  public static FragmentProcessNotificationEsimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The layout id uses an underscore while the field is camel case. The lookup depends on the
      // layout's spelling.
      id = R.id.esim_info1;
      ImageView esimInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (esimInfo1 == null) {
        break missingId;
      }

      id = R.id.lvInfo;
      LinearLayout lvInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvInfo == null) {
        break missingId;
      }

      // Like the other steps, the id is recorded first so that the failure path reports this view
      // if it is the first one absent.
      id = R.id.tvInfoMessage;
      TextView tvInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMessage == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tvTitleReminderSub;
      TextView tvTitleReminderSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReminderSub == null) {
        break missingId;
      }

      id = R.id.tvTitleReminderTitle;
      TextView tvTitleReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReminderTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast root and the found children go to the
      // private constructor.
      return new FragmentProcessNotificationEsimBinding((ConstraintLayout) rootView, esimInfo1,
          lvInfo, tvInfoMessage, tvRestart, tvTitleReminderSub, tvTitleReminderTitle);
    }
    // The id still holds the value of the failed step, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
