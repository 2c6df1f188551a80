// Stand-in for the IDO watch SDK's HealthHeartRate (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

import java.util.Date;

public class HealthHeartRate {
    public int startTime;
    private Date date;

    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
}
