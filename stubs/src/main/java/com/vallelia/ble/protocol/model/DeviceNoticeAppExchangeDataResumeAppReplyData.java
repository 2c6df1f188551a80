// Stand-in for the IDO watch SDK's DeviceNoticeAppExchangeDataResumeAppReplyData (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class DeviceNoticeAppExchangeDataResumeAppReplyData {
    public int avg_hr_value;
    public int calories;
    public int cur_hr_value;
    public int distance;
    public int err_code;
    public int limit_mins;
    public int ret_code;
    public int step;
}
