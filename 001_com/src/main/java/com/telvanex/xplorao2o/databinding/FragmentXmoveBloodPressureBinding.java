/*
 * Inflates or wraps the layout R.layout.fragment_xmove_blood_pressure and resolves seventeen child
 * views by ID into public final fields, including two CircularSeekBar fields, a LineChart and a
 * RecyclerView. Both inflate overloads lead into bind, which looks up every view in declaration
 * order. One missing ID stops the search and raises a NullPointerException carrying that ID's
 * resource name. On success the private constructor stores the views, so no field of a returned
 * instance is ever null, and getRoot gives back the root as a NestedScrollView.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.legacy.CircularSeekBar;

public final class FragmentXmoveBloodPressureBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind's cast fixes its type as NestedScrollView, so the
   * layout's top element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cvBPInfo;

  /**
   * highSeekBar and lowSeekBar share the CircularSeekBar type, so only their IDs tell them apart
   * in bind and in the constructor call.
   */
  @NonNull
  public final CircularSeekBar highSeekBar;

  @NonNull
  public final ImageView ivHeartSleep;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final CircularSeekBar lowSeekBar;

  @NonNull
  public final LinearLayout lvBpData;

  @NonNull
  public final LinearLayout lvBpRecordLabel;

  @NonNull
  public final LinearLayout lvHighLowLabel;

  @NonNull
  public final ConstraintLayout lvSelectDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBloodPressureData;

  @NonNull
  public final TextView tvHeartDate;

  @NonNull
  public final TextView tvHypertension;

  @NonNull
  public final TextView tvHypotension;

  @NonNull
  public final TextView tvNoDataYet;

  @NonNull
  public final TextView tvSelectDate;

  /**
   * Without a parent, the root is inflated with no container layout parameters and is never
   * attached.
   */
  @NonNull
  public static FragmentXmoveBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXmoveBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the view is added below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_xmove_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with the root already placed in
    // parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as its hierarchy holds all seventeen IDs and it is
   * itself a NestedScrollView.
   */
  @NonNull
  public static FragmentXmoveBloodPressureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed; the
    // label exists only to share the single throw at the end.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cvBPInfo;
      CardView cvBPInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvBPInfo == null) {
        break missingId;
      }

      // Example: if R.id.highSeekBar is missing, the two CardView lookups have already passed, id
      // holds R.id.highSeekBar, and no later view is searched.
      id = R.id.highSeekBar;
      CircularSeekBar highSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (highSeekBar == null) {
        break missingId;
      }

      id = R.id.ivHeartSleep;
      ImageView ivHeartSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartSleep == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // Looked up separately from highSeekBar even though the types match; each ID must be
      // present.
      id = R.id.lowSeekBar;
      CircularSeekBar lowSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lowSeekBar == null) {
        break missingId;
      }

      id = R.id.lvBpData;
      LinearLayout lvBpData = ViewBindings.findChildViewById(rootView, id);
      if (lvBpData == null) {
        break missingId;
      }

      id = R.id.lvBpRecordLabel;
      LinearLayout lvBpRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (lvBpRecordLabel == null) {
        break missingId;
      }

      id = R.id.lvHighLowLabel;
      LinearLayout lvHighLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (lvHighLowLabel == null) {
        break missingId;
      }

      id = R.id.lvSelectDate;
      ConstraintLayout lvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectDate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBloodPressureData;
      TextView tvBloodPressureData = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureData == null) {
        break missingId;
      }

      id = R.id.tvHeartDate;
      TextView tvHeartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartDate == null) {
        break missingId;
      }

      id = R.id.tvHypertension;
      TextView tvHypertension = ViewBindings.findChildViewById(rootView, id);
      if (tvHypertension == null) {
        break missingId;
      }

      id = R.id.tvHypotension;
      TextView tvHypotension = ViewBindings.findChildViewById(rootView, id);
      if (tvHypotension == null) {
        break missingId;
      }

      id = R.id.tvNoDataYet;
      TextView tvNoDataYet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataYet == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. Order must match the constructor, since
      // several parameters share types, such as the seven TextView fields and the three
      // LinearLayout fields, and a swap would still compile.
      return new FragmentXmoveBloodPressureBinding((NestedScrollView) rootView, cardView2, cvBPInfo,
          highSeekBar, ivHeartSleep, lineChart, lowSeekBar, lvBpData, lvBpRecordLabel,
          lvHighLowLabel, lvSelectDate, recyclerView, tvBloodPressureData, tvHeartDate,
          tvHypertension, tvHypotension, tvNoDataYet, tvSelectDate);
    }
    // getResourceName maps the numeric id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException from bind, never as a null field on a returned
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null
   * there.
   */
  private FragmentXmoveBloodPressureBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardView2, @NonNull CardView cvBPInfo,
      @NonNull CircularSeekBar highSeekBar, @NonNull ImageView ivHeartSleep,
      @NonNull LineChart lineChart, @NonNull CircularSeekBar lowSeekBar,
      @NonNull LinearLayout lvBpData, @NonNull LinearLayout lvBpRecordLabel,
      @NonNull LinearLayout lvHighLowLabel, @NonNull ConstraintLayout lvSelectDate,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBloodPressureData,
      @NonNull TextView tvHeartDate, @NonNull TextView tvHypertension,
      @NonNull TextView tvHypotension, @NonNull TextView tvNoDataYet,
      @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.cvBPInfo = cvBPInfo;
    this.highSeekBar = highSeekBar;
    this.ivHeartSleep = ivHeartSleep;
    this.lineChart = lineChart;
    this.lowSeekBar = lowSeekBar;
    this.lvBpData = lvBpData;
    this.lvBpRecordLabel = lvBpRecordLabel;
    this.lvHighLowLabel = lvHighLowLabel;
    this.lvSelectDate = lvSelectDate;
    this.recyclerView = recyclerView;
    this.tvBloodPressureData = tvBloodPressureData;
    this.tvHeartDate = tvHeartDate;
    this.tvHypertension = tvHypertension;
    this.tvHypotension = tvHypotension;
    this.tvNoDataYet = tvNoDataYet;
    this.tvSelectDate = tvSelectDate;
  }

  /**
   * Returns the NestedScrollView that bind cast and stored.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
