// Stand-in for the IDO watch SDK's V3AppExchangeDataDeviceReplayEndData (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

import java.util.List;

public class V3AppExchangeDataDeviceReplayEndData {
    public int aerobic_exercise_time;
    public int aerobic_training_effect;
    public int anaerobic_exercise_time;
    public int anaerobic_training_effect;
    public int day;
    public int extreme_exercise_time;
    public int fat_burning_time;
    public int hour;
    public int hr_completion_rate;
    public List<Item> items;

    public static class Item {
        public int heart_con_value;
        public int time;
        public int type;
    }
    public List<Integer> km_speed_s;
    public int minute;
    public int month;
    public int recover_time;
    public int second;
    public int vo2max;
    public int warm_up_time;
    public int year;
}
