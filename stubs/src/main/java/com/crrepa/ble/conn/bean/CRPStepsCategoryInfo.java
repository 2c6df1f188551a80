// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.type.CRPCategoryHistoryDay;
import java.util.List;


public class CRPStepsCategoryInfo {
    private final CRPCategoryHistoryDay dateType;
    private final int timeInterval;
    private final List<Integer> stepsList;

    public CRPStepsCategoryInfo(CRPCategoryHistoryDay dateType, int timeInterval, List<Integer> stepsList) {
        this.dateType = dateType;
        this.timeInterval = timeInterval;
        this.stepsList = stepsList;
    }

    public CRPCategoryHistoryDay getDateType() { return dateType; }
    public int getTimeInterval() { return timeInterval; }
    public List<Integer> getStepsList() { return stepsList; }
}
