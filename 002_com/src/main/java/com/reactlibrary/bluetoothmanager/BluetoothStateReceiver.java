/*
 * Keeps one process-wide receiver for BluetoothAdapter.ACTION_STATE_CHANGED in static fields,
 * together with the context it was registered on. Each new adapter state goes to that receiver's
 * listener, and a missing state extra arrives as BluetoothAdapter.ERROR. bluetoothIsEnabled reads
 * the default adapter directly and gives false when there is none.
 */
package com.reactlibrary.bluetoothmanager;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hands BluetoothAdapter state changes to the listener of the watch family in use. register
 * replaces the previous receiver, so only the last registered family hears them.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {
    private static BluetoothStateReceiver registered;
    /**
     * Kept so the previous receiver is unregistered from the same context that registered it.
     */
    private static Context registeredContext;

    private final BluetoothStateListener listener;

    public BluetoothStateReceiver(BluetoothStateListener listener) {
        this.listener = listener;
    }

    /**
     * Synchronized so two calls can't both unregister the same receiver or leave the two fields
     * mismatched.
     */
    public static synchronized void register(Context context, BluetoothStateListener listener) {
        if (registered != null) {
            try {
                registeredContext.unregisterReceiver(registered);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        registered = new BluetoothStateReceiver(listener);
        // The application context is preferred because it lives as long as the process, not as
        // long as one Activity.
        registeredContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        registeredContext.registerReceiver(registered, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public static boolean bluetoothIsEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            listener.onBluetoothStateChanged(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
        }
    }
}
