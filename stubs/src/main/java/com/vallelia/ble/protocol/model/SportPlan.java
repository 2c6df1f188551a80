// Stand-in for the IDO watch SDK's SportPlan (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

import java.util.List;

public class SportPlan {
    public int day;
    public int day_num;
    public int height_heart;
    public int hour;
    public List<Object> items;
    public int low_heart;
    public int min;
    public int month;
    public int operate;
    public int sec;
    public int time;
    public int type;
    public int year;
}
