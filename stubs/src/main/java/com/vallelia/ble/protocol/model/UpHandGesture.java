// Stand-in for the IDO watch SDK's UpHandGesture (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class UpHandGesture {
    public int hasTimeRange;
    public int onOff;
    public int showSecond;
}
