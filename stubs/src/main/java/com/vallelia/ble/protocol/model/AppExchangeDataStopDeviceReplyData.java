// Stand-in for the IDO watch SDK's AppExchangeDataStopDeviceReplyData (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class AppExchangeDataStopDeviceReplyData {
    public int limit_mins;
    public int calories;
    public int step;
    public int distance;
    public int avg_hr_value;
}
