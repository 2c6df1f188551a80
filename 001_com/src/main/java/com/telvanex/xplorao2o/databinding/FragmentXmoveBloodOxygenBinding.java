/*
 * Inflates or wraps the layout R.layout.fragment_xmove_blood_oxygen and resolves thirteen child
 * views by ID into public final fields, among them a LineChart, a RecyclerView and a
 * CircularSeekBar. Both inflate overloads lead into bind, which checks each ID in a fixed order.
 * It then either constructs the object or throws with the name of the first ID it could not find.
 * The root must be a NestedScrollView, and getRoot returns it.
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

public final class FragmentXmoveBloodOxygenBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that type; unlike the child fields,
   * it is reached only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView bloodOxygenCurve;

  @NonNull
  public final CircularSeekBar bmpSeekBar;

  @NonNull
  public final CardView cvBOInfo;

  @NonNull
  public final ImageView ivHeartSleep;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout lvBoRecordLabel;

  @NonNull
  public final ConstraintLayout lvSelectDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBloodOxygen;

  @NonNull
  public final TextView tvHeartDate;

  @NonNull
  public final TextView tvNoDataYet;

  @NonNull
  public final TextView tvOxygenLabel;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public static FragmentXmoveBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXmoveBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters here; attaching is done by hand
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_xmove_blood_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXmoveBloodOxygenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still set to the ID that was not found.
    missingId: {
      id = R.id.bloodOxygenCurve;
      TextView bloodOxygenCurve = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenCurve == null) {
        break missingId;
      }

      id = R.id.bmpSeekBar;
      CircularSeekBar bmpSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bmpSeekBar == null) {
        break missingId;
      }

      id = R.id.cvBOInfo;
      CardView cvBOInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvBOInfo == null) {
        break missingId;
      }

      id = R.id.ivHeartSleep;
      ImageView ivHeartSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartSleep == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // The result is cast to the declared local type on assignment, so a view of some other class
      // under this ID fails with ClassCastException rather than returning null.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.lvBoRecordLabel;
      LinearLayout lvBoRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (lvBoRecordLabel == null) {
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

      id = R.id.tvBloodOxygen;
      TextView tvBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tvHeartDate;
      TextView tvHeartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartDate == null) {
        break missingId;
      }

      // tvNoDataYet is required like every other view; a layout lacking it makes bind throw even
      // if no caller reads that field.
      id = R.id.tvNoDataYet;
      TextView tvNoDataYet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataYet == null) {
        break missingId;
      }

      id = R.id.tvOxygenLabel;
      TextView tvOxygenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygenLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. Six of the views are TextView, so swapping two of
      // them would compile but bind the wrong views.
      return new FragmentXmoveBloodOxygenBinding((NestedScrollView) rootView, bloodOxygenCurve,
          bmpSeekBar, cvBOInfo, ivHeartSleep, lineChart, lvBoRecordLabel, lvSelectDate, recyclerView,
          tvBloodOxygen, tvHeartDate, tvNoDataYet, tvOxygenLabel, tvSelectDate);
    }
    // Example: with no view for R.id.lvSelectDate, the first six lookups succeed, id holds that ID
    // here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private and called only from bind, after every lookup has returned non-null.
   */
  private FragmentXmoveBloodOxygenBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bloodOxygenCurve, @NonNull CircularSeekBar bmpSeekBar,
      @NonNull CardView cvBOInfo, @NonNull ImageView ivHeartSleep, @NonNull LineChart lineChart,
      @NonNull LinearLayout lvBoRecordLabel, @NonNull ConstraintLayout lvSelectDate,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBloodOxygen,
      @NonNull TextView tvHeartDate, @NonNull TextView tvNoDataYet,
      @NonNull TextView tvOxygenLabel, @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.bloodOxygenCurve = bloodOxygenCurve;
    this.bmpSeekBar = bmpSeekBar;
    this.cvBOInfo = cvBOInfo;
    this.ivHeartSleep = ivHeartSleep;
    this.lineChart = lineChart;
    this.lvBoRecordLabel = lvBoRecordLabel;
    this.lvSelectDate = lvSelectDate;
    this.recyclerView = recyclerView;
    this.tvBloodOxygen = tvBloodOxygen;
    this.tvHeartDate = tvHeartDate;
    this.tvNoDataYet = tvNoDataYet;
    this.tvOxygenLabel = tvOxygenLabel;
    this.tvSelectDate = tvSelectDate;
  }

  /**
   * Returns the NestedScrollView that bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
