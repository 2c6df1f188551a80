/*
 * Forwards phone call events to the paired watch through BLEManager: one method sends the caller's
 * name and number as an incoming-call record, the other tells the device the call has stopped.
 */
package com.vallelia.bluetooth;

import android.util.Log;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.IncomingCallInfo;

public class IDOCallManager {

    public static void sendCallNotification(String number, String name) {
        try {
            IncomingCallInfo info = new IncomingCallInfo();
            info.name = name;
            info.phoneNumber = number;

            BLEManager.setIncomingCallInfo(info);
        } catch (Exception e) {
            // Both methods catch any exception and only log it, so callers never get a failure
            // signal.
            Log.e("IDOCallManager", "Erro ao enviar comando para o dispositivo!" + e.getMessage());
        }
    }

    public static void setStopIncomingCall() {
        try {
            BLEManager.setStopInComingCall();
        } catch (Exception e) {
            Log.e("IDOCallManager", "Erro ao enviar comando para o dispositivo!" + e.getMessage());
        }
    }
}
