// Stand-in for the IDO watch SDK's HealthSleepV3Item (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthSleepV3Item {
    public int stage;
    public int duration;
}
