// Stand-in for the IDO watch SDK's ScreenBrightness (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class ScreenBrightness {
    public int autoAdjustNight;
    public int endHour;
    public int endMinute;
    public int level;
    public int mode;
    public int nightLevel;
    public int startHour;
    public int startMinute;
}
