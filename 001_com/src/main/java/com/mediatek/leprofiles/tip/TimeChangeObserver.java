package com.mediatek.leprofiles.tip;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Timer;
import java.util.TimeZone;

/**
 * Watches the phone's time: time set and time zone broadcasts, and a timer at the next daylight
 * saving change, each reported to the time server.
 */
class TimeChangeObserver {

    private final GattTimeServer mServer;
    private final Context mContext;
    private final TimeChangeReceiver mReceiver;
    private Timer mTimer;
    private DstTimeoutTask mTask;

    TimeChangeObserver(Context context, GattTimeServer server) {
        mContext = context;
        mServer = server;
        mReceiver = new TimeChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        mContext.registerReceiver(mReceiver, filter);
        resetTimer(this);
    }

    void stop() {
        cancelTimeout(this);
        mContext.unregisterReceiver(mReceiver);
    }

    static GattTimeServer getServer(TimeChangeObserver observer) {
        return observer.mServer;
    }

    static synchronized void cancelTimeout(TimeChangeObserver observer) {
        if (observer.mTimer != null) {
            observer.mTimer.cancel();
            observer.mTimer = null;
            observer.mTask = null;
        }
    }

    /** Arms the timer for the next DST change of the current zone, if the zone has one soon. */
    static synchronized void resetTimer(TimeChangeObserver observer) {
        cancelTimeout(observer);
        long next = nextDstChange(TimeZone.getDefault(), System.currentTimeMillis());
        if (next > 0) {
            observer.mTimer = new Timer("DstTimer", true);
            observer.mTask = new DstTimeoutTask(observer);
            observer.mTimer.schedule(observer.mTask, next - System.currentTimeMillis());
        }
    }

    /** First instant within a year when the zone's offset changes, or 0. */
    static long nextDstChange(TimeZone zone, long now) {
        if (!zone.useDaylightTime()) {
            return 0;
        }
        long hour = 3600_000L;
        int offset = zone.getOffset(now);
        for (long t = now + hour; t < now + 366 * 24 * hour; t += hour) {
            if (zone.getOffset(t) != offset) {
                long low = t - hour;
                while (t - low > 1000) {
                    long mid = (low + t) / 2;
                    if (zone.getOffset(mid) == offset) low = mid; else t = mid;
                }
                return t;
            }
        }
        return 0;
    }
}
