// Stand-in for the IDO watch SDK's HealthGpsV3 (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

import java.util.List;

public class HealthGpsV3 {
    public String activityId;
    public int avgFrequency;
    public int avgSwolf;
    public int calories;
    public String consumptionDate;
    public String dateId;
    public int day;
    public int hour;
    public List<HealthGpsItemV3> items;
    public int lastLocation;
    public int locationEnabled;
    public List<Object> locations;
    public int minute;
    public int month;
    public int poolSize;
    public int second;
    public int swimmingStrokeCount;
    public int swimmingStrokeStyle;
    public int technosType;
    public int tripsNumber;
    public int watchDistanceInMeters;
    public int year;
}
