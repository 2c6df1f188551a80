// Stand-in for the IDO watch SDK's WalkReminder (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class WalkReminder {
    private int onOff;
    public int getOnOff() { return onOff; }
    public void setOnOff(int onOff) { this.onOff = onOff; }
    private int startHour;
    public int getStartHour() { return startHour; }
    public void setStartHour(int startHour) { this.startHour = startHour; }
    private int startMinute;
    public int getStartMinute() { return startMinute; }
    public void setStartMinute(int startMinute) { this.startMinute = startMinute; }
    private int endHour;
    public int getEndHour() { return endHour; }
    public void setEndHour(int endHour) { this.endHour = endHour; }
    private int endMinute;
    public int getEndMinute() { return endMinute; }
    public void setEndMinute(int endMinute) { this.endMinute = endMinute; }
    private int goalStep;
    public int getGoalStep() { return goalStep; }
    public void setGoalStep(int goalStep) { this.goalStep = goalStep; }
    private int notifyFlag;
    public int getNotifyFlag() { return notifyFlag; }
    public void setNotifyFlag(int notifyFlag) { this.notifyFlag = notifyFlag; }
    private int goalTime;
    public int getGoalTime() { return goalTime; }
    public void setGoalTime(int goalTime) { this.goalTime = goalTime; }
    private boolean[] weeks;
    public boolean[] getWeeks() { return weeks; }
    public void setWeeks(boolean[] weeks) { this.weeks = weeks; }
}
