// Stand-in for the IDO watch SDK's PressureParam (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class PressureParam {
    public int endHour;
    public int endMinute;
    public int highThreshold;
    public int interval;
    public int notifyFlag;
    public int onOff;
    public int remindOnOff;
    public int startHour;
    public int startMinute;
    public int stress_threshold;
    private boolean[] weekRepeat;
    public boolean[] getWeekRepeat() { return weekRepeat; }
    public void setWeekRepeat(boolean[] weekRepeat) { this.weekRepeat = weekRepeat; }
}
