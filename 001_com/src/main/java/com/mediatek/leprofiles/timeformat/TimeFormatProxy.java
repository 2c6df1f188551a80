package com.mediatek.leprofiles.timeformat;

import android.content.Context;

import com.mediatek.leprofiles.LeServer;

/** The 12/24-hour time-format server as LocalBluetoothLEManager starts it. */
public final class TimeFormatProxy {

    private TimeFormatProxy() {
    }

    public static LeServer getInstance(Context context) {
        return TimeFormatGattServer.getInstance(context);
    }
}
