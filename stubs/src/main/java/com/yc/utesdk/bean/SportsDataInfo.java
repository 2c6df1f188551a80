// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.bean;

import java.util.ArrayList;
import java.util.List;


public class SportsDataInfo {
    /** yyyyMMddHHmmss */
    public String startDate;
    public int sportsMode;
    public int durationTime;
    public int stepCount;
    public double distance;
    public float calories;
    public int verHeartRate;
    public float verPace;
    public List<HeartRateInfo> heartRateInfoList = new ArrayList<>();

    public SportsDataInfo(String startDate, int sportsMode, int durationTime, int stepCount, double distance, float calories, int verHeartRate) {
        this.startDate = startDate;
        this.sportsMode = sportsMode;
        this.durationTime = durationTime;
        this.stepCount = stepCount;
        this.distance = distance;
        this.calories = calories;
        this.verHeartRate = verHeartRate;
    }
}
