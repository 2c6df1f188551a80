// Stand-in for the IDO watch SDK's NotDisturbPara (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class NotDisturbPara {
    public int endHour;
    public int endMinute;
    public int onOFf;
    public int startHour;
    public int startMinute;
    private boolean[] weeks;
    public boolean[] getWeeks() { return weeks; }
    public void setWeeks(boolean[] weeks) { this.weeks = weeks; }
}
