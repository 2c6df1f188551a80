// Stand-in for the IDO watch SDK's DeviceNoticeAppExchangeDataStopPara (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class DeviceNoticeAppExchangeDataStopPara {
    public int limit_mins;
    public int calories;
    public int step;
    public int distance;
    public int avg_hr_value;
}
