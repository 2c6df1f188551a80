package com.mediatek.leprofiles.tip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * TimeChangeReceiver is the base time change listener for GATT Time Server. It
 * extends BroadcastReceiver and works together with TimeChangeObserver
 */
class TimeChangeReceiver extends BroadcastReceiver {
    /**
     * TimeChangeObserver instance
     */
    final TimeChangeObserver observer;

    /**
     * Constructor with TimeChangeObserver parameters
     * 
     * @param timeChangeObserver
     *            TimeChangeObserver instance
     */
    public TimeChangeReceiver(TimeChangeObserver timeChangeObserver) {
        observer = timeChangeObserver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        long newTime;

        // 0: unknown, 5: time zone change, 1: manual time set
        int timeType = 0;

        if (Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
            Log.d("DefaultTimeChangeObserver", "Receive Time Zone Change");
            timeType = 5;
        } else if (Intent.ACTION_TIME_CHANGED.equals(action)) {
            Log.d("DefaultTimeChangeObserver", "Receive Time Set");
            timeType = 1;
        }

        // Cancelling and restarting the timer before notifying keeps the pending daylight saving
        // timeout from firing right after this explicit change.
        TimeChangeObserver.cancelTimeout(observer);
        TimeChangeObserver.resetTimer(observer);

        // The wall clock is sampled after the change, so it already includes the new time or zone.
        newTime = System.currentTimeMillis();
        TimeChangeObserver.getServer(observer).notifyTimeChanged(newTime, timeType);
    }
}
