// Stand-in for the IDO watch SDK's DeviceNoticeAppExchangeDataStopAppReplyData (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class DeviceNoticeAppExchangeDataStopAppReplyData {
    public int err_code;
}
