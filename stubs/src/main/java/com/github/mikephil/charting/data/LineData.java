// Stand-in for MPAndroidChart's LineData (not served).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... sets) {
        super(sets);
    }

    public LineData(List<ILineDataSet> sets) {
        // Casts each set, so any ILineDataSet that is not a LineDataSet throws ClassCastException
        // here.
        for (ILineDataSet set : sets) addDataSet((LineDataSet) set);
    }
}
