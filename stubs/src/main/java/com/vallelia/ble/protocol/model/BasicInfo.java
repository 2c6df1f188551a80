// Stand-in for the IDO watch SDK's BasicInfo (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class BasicInfo {
    public int deivceId;
    public int firmwareVersion;
    public int energe;
    public int platform;
}
