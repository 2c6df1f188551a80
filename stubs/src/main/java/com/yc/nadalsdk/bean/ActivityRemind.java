// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class ActivityRemind {
    private boolean enable;
    private int cyclePeriod;
    private int fromTimeHour;
    private int fromTimeMinute;
    private int toTimeHour;
    private int toTimeMinute;
    private int remindInterval;

    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public int getCyclePeriod() { return cyclePeriod; }
    public void setCyclePeriod(int cyclePeriod) { this.cyclePeriod = cyclePeriod; }
    public int getFromTimeHour() { return fromTimeHour; }
    public void setFromTimeHour(int fromTimeHour) { this.fromTimeHour = fromTimeHour; }
    public int getFromTimeMinute() { return fromTimeMinute; }
    public void setFromTimeMinute(int fromTimeMinute) { this.fromTimeMinute = fromTimeMinute; }
    public int getToTimeHour() { return toTimeHour; }
    public void setToTimeHour(int toTimeHour) { this.toTimeHour = toTimeHour; }
    public int getToTimeMinute() { return toTimeMinute; }
    public void setToTimeMinute(int toTimeMinute) { this.toTimeMinute = toTimeMinute; }
    public int getRemindInterval() { return remindInterval; }
    public void setRemindInterval(int remindInterval) { this.remindInterval = remindInterval; }
}
