package com.mediatek.leprofiles.pedometer;

/** Told the band's pedometer and sleep notifications. */
public interface PDMSListener {

    void onPedometerNotify(int stepCounts, int calories, int distance);

    void onSleepNotify(long startTime, long endTime, int mode);
}
