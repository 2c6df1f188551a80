/*
 * Forwards system time changes to the time server's handler as a message carrying the adjust
 * reason and the time. It does so only while that server reports it is notifiable; otherwise the
 * change is just logged.
 */
package com.mediatek.leprofiles.tip;

import android.os.Message;
import android.util.Log;

class TipTimeListener implements OnTimeChangeListener {
    final GattTimeServer mOwner;

    public TipTimeListener(GattTimeServer owner) {
        mOwner = owner;
    }

    @Override
    public void onTimeChanged(long date, int reason) {
        Log.d("CtsGattServer", "onTimeChanged: time = " + date + ", adjustReason = " + reason);

        if (GattTimeServer.isNotifiable(mOwner)) {
            Message msg = new Message();
            msg.what = 4;
            msg.arg1 = reason;
            // Autoboxed to a Long, since Message.obj holds an Object.
            msg.obj = date;
            GattTimeServer.getHandler(mOwner).sendMessage(msg);
        } else {
            Log.d("CtsGattServer", "onTimeChanged, mNotifiable = "
                    + GattTimeServer.isNotifiable(mOwner));
        }
    }
}
