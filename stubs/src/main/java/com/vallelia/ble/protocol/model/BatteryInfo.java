// Stand-in for the IDO watch SDK's BatteryInfo (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class BatteryInfo {
    public int level;
}
