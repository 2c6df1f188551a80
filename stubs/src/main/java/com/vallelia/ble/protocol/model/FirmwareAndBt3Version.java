// Stand-in for the IDO watch SDK's FirmwareAndBt3Version (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class FirmwareAndBt3Version {
    public int firmware_version1;
    public int firmware_version2;
    public int firmware_version3;
}
