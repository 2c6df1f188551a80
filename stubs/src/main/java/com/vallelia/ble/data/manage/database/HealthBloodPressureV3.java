// Stand-in for the IDO watch SDK's HealthBloodPressureV3 (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthBloodPressureV3 {
}
