package com.mediatek.leprofiles.tip;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 
 * TimeChangeHandler is handler for GATT Time Server to handle message & notify
 * client how to do
 */
class TimeChangeHandler extends Handler {
    /**
     * GattTimeServer instance
     */
    final GattTimeServer server;

    /**
     * Constructor with GattTimeServer parameters
     * 
     * @param gattTimeServer
     *            GattTimeServer instance
     */
    public TimeChangeHandler(GattTimeServer gattTimeServer) {
        server = gattTimeServer;
    }

    /**
     * Runs on the looper of this handler, so time change events reach the server one at a time.
     */
    @Override
    public void handleMessage(Message msg) {
        long timeUpdatedMillis;
        int timeType;
        switch (msg.what) {
        case 4: // time changed message
            Log.d("CtsGattServer", "MSG_ON_TIME_CHANGED");
            // The sender must put a Long in obj; any other type throws here.
            timeUpdatedMillis = (Long) msg.obj;
            // arg1 carries the time type code chosen by the sender.
            timeType = msg.arg1;
            GattTimeServer.onTimeChanged(server, timeUpdatedMillis, timeType);
            break;
        default:
            Log.e("CtsGattServer", "mHanderThread, unknown message type");
        }
    }
}
