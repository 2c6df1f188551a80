// Stand-in for the IDO watch SDK's AppExchangeDataStopPara (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class AppExchangeDataStopPara {
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int durations;
    public int calories;
    public int distance;
}
