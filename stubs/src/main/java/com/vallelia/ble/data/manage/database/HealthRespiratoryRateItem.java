// Stand-in for the IDO watch SDK's HealthRespiratoryRateItem (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthRespiratoryRateItem {
    public int respid;
    public int start_time;
}
