// Stand-in for the IDO watch SDK's HealthSpO2 (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthSpO2 {
}
