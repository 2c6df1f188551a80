/*
 * Binds the views of the fragment_more layout to typed fields, so callers reach them without doing
 * their own lookups. Either inflate overload loads the layout and hands its root to bind. bind
 * looks up each required id in a fixed order and builds the binding only once every lookup has
 * succeeded; otherwise it throws, naming the first id it could not find. A finished binding only
 * holds view references, all final, and getRoot returns the ConstraintLayout that the layout must
 * have as its root.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

/**
 * The constructor is private, so instances come only from bind. Each view field is set once there,
 * so a binding cannot be pointed at a new view tree; each fresh inflate needs a fresh binding.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * This field is private, so callers reach the root through getRoot, which returns it already
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final ImageView icEmail;

  /**
   * This field is bound to R.id.imPersonalise_marketing, so searching the layout for the field
   * name will not find it.
   */
  @NonNull
  public final ImageView imPersonaliseMarketing;

  @NonNull
  public final LinearLayout lvAccountSettings;

  @NonNull
  public final LinearLayout lvChangePassword;

  @NonNull
  public final LinearLayout lvCustomerService;

  @NonNull
  public final LinearLayout lvDeveloper;

  @NonNull
  public final LinearLayout lvEmail;

  @NonNull
  public final LinearLayout lvLogOut;

  @NonNull
  public final LinearLayout lvMobileNumber;

  @NonNull
  public final LinearLayout lvMyBalance;

  @NonNull
  public final LinearLayout lvMyHealthInfo;

  @NonNull
  public final LinearLayout lvMyProfile;

  @NonNull
  public final LinearLayout lvNotification;

  /**
   * Unlike the other lv fields, this one is a ConstraintLayout, so the view under that id must be
   * one for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout lvPersonalisemarketing;

  @NonNull
  public final LinearLayout lvTitle;

  @NonNull
  public final LinearLayout lvTopUp;

  @NonNull
  public final LinearLayout lvVersion;

  /**
   * This field is bound to R.id.progress_wheel, not to an id spelled like the field.
   */
  @NonNull
  public final ProgressBar progressWheel;

  /**
   * This field is typed as plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final SwitchCompat tbNotificationtoggle;

  @NonNull
  public final SwitchCompat tbPersonalisetoggle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobileNumber;

  /**
   * This field is bound to R.id.tvPersonalise_toggle_text.
   */
  @NonNull
  public final TextView tvPersonaliseToggleText;

  @NonNull
  public final TextView tvVersion;

  /**
   * The constructor receives views that bind has already found and type-checked, and it does no
   * lookups or null checks of its own.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnVerify,
      @NonNull ImageView icEmail, @NonNull ImageView imPersonaliseMarketing,
      @NonNull LinearLayout lvAccountSettings, @NonNull LinearLayout lvChangePassword,
      @NonNull LinearLayout lvCustomerService, @NonNull LinearLayout lvDeveloper,
      @NonNull LinearLayout lvEmail, @NonNull LinearLayout lvLogOut,
      @NonNull LinearLayout lvMobileNumber, @NonNull LinearLayout lvMyBalance,
      @NonNull LinearLayout lvMyHealthInfo, @NonNull LinearLayout lvMyProfile,
      @NonNull LinearLayout lvNotification, @NonNull ConstraintLayout lvPersonalisemarketing,
      @NonNull LinearLayout lvTitle, @NonNull LinearLayout lvTopUp, @NonNull LinearLayout lvVersion,
      @NonNull ProgressBar progressWheel, @NonNull View spaceView,
      @NonNull SwitchCompat tbNotificationtoggle, @NonNull SwitchCompat tbPersonalisetoggle,
      @NonNull TextView tvBalance, @NonNull TextView tvEmail, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvPersonaliseToggleText, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.icEmail = icEmail;
    this.imPersonaliseMarketing = imPersonaliseMarketing;
    this.lvAccountSettings = lvAccountSettings;
    this.lvChangePassword = lvChangePassword;
    this.lvCustomerService = lvCustomerService;
    this.lvDeveloper = lvDeveloper;
    this.lvEmail = lvEmail;
    this.lvLogOut = lvLogOut;
    this.lvMobileNumber = lvMobileNumber;
    this.lvMyBalance = lvMyBalance;
    this.lvMyHealthInfo = lvMyHealthInfo;
    this.lvMyProfile = lvMyProfile;
    this.lvNotification = lvNotification;
    this.lvPersonalisemarketing = lvPersonalisemarketing;
    this.lvTitle = lvTitle;
    this.lvTopUp = lvTopUp;
    this.lvVersion = lvVersion;
    this.progressWheel = progressWheel;
    this.spaceView = spaceView;
    this.tbNotificationtoggle = tbNotificationtoggle;
    this.tbPersonalisetoggle = tbPersonalisetoggle;
    this.tvBalance = tvBalance;
    this.tvEmail = tvEmail;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPersonaliseToggleText = tvPersonaliseToggleText;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that was passed to bind, narrowed from View by the cast bind applies
    // before construction.
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still build layout params
    // from it while the add below stays under this method's control. A true attachToParent
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The success path returns inside this block, so control leaves it only through a break. The
    // code after the block therefore runs only when a lookup came back null.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported.
      // For example, if both btnVerify and tvVersion are absent, the exception names btnVerify.
      id = R.id.btnVerify;
      // The result type is inferred from the variable, so a view of an incompatible class under
      // this id throws ClassCastException here instead of yielding null.
      TextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.icEmail;
      ImageView icEmail = ViewBindings.findChildViewById(rootView, id);
      if (icEmail == null) {
        break missingId;
      }

      id = R.id.imPersonalise_marketing;
      ImageView imPersonaliseMarketing = ViewBindings.findChildViewById(rootView, id);
      if (imPersonaliseMarketing == null) {
        break missingId;
      }

      id = R.id.lvAccountSettings;
      LinearLayout lvAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (lvAccountSettings == null) {
        break missingId;
      }

      id = R.id.lvChangePassword;
      LinearLayout lvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (lvChangePassword == null) {
        break missingId;
      }

      id = R.id.lvCustomerService;
      LinearLayout lvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (lvCustomerService == null) {
        break missingId;
      }

      id = R.id.lvDeveloper;
      LinearLayout lvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (lvDeveloper == null) {
        break missingId;
      }

      id = R.id.lvEmail;
      LinearLayout lvEmail = ViewBindings.findChildViewById(rootView, id);
      if (lvEmail == null) {
        break missingId;
      }

      id = R.id.lvLogOut;
      LinearLayout lvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (lvLogOut == null) {
        break missingId;
      }

      id = R.id.lvMobileNumber;
      LinearLayout lvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (lvMobileNumber == null) {
        break missingId;
      }

      id = R.id.lvMyBalance;
      LinearLayout lvMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (lvMyBalance == null) {
        break missingId;
      }

      id = R.id.lvMyHealthInfo;
      LinearLayout lvMyHealthInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvMyHealthInfo == null) {
        break missingId;
      }

      id = R.id.lvMyProfile;
      LinearLayout lvMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (lvMyProfile == null) {
        break missingId;
      }

      id = R.id.lvNotification;
      LinearLayout lvNotification = ViewBindings.findChildViewById(rootView, id);
      if (lvNotification == null) {
        break missingId;
      }

      id = R.id.lvPersonalisemarketing;
      ConstraintLayout lvPersonalisemarketing = ViewBindings.findChildViewById(rootView, id);
      if (lvPersonalisemarketing == null) {
        break missingId;
      }

      id = R.id.lvTitle;
      LinearLayout lvTitle = ViewBindings.findChildViewById(rootView, id);
      if (lvTitle == null) {
        break missingId;
      }

      id = R.id.lvTopUp;
      LinearLayout lvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (lvTopUp == null) {
        break missingId;
      }

      id = R.id.lvVersion;
      LinearLayout lvVersion = ViewBindings.findChildViewById(rootView, id);
      if (lvVersion == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.spaceView;
      // Any view class passes here, so this lookup fails only when the id is absent.
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tbNotificationtoggle;
      SwitchCompat tbNotificationtoggle = ViewBindings.findChildViewById(rootView, id);
      if (tbNotificationtoggle == null) {
        break missingId;
      }

      id = R.id.tbPersonalisetoggle;
      SwitchCompat tbPersonalisetoggle = ViewBindings.findChildViewById(rootView, id);
      if (tbPersonalisetoggle == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvPersonalise_toggle_text;
      TextView tvPersonaliseToggleText = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonaliseToggleText == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root class throws
      // ClassCastException even when every child was found.
      return new FragmentMoreBinding((ConstraintLayout) rootView, btnVerify, icEmail,
          imPersonaliseMarketing, lvAccountSettings, lvChangePassword, lvCustomerService,
          lvDeveloper, lvEmail, lvLogOut, lvMobileNumber, lvMyBalance, lvMyHealthInfo, lvMyProfile,
          lvNotification, lvPersonalisemarketing, lvTitle, lvTopUp, lvVersion, progressWheel,
          spaceView, tbNotificationtoggle, tbPersonalisetoggle, tvBalance, tvEmail, tvMobileNumber,
          tvPersonaliseToggleText, tvVersion);
    }
    // id still holds the last value assigned, which is the one whose lookup returned null.
    // getResourceName turns it into package:type/entry form, for example ending in id/lvLogOut if
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
