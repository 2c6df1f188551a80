// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class WorkoutRealTimeDataReport {
    public int step;
    public int distance;
    public int calorie;
    public int heartRate;
    public int pace;
    public int cadence;
    public int stride;
    public int tripped;
    public int currRopeCombo;
    public int maxRopeCombo;

    public int getStep() { return step; }
    public int getDistance() { return distance; }
    public int getCalorie() { return calorie; }
    public int getHeartRate() { return heartRate; }
    public int getPace() { return pace; }
    public int getCadence() { return cadence; }
    public int getStride() { return stride; }
    public int getTripped() { return tripped; }
    public int getCurrRopeCombo() { return currRopeCombo; }
    public int getMaxRopeCombo() { return maxRopeCombo; }
}
