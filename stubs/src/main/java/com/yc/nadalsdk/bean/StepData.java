// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class StepData implements TimedData {
    private final int time;
    private final int step;
    private final int distance;
    private final int calorie;

    public StepData(int time, int step, int distance, int calorie) {
        this.time = time;
        this.step = step;
        this.distance = distance;
        this.calorie = calorie;
    }

    public int getTime() { return time; }
    public int getStep() { return step; }
    public int getDistance() { return distance; }
    public int getCalorie() { return calorie; }
}
