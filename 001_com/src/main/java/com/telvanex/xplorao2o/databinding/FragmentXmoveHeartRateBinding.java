/*
 * Holds typed references to the views of the fragment_xmove_heart_rate layout, whose root is a
 * NestedScrollView. Both inflate methods build the tree from that layout and pass its root to
 * bind, which looks up thirteen child views by id in a fixed order. Only when every lookup
 * succeeds does bind call the private constructor, so each field of a returned binding refers to a
 * real view, and a missing one ends in an exception naming its id.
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

public final class FragmentXmoveHeartRateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the NestedScrollView that bind casts the root to.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the app's own CircularSeekBar class, so the layout must declare that exact class for
   * the lookup to yield it.
   */
  @NonNull
  public final CircularSeekBar bmpSeekBar;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView expandArrow;

  /**
   * Looked up under the id fixed_layout; the field name is the camel-case form of that id, as with
   * hidden_view below.
   */
  @NonNull
  public final LinearLayout fixedLayout;

  @NonNull
  public final LinearLayout hiddenView;

  @NonNull
  public final ImageView ivHeartSleep;

  /**
   * A LineChart from the MPAndroidChart library, so chart data and styling are set through that
   * library's API.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ConstraintLayout lvSelectDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvHeartDate;

  @NonNull
  public final TextView tvNoDataYet;

  @NonNull
  public final TextView tvSelectDate;

  /**
   * Private so that bind, after all its null checks, is the only caller that can fill these
   * fields.
   */
  private FragmentXmoveHeartRateBinding(@NonNull NestedScrollView rootView,
      @NonNull CircularSeekBar bmpSeekBar, @NonNull CardView cardView2,
      @NonNull ImageView expandArrow, @NonNull LinearLayout fixedLayout,
      @NonNull LinearLayout hiddenView, @NonNull ImageView ivHeartSleep,
      @NonNull LineChart lineChart, @NonNull ConstraintLayout lvSelectDate,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAverage, @NonNull TextView tvHeartDate,
      @NonNull TextView tvNoDataYet, @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.bmpSeekBar = bmpSeekBar;
    this.cardView2 = cardView2;
    this.expandArrow = expandArrow;
    this.fixedLayout = fixedLayout;
    this.hiddenView = hiddenView;
    this.ivHeartSleep = ivHeartSleep;
    this.lineChart = lineChart;
    this.lvSelectDate = lvSelectDate;
    this.recyclerView = recyclerView;
    this.tvAverage = tvAverage;
    this.tvHeartDate = tvHeartDate;
    this.tvNoDataYet = tvNoDataYet;
    this.tvSelectDate = tvSelectDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returning the NestedScrollView type lets callers use scrolling methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentXmoveHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXmoveHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to the inflater so layout params can be built for it, but attachToRoot
    // is false so attaching happens only in the check below.
    View root = inflater.inflate(R.layout.fragment_xmove_heart_rate, parent, false);
    // A true attachToParent with a null parent fails on the addView call, so callers asking for
    // attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here so the lookup and error rules live in one place.
    return bind(root);
  }

  @NonNull
  public static FragmentXmoveHeartRateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Lookups follow field order, and the first view not found is the one reported, even if
      // later ones are also missing.
      id = R.id.bmpSeekBar;
      CircularSeekBar bmpSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bmpSeekBar == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.expandArrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      // The id here is fixed_layout, so renaming the id in the layout means changing this lookup
      // too.
      id = R.id.fixed_layout;
      LinearLayout fixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedLayout == null) {
        break missingId;
      }

      id = R.id.hidden_view;
      LinearLayout hiddenView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenView == null) {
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

      id = R.id.tvAverage;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tvHeartDate;
      TextView tvHeartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartDate == null) {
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

      // The cast happens only after all thirteen lookups pass, so a root of another type fails
      // with ClassCastException instead of a missing-view error.
      return new FragmentXmoveHeartRateBinding((NestedScrollView) rootView, bmpSeekBar, cardView2,
          expandArrow, fixedLayout, hiddenView, ivHeartSleep, lineChart, lvSelectDate, recyclerView,
          tvAverage, tvHeartDate, tvNoDataYet, tvSelectDate);
    }
    // getResourceName gives the readable package:id/entry name for the numeric id kept from the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
