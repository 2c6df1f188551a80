/*
 * Receives phone-state broadcasts on Android versions before S and forwards a ringing state that
 * has a number, and every off-hook or idle state, to the GSMCallReceiver singleton. Number-less
 * rings are ignored here.
 */
package com.reactlibrary.callmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PhonecallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
		try {
			if (TelephonyManager.ACTION_PHONE_STATE_CHANGED
					.equals(intent.getAction())) {
				String state = intent
						.getStringExtra(TelephonyManager.EXTRA_STATE);
				String incomingNumber = intent
						.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

				if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {

                    // The incoming-number extra can be absent, and then the ring is dropped rather
                    // than sent with the placeholder name.
                    if (incomingNumber != null) {
                        Log.d("GSMCallReceiver", "Incoming number: " + incomingNumber);
                        
                        // If the singleton does not exist yet, creating it here also registers its
                        // listeners.
                        GSMCallReceiver
                                .getInstance(context)
                                .handleCallStateChanged(
                                        TelephonyManager.CALL_STATE_RINGING,
                                        incomingNumber);
                    }
                } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)
                        || TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                    // Answered or ended: the call is removed from the watch, as on S and later.
                    GSMCallReceiver
                            .getInstance(context)
                            .handleCallStateChanged(
                                    TelephonyManager.EXTRA_STATE_IDLE.equals(state)
                                            ? TelephonyManager.CALL_STATE_IDLE
                                            : TelephonyManager.CALL_STATE_OFFHOOK,
                                    null);
                }
            }
        } catch (Exception ex) {
            // Exceptions are logged at info level with only their message.
            Log.i("onReceive error ", ex.getMessage());
        }
    }
}
