// Stand-in for the IDO watch SDK's HealthRespiratoryRate (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

import java.util.List;

public class HealthRespiratoryRate {
    public int day;
    public int item_count;
    public List<HealthRespiratoryRateItem> items;
    public int month;
    public int year;
}
