// Stand-in for the IDO watch SDK's HealthHeartRateSecond (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

import java.util.List;

public class HealthHeartRateSecond {
    public List<HealthHeartRateSecondItem> items;
    public String startTime;
}
