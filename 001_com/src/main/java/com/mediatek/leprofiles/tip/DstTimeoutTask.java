package com.mediatek.leprofiles.tip;

import android.util.Log;

import java.util.TimerTask;

/**
 * DstTimeoutTask is used to monitor when the default time period is timeout.
 * Actually it is used to monitor this time change event dispatch
 */
class DstTimeoutTask extends TimerTask {
    /**
     * TimeChangeObserver instance
     */
    final TimeChangeObserver observer;

    /**
     * Constructor with TimeChangeObserver parametes
     * @param timeChangeObserver TimeChangeObserver instance
     */
    public DstTimeoutTask(TimeChangeObserver timeChangeObserver) {
        observer = timeChangeObserver;
    }

    @Override
    public void run() {
        // Runs on the Timer thread, not the main thread, so the server call must tolerate that.
        Log.v("DefaultTimeChangeObserver", "TimeTask timeout, DST Offset");
        long newTime;

        newTime = System.currentTimeMillis();
        // 9: daylight saving time offset change
        TimeChangeObserver.getServer(observer).notifyTimeChanged(newTime, 9);
    }
}
