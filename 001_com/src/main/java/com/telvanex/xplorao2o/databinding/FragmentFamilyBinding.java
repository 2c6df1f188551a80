/*
 * Holds typed references to the views of the fragment_family layout so callers can reach each one
 * without searching by id. Callers get an instance through inflate, which inflates the layout and
 * hands its root to bind, or they call bind directly on a view tree they already have. bind looks
 * up every required id below the root in a fixed order. It wraps two included sub-layouts in their
 * own binding types, then passes everything to the private constructor, which only stores it. If
 * any lookup comes back empty, no instance is created and bind throws a NullPointerException
 * naming the first id it could not find. The object keeps no other state, and every field is
 * final, so its references stay fixed to the views found when it was bound.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.legacy.CircularSeekBar;

/**
 * Implements ViewBinding, so generic code can treat it through getRoot alone. The class is final
 * and its constructor is private, so bind is the single place where instances are made. It holds a
 * strong reference to every view it found, so anything that keeps this object alive also keeps the
 * whole inflated tree reachable, even after that tree has been detached from its parent.
 */
public final class FragmentFamilyBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed through getRoot. It is the same object
   * bind received, cast to ConstraintLayout. It is a different view from parentLayout, which bind
   * finds as a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout badgeEmptyView;

  /**
   * A RecyclerView shows no items until code gives it a LayoutManager and an adapter, and neither
   * is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView badgeRecyclerView;

  /**
   * Declared as LinearLayout rather than a button type, so only LinearLayout and View methods are
   * available on it. Click handling has to go through View's listener methods.
   */
  @NonNull
  public final LinearLayout btnAdd;

  /**
   * Typed as DotsIndicator from the com.tbuonomo library, so the layout element with this id must
   * be that class or a subclass. A different class there makes bind fail with a ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final DotsIndicator customDotsIndicator;

  /**
   * First of the CardView-typed fields. CardView-only setters such as setCardBackgroundColor apply
   * to cvAlarm through cvDoNotDistrub, not to the ConstraintLayout-typed cv fields declared
   * further down.
   */
  @NonNull
  public final CardView cvAlarm;

  @NonNull
  public final CardView cvAlert;

  @NonNull
  public final CardView cvBloodPressure;

  @NonNull
  public final CardView cvContacts;

  @NonNull
  public final CardView cvDisturb;

  @NonNull
  public final CardView cvDoNotDistrub;

  /**
   * Typed as ConstraintLayout, as are cvProfile, cvRankGraphZone, cvSedendaryRemainder,
   * cvWatchSettings and cvWaterRemainder, so CardView methods cannot be called on any of them.
   */
  @NonNull
  public final ConstraintLayout cvHeartMonitor;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast failure.
   * Callers get only View methods, such as visibility and layout params.
   */
  @NonNull
  public final View cvMarginView;

  @NonNull
  public final ConstraintLayout cvProfile;

  @NonNull
  public final ConstraintLayout cvRankGraphZone;

  @NonNull
  public final ConstraintLayout cvSedendaryRemainder;

  @NonNull
  public final ConstraintLayout cvWatchSettings;

  @NonNull
  public final ConstraintLayout cvWaterRemainder;

  /**
   * A ConstraintLayout Guideline takes part in layout but draws nothing. Its position is changed
   * through its own setters, such as setGuidelinePercent, not through margins.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout helpLayout;

  /**
   * Declared as TextView, not Button. Setting a click listener on it makes it clickable, as for
   * any View.
   */
  @NonNull
  public final TextView hideToolTipButton;

  /**
   * Holds the binding object for an included sub-layout, not the view itself. bind finds the
   * included root by id and passes it to LayoutFamilyEmptyBinding.bind, so views inside that
   * sub-layout are reached through this object's own fields.
   */
  @NonNull
  public final LayoutFamilyEmptyBinding icvEmptyFamily;

  /**
   * Same arrangement as icvEmptyFamily, using FragmentHelpMenuBinding for the other included
   * sub-layout.
   */
  @NonNull
  public final FragmentHelpMenuBinding icvHelpMenu;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivBadgesInfo;

  @NonNull
  public final ImageView ivBloodPressure;

  @NonNull
  public final ImageView ivCampaigns;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final ImageView ivDisturb;

  @NonNull
  public final ImageView ivDoNotDistrub;

  @NonNull
  public final ImageView ivGoalRank;

  @NonNull
  public final ImageView ivHeartMonitor;

  @NonNull
  public final ImageView ivPremiumImage;

  @NonNull
  public final ImageView ivRank;

  /**
   * The only iv-prefixed field typed as ImageButton; the others are ImageView. If the layout
   * element under this id were a plain ImageView, the cast in bind would throw ClassCastException.
   */
  @NonNull
  public final ImageButton ivRankInfo;

  @NonNull
  public final ImageView ivRoamingClose;

  @NonNull
  public final ImageView ivRoamingNotificationIcon;

  @NonNull
  public final ImageView ivSedendaryRemainder;

  @NonNull
  public final ImageView ivWatchSettings;

  @NonNull
  public final ImageView ivWaterRemainder;

  @NonNull
  public final LinearLayout lvAnnualStepZone;

  @NonNull
  public final LinearLayout lvBadges;

  @NonNull
  public final LinearLayout lvCampaignTitle;

  @NonNull
  public final LinearLayout lvCampaigns;

  @NonNull
  public final LinearLayout lvContAlertSchool;

  /**
   * Typed as TextView even though the neighbouring lv-prefixed fields are layouts. Text can be set
   * on it directly, and since it is not a ViewGroup it cannot hold child views.
   */
  @NonNull
  public final TextView lvContacts;

  @NonNull
  public final LinearLayout lvFirmwareMessage;

  @NonNull
  public final LinearLayout lvOwnCoins;

  @NonNull
  public final LinearLayout lvPullToRefresh;

  /**
   * A ConstraintLayout, unlike most lv-prefixed fields, which are LinearLayout.
   */
  @NonNull
  public final ConstraintLayout lvRoamingMessage;

  @NonNull
  public final LinearLayout lvRoamingUpdateMessage;

  @NonNull
  public final LinearLayout lvStepCoinCamp;

  @NonNull
  public final LinearLayout lvSteps;

  @NonNull
  public final LinearLayout lvWatchActivationMessage;

  @NonNull
  public final LinearLayout lvXcoins;

  /**
   * A CardView, unlike the LinearLayout-typed lvXmoveOptionsOne and lvXmoveOptionsTwo declared
   * after it.
   */
  @NonNull
  public final CardView lvXmoveDisconnect;

  @NonNull
  public final LinearLayout lvXmoveOptionsOne;

  @NonNull
  public final LinearLayout lvXmoveOptionsTwo;

  /**
   * Found by id below the root, so it is a descendant of rootView and never rootView itself.
   * ViewBindings.findChildViewById searches the children of the view it is given, not that view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * The androidx ViewPager, not ViewPager2, so it takes a PagerAdapter rather than a RecyclerView
   * adapter.
   */
  @NonNull
  public final ViewPager profileViewPager;

  /**
   * Bound from the id progress_wheel, whose spelling differs from this field's name. Renaming the
   * id in the layout means updating the R.id reference in bind to match.
   */
  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final LinearLayout pullDummy;

  @NonNull
  public final ImageView pullDummyArrow;

  @NonNull
  public final TextView pullDummyHelp;

  /**
   * A ConstraintLayout, not a RecyclerView. The same holds for rvCoins and rvSteps.
   */
  @NonNull
  public final ConstraintLayout rvCampaigns;

  @NonNull
  public final ConstraintLayout rvCoins;

  @NonNull
  public final ConstraintLayout rvSteps;

  /**
   * Typed as CircularSeekBar from the app's legacy package, so the layout must declare that class
   * or a subclass under this id.
   */
  @NonNull
  public final CircularSeekBar stepGage;

  /**
   * Same type requirement as stepGage, for a separate id.
   */
  @NonNull
  public final CircularSeekBar stepRankGage;

  /**
   * A NestedScrollView can host only one direct child, so content added under it must be wrapped
   * in a single container.
   */
  @NonNull
  public final NestedScrollView svContentView;

  /**
   * Its refresh indicator is started and stopped through setRefreshing. Pull gestures reach code
   * only after setOnRefreshListener has been called.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout tooltipLayout;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvBadgeTitle;

  @NonNull
  public final TextView tvBloodPressure;

  @NonNull
  public final TextView tvCampaigns;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvDisturb;

  @NonNull
  public final TextView tvDoNotDistrub;

  @NonNull
  public final TextView tvHeartMonitor;

  @NonNull
  public final TextView tvJoinedCampaigns;

  @NonNull
  public final TextView tvOwnXcoins;

  @NonNull
  public final TextView tvRankGrade;

  @NonNull
  public final TextView tvSedendaryRemainder;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTotalStep;

  @NonNull
  public final TextView tvWatchActivationMessage;

  @NonNull
  public final TextView tvWatchSettings;

  @NonNull
  public final TextView tvWaterRemainder;

  @NonNull
  public final TextView tvXcoins;

  /**
   * Plain View, like cvMarginView, so any view class is accepted under this id.
   */
  @NonNull
  public final View vMarginBottom;

  /**
   * Only stores each argument in the field of the same name and checks nothing. The non-null
   * guarantee comes from bind, which calls this only after every lookup has succeeded. Many
   * parameters share a type, so an argument list in the wrong order would still compile and
   * silently put one view into another's field; bind's call must follow this parameter order
   * exactly.
   */
  private FragmentFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout badgeEmptyView, @NonNull RecyclerView badgeRecyclerView,
      @NonNull LinearLayout btnAdd, @NonNull DotsIndicator customDotsIndicator,
      @NonNull CardView cvAlarm, @NonNull CardView cvAlert, @NonNull CardView cvBloodPressure,
      @NonNull CardView cvContacts, @NonNull CardView cvDisturb, @NonNull CardView cvDoNotDistrub,
      @NonNull ConstraintLayout cvHeartMonitor, @NonNull View cvMarginView,
      @NonNull ConstraintLayout cvProfile, @NonNull ConstraintLayout cvRankGraphZone,
      @NonNull ConstraintLayout cvSedendaryRemainder, @NonNull ConstraintLayout cvWatchSettings,
      @NonNull ConstraintLayout cvWaterRemainder, @NonNull Guideline guideline,
      @NonNull LinearLayout helpLayout, @NonNull TextView hideToolTipButton,
      @NonNull LayoutFamilyEmptyBinding icvEmptyFamily, @NonNull FragmentHelpMenuBinding icvHelpMenu,
      @NonNull ImageView imageView2, @NonNull ImageView ivAlarm, @NonNull ImageView ivAlert,
      @NonNull ImageView ivBadgesInfo, @NonNull ImageView ivBloodPressure,
      @NonNull ImageView ivCampaigns, @NonNull ImageView ivCoins, @NonNull ImageView ivContacts,
      @NonNull ImageView ivDisturb, @NonNull ImageView ivDoNotDistrub, @NonNull ImageView ivGoalRank,
      @NonNull ImageView ivHeartMonitor, @NonNull ImageView ivPremiumImage,
      @NonNull ImageView ivRank, @NonNull ImageButton ivRankInfo,
      @NonNull ImageView ivRoamingClose, @NonNull ImageView ivRoamingNotificationIcon,
      @NonNull ImageView ivSedendaryRemainder, @NonNull ImageView ivWatchSettings,
      @NonNull ImageView ivWaterRemainder, @NonNull LinearLayout lvAnnualStepZone,
      @NonNull LinearLayout lvBadges, @NonNull LinearLayout lvCampaignTitle,
      @NonNull LinearLayout lvCampaigns, @NonNull LinearLayout lvContAlertSchool,
      @NonNull TextView lvContacts, @NonNull LinearLayout lvFirmwareMessage,
      @NonNull LinearLayout lvOwnCoins, @NonNull LinearLayout lvPullToRefresh,
      @NonNull ConstraintLayout lvRoamingMessage, @NonNull LinearLayout lvRoamingUpdateMessage,
      @NonNull LinearLayout lvStepCoinCamp, @NonNull LinearLayout lvSteps,
      @NonNull LinearLayout lvWatchActivationMessage, @NonNull LinearLayout lvXcoins,
      @NonNull CardView lvXmoveDisconnect, @NonNull LinearLayout lvXmoveOptionsOne,
      @NonNull LinearLayout lvXmoveOptionsTwo, @NonNull ConstraintLayout parentLayout,
      @NonNull ViewPager profileViewPager, @NonNull ProgressBar progressWheel,
      @NonNull LinearLayout pullDummy, @NonNull ImageView pullDummyArrow,
      @NonNull TextView pullDummyHelp, @NonNull ConstraintLayout rvCampaigns,
      @NonNull ConstraintLayout rvCoins, @NonNull ConstraintLayout rvSteps,
      @NonNull CircularSeekBar stepGage, @NonNull CircularSeekBar stepRankGage,
      @NonNull NestedScrollView svContentView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout tooltipLayout, @NonNull TextView tvAlarm,
      @NonNull TextView tvAlert, @NonNull TextView tvBadgeTitle,
      @NonNull TextView tvBloodPressure, @NonNull TextView tvCampaigns,
      @NonNull TextView tvContacts, @NonNull TextView tvDisturb,
      @NonNull TextView tvDoNotDistrub, @NonNull TextView tvHeartMonitor,
      @NonNull TextView tvJoinedCampaigns, @NonNull TextView tvOwnXcoins,
      @NonNull TextView tvRankGrade, @NonNull TextView tvSedendaryRemainder,
      @NonNull TextView tvStepCount, @NonNull TextView tvSteps, @NonNull TextView tvTotalStep,
      @NonNull TextView tvWatchActivationMessage, @NonNull TextView tvWatchSettings,
      @NonNull TextView tvWaterRemainder, @NonNull TextView tvXcoins, @NonNull View vMarginBottom) {
    // Plain assignments with no checks, so each field references the exact view object bind found,
    // not a copy.
    this.rootView = rootView;
    this.badgeEmptyView = badgeEmptyView;
    this.badgeRecyclerView = badgeRecyclerView;
    this.btnAdd = btnAdd;
    this.customDotsIndicator = customDotsIndicator;
    this.cvAlarm = cvAlarm;
    this.cvAlert = cvAlert;
    this.cvBloodPressure = cvBloodPressure;
    this.cvContacts = cvContacts;
    this.cvDisturb = cvDisturb;
    this.cvDoNotDistrub = cvDoNotDistrub;
    this.cvHeartMonitor = cvHeartMonitor;
    this.cvMarginView = cvMarginView;
    this.cvProfile = cvProfile;
    this.cvRankGraphZone = cvRankGraphZone;
    this.cvSedendaryRemainder = cvSedendaryRemainder;
    this.cvWatchSettings = cvWatchSettings;
    this.cvWaterRemainder = cvWaterRemainder;
    this.guideline = guideline;
    this.helpLayout = helpLayout;
    this.hideToolTipButton = hideToolTipButton;
    this.icvEmptyFamily = icvEmptyFamily;
    this.icvHelpMenu = icvHelpMenu;
    this.imageView2 = imageView2;
    this.ivAlarm = ivAlarm;
    this.ivAlert = ivAlert;
    this.ivBadgesInfo = ivBadgesInfo;
    this.ivBloodPressure = ivBloodPressure;
    this.ivCampaigns = ivCampaigns;
    this.ivCoins = ivCoins;
    this.ivContacts = ivContacts;
    this.ivDisturb = ivDisturb;
    this.ivDoNotDistrub = ivDoNotDistrub;
    this.ivGoalRank = ivGoalRank;
    this.ivHeartMonitor = ivHeartMonitor;
    this.ivPremiumImage = ivPremiumImage;
    this.ivRank = ivRank;
    this.ivRankInfo = ivRankInfo;
    this.ivRoamingClose = ivRoamingClose;
    this.ivRoamingNotificationIcon = ivRoamingNotificationIcon;
    this.ivSedendaryRemainder = ivSedendaryRemainder;
    this.ivWatchSettings = ivWatchSettings;
    this.ivWaterRemainder = ivWaterRemainder;
    this.lvAnnualStepZone = lvAnnualStepZone;
    this.lvBadges = lvBadges;
    this.lvCampaignTitle = lvCampaignTitle;
    this.lvCampaigns = lvCampaigns;
    this.lvContAlertSchool = lvContAlertSchool;
    this.lvContacts = lvContacts;
    this.lvFirmwareMessage = lvFirmwareMessage;
    this.lvOwnCoins = lvOwnCoins;
    this.lvPullToRefresh = lvPullToRefresh;
    this.lvRoamingMessage = lvRoamingMessage;
    this.lvRoamingUpdateMessage = lvRoamingUpdateMessage;
    this.lvStepCoinCamp = lvStepCoinCamp;
    this.lvSteps = lvSteps;
    this.lvWatchActivationMessage = lvWatchActivationMessage;
    this.lvXcoins = lvXcoins;
    this.lvXmoveDisconnect = lvXmoveDisconnect;
    this.lvXmoveOptionsOne = lvXmoveOptionsOne;
    this.lvXmoveOptionsTwo = lvXmoveOptionsTwo;
    this.parentLayout = parentLayout;
    this.profileViewPager = profileViewPager;
    this.progressWheel = progressWheel;
    this.pullDummy = pullDummy;
    this.pullDummyArrow = pullDummyArrow;
    this.pullDummyHelp = pullDummyHelp;
    this.rvCampaigns = rvCampaigns;
    this.rvCoins = rvCoins;
    this.rvSteps = rvSteps;
    this.stepGage = stepGage;
    this.stepRankGage = stepRankGage;
    this.svContentView = svContentView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tooltipLayout = tooltipLayout;
    this.tvAlarm = tvAlarm;
    this.tvAlert = tvAlert;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvBloodPressure = tvBloodPressure;
    this.tvCampaigns = tvCampaigns;
    this.tvContacts = tvContacts;
    this.tvDisturb = tvDisturb;
    this.tvDoNotDistrub = tvDoNotDistrub;
    this.tvHeartMonitor = tvHeartMonitor;
    this.tvJoinedCampaigns = tvJoinedCampaigns;
    this.tvOwnXcoins = tvOwnXcoins;
    this.tvRankGrade = tvRankGrade;
    this.tvSedendaryRemainder = tvSedendaryRemainder;
    this.tvStepCount = tvStepCount;
    this.tvSteps = tvSteps;
    this.tvTotalStep = tvTotalStep;
    this.tvWatchActivationMessage = tvWatchActivationMessage;
    this.tvWatchSettings = tvWatchSettings;
    this.tvWaterRemainder = tvWaterRemainder;
    this.tvXcoins = tvXcoins;
    this.vMarginBottom = vMarginBottom;
  }

  /**
   * Narrows the return type to ConstraintLayout, which Java allows as a covariant override of
   * ViewBinding.getRoot. Every call returns the same object, the view originally passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the layout_ attributes on the layout's root
   * element into LayoutParams. Those are supplied only when the view is later added to a
   * container.
   */
  @NonNull
  public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, so it can never reach
    // the addView call.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it. A null parent there throws NullPointerException after the layout has
   * already been inflated.
   */
  @NonNull
  public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so LayoutInflater returns the layout's own root rather
    // than the parent. With a non-null parent, the root still gets LayoutParams built from that
    // parent, and addView then uses them.
    View root = inflater.inflate(R.layout.fragment_family, parent, false);
    // Attaching by hand keeps root as the value handed to bind. If true had been passed to
    // LayoutInflater instead, the returned view would be the parent, and bind would receive that
    // instead of the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or wrongly typed view surfaces here as an exception from bind, after the view
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose descendants carry all the required ids. It either
   * returns a fully populated binding or throws; it never returns a partly filled one.
   */
  @NonNull
  public static FragmentFamilyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this labeled block with break, which skips the constructor call.
    // Code after the block runs only on that failure path, because success leaves through the
    // return inside the block. id is assigned just before each lookup, so after a break it still
    // holds the id that came back null.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the exception reports only
      // the first one reached. For example, if both cvAlarm and tvXcoins were absent, the message
      // names cvAlarm, because the break at the cvAlarm check happens before tvXcoins is ever
      // tried.
      id = R.id.badgeEmptyView;
      // findChildViewById's result is cast to the declared local type at this assignment. If a
      // view under this id exists but is of a different class, the line throws ClassCastException
      // at once instead of taking the missing-view path.
      RelativeLayout badgeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (badgeEmptyView == null) {
        break missingId;
      }

      id = R.id.badgeRecyclerView;
      RecyclerView badgeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (badgeRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.customDotsIndicator;
      DotsIndicator customDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customDotsIndicator == null) {
        break missingId;
      }

      id = R.id.cvAlarm;
      CardView cvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (cvAlarm == null) {
        break missingId;
      }

      id = R.id.cvAlert;
      CardView cvAlert = ViewBindings.findChildViewById(rootView, id);
      if (cvAlert == null) {
        break missingId;
      }

      id = R.id.cvBloodPressure;
      CardView cvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (cvBloodPressure == null) {
        break missingId;
      }

      id = R.id.cvContacts;
      CardView cvContacts = ViewBindings.findChildViewById(rootView, id);
      if (cvContacts == null) {
        break missingId;
      }

      id = R.id.cvDisturb;
      CardView cvDisturb = ViewBindings.findChildViewById(rootView, id);
      if (cvDisturb == null) {
        break missingId;
      }

      id = R.id.cvDoNotDistrub;
      CardView cvDoNotDistrub = ViewBindings.findChildViewById(rootView, id);
      if (cvDoNotDistrub == null) {
        break missingId;
      }

      id = R.id.cvHeartMonitor;
      ConstraintLayout cvHeartMonitor = ViewBindings.findChildViewById(rootView, id);
      if (cvHeartMonitor == null) {
        break missingId;
      }

      id = R.id.cvMarginView;
      View cvMarginView = ViewBindings.findChildViewById(rootView, id);
      if (cvMarginView == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      ConstraintLayout cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.cvRankGraphZone;
      ConstraintLayout cvRankGraphZone = ViewBindings.findChildViewById(rootView, id);
      if (cvRankGraphZone == null) {
        break missingId;
      }

      id = R.id.cvSedendaryRemainder;
      ConstraintLayout cvSedendaryRemainder = ViewBindings.findChildViewById(rootView, id);
      if (cvSedendaryRemainder == null) {
        break missingId;
      }

      id = R.id.cvWatchSettings;
      ConstraintLayout cvWatchSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvWatchSettings == null) {
        break missingId;
      }

      id = R.id.cvWaterRemainder;
      ConstraintLayout cvWaterRemainder = ViewBindings.findChildViewById(rootView, id);
      if (cvWaterRemainder == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.hideToolTipButton;
      TextView hideToolTipButton = ViewBindings.findChildViewById(rootView, id);
      if (hideToolTipButton == null) {
        break missingId;
      }

      id = R.id.icvEmptyFamily;
      // Looked up as plain View, since only its presence is checked here; the typed wrapping
      // happens right after.
      View icvEmptyFamily = ViewBindings.findChildViewById(rootView, id);
      if (icvEmptyFamily == null) {
        break missingId;
      }
      // Hands the included sub-layout's own lookups to LayoutFamilyEmptyBinding.bind, which works
      // on that sub-tree only. Any exception raised inside it propagates straight out of this
      // method and does not go through the break path.
      LayoutFamilyEmptyBinding binding_icvEmptyFamily = LayoutFamilyEmptyBinding.bind(icvEmptyFamily);

      id = R.id.icvHelpMenu;
      View icvHelpMenu = ViewBindings.findChildViewById(rootView, id);
      if (icvHelpMenu == null) {
        break missingId;
      }
      // Same delegation for FragmentHelpMenuBinding. Because it runs before imageView2 and every
      // later id is checked, an exception from it is what the caller sees even if later top-level
      // ids are also missing.
      FragmentHelpMenuBinding binding_icvHelpMenu = FragmentHelpMenuBinding.bind(icvHelpMenu);

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivAlarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ivBadgesInfo;
      ImageView ivBadgesInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgesInfo == null) {
        break missingId;
      }

      id = R.id.ivBloodPressure;
      ImageView ivBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodPressure == null) {
        break missingId;
      }

      id = R.id.ivCampaigns;
      ImageView ivCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaigns == null) {
        break missingId;
      }

      id = R.id.ivCoins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.ivContacts;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.ivDisturb;
      ImageView ivDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivDisturb == null) {
        break missingId;
      }

      id = R.id.ivDoNotDistrub;
      ImageView ivDoNotDistrub = ViewBindings.findChildViewById(rootView, id);
      if (ivDoNotDistrub == null) {
        break missingId;
      }

      id = R.id.ivGoalRank;
      ImageView ivGoalRank = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalRank == null) {
        break missingId;
      }

      id = R.id.ivHeartMonitor;
      ImageView ivHeartMonitor = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartMonitor == null) {
        break missingId;
      }

      id = R.id.ivPremiumImage;
      ImageView ivPremiumImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumImage == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivRankInfo;
      // The cast here is to ImageButton, stricter than the ImageView cast used for the other iv
      // ids.
      ImageButton ivRankInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRankInfo == null) {
        break missingId;
      }

      id = R.id.ivRoamingClose;
      ImageView ivRoamingClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRoamingClose == null) {
        break missingId;
      }

      id = R.id.ivRoamingNotificationIcon;
      ImageView ivRoamingNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoamingNotificationIcon == null) {
        break missingId;
      }

      id = R.id.ivSedendaryRemainder;
      ImageView ivSedendaryRemainder = ViewBindings.findChildViewById(rootView, id);
      if (ivSedendaryRemainder == null) {
        break missingId;
      }

      id = R.id.ivWatchSettings;
      ImageView ivWatchSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchSettings == null) {
        break missingId;
      }

      id = R.id.ivWaterRemainder;
      ImageView ivWaterRemainder = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterRemainder == null) {
        break missingId;
      }

      id = R.id.lvAnnualStepZone;
      LinearLayout lvAnnualStepZone = ViewBindings.findChildViewById(rootView, id);
      if (lvAnnualStepZone == null) {
        break missingId;
      }

      id = R.id.lvBadges;
      LinearLayout lvBadges = ViewBindings.findChildViewById(rootView, id);
      if (lvBadges == null) {
        break missingId;
      }

      id = R.id.lvCampaignTitle;
      LinearLayout lvCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (lvCampaignTitle == null) {
        break missingId;
      }

      id = R.id.lvCampaigns;
      LinearLayout lvCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (lvCampaigns == null) {
        break missingId;
      }

      id = R.id.lvContAlertSchool;
      LinearLayout lvContAlertSchool = ViewBindings.findChildViewById(rootView, id);
      if (lvContAlertSchool == null) {
        break missingId;
      }

      id = R.id.lvContacts;
      TextView lvContacts = ViewBindings.findChildViewById(rootView, id);
      if (lvContacts == null) {
        break missingId;
      }

      id = R.id.lvFirmwareMessage;
      LinearLayout lvFirmwareMessage = ViewBindings.findChildViewById(rootView, id);
      if (lvFirmwareMessage == null) {
        break missingId;
      }

      id = R.id.lvOwnCoins;
      LinearLayout lvOwnCoins = ViewBindings.findChildViewById(rootView, id);
      if (lvOwnCoins == null) {
        break missingId;
      }

      id = R.id.lvPullToRefresh;
      LinearLayout lvPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvPullToRefresh == null) {
        break missingId;
      }

      id = R.id.lvRoamingMessage;
      ConstraintLayout lvRoamingMessage = ViewBindings.findChildViewById(rootView, id);
      if (lvRoamingMessage == null) {
        break missingId;
      }

      id = R.id.lvRoamingUpdateMessage;
      LinearLayout lvRoamingUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (lvRoamingUpdateMessage == null) {
        break missingId;
      }

      id = R.id.lvStepCoinCamp;
      LinearLayout lvStepCoinCamp = ViewBindings.findChildViewById(rootView, id);
      if (lvStepCoinCamp == null) {
        break missingId;
      }

      id = R.id.lvSteps;
      LinearLayout lvSteps = ViewBindings.findChildViewById(rootView, id);
      if (lvSteps == null) {
        break missingId;
      }

      id = R.id.lvWatchActivationMessage;
      LinearLayout lvWatchActivationMessage = ViewBindings.findChildViewById(rootView, id);
      if (lvWatchActivationMessage == null) {
        break missingId;
      }

      id = R.id.lvXcoins;
      LinearLayout lvXcoins = ViewBindings.findChildViewById(rootView, id);
      if (lvXcoins == null) {
        break missingId;
      }

      id = R.id.lvXmoveDisconnect;
      CardView lvXmoveDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (lvXmoveDisconnect == null) {
        break missingId;
      }

      id = R.id.lvXmoveOptionsOne;
      LinearLayout lvXmoveOptionsOne = ViewBindings.findChildViewById(rootView, id);
      if (lvXmoveOptionsOne == null) {
        break missingId;
      }

      id = R.id.lvXmoveOptionsTwo;
      LinearLayout lvXmoveOptionsTwo = ViewBindings.findChildViewById(rootView, id);
      if (lvXmoveOptionsTwo == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.profileViewPager;
      ViewPager profileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (profileViewPager == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      // The id spelling here, progress_wheel, is the one that must exist in the layout; the field
      // name does not matter to the lookup.
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.pullDummy;
      LinearLayout pullDummy = ViewBindings.findChildViewById(rootView, id);
      if (pullDummy == null) {
        break missingId;
      }

      id = R.id.pullDummyArrow;
      ImageView pullDummyArrow = ViewBindings.findChildViewById(rootView, id);
      if (pullDummyArrow == null) {
        break missingId;
      }

      id = R.id.pullDummyHelp;
      TextView pullDummyHelp = ViewBindings.findChildViewById(rootView, id);
      if (pullDummyHelp == null) {
        break missingId;
      }

      id = R.id.rvCampaigns;
      ConstraintLayout rvCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (rvCampaigns == null) {
        break missingId;
      }

      id = R.id.rvCoins;
      ConstraintLayout rvCoins = ViewBindings.findChildViewById(rootView, id);
      if (rvCoins == null) {
        break missingId;
      }

      id = R.id.rvSteps;
      ConstraintLayout rvSteps = ViewBindings.findChildViewById(rootView, id);
      if (rvSteps == null) {
        break missingId;
      }

      id = R.id.stepGage;
      // The layout element must be a CircularSeekBar or subclass, or this assignment throws
      // ClassCastException.
      CircularSeekBar stepGage = ViewBindings.findChildViewById(rootView, id);
      if (stepGage == null) {
        break missingId;
      }

      id = R.id.stepRankGage;
      CircularSeekBar stepRankGage = ViewBindings.findChildViewById(rootView, id);
      if (stepRankGage == null) {
        break missingId;
      }

      id = R.id.svContentView;
      NestedScrollView svContentView = ViewBindings.findChildViewById(rootView, id);
      if (svContentView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      ConstraintLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.tvAlarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvBadgeTitle;
      TextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      id = R.id.tvBloodPressure;
      TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = R.id.tvCampaigns;
      TextView tvCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaigns == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvDisturb;
      TextView tvDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvDisturb == null) {
        break missingId;
      }

      id = R.id.tvDoNotDistrub;
      TextView tvDoNotDistrub = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotDistrub == null) {
        break missingId;
      }

      id = R.id.tvHeartMonitor;
      TextView tvHeartMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartMonitor == null) {
        break missingId;
      }

      id = R.id.tvJoinedCampaigns;
      TextView tvJoinedCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedCampaigns == null) {
        break missingId;
      }

      id = R.id.tvOwnXcoins;
      TextView tvOwnXcoins = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnXcoins == null) {
        break missingId;
      }

      id = R.id.tvRankGrade;
      TextView tvRankGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvRankGrade == null) {
        break missingId;
      }

      id = R.id.tvSedendaryRemainder;
      TextView tvSedendaryRemainder = ViewBindings.findChildViewById(rootView, id);
      if (tvSedendaryRemainder == null) {
        break missingId;
      }

      id = R.id.tvStepCount;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tvSteps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tvTotalStep;
      TextView tvTotalStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStep == null) {
        break missingId;
      }

      id = R.id.tvWatchActivationMessage;
      TextView tvWatchActivationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchActivationMessage == null) {
        break missingId;
      }

      id = R.id.tvWatchSettings;
      TextView tvWatchSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchSettings == null) {
        break missingId;
      }

      id = R.id.tvWaterRemainder;
      TextView tvWaterRemainder = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterRemainder == null) {
        break missingId;
      }

      id = R.id.tvXcoins;
      TextView tvXcoins = ViewBindings.findChildViewById(rootView, id);
      if (tvXcoins == null) {
        break missingId;
      }

      id = R.id.vMarginBottom;
      // Last check. Reaching the return below means every lookup above returned a non-null view of
      // the expected type.
      View vMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMarginBottom == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups pass. If the inflated root is not a
      // ConstraintLayout, this throws ClassCastException even though every child view was found.
      // The arguments mirror the constructor's parameter list one for one, with the two included
      // sub-layouts passed as their binding objects.
      return new FragmentFamilyBinding((ConstraintLayout) rootView, badgeEmptyView,
          badgeRecyclerView, btnAdd, customDotsIndicator, cvAlarm, cvAlert, cvBloodPressure,
          cvContacts, cvDisturb, cvDoNotDistrub, cvHeartMonitor, cvMarginView, cvProfile,
          cvRankGraphZone, cvSedendaryRemainder, cvWatchSettings, cvWaterRemainder, guideline,
          helpLayout, hideToolTipButton, binding_icvEmptyFamily, binding_icvHelpMenu, imageView2,
          ivAlarm, ivAlert, ivBadgesInfo, ivBloodPressure, ivCampaigns, ivCoins, ivContacts,
          ivDisturb, ivDoNotDistrub, ivGoalRank, ivHeartMonitor, ivPremiumImage, ivRank, ivRankInfo,
          ivRoamingClose, ivRoamingNotificationIcon, ivSedendaryRemainder, ivWatchSettings,
          ivWaterRemainder, lvAnnualStepZone, lvBadges, lvCampaignTitle, lvCampaigns, lvContAlertSchool,
          lvContacts, lvFirmwareMessage, lvOwnCoins, lvPullToRefresh, lvRoamingMessage,
          lvRoamingUpdateMessage, lvStepCoinCamp, lvSteps, lvWatchActivationMessage, lvXcoins,
          lvXmoveDisconnect, lvXmoveOptionsOne, lvXmoveOptionsTwo, parentLayout, profileViewPager,
          progressWheel, pullDummy, pullDummyArrow, pullDummyHelp, rvCampaigns, rvCoins, rvSteps,
          stepGage, stepRankGage, svContentView, swipeRefreshLayout, tooltipLayout, tvAlarm, tvAlert,
          tvBadgeTitle, tvBloodPressure, tvCampaigns, tvContacts, tvDisturb, tvDoNotDistrub,
          tvHeartMonitor, tvJoinedCampaigns, tvOwnXcoins, tvRankGrade, tvSedendaryRemainder,
          tvStepCount, tvSteps, tvTotalStep, tvWatchActivationMessage, tvWatchSettings,
          tvWaterRemainder, tvXcoins, vMarginBottom);
    }
    // Reached only through a break, with id holding the id of the failed lookup. getResourceName
    // turns it into a full name of the form package:id/entry; for example, the name ends in
    // :id/cvAlarm when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a missing view surfaces at bind time, with the id's
    // name in the message, rather than later as a null dereference on one of the @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
