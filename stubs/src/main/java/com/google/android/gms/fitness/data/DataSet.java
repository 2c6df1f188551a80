// Stand-in for Google Fit's data set (not served): the points of one data type.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {
    private final DataType type;
    private final List<DataPoint> points = new ArrayList<>();

    public DataSet(DataType type) {
        this.type = type;
    }

    public void add(DataPoint point) {
        points.add(point);
    }

    public DataType getDataType() {
        return type;
    }

    public List<DataPoint> getDataPoints() {
        return points;
    }

    public boolean isEmpty() {
        return points.isEmpty();
    }
}
