// Stand-in for the IDO watch SDK's HealthHeartRateItem (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthHeartRateItem {
    public int offsetMinute;
    public int HeartRaveValue;
}
