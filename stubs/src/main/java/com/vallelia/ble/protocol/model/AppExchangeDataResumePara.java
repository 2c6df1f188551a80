// Stand-in for the IDO watch SDK's AppExchangeDataResumePara (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class AppExchangeDataResumePara {
    public int day;
    public int hour;
    public int minute;
    public int second;
}
