// Stand-in for the IDO watch SDK's SPO2Param (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class SPO2Param {
    public int endHour;
    public int endMinute;
    public int lowSpo2OnOff;
    public int lowSpo2OnValue;
    public int notifyFlag;
    public int onOff;
    public int startHour;
    public int startMinute;
}
