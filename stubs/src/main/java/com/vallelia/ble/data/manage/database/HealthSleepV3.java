// Stand-in for the IDO watch SDK's HealthSleepV3 (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

import java.util.List;

public class HealthSleepV3 {
    public int awrr_status;
    public int breath_quality;
    public int deep_mins;
    public int fall_asleep_day;
    public int fall_asleep_hour;
    public int fall_asleep_minte;
    public int fall_asleep_month;
    public int fall_asleep_year;
    public int get_up_day;
    public int get_up_hour;
    public int get_up_minte;
    public int get_up_month;
    public int get_up_year;
    public List<HealthSleepV3Item> items;
    public int light_mins;
    public int rem_mins;
    public int sleep_score;
    public int total_sleep_time_mins;
    public int wake_mins;
}
