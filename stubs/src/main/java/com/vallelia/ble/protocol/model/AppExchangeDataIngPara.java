// Stand-in for the IDO watch SDK's AppExchangeDataIngPara (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class AppExchangeDataIngPara {
    public int day;
    public int distance;
    public int hour;
    public int minute;
    public int second;
}
