// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class HeartRateData implements TimedData {
    private final int time;
    private final int heartRate;

    public HeartRateData(int time, int heartRate) {
        this.time = time;
        this.heartRate = heartRate;
    }

    public int getTime() { return time; }
    public int getHeartRate() { return heartRate; }
}
