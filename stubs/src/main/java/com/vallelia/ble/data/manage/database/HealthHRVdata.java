// Stand-in for the IDO watch SDK's HealthHRVdata (the vendor SDK is not served).
package com.vallelia.ble.data.manage.database;

public class HealthHRVdata {
}
