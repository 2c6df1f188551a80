// Stand-in for the IDO watch SDK's WashHandReminder (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class WashHandReminder {
    public int endHour;
    public int endMinute;
    public int interval;
    public int onOff;
    public int startHour;
    public int startMinute;
    private boolean[] weeks;
    public boolean[] getWeeks() { return weeks; }
    public void setWeeks(boolean[] weeks) { this.weeks = weeks; }
}
