// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bond;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;


public class CRPBtBluetoothBondManager {
    private static final CRPBtBluetoothBondManager INSTANCE = new CRPBtBluetoothBondManager();
    /** Whether the watch accepts the classic Bluetooth bond. */
    public static boolean acceptsBond = true;
    public static BluetoothDevice bondedDevice;
    private BluetoothBondStateListener listener;

    public static CRPBtBluetoothBondManager getInstance() { return INSTANCE; }

    public void setBluetoothBondStateListener(BluetoothBondStateListener listener) { this.listener = listener; }

    /**
     * Unlike the SDK, which pairs through Android's Bluetooth stack, this stub just posts
     * BOND_BONDED or BOND_NONE, as acceptsBond says, to the main thread.
     */
    public void createBond(BluetoothDevice device) {
        BluetoothBondStateListener current = listener;
        if (current == null) return;
        if (acceptsBond) bondedDevice = device;
        int state = acceptsBond ? BluetoothDevice.BOND_BONDED : BluetoothDevice.BOND_NONE;
        new Handler(Looper.getMainLooper()).post(() -> current.onBondStateChanged(device, state));
    }

    public void removeBond(BluetoothDevice device, boolean disconnect) {
        if (device != null && device.equals(bondedDevice)) bondedDevice = null;
    }

    public void unBondDevice() {
        bondedDevice = null;
    }

    public interface BluetoothBondStateListener {
        void onBleDisconnect();

        void onConnectionState(BluetoothDevice device, int profile, int state);

        void onBondStateChanged(BluetoothDevice device, int bondState);
    }
}
