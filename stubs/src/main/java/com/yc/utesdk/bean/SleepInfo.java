// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.bean;

import java.util.List;


public class SleepInfo {
    public String calendar;
    public int startSleepTime;
    public int totalSleepTime;
    public int totalDeepSleepTime;
    public int totalLightSleepTime;
    public int totalAwakeSleepTime;
    public int totalRemSleepTime;
    public List<SleepStateInfo> sleepStateInfoList;

    /** Totals are added up from the stretches (status 0 awake, 1 light, 2 deep, 3 REM). */
    public SleepInfo(String calendar, List<SleepStateInfo> sleepStateInfoList) {
        this.calendar = calendar;
        this.sleepStateInfoList = sleepStateInfoList;
        this.startSleepTime = sleepStateInfoList.isEmpty() ? 0 : sleepStateInfoList.get(0).startTime;
        for (SleepStateInfo state : sleepStateInfoList) {
            switch (state.sleepStatus) {
                case 0: totalAwakeSleepTime += state.durationTime; break;
                case 1: totalLightSleepTime += state.durationTime; break;
                case 2: totalDeepSleepTime += state.durationTime; break;
                case 3: totalRemSleepTime += state.durationTime; break;
                default: break;
            }
        }
        totalSleepTime = totalLightSleepTime + totalDeepSleepTime + totalRemSleepTime;
    }
}
