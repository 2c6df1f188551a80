package com.mediatek.leprofiles.tip;

import android.content.Context;

import com.mediatek.leprofiles.LeServer;

/** The Current Time Service server as LocalBluetoothLEManager starts it. */
public final class CtsGattServerProxy {

    private CtsGattServerProxy() {
    }

    public static LeServer getInstance(Context context) {
        return GattTimeServer.getInstance(context);
    }
}
