// Stand-in for the IDO watch SDK's HealthActivity (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthActivity {
    public int avg_hr_value;
    public int calories;
    public java.util.Date date;
    public int day;
    public int distance;
    public int durations;
    public int hour;
    public int[] hr_data_vlaue;
    public int minute;
    public int month;
    public int second;
    public int step;
    public int type;
    public int year;
}
