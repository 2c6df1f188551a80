// Stand-in for the IDO watch SDK's DrinkWaterReminder (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class DrinkWaterReminder {
    public int notifyFlag;
    private boolean onOff;
    public boolean getOnOff() { return onOff; }
    public void setOnOff(boolean onOff) { this.onOff = onOff; }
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
    private int interval;
    public int getInterval() { return interval; }
    public void setInterval(int interval) { this.interval = interval; }
    private boolean[] weeks;
    public boolean[] getWeeks() { return weeks; }
    public void setWeeks(boolean[] weeks) { this.weeks = weeks; }
}
