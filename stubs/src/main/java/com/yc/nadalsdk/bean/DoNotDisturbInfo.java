// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class DoNotDisturbInfo {
    private boolean allDayEnable;
    private boolean timingEnable;
    private boolean closeMessageRemind;
    private boolean closeVibration;
    private int fromTimeHour;
    private int fromTimeMinute;
    private int toTimeHour;
    private int toTimeMinute;

    public boolean isAllDayEnable() { return allDayEnable; }
    public void setAllDayEnable(boolean allDayEnable) { this.allDayEnable = allDayEnable; }
    public boolean isTimingEnable() { return timingEnable; }
    public void setTimingEnable(boolean timingEnable) { this.timingEnable = timingEnable; }
    public boolean isCloseMessageRemind() { return closeMessageRemind; }
    public void setCloseMessageRemind(boolean closeMessageRemind) { this.closeMessageRemind = closeMessageRemind; }
    public boolean isCloseVibration() { return closeVibration; }
    public void setCloseVibration(boolean closeVibration) { this.closeVibration = closeVibration; }
    public int getFromTimeHour() { return fromTimeHour; }
    public void setFromTimeHour(int fromTimeHour) { this.fromTimeHour = fromTimeHour; }
    public int getFromTimeMinute() { return fromTimeMinute; }
    public void setFromTimeMinute(int fromTimeMinute) { this.fromTimeMinute = fromTimeMinute; }
    public int getToTimeHour() { return toTimeHour; }
    public void setToTimeHour(int toTimeHour) { this.toTimeHour = toTimeHour; }
    public int getToTimeMinute() { return toTimeMinute; }
    public void setToTimeMinute(int toTimeMinute) { this.toTimeMinute = toTimeMinute; }
}
