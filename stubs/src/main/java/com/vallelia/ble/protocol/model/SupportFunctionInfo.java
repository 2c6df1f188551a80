// Stand-in for the IDO watch SDK's SupportFunctionInfo (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class SupportFunctionInfo {
    public int deivceId;
    public int energe;
    public String firmwareVersion;
    public int level;
    public int platform;
    public boolean v2_get_bt_addr;
    public boolean ex_table_main9_v3_activity_exchange_data;
    public boolean ex_table_main10_v3_notify_msg;
}
