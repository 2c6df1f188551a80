// Stand-in for the IDO watch SDK's HealthActivityV3 (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

import java.util.List;

public class HealthActivityV3 {
    public int aerobic_exercise_time;
    public int aerobic_training_effect;
    public int anaerobic_exercise_time;
    public int anaerobic_training_effect;
    public int avg_hr_value;
    public int calories;
    public int cumulative_altitude_rise;
    public int day;
    public double distance;
    public int durations;
    public int extreme_exercise_time;
    public int fat_burning_time;
    public int hour;
    public int[] hr_data_vlaue;
    public List<android.util.Pair<Integer, Integer>> items_km_speed;
    public int minute;
    public int month;
    public int recovery_time_day;
    public int recovery_time_hour;
    public int recovery_time_min;
    public int recovery_time_mon;
    public int recovery_time_s;
    public int recovery_time_year;
    public int second;
    public int step;
    public int type;
    public int vO2max;
    public int warm_up_time;
    public int year;
}
