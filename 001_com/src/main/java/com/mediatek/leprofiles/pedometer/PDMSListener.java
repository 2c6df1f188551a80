package com.mediatek.leprofiles.pedometer;

/** Told the band's pedometer notifications. */
public interface PDMSListener {

    void onPedometerData(byte[] data);
}
