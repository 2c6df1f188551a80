// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.type.CRPCategoryHistoryDay;
import java.util.List;


public class CRPDistanceCategoryInfo {
    private final CRPCategoryHistoryDay historyDay;
    private final int timeInterval;
    private final List<Integer> distanceList;

    public CRPDistanceCategoryInfo(CRPCategoryHistoryDay historyDay, int timeInterval, List<Integer> distanceList) {
        this.historyDay = historyDay;
        this.timeInterval = timeInterval;
        this.distanceList = distanceList;
    }

    public CRPCategoryHistoryDay getHistoryDay() { return historyDay; }
    public int getTimeInterval() { return timeInterval; }
    public List<Integer> getDistanceList() { return distanceList; }
}
