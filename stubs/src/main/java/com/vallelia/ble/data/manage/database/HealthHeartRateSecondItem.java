// Stand-in for the IDO watch SDK's HealthHeartRateSecondItem (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthHeartRateSecondItem {
    public int calorie;
    public String date;
    public int distance;
    public int heartRateVal;
    public int offset;
    public int pedometer;
    public int value;
}
