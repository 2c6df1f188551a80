// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.bean;

public class SleepStateInfo {
    /** yyyyMMdd; start and end are minutes from that day's midnight. */
    public String calendar;
    public int startTime;
    public int endTime;
    public int durationTime;
    public int sleepStatus;

    public SleepStateInfo(String calendar, int startTime, int endTime, int sleepStatus) {
        this.calendar = calendar;
        this.startTime = startTime;
        this.endTime = endTime;
        this.durationTime = endTime - startTime;
        this.sleepStatus = sleepStatus;
    }
}
