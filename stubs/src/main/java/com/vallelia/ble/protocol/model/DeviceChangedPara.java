// Stand-in for the IDO watch SDK's DeviceChangedPara (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class DeviceChangedPara {
    public int dataType;
    public int is_success;
}
