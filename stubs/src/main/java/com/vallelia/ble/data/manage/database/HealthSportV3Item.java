// Stand-in for the IDO watch SDK's HealthSportV3Item (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthSportV3Item {
    public int active_time;
    public int activity_calories;
    public int day;
    public int distance;
    public int heartRateVal;
    public int month;
    public int offset;
    public int rest_activity_calories;
    public int step_count;
    public int total_active_time;
    public int total_activity_calories;
    public int total_distances;
    public int total_step;
    public int year;
}
