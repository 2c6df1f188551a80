// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.bean;

public class StepOneDayAllInfo {
    /** yyyyMMdd */
    public String calendar;
    public int step;
    /** kilometres */
    public float distance;
    public float calories;
    /** Of the day's calories, those burnt running and those burnt walking. */
    public float runCalories;
    public float walkCalories;

    public StepOneDayAllInfo(String calendar, int step, float distance, float calories) {
        this.calendar = calendar;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
    }
}
