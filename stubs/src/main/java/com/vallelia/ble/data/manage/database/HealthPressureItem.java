// Stand-in for the IDO watch SDK's HealthPressureItem (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

import java.util.Date;

public class HealthPressureItem {
    public Date date;
    public int offset;
    public int value;
}
