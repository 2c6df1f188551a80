// Stand-in for the IDO watch SDK's AppExchangeDataIngDeviceReplyData (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class AppExchangeDataIngDeviceReplyData {
    public int calories;
    public int cur_hr_value;
    public int distance;
    public int ret_code;
    public int step;
}
