// Stand-in for the IDO watch SDK's NoticeSportActionToggle (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class NoticeSportActionToggle {
    public int action_type;
    public int day;
    public int err_code;
    public int height_heart;
    public int hour;
    public int low_heart;
    public int minute;
    public int month;
    public int operate;
    public int second;
    public int time;
    public int training_offset;
    public int type;
    public int year;
}
