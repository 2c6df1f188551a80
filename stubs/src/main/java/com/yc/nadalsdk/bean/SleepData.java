// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class SleepData implements TimedData {
    private final int startTime;
    private final int endTime;
    private final int sleepType;

    public SleepData(int startTime, int endTime, int sleepType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepType = sleepType;
    }

    public int getTime() { return startTime; }
    public int getStartTime() { return startTime; }
    public int getEndTime() { return endTime; }
    /** Minutes asleep in this stretch. */
    public int getSleepTime() { return (endTime - startTime) / 60; }
    public int getSleepType() { return sleepType; }
}
