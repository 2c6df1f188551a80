// Stand-in for the IDO watch SDK's GpsHotStartParam (the vendor SDK is not served).
package com.vallelia.ble.gps.model;

public class GpsHotStartParam {
}
