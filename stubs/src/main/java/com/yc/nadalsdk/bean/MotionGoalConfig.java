// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class MotionGoalConfig {
    private boolean enable;
    private int goalType;
    private int goalStep;
    private int goalDistance;
    private int goalCalorie;
    private int interval;

    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public int getGoalType() { return goalType; }
    public void setGoalType(int goalType) { this.goalType = goalType; }
    public int getGoalStep() { return goalStep; }
    public void setGoalStep(int goalStep) { this.goalStep = goalStep; }
    public int getGoalDistance() { return goalDistance; }
    public void setGoalDistance(int goalDistance) { this.goalDistance = goalDistance; }
    public int getGoalCalorie() { return goalCalorie; }
    public void setGoalCalorie(int goalCalorie) { this.goalCalorie = goalCalorie; }
    public int getInterval() { return interval; }
    public void setInterval(int interval) { this.interval = interval; }
}
