// Stand-in for the IDO watch SDK's HealthTemperature (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthTemperature {
}
