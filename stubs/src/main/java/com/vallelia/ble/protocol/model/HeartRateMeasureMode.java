// Stand-in for the IDO watch SDK's HeartRateMeasureMode (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class HeartRateMeasureMode {
    public int endHour;
    public int endMinute;
    public int hasTimeRange;
    public int measurementInterval;
    public int mode;
    public int startHour;
    public int startMinute;
}
