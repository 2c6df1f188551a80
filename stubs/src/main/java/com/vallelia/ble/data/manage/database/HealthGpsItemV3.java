// Stand-in for the IDO watch SDK's HealthGpsItemV3 (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthGpsItemV3 {
    public double latitude;
    public double longitude;
}
