// Stand-in for the IDO watch SDK's SleepMonitoringPara (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class SleepMonitoringPara {
    public int endHour;
    public int endMinute;
    public int mode;
    public int startHour;
    public int startMinute;
}
