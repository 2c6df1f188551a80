// Stand-in for the IDO watch SDK's SupportFunctionInfo (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class SupportFunctionInfo {
    public int deivceId;
    public int energe;
    public String firmwareVersion;
    public int level;
    public int platform;
    public int v2_get_bt_addr;
}
