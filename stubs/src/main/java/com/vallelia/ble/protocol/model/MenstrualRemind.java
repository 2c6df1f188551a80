// Stand-in for the IDO watch SDK's MenstrualRemind (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class MenstrualRemind {
    public int start_day;
    public int ovulation_day;
    public int hour;
    public int minute;
}
