package com.mediatek.leprofiles.alert;

import android.content.Context;

import com.mediatek.leprofiles.LeServer;

/** The Alert Notification server as LocalBluetoothLEManager starts it. */
public final class AnpGattServerProxy {

    private AnpGattServerProxy() {
    }

    public static LeServer getInstance(Context context) {
        return AnpGattServer.getInstance(context);
    }
}
