/*
 * Binds the fragment_xmove_sleep_rate layout, whose root is a ScrollView, to typed references for
 * its eleven child views: seven TextViews, an ImageView, a CardView, a ConstraintLayout and a
 * LineChart from the charting library. Callers get a binding from either inflate overload or from
 * bind on an existing root; every path ends in bind, which resolves each id once and fails with a
 * NullPointerException naming the first one it cannot find. The fields are final and set only by
 * the private constructor, so a binding never holds a partial set of views.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.telvanex.xplorao2o.R;

public final class FragmentXmoveSleepRateBinding implements ViewBinding {


    @NonNull
    public final TextView awakeTime;
    @NonNull
    public final CardView cardView2;
    @NonNull
    public final TextView deepSleepTime;
    @NonNull
    public final ImageView ivHeartSleep;
    @NonNull
    public final TextView lightSleepTime;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final ConstraintLayout lvSelectDate;
    @NonNull
    public final TextView tvNoDataYet;
    @NonNull
    public final TextView tvSelectDate;
    @NonNull
    public final TextView tvSleepDate;
    @NonNull
    public final TextView tvTotalSleepTime;
    /**
     * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
     * ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Convenience form with no parent: the root gets no layout params from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentXmoveSleepRateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return FragmentXmoveSleepRateBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentXmoveSleepRateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the return value as the inflated ScrollView; with true the inflater
        // would return viewGroup itself, which bind could not use as the root. Attaching then
        // happens by addView, so attachToParent true needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.fragment_xmove_sleep_rate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FragmentXmoveSleepRateBinding.bind(view);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    private FragmentXmoveSleepRateBinding(@NonNull ScrollView rootView, @NonNull TextView awakeTime, @NonNull CardView cardView2, @NonNull TextView deepSleepTime, @NonNull ImageView ivHeartSleep, @NonNull TextView lightSleepTime, @NonNull LineChart lineChart, @NonNull ConstraintLayout lvSelectDate, @NonNull TextView tvNoDataYet, @NonNull TextView tvSelectDate, @NonNull TextView tvSleepDate, @NonNull TextView tvTotalSleepTime) {
        this.rootView = rootView;
        this.awakeTime = awakeTime;
        this.cardView2 = cardView2;
        this.deepSleepTime = deepSleepTime;
        this.ivHeartSleep = ivHeartSleep;
        this.lightSleepTime = lightSleepTime;
        this.lineChart = lineChart;
        this.lvSelectDate = lvSelectDate;
        this.tvNoDataYet = tvNoDataYet;
        this.tvSelectDate = tvSelectDate;
        this.tvSleepDate = tvSleepDate;
        this.tvTotalSleepTime = tvTotalSleepTime;
    }

    /**
     * Looks up the children in constructor-argument order, reusing id so that when a lookup
     * returns null the nested ifs fall through with id still naming that view. For example, if
     * lineChart is absent, the checks for awakeTime through lightSleepTime pass, id is left at
     * R.id.lineChart, the later ids are never looked up, and the message reads "Missing required
     * view with ID: " followed by a resource name such as <package>:id/lineChart.
     */
    @NonNull
    public static FragmentXmoveSleepRateBinding bind(@NonNull View view) {
        int id = R.id.awakeTime;
        TextView awakeTime = ViewBindings.findChildViewById(view, id);
        if (awakeTime != null) {
            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(view, id);
            if (cardView2 != null) {
                id = R.id.deepSleepTime;
                TextView deepSleepTime = ViewBindings.findChildViewById(view, id);
                if (deepSleepTime != null) {
                    id = R.id.ivHeartSleep;
                    ImageView ivHeartSleep = ViewBindings.findChildViewById(view, id);
                    if (ivHeartSleep != null) {
                        id = R.id.lightSleepTime;
                        TextView lightSleepTime = ViewBindings.findChildViewById(view, id);
                        if (lightSleepTime != null) {
                            id = R.id.lineChart;
                            LineChart lineChart = ViewBindings.findChildViewById(view, id);
                            if (lineChart != null) {
                                id = R.id.lvSelectDate;
                                ConstraintLayout lvSelectDate = ViewBindings.findChildViewById(view, id);
                                if (lvSelectDate != null) {
                                    id = R.id.tvNoDataYet;
                                    TextView tvNoDataYet = ViewBindings.findChildViewById(view, id);
                                    if (tvNoDataYet != null) {
                                        id = R.id.tvSelectDate;
                                        TextView tvSelectDate = ViewBindings.findChildViewById(view, id);
                                        if (tvSelectDate != null) {
                                            id = R.id.tvSleepDate;
                                            TextView tvSleepDate = ViewBindings.findChildViewById(view, id);
                                            if (tvSleepDate != null) {
                                                id = R.id.tvTotalSleepTime;
                                                TextView tvTotalSleepTime = ViewBindings.findChildViewById(view, id);
                                                if (tvTotalSleepTime != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // view must itself be a ScrollView, or this cast
                                                    // throws ClassCastException.
                                                    return new FragmentXmoveSleepRateBinding((ScrollView)view, awakeTime, cardView2, deepSleepTime, ivHeartSleep, lightSleepTime, lineChart, lvSelectDate, tvNoDataYet, tvSelectDate, tvSleepDate, tvTotalSleepTime);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, with id holding the view that was not found; the
        // resulting NullPointerException is unchecked, so callers are not forced to catch it and
        // it surfaces wherever inflate or bind is called.
        String resourceName = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw nullPointerException;
    }
}
