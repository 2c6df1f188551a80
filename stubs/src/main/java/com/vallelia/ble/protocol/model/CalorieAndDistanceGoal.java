// Stand-in for the IDO watch SDK's CalorieAndDistanceGoal (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class CalorieAndDistanceGoal {
    public int calorie;
    public int calorie_max;
    public int calorie_min;
    public int distance;
    public long mid_high_time_goal;
    public int walk_goal_time;
}
