// Stand-in for the IDO watch SDK's HealthSleepItem (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthSleepItem {
    public int sleepStatus;
    public int offsetMinute;
}
