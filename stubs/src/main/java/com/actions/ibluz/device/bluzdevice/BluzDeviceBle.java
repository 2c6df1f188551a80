// Stand-in for the Actions OTA library (com.actions): the called members only; the watch takes the firmware over the BLE data channel.
package com.actions.ibluz.device.bluzdevice;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import com.actions.ibluz.factory.IBluzDevice;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.UUID;


/** The BLE data channel to the watch: what the OTA manager writes goes to the watch over it. */
public class BluzDeviceBle implements IBluzDevice {
    private final ByteArrayOutputStream io = new ByteArrayOutputStream();
    private int mtu = 23;

    @Override
    public void setAutoConnectDataChanel(boolean auto) {
    }

    @Override
    public ByteArrayOutputStream getIO() {
        return io;
    }

    @Override
    public void connectServiceAndCharacteristic(Map<String, UUID> uuids, BluetoothGatt gatt, OnServiceConnectListener listener) {
        if (UteBleConnection.acceptsCommands) listener.onServiceConnected();
        else listener.onServiceConnectFail();
    }

    @Override
    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    @Override
    public void readIndicator(BluetoothGattCharacteristic characteristic) {
    }

    @Override
    public void onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    /** Stops the watch's notifications on the data channel once the upgrade is done. */
    public void closeNotify() {
    }

    @Override
    public void release() {
        io.reset();
    }
}
