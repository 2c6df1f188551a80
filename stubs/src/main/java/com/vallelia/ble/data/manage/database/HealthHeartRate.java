// Stand-in for the IDO watch SDK's HealthHeartRate (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthHeartRate {
    public String startTime;
}
