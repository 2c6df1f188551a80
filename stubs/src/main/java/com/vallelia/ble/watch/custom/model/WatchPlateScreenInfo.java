// Stand-in for the IDO watch SDK's WatchPlateScreenInfo (the vendor SDK is not served).
package com.vallelia.ble.watch.custom.model;

public class WatchPlateScreenInfo {
    public int height;
    public int width;
}
