// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

public class CRPDailyGoalsInfo {
    private int steps;
    private int calories;
    private int trainingTime;

    public int getSteps() { return steps; }
    public void setSteps(int steps) { this.steps = steps; }
    public int getCalories() { return calories; }
    public void setCalories(int calories) { this.calories = calories; }
    public int getTrainingTime() { return trainingTime; }
    public void setTrainingTime(int trainingTime) { this.trainingTime = trainingTime; }
}
