// Stand-in for the IDO watch SDK's HealthBloodPressed (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthBloodPressed {
}
