// Stand-in for the IDO watch SDK's HeartRateMeasureModeV3 (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class HeartRateMeasureModeV3 {
    public int endHour;
    public int endMinute;
    public int hasTimeRange;
    public int measurementInterval;
    public int mode;
    public int startHour;
    public int startMinute;
    public int updateTime;
}
