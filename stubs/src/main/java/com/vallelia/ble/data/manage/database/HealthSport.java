// Stand-in for the IDO watch SDK's HealthSport (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthSport {
}
