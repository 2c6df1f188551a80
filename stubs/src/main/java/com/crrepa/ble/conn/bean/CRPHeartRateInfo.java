// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.type.CRPHistoryDay;
import java.util.List;


public class CRPHeartRateInfo {
    private final CRPHistoryDay historyDay;
    private final int timeInterval;
    private final List<Integer> heartRateList;

    public CRPHeartRateInfo(CRPHistoryDay historyDay, int timeInterval, List<Integer> heartRateList) {
        this.historyDay = historyDay;
        this.timeInterval = timeInterval;
        this.heartRateList = heartRateList;
    }

    public CRPHistoryDay getHistoryDay() { return historyDay; }
    public int getTimeInterval() { return timeInterval; }
    public List<Integer> getHeartRateList() { return heartRateList; }
}
