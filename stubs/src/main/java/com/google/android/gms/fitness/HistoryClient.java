// Stand-in for Google Fit's history client (not served): today's totals are the values recorded on the stand-in.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class HistoryClient {
    private static final Map<DataType, Integer> dailyTotals = new HashMap<>();

    /** Today's total of a data type (e.g. steps counted by the phone's account). */
    public static void setDailyTotal(DataType type, int total) {
        dailyTotals.put(type, total);
    }

    public Task<DataSet> readDailyTotal(DataType type) {
        DataSet set = new DataSet(type);
        Integer total = dailyTotals.get(type);
        if (total != null) {
            set.add(new DataPoint(total));
        }
        return Tasks.forResult(set);
    }
}
