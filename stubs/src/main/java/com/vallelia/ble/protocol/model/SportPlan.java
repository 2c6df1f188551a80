// Stand-in for the IDO watch SDK's SportPlan (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

import java.util.List;

public class SportPlan {
    public int day;
    public int day_num;
    public int height_heart;
    public int hour;
    public List<PlanContent> items;

    public static class PlanContent {
        public int type;
        public int num;
        public List<ActionContent> item;
    }

    public static class ActionContent {
        public int type;
        public int time;
        public int low_heart;
        public int height_heart;
    }
    public int low_heart;
    public int min;
    public int month;
    public int operate;
    public int sec;
    public int time;
    public int type;
    public int year;
}
