// Stand-in for the IDO watch SDK's HealthSportV3 (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

import java.util.List;

public class HealthSportV3 {
    public String date;
    public int day;
    public int hour;
    public List<HealthSportV3Item> items;
    public int minute;
    public int month;
    public int notificationId;
    public int per_minute;
    public int second;
    public int start_time;
    public int year;
    public int total_activity_calories;
    public int total_step;
    public int total_distances;
    public int total_active_time;
}
