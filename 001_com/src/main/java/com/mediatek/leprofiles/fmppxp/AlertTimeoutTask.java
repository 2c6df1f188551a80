/*
 * Timer task that, when run, logs a timeout and stops the ring and vibration of the alerter it was
 * built with.
 */
package com.mediatek.leprofiles.fmppxp;

import android.util.Log;

import java.util.TimerTask;

class AlertTimeoutTask extends TimerTask {
    private static final String TAG = "DefaultAlerter";
    final RingAndVibAlerter alerter;

    public AlertTimeoutTask(RingAndVibAlerter alerter) {
        this.alerter = alerter;
    }

    @Override
    public void run() {
        Log.e(TAG, "TimeTask timeout, stop MediaPlayer");
        alerter.stopRingAndVib();
    }
}
