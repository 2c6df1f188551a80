// Stand-in for MPAndroidChart's BarChart (not served).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitBars(boolean enabled) {
        // Only stores the flag, which drawing never reads; MPAndroidChart widens the x range by
        // half a bar on each side.
        fitBars = enabled;
    }

    @Override
    protected boolean drawsBars() {
        return true;
    }
}
