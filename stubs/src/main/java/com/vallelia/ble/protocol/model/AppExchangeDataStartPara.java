// Stand-in for the IDO watch SDK's AppExchangeDataStartPara (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class AppExchangeDataStartPara {
    public static final int TARGET_TYPE_UNKNOW = 0;
    public static final int FORCE_START_INVALID = 0;
    public int day;
    public int force_start;
    public int hour;
    public int minute;
    public int second;
    public int sportType;
    public int target_type;
}
