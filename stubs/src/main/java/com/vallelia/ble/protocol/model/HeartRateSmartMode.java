// Stand-in for the IDO watch SDK's HeartRateSmartMode (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class HeartRateSmartMode {
    public int end_hour;
    public int end_minute;
    public int high_heart_mode;
    public int low_heart_mode;
    public int mode;
    public int notify_flag;
    public int start_hour;
    public int start_minute;
}
