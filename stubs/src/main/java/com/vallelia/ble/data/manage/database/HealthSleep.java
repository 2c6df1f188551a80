// Stand-in for the IDO watch SDK's HealthSleep (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthSleep {
    public int day;
    public int deepSleepMinutes;
    public int lightSleepMinutes;
    public int month;
    public int sleepEndedTimeH;
    public int sleepEndedTimeM;
    public int sleepScore;
    public int totalSleepMinutes;
    public int year;
}
