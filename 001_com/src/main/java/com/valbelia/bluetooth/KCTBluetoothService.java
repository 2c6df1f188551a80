package com.valbelia.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.valbelia.bluetooth.utils.Log;

/**
 * The app's band service: bound by the application at start, it holds the phone's Bluetooth adapter for the
 * KCT band SDK; the RN adapter's KCTService and KCTReceiveListener keep it while a band is in use.
 */
public class KCTBluetoothService extends Service {

    private static final String TAG = "KCTBluetoothService";

    private final IBinder binder = new LocalBinder();
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private boolean dfuState;

    public class LocalBinder extends Binder {
        public KCTBluetoothService getService() {
            return KCTBluetoothService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Takes the phone's Bluetooth adapter.
     *
     * @return false when the phone has no Bluetooth
     */
    public boolean initialize() {
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    /** Set while a firmware upgrade (DFU) runs; the RN adapter's DFU callback reports failures only then. */
    public void setDFUState(boolean dfuState) {
        this.dfuState = dfuState;
    }

    public boolean getDFUState() {
        return dfuState;
    }
}
