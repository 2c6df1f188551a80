/*
 * Listens for phone-state broadcasts while attached. When the phone rings, it reports the caller's
 * number as the category's text and raises one new alert.
 */
package com.mediatek.leprofiles.alert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

/** Alerts the band of a ringing phone (category incoming call), with the caller's number. */
class IncomingCallAlertDetector extends AlertDetector {

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                // The number extra can be absent, so null becomes empty text; onAlertNotify still
                // gets the raw value.
                notifyTextChanged(number == null ? "" : number);
                // Type 1 is a new alert.
                onAlertNotify(number, 1);
            }
        }
    };

    IncomingCallAlertDetector(Context context) {
        super(context);
        categoryId = AnpConstants.CATEGORY_INCOMING_CALL;
        maxAlerts = 1;
    }

    @Override
    public void onAttached() {
        // Paired with the unregister in clearAll.
        mContext.registerReceiver(receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    @Override
    public void clearAll() {
        mContext.unregisterReceiver(receiver);
    }
}
