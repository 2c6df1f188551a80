// Stand-in for the IDO watch SDK's HealthSport (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

import java.util.Date;

public class HealthSport {
    public int totalStepCount;
    public int totalDistance;
    public int totalCalory;
    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
