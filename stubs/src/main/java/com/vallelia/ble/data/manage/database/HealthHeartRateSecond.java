// Stand-in for the IDO watch SDK's HealthHeartRateSecond (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

import java.util.Date;
import java.util.List;

public class HealthHeartRateSecond {
    public List<HealthHeartRateSecondItem> items;
    public int startTime;
    private Date date;

    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
}
