/*
 * Binds the fragment_mine layout: it inflates a view tree or accepts an existing one, looks up 69
 * descendant views by id, and keeps each in a public final field so callers can reach the views
 * without repeated findViewById calls. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. bind checks every id in a fixed alphabetical order. On the
 * first id absent from the tree it throws, naming that id's resource, instead of building a
 * partial binding. The root must be a ConstraintLayout, because bind casts it to that type and
 * getRoot returns it as that type.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.legacy.CircularSeekBar;

/**
 * Implements ViewBinding so generic code can call getRoot. An instance cannot change once built,
 * since all 70 fields are final and are set only in the constructor.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind fills it by
   * casting the view it was given, so it is the same object passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on holds the descendant whose id has the same name in
   * fragment_mine. bind makes sure each one is non-null and of the declared class before the
   * constructor runs, so callers can use them without null checks.
   */
  @NonNull
  public final ImageButton btnEdit;

  /**
   * calGage, kmGage, minGage, stepGage, stepRankGage and the three rank gages share the
   * CircularSeekBar type from the legacy package. bind resolves them through the same generic
   * lookup as the framework widgets, which requires that type to be a View.
   */
  @NonNull
  public final CircularSeekBar calGage;

  /**
   * The cv fields mix two types: cvInfo and cvTodayStep are CardView and the rest are
   * ConstraintLayout. The field type, not the prefix, sets the class that bind demands for each
   * id.
   */
  @NonNull
  public final ConstraintLayout cvChartZone1;

  @NonNull
  public final ConstraintLayout cvChartZone2;

  @NonNull
  public final ConstraintLayout cvImages;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final ConstraintLayout cvMonthlyUnit;

  @NonNull
  public final ConstraintLayout cvRankGraphZone;

  @NonNull
  public final ConstraintLayout cvStepGraphUnit;

  @NonNull
  public final CardView cvTodayStep;

  @NonNull
  public final ConstraintLayout cvWeeklyUnit;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGoalRank;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRankInfo;

  @NonNull
  public final CircularSeekBar kmGage;

  /**
   * Fields starting with lv are LinearLayout, except lvProfileZone, which bind requests as
   * ConstraintLayout. Changing a view's class in the layout without changing its field type here
   * makes bind fail for that id.
   */
  @NonNull
  public final LinearLayout lvAnnualStepZone;

  @NonNull
  public final LinearLayout lvCampaigns;

  @NonNull
  public final LinearLayout lvName;

  @NonNull
  public final LinearLayout lvNoHealthDataHelp;

  @NonNull
  public final ConstraintLayout lvProfileZone;

  @NonNull
  public final LinearLayout lvStep;

  @NonNull
  public final LinearLayout lvTodayStep;

  @NonNull
  public final LinearLayout lvXcoins;

  @NonNull
  public final CircularSeekBar minGage;

  @NonNull
  public final CircularSeekBar rankGreenGage;

  @NonNull
  public final CircularSeekBar rankRedGage;

  @NonNull
  public final CircularSeekBar rankYellowGage;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  /**
   * Lookups search the whole subtree below the root, so whether this scroll view sits above or
   * beside other bound views does not change how any field is resolved.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * LineChart here and BarChart in todayChart come from the MPAndroidChart library. The binding
   * only holds references to them, so any data, axes or styling must be set by the code that uses
   * the binding.
   */
  @NonNull
  public final LineChart stepChart;

  @NonNull
  public final CircularSeekBar stepGage;

  @NonNull
  public final CircularSeekBar stepRankGage;

  /**
   * Held as a separate field alongside rbMonth and rbWeek. The binding attaches no listener and
   * sets no checked state, so both are left to the caller.
   */
  @NonNull
  public final RadioGroup stepUnitGroup;

  @NonNull
  public final BarChart todayChart;

  @NonNull
  public final TextView tvActivityHelp;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvAvgCal;

  @NonNull
  public final TextView tvAvgKm;

  @NonNull
  public final TextView tvAvgMin;

  @NonNull
  public final TextView tvAvgStep;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvCampaigns;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvMin;

  /**
   * tvMonth1 to tvMonth6 are six separate fields rather than an array, one per id. Code that wants
   * to update them in a loop must first collect them into its own array or list.
   */
  @NonNull
  public final TextView tvMonth1;

  @NonNull
  public final TextView tvMonth2;

  @NonNull
  public final TextView tvMonth3;

  @NonNull
  public final TextView tvMonth4;

  @NonNull
  public final TextView tvMonth5;

  @NonNull
  public final TextView tvMonth6;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRankGrade;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvTodayStepTitle;

  @NonNull
  public final TextView tvTotalStep;

  /**
   * Likewise, tvWeek1 to tvWeek7 are seven independent fields. Adding or removing such a view
   * changes the field list, the constructor's parameters and the lookups in bind together.
   */
  @NonNull
  public final TextView tvWeek1;

  @NonNull
  public final TextView tvWeek2;

  @NonNull
  public final TextView tvWeek3;

  @NonNull
  public final TextView tvWeek4;

  @NonNull
  public final TextView tvWeek5;

  @NonNull
  public final TextView tvWeek6;

  @NonNull
  public final TextView tvWeek7;

  @NonNull
  public final TextView tvXcoins;

  /**
   * vEndMargin and vLine are typed as plain View, so bind accepts any view class for these two ids
   * and only checks that they are present.
   */
  @NonNull
  public final View vEndMargin;

  @NonNull
  public final View vLine;

  /**
   * Private, so a binding can only be built by bind after every lookup has succeeded. The
   * parameters are positional and many share the TextView type, so swapping two arguments in
   * bind's call would still compile but would wire fields to the wrong views. The parameter order
   * here and the argument order at the return in bind must stay identical.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnEdit,
      @NonNull CircularSeekBar calGage, @NonNull ConstraintLayout cvChartZone1,
      @NonNull ConstraintLayout cvChartZone2, @NonNull ConstraintLayout cvImages,
      @NonNull CardView cvInfo, @NonNull ConstraintLayout cvMonthlyUnit,
      @NonNull ConstraintLayout cvRankGraphZone, @NonNull ConstraintLayout cvStepGraphUnit,
      @NonNull CardView cvTodayStep, @NonNull ConstraintLayout cvWeeklyUnit,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivGoalRank, @NonNull ImageView ivProfile,
      @NonNull ImageView ivRank, @NonNull ImageView ivRankInfo, @NonNull CircularSeekBar kmGage,
      @NonNull LinearLayout lvAnnualStepZone, @NonNull LinearLayout lvCampaigns,
      @NonNull LinearLayout lvName, @NonNull LinearLayout lvNoHealthDataHelp,
      @NonNull ConstraintLayout lvProfileZone, @NonNull LinearLayout lvStep,
      @NonNull LinearLayout lvTodayStep, @NonNull LinearLayout lvXcoins,
      @NonNull CircularSeekBar minGage, @NonNull CircularSeekBar rankGreenGage,
      @NonNull CircularSeekBar rankRedGage, @NonNull CircularSeekBar rankYellowGage,
      @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek, @NonNull NestedScrollView scrollView,
      @NonNull LineChart stepChart, @NonNull CircularSeekBar stepGage,
      @NonNull CircularSeekBar stepRankGage, @NonNull RadioGroup stepUnitGroup,
      @NonNull BarChart todayChart, @NonNull TextView tvActivityHelp,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvAvgCal, @NonNull TextView tvAvgKm,
      @NonNull TextView tvAvgMin, @NonNull TextView tvAvgStep, @NonNull TextView tvCal,
      @NonNull TextView tvCampaigns, @NonNull TextView tvKm, @NonNull TextView tvMin,
      @NonNull TextView tvMonth1, @NonNull TextView tvMonth2, @NonNull TextView tvMonth3,
      @NonNull TextView tvMonth4, @NonNull TextView tvMonth5, @NonNull TextView tvMonth6,
      @NonNull TextView tvName, @NonNull TextView tvNickName, @NonNull TextView tvRankGrade,
      @NonNull TextView tvStepCount, @NonNull TextView tvTodayStepTitle,
      @NonNull TextView tvTotalStep, @NonNull TextView tvWeek1, @NonNull TextView tvWeek2,
      @NonNull TextView tvWeek3, @NonNull TextView tvWeek4, @NonNull TextView tvWeek5,
      @NonNull TextView tvWeek6, @NonNull TextView tvWeek7, @NonNull TextView tvXcoins,
      @NonNull View vEndMargin, @NonNull View vLine) {
    // Plain assignments with no checks of their own. The non-null guarantee rests entirely on bind
    // having broken out on any null lookup.
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.calGage = calGage;
    this.cvChartZone1 = cvChartZone1;
    this.cvChartZone2 = cvChartZone2;
    this.cvImages = cvImages;
    this.cvInfo = cvInfo;
    this.cvMonthlyUnit = cvMonthlyUnit;
    this.cvRankGraphZone = cvRankGraphZone;
    this.cvStepGraphUnit = cvStepGraphUnit;
    this.cvTodayStep = cvTodayStep;
    this.cvWeeklyUnit = cvWeeklyUnit;
    this.ivAvatar = ivAvatar;
    this.ivGoalRank = ivGoalRank;
    this.ivProfile = ivProfile;
    this.ivRank = ivRank;
    this.ivRankInfo = ivRankInfo;
    this.kmGage = kmGage;
    this.lvAnnualStepZone = lvAnnualStepZone;
    this.lvCampaigns = lvCampaigns;
    this.lvName = lvName;
    this.lvNoHealthDataHelp = lvNoHealthDataHelp;
    this.lvProfileZone = lvProfileZone;
    this.lvStep = lvStep;
    this.lvTodayStep = lvTodayStep;
    this.lvXcoins = lvXcoins;
    this.minGage = minGage;
    this.rankGreenGage = rankGreenGage;
    this.rankRedGage = rankRedGage;
    this.rankYellowGage = rankYellowGage;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.scrollView = scrollView;
    this.stepChart = stepChart;
    this.stepGage = stepGage;
    this.stepRankGage = stepRankGage;
    this.stepUnitGroup = stepUnitGroup;
    this.todayChart = todayChart;
    this.tvActivityHelp = tvActivityHelp;
    this.tvActivityTitle = tvActivityTitle;
    this.tvAvgCal = tvAvgCal;
    this.tvAvgKm = tvAvgKm;
    this.tvAvgMin = tvAvgMin;
    this.tvAvgStep = tvAvgStep;
    this.tvCal = tvCal;
    this.tvCampaigns = tvCampaigns;
    this.tvKm = tvKm;
    this.tvMin = tvMin;
    this.tvMonth1 = tvMonth1;
    this.tvMonth2 = tvMonth2;
    this.tvMonth3 = tvMonth3;
    this.tvMonth4 = tvMonth4;
    this.tvMonth5 = tvMonth5;
    this.tvMonth6 = tvMonth6;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvRankGrade = tvRankGrade;
    this.tvStepCount = tvStepCount;
    this.tvTodayStepTitle = tvTodayStepTitle;
    this.tvTotalStep = tvTotalStep;
    this.tvWeek1 = tvWeek1;
    this.tvWeek2 = tvWeek2;
    this.tvWeek3 = tvWeek3;
    this.tvWeek4 = tvWeek4;
    this.tvWeek5 = tvWeek5;
    this.tvWeek6 = tvWeek6;
    this.tvWeek7 = tvWeek7;
    this.tvXcoins = tvXcoins;
    this.vEndMargin = vEndMargin;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same stored root on every call. Its type is the narrower ConstraintLayout, which
    // covariant overriding allows in place of ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. Without a parent, the inflater has
    // no container to derive layout params from, so the root's own layout_width and layout_height
    // attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false on every call while still passing parent, so the inflater
    // can build layout params suited to that parent. Attaching is then done by hand, so root stays
    // the layout's own top view rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      // Attaching happens before bind runs, so if a view is missing the exception comes after root
      // has already been added to parent.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the same id checks and the same exception apply whether
    // the caller inflates here or passes an existing view.
    return bind(root);
  }

  /**
   * Accepts any view, but a binding is only built when rootView is a ConstraintLayout whose
   * subtree holds all 69 ids with matching classes. ViewBindings.findChildViewById searches below
   * rootView rather than matching rootView itself. If rootView is not a ViewGroup, every lookup
   * returns null, so the first check fails and the exception names btnEdit.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // after the block. When every lookup passes, the block ends in a return, so that error code is
    // never reached.
    missingId: {
      // id is set before each lookup, not after, so when a break happens it still holds the id
      // that failed. Moving this assignment below the null check would make the error name the
      // previous view instead. Example: if btnEdit and calGage exist but cvChartZone1 does not, id
      // equals R.id.cvChartZone1 at the break, and the message names that id.
      id = R.id.btnEdit;
      // The lookup is generic and its result is cast to the declared variable type. A view with
      // this id but a different class therefore fails with ClassCastException at this line, not
      // with the missing-view exception.
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      // Checks run in alphabetical order of id name. With several views missing, only the first in
      // this order is reported, whatever their order in the layout.
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.calGage;
      CircularSeekBar calGage = ViewBindings.findChildViewById(rootView, id);
      if (calGage == null) {
        break missingId;
      }

      id = R.id.cvChartZone1;
      ConstraintLayout cvChartZone1 = ViewBindings.findChildViewById(rootView, id);
      if (cvChartZone1 == null) {
        break missingId;
      }

      id = R.id.cvChartZone2;
      ConstraintLayout cvChartZone2 = ViewBindings.findChildViewById(rootView, id);
      if (cvChartZone2 == null) {
        break missingId;
      }

      id = R.id.cvImages;
      ConstraintLayout cvImages = ViewBindings.findChildViewById(rootView, id);
      if (cvImages == null) {
        break missingId;
      }

      id = R.id.cvInfo;
      CardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.cvMonthlyUnit;
      ConstraintLayout cvMonthlyUnit = ViewBindings.findChildViewById(rootView, id);
      if (cvMonthlyUnit == null) {
        break missingId;
      }

      id = R.id.cvRankGraphZone;
      ConstraintLayout cvRankGraphZone = ViewBindings.findChildViewById(rootView, id);
      if (cvRankGraphZone == null) {
        break missingId;
      }

      id = R.id.cvStepGraphUnit;
      ConstraintLayout cvStepGraphUnit = ViewBindings.findChildViewById(rootView, id);
      if (cvStepGraphUnit == null) {
        break missingId;
      }

      id = R.id.cvTodayStep;
      CardView cvTodayStep = ViewBindings.findChildViewById(rootView, id);
      if (cvTodayStep == null) {
        break missingId;
      }

      id = R.id.cvWeeklyUnit;
      ConstraintLayout cvWeeklyUnit = ViewBindings.findChildViewById(rootView, id);
      if (cvWeeklyUnit == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGoalRank;
      ImageView ivGoalRank = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalRank == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivRankInfo;
      ImageView ivRankInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRankInfo == null) {
        break missingId;
      }

      id = R.id.kmGage;
      CircularSeekBar kmGage = ViewBindings.findChildViewById(rootView, id);
      if (kmGage == null) {
        break missingId;
      }

      id = R.id.lvAnnualStepZone;
      LinearLayout lvAnnualStepZone = ViewBindings.findChildViewById(rootView, id);
      if (lvAnnualStepZone == null) {
        break missingId;
      }

      id = R.id.lvCampaigns;
      LinearLayout lvCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (lvCampaigns == null) {
        break missingId;
      }

      id = R.id.lvName;
      LinearLayout lvName = ViewBindings.findChildViewById(rootView, id);
      if (lvName == null) {
        break missingId;
      }

      id = R.id.lvNoHealthDataHelp;
      LinearLayout lvNoHealthDataHelp = ViewBindings.findChildViewById(rootView, id);
      if (lvNoHealthDataHelp == null) {
        break missingId;
      }

      id = R.id.lvProfileZone;
      ConstraintLayout lvProfileZone = ViewBindings.findChildViewById(rootView, id);
      if (lvProfileZone == null) {
        break missingId;
      }

      id = R.id.lvStep;
      LinearLayout lvStep = ViewBindings.findChildViewById(rootView, id);
      if (lvStep == null) {
        break missingId;
      }

      id = R.id.lvTodayStep;
      LinearLayout lvTodayStep = ViewBindings.findChildViewById(rootView, id);
      if (lvTodayStep == null) {
        break missingId;
      }

      id = R.id.lvXcoins;
      LinearLayout lvXcoins = ViewBindings.findChildViewById(rootView, id);
      if (lvXcoins == null) {
        break missingId;
      }

      id = R.id.minGage;
      CircularSeekBar minGage = ViewBindings.findChildViewById(rootView, id);
      if (minGage == null) {
        break missingId;
      }

      id = R.id.rankGreenGage;
      CircularSeekBar rankGreenGage = ViewBindings.findChildViewById(rootView, id);
      if (rankGreenGage == null) {
        break missingId;
      }

      id = R.id.rankRedGage;
      CircularSeekBar rankRedGage = ViewBindings.findChildViewById(rootView, id);
      if (rankRedGage == null) {
        break missingId;
      }

      id = R.id.rankYellowGage;
      CircularSeekBar rankYellowGage = ViewBindings.findChildViewById(rootView, id);
      if (rankYellowGage == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbWeek;
      RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stepChart;
      LineChart stepChart = ViewBindings.findChildViewById(rootView, id);
      if (stepChart == null) {
        break missingId;
      }

      id = R.id.stepGage;
      CircularSeekBar stepGage = ViewBindings.findChildViewById(rootView, id);
      if (stepGage == null) {
        break missingId;
      }

      id = R.id.stepRankGage;
      CircularSeekBar stepRankGage = ViewBindings.findChildViewById(rootView, id);
      if (stepRankGage == null) {
        break missingId;
      }

      // Found independently of rbMonth and rbWeek; bind does not check that those buttons sit
      // inside this group.
      id = R.id.stepUnitGroup;
      RadioGroup stepUnitGroup = ViewBindings.findChildViewById(rootView, id);
      if (stepUnitGroup == null) {
        break missingId;
      }

      id = R.id.todayChart;
      BarChart todayChart = ViewBindings.findChildViewById(rootView, id);
      if (todayChart == null) {
        break missingId;
      }

      id = R.id.tvActivityHelp;
      TextView tvActivityHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityHelp == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvAvgCal;
      TextView tvAvgCal = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgCal == null) {
        break missingId;
      }

      id = R.id.tvAvgKm;
      TextView tvAvgKm = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgKm == null) {
        break missingId;
      }

      id = R.id.tvAvgMin;
      TextView tvAvgMin = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgMin == null) {
        break missingId;
      }

      id = R.id.tvAvgStep;
      TextView tvAvgStep = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgStep == null) {
        break missingId;
      }

      id = R.id.tvCal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tvCampaigns;
      TextView tvCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaigns == null) {
        break missingId;
      }

      id = R.id.tvKm;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvMonth1;
      TextView tvMonth1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth1 == null) {
        break missingId;
      }

      id = R.id.tvMonth2;
      TextView tvMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth2 == null) {
        break missingId;
      }

      id = R.id.tvMonth3;
      TextView tvMonth3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth3 == null) {
        break missingId;
      }

      id = R.id.tvMonth4;
      TextView tvMonth4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth4 == null) {
        break missingId;
      }

      id = R.id.tvMonth5;
      TextView tvMonth5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth5 == null) {
        break missingId;
      }

      id = R.id.tvMonth6;
      TextView tvMonth6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth6 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRankGrade;
      TextView tvRankGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvRankGrade == null) {
        break missingId;
      }

      id = R.id.tvStepCount;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tvTodayStepTitle;
      TextView tvTodayStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStepTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalStep;
      TextView tvTotalStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStep == null) {
        break missingId;
      }

      id = R.id.tvWeek1;
      TextView tvWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek1 == null) {
        break missingId;
      }

      id = R.id.tvWeek2;
      TextView tvWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek2 == null) {
        break missingId;
      }

      id = R.id.tvWeek3;
      TextView tvWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek3 == null) {
        break missingId;
      }

      id = R.id.tvWeek4;
      TextView tvWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek4 == null) {
        break missingId;
      }

      id = R.id.tvWeek5;
      TextView tvWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek5 == null) {
        break missingId;
      }

      id = R.id.tvWeek6;
      TextView tvWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek6 == null) {
        break missingId;
      }

      id = R.id.tvWeek7;
      TextView tvWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek7 == null) {
        break missingId;
      }

      id = R.id.tvXcoins;
      TextView tvXcoins = ViewBindings.findChildViewById(rootView, id);
      if (tvXcoins == null) {
        break missingId;
      }

      id = R.id.vEndMargin;
      View vEndMargin = ViewBindings.findChildViewById(rootView, id);
      if (vEndMargin == null) {
        break missingId;
      }

      // Last lookup. Once it passes, all 69 children are known to be non-null and of the right
      // class, and the constructor can be called.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is cast only after all lookups pass. A root that is a ViewGroup of another class,
      // with every id present, therefore still fails here with ClassCastException rather than with
      // the missing-view exception.
      return new FragmentMineBinding((ConstraintLayout) rootView, btnEdit, calGage, cvChartZone1,
          cvChartZone2, cvImages, cvInfo, cvMonthlyUnit, cvRankGraphZone, cvStepGraphUnit,
          cvTodayStep, cvWeeklyUnit, ivAvatar, ivGoalRank, ivProfile, ivRank, ivRankInfo, kmGage,
          lvAnnualStepZone, lvCampaigns, lvName, lvNoHealthDataHelp, lvProfileZone, lvStep,
          lvTodayStep, lvXcoins, minGage, rankGreenGage, rankRedGage, rankYellowGage, rbMonth,
          rbWeek, scrollView, stepChart, stepGage, stepRankGage, stepUnitGroup, todayChart,
          tvActivityHelp, tvActivityTitle, tvAvgCal, tvAvgKm, tvAvgMin, tvAvgStep, tvCal,
          tvCampaigns, tvKm, tvMin, tvMonth1, tvMonth2, tvMonth3, tvMonth4, tvMonth5, tvMonth6,
          tvName, tvNickName, tvRankGrade, tvStepCount, tvTodayStepTitle, tvTotalStep, tvWeek1,
          tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7, tvXcoins, vEndMargin, vLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, so the message names the view readably instead of showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, matching the null lookup that caused it. Callers of
    // inflate get this same exception, so a layout edit that drops or renames an id shows up when
    // the binding is created rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
