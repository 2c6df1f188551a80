// Stand-in for the IDO watch SDK's HealthSwimming (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthSwimming {
    public int averageSWOLF;
    public int avg_frequency;
    public int calories;
    public int day;
    public int distance;
    public int duration;
    public int hour;
    public int minute;
    public int month;
    public int poolDistance;
    public int second;
    public int swimmingPosture;
    public int totalStrokesNumber;
    public int trips;
    public int type;
    public int year;
}
