// Stand-in for the IDO watch SDK's SystemTime (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class SystemTime {
    public int day;
    public int hour;
    public int minute;
    public int monuth;
    public int second;
    public int week;
    public int year;
}
