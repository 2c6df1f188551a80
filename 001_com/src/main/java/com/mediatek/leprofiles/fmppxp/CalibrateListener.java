package com.mediatek.leprofiles.fmppxp;

/** Told the RSSI threshold measured by a proximity calibration. */
public interface CalibrateListener {

    void onCalibrated(int rssiThreshold);
}
