/*
 * Reacts to changes in Bluetooth adapter power. When the adapter turns off, it publishes the
 * disabled state. When the adapter starts turning on, it publishes disconnected and, five seconds
 * later, restarts the helper's reconnect path if a named device is still held.
 */
package com.lorsalio.bluetooth.connectionmanager;

import android.bluetooth.BluetoothAdapter;

import com.lorsalio.bluetooth.CRPService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.reactlibrary.bluetoothmanager.BluetoothStateListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CRPBluetoothListener implements BluetoothStateListener {
    // Values of the "state" field sent with "connect-state-changed" and shown in the notification
    private static final int CONNECTION_STATE_DISCONNECTED = 0;
    private static final int CONNECTION_STATE_DISABLED = 4;

    @Override
    public void onBluetoothStateChanged(int state) {
        // Only STATE_OFF and STATE_TURNING_ON are handled; STATE_ON, STATE_TURNING_OFF and any
        // other value are ignored.
        if (state == BluetoothAdapter.STATE_OFF) {
            WritableMap map = Arguments.createMap();

            map.putInt("state", CONNECTION_STATE_DISABLED);
            CRPService.getInstance().coreModule.mainService.updateNotification(CONNECTION_STATE_DISABLED);

            CRPService.getInstance().coreModule.sendEvent("connect-state-changed", map);
        } else if (state == BluetoothAdapter.STATE_TURNING_ON) {
            WritableMap map = Arguments.createMap();

            map.putInt("state", CONNECTION_STATE_DISCONNECTED);
            CRPService.getInstance().coreModule.mainService.updateNotification(CONNECTION_STATE_DISCONNECTED);
            CRPService.getInstance().coreModule.sendEvent("connect-state-changed", map);

            // handleDisconnected itself schedules delayConnect, so the actual connect attempt
            // comes RECONNECTION_DELAY seconds after this timer, about ten seconds after the
            // adapter starts turning on.
            Observable.timer(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                // getBleDevice returns null once closeGatt has run, and a device without a name is
                // also skipped; in either case nothing is retried here.
                if (CRPBleConnectHelper.getInstance().getBleDevice() != null) {
                    if (CRPBleConnectHelper.getInstance().getBleDevice().getName() != null) {
                        CRPBleConnectHelper.getInstance().handleDisconnected();
                    }
                }
            });
        }
    }
}
