// Stand-in for the IDO watch SDK's BLEDevice (the vendor SDK is not served).
package com.vallelia.ble.bluetooth.device;

public class BLEDevice {
    public String mDeviceAddress;
    public int mDeviceId;
    public String mDeviceName;
    public int mRssi;
}
