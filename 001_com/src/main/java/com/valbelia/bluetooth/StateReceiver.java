package com.valbelia.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valbelia.bluetooth.utils.Log;

/**
 * Registered by BtHelper while connect listeners exist: when the phone's Bluetooth is turned off
 * the band link is gone, so the connection is dropped and listeners are told.
 */
public class StateReceiver extends BroadcastReceiver {

    private static final String TAG = "StateReceiver";

    private final Context context;
    private final BtHelper helper;

    public StateReceiver(Context context, BtHelper helper) {
        this.context = context;
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        Log.i(TAG, "bluetooth state: " + state);
        if (state == BluetoothAdapter.STATE_OFF) {
            helper.disconnect(null, false);
        }
    }
}
