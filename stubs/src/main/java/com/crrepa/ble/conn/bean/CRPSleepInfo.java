// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

import java.util.List;


public class CRPSleepInfo {
    private final int totalTime;
    private final List<DetailBean> details;

    public CRPSleepInfo(int totalTime, List<DetailBean> details) {
        this.totalTime = totalTime;
        this.details = details;
    }

    public int getTotalTime() { return totalTime; }
    public List<DetailBean> getDetails() { return details; }

    @Override
    public String toString() {
        return "CRPSleepInfo{totalTime=" + totalTime + ", details=" + details.size() + "}";
    }

    /** One stretch of sleep: its type (0 awake, 1 light, 2 deep, 3 REM) and its start and end as minutes of the day. */
    public static class DetailBean {
        private final int type;
        private final int startTime;
        private final int endTime;
        private final int totalTime;

        public DetailBean(int type, int startTime, int endTime, int totalTime) {
            this.type = type;
            this.startTime = startTime;
            this.endTime = endTime;
            this.totalTime = totalTime;
        }

        public int getType() { return type; }
        public int getStartTime() { return startTime; }
        public int getEndTime() { return endTime; }
        public int getTotalTime() { return totalTime; }
    }
}
