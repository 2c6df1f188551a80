// Stand-in for the IDO watch SDK's AppExchangeDataStartDeviceReplyData (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class AppExchangeDataStartDeviceReplyData {
    public int ret_code;
}
