/*
 * Gives typed access to the views of the watch settings layout, so callers read fields instead of
 * looking views up by id. An instance comes from inflate, which inflates fragment_watch_settings
 * and passes the root to bind, or from bind on a tree that is already inflated. The private
 * constructor is reached only from bind. bind checks every required view in a fixed order and
 * builds the object only when all of them are found; otherwise it throws NullPointerException
 * naming the first absent id. getRoot and every field then point into that single view tree.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

/**
 * Every public field is final and set once in the constructor, so a binding stays tied to one
 * inflation; re-inflating the layout needs a new instance from inflate or bind.
 */
public final class FragmentWatchSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout cvCamera;

  @NonNull
  public final ConstraintLayout cvChangeWatchPN;

  @NonNull
  public final ConstraintLayout cvEsimManager;

  @NonNull
  public final ConstraintLayout cvFindWatch;

  @NonNull
  public final ConstraintLayout cvFirmwareUpdate;

  @NonNull
  public final ConstraintLayout cvHealthInformation;

  @NonNull
  public final ConstraintLayout cvNotification;

  @NonNull
  public final ConstraintLayout cvNotificationSettings;

  @NonNull
  public final ConstraintLayout cvRemote;

  @NonNull
  public final ConstraintLayout cvRemove;

  @NonNull
  public final ConstraintLayout cvSIMCard;

  @NonNull
  public final ConstraintLayout cvUnitInformation;

  @NonNull
  public final ConstraintLayout cvWakeScreen;

  @NonNull
  public final ConstraintLayout cvWatchInformation;

  @NonNull
  public final ConstraintLayout cvWifi;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivChangeWatchPN;

  @NonNull
  public final ImageView ivEsimManager;

  @NonNull
  public final ImageView ivFindWatch;

  @NonNull
  public final ImageView ivFirmwareUpdate;

  @NonNull
  public final ImageView ivFirmwareUpdateNew;

  @NonNull
  public final ImageView ivFirmwareUpdateNext;

  @NonNull
  public final ImageView ivHealthInformation;

  @NonNull
  public final ImageView ivNotificationSettings;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final ImageView ivRemote;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSimCard;

  @NonNull
  public final ImageView ivUnitInformation;

  @NonNull
  public final ImageView ivWakeScreen;

  @NonNull
  public final ImageView ivWakeScreenNext;

  @NonNull
  public final ImageView ivWatchInformation;

  @NonNull
  public final ImageView ivWifi;

  /**
   * Unlike the other fields this one is not found by id: bind stores the root view itself here, so
   * layoutBase and getRoot() return the same ScrollView object.
   */
  @NonNull
  public final ScrollView layoutBase;

  @NonNull
  public final Switch swOnOff;

  @NonNull
  public final TextView tvWifi;

  /**
   * Private so the only route to an instance is bind, which passes only non-null views. Parameters
   * follow the field order and the argument list in bind, so adding a view means changing the
   * field, this list, the assignments and that call together.
   */
  private FragmentWatchSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout cvCamera, @NonNull ConstraintLayout cvChangeWatchPN,
      @NonNull ConstraintLayout cvEsimManager, @NonNull ConstraintLayout cvFindWatch,
      @NonNull ConstraintLayout cvFirmwareUpdate, @NonNull ConstraintLayout cvHealthInformation,
      @NonNull ConstraintLayout cvNotification, @NonNull ConstraintLayout cvNotificationSettings,
      @NonNull ConstraintLayout cvRemote, @NonNull ConstraintLayout cvRemove,
      @NonNull ConstraintLayout cvSIMCard, @NonNull ConstraintLayout cvUnitInformation,
      @NonNull ConstraintLayout cvWakeScreen, @NonNull ConstraintLayout cvWatchInformation,
      @NonNull ConstraintLayout cvWifi, @NonNull ImageView ivCamera,
      @NonNull ImageView ivChangeWatchPN, @NonNull ImageView ivEsimManager,
      @NonNull ImageView ivFindWatch, @NonNull ImageView ivFirmwareUpdate,
      @NonNull ImageView ivFirmwareUpdateNew, @NonNull ImageView ivFirmwareUpdateNext,
      @NonNull ImageView ivHealthInformation, @NonNull ImageView ivNotificationSettings,
      @NonNull ImageView ivNotifications, @NonNull ImageView ivRemote, @NonNull ImageView ivRemove,
      @NonNull ImageView ivSimCard, @NonNull ImageView ivUnitInformation,
      @NonNull ImageView ivWakeScreen, @NonNull ImageView ivWakeScreenNext,
      @NonNull ImageView ivWatchInformation, @NonNull ImageView ivWifi,
      @NonNull ScrollView layoutBase, @NonNull Switch swOnOff, @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.cvCamera = cvCamera;
    this.cvChangeWatchPN = cvChangeWatchPN;
    this.cvEsimManager = cvEsimManager;
    this.cvFindWatch = cvFindWatch;
    this.cvFirmwareUpdate = cvFirmwareUpdate;
    this.cvHealthInformation = cvHealthInformation;
    this.cvNotification = cvNotification;
    this.cvNotificationSettings = cvNotificationSettings;
    this.cvRemote = cvRemote;
    this.cvRemove = cvRemove;
    this.cvSIMCard = cvSIMCard;
    this.cvUnitInformation = cvUnitInformation;
    this.cvWakeScreen = cvWakeScreen;
    this.cvWatchInformation = cvWatchInformation;
    this.cvWifi = cvWifi;
    this.ivCamera = ivCamera;
    this.ivChangeWatchPN = ivChangeWatchPN;
    this.ivEsimManager = ivEsimManager;
    this.ivFindWatch = ivFindWatch;
    this.ivFirmwareUpdate = ivFirmwareUpdate;
    this.ivFirmwareUpdateNew = ivFirmwareUpdateNew;
    this.ivFirmwareUpdateNext = ivFirmwareUpdateNext;
    this.ivHealthInformation = ivHealthInformation;
    this.ivNotificationSettings = ivNotificationSettings;
    this.ivNotifications = ivNotifications;
    this.ivRemote = ivRemote;
    this.ivRemove = ivRemove;
    this.ivSimCard = ivSimCard;
    this.ivUnitInformation = ivUnitInformation;
    this.ivWakeScreen = ivWakeScreen;
    this.ivWakeScreenNext = ivWakeScreenNext;
    this.ivWatchInformation = ivWatchInformation;
    this.ivWifi = ivWifi;
    this.layoutBase = layoutBase;
    this.swOnOff = swOnOff;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not resolved against any
    // container, so this overload suits callers that attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent, and that root is what bind needs. The parent, when
    // given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_watch_settings, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any already-inflated tree that has these ids. A layout change that removes or renames
   * one of the ids makes this method throw at run time rather than fail to build.
   */
  @NonNull
  public static FragmentWatchSettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The only normal exit from this labeled block is the return at its end; every break skips
    // that return and falls through to the throw below, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.cvCamera;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when the id is absent. Its generic result is cast to the declared type on assignment, so a
      // view with the right id but the wrong class throws ClassCastException here.
      ConstraintLayout cvCamera = ViewBindings.findChildViewById(rootView, id);
      if (cvCamera == null) {
        break missingId;
      }

      id = R.id.cvChangeWatchPN;
      ConstraintLayout cvChangeWatchPN = ViewBindings.findChildViewById(rootView, id);
      if (cvChangeWatchPN == null) {
        break missingId;
      }

      id = R.id.cvEsimManager;
      ConstraintLayout cvEsimManager = ViewBindings.findChildViewById(rootView, id);
      if (cvEsimManager == null) {
        break missingId;
      }

      id = R.id.cvFindWatch;
      ConstraintLayout cvFindWatch = ViewBindings.findChildViewById(rootView, id);
      if (cvFindWatch == null) {
        break missingId;
      }

      id = R.id.cvFirmwareUpdate;
      ConstraintLayout cvFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cvFirmwareUpdate == null) {
        break missingId;
      }

      id = R.id.cvHealthInformation;
      ConstraintLayout cvHealthInformation = ViewBindings.findChildViewById(rootView, id);
      if (cvHealthInformation == null) {
        break missingId;
      }

      id = R.id.cvNotification;
      ConstraintLayout cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      id = R.id.cvNotificationSettings;
      ConstraintLayout cvNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationSettings == null) {
        break missingId;
      }

      id = R.id.cvRemote;
      ConstraintLayout cvRemote = ViewBindings.findChildViewById(rootView, id);
      if (cvRemote == null) {
        break missingId;
      }

      id = R.id.cvRemove;
      ConstraintLayout cvRemove = ViewBindings.findChildViewById(rootView, id);
      if (cvRemove == null) {
        break missingId;
      }

      id = R.id.cvSIMCard;
      ConstraintLayout cvSIMCard = ViewBindings.findChildViewById(rootView, id);
      if (cvSIMCard == null) {
        break missingId;
      }

      id = R.id.cvUnitInformation;
      ConstraintLayout cvUnitInformation = ViewBindings.findChildViewById(rootView, id);
      if (cvUnitInformation == null) {
        break missingId;
      }

      id = R.id.cvWakeScreen;
      ConstraintLayout cvWakeScreen = ViewBindings.findChildViewById(rootView, id);
      if (cvWakeScreen == null) {
        break missingId;
      }

      id = R.id.cvWatchInformation;
      ConstraintLayout cvWatchInformation = ViewBindings.findChildViewById(rootView, id);
      if (cvWatchInformation == null) {
        break missingId;
      }

      id = R.id.cvWifi;
      ConstraintLayout cvWifi = ViewBindings.findChildViewById(rootView, id);
      if (cvWifi == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivChangeWatchPN;
      ImageView ivChangeWatchPN = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeWatchPN == null) {
        break missingId;
      }

      id = R.id.ivEsimManager;
      ImageView ivEsimManager = ViewBindings.findChildViewById(rootView, id);
      if (ivEsimManager == null) {
        break missingId;
      }

      id = R.id.ivFindWatch;
      ImageView ivFindWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivFindWatch == null) {
        break missingId;
      }

      id = R.id.ivFirmwareUpdate;
      ImageView ivFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivFirmwareUpdate == null) {
        break missingId;
      }

      id = R.id.ivFirmwareUpdateNew;
      ImageView ivFirmwareUpdateNew = ViewBindings.findChildViewById(rootView, id);
      if (ivFirmwareUpdateNew == null) {
        break missingId;
      }

      id = R.id.ivFirmwareUpdateNext;
      ImageView ivFirmwareUpdateNext = ViewBindings.findChildViewById(rootView, id);
      if (ivFirmwareUpdateNext == null) {
        break missingId;
      }

      id = R.id.ivHealthInformation;
      ImageView ivHealthInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthInformation == null) {
        break missingId;
      }

      id = R.id.ivNotificationSettings;
      ImageView ivNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationSettings == null) {
        break missingId;
      }

      id = R.id.ivNotifications;
      ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.ivRemote;
      ImageView ivRemote = ViewBindings.findChildViewById(rootView, id);
      if (ivRemote == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivSimCard;
      ImageView ivSimCard = ViewBindings.findChildViewById(rootView, id);
      if (ivSimCard == null) {
        break missingId;
      }

      id = R.id.ivUnitInformation;
      ImageView ivUnitInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitInformation == null) {
        break missingId;
      }

      id = R.id.ivWakeScreen;
      ImageView ivWakeScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivWakeScreen == null) {
        break missingId;
      }

      id = R.id.ivWakeScreenNext;
      ImageView ivWakeScreenNext = ViewBindings.findChildViewById(rootView, id);
      if (ivWakeScreenNext == null) {
        break missingId;
      }

      id = R.id.ivWatchInformation;
      ImageView ivWatchInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchInformation == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      // No lookup or null check is done for the root. A root that is not a ScrollView throws
      // ClassCastException here, but only after all earlier lookups have succeeded.
      ScrollView layoutBase = (ScrollView) rootView;

      id = R.id.swOnOff;
      Switch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned non-null, which is why every constructor
      // argument can be non-null.
      return new FragmentWatchSettingsBinding((ScrollView) rootView, cvCamera, cvChangeWatchPN,
          cvEsimManager, cvFindWatch, cvFirmwareUpdate, cvHealthInformation, cvNotification,
          cvNotificationSettings, cvRemote, cvRemove, cvSIMCard, cvUnitInformation, cvWakeScreen,
          cvWatchInformation, cvWifi, ivCamera, ivChangeWatchPN, ivEsimManager, ivFindWatch,
          ivFirmwareUpdate, ivFirmwareUpdateNew, ivFirmwareUpdateNext, ivHealthInformation,
          ivNotificationSettings, ivNotifications, ivRemote, ivRemove, ivSimCard, ivUnitInformation,
          ivWakeScreen, ivWakeScreenNext, ivWatchInformation, ivWifi, layoutBase, swOnOff, tvWifi);
    }
    // The id is turned into its resource name so the message names the view, for example "Missing
    // required view with ID: com.telvanex.xplorao2o:id/cvWifi" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever sees a partly filled binding. The
    // check order decides which id is named: if both cvCamera and tvWifi are absent, the message
    // names cvCamera.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
