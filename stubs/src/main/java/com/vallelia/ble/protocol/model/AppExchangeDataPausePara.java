// Stand-in for the IDO watch SDK's AppExchangeDataPausePara (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class AppExchangeDataPausePara {
    public int day;
    public int hour;
    public int minute;
    public int second;
}
