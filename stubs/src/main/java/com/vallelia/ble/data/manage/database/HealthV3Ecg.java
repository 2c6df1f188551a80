// Stand-in for the IDO watch SDK's HealthV3Ecg (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthV3Ecg {
}
