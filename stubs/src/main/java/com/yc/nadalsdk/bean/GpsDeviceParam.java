// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class GpsDeviceParam {
    private final boolean gpsEnable;

    public GpsDeviceParam(boolean gpsEnable) {
        this.gpsEnable = gpsEnable;
    }

    public boolean getGpsEnable() { return gpsEnable; }
}
