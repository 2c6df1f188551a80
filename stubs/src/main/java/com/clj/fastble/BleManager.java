// Stand-in for the FastBle library (com.clj.fastble): the called members only; it reaches the BLE peripherals set on BleManager.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Scans find the peripherals in {@link #peripherals}; a connected peripheral takes writes and answers
 * through the notify callback of the characteristic enabled on it. Callbacks come on the main thread.
 */
public class BleManager {
    /** A BLE peripheral in range: its advertised name, its address and its GATT server. */
    public interface Peripheral {
        String getName();

        String getMac();

        /** Takes a value written to a characteristic; returns the value it notifies back, or null. */
        byte[] onWrite(String uuidService, String uuidCharacteristic, byte[] value);
    }

    private static final BleManager INSTANCE = new BleManager();
    private static final long SCAN_TIMEOUT = 10000;
    private static final int DEFAULT_WRITE_DATA_SPLIT_COUNT = 20;

    public final List<Peripheral> peripherals = new CopyOnWriteArrayList<>();
    /** The largest MTU the peripherals accept. */
    public int maxMtu = 247;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Peripheral> connected = new ConcurrentHashMap<>();
    private final Map<String, BleGattCallback> gattCallbacks = new ConcurrentHashMap<>();
    private final Map<String, BleNotifyCallback> notifyCallbacks = new ConcurrentHashMap<>();
    private volatile BleScanState scanState = BleScanState.STATE_IDLE;
    private final Runnable scanTimeout = () -> scanState = BleScanState.STATE_IDLE;
    private boolean log;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing in this stub, whereas FastBle keeps the application context here and looks up
     * the phone's Bluetooth adapter, which its other calls depend on.
     */
    public void init(Application app) {
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public void scan(BleScanCallback callback) {
        scanState = BleScanState.STATE_SCANNING;
        handler.post(() -> callback.onScanStarted(true));
        for (Peripheral p : peripherals) {
            BleDevice device = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(p.getMac()), p.getName());
            handler.post(() -> {
                if (scanState == BleScanState.STATE_SCANNING) callback.onScanning(device);
            });
        }
        // When this timeout runs, it only sets the state back to idle; FastBle instead stops the
        // scan and reports its end, with the devices found, through the scan callback's finish
        // method.
        handler.postDelayed(scanTimeout, SCAN_TIMEOUT);
    }

    public void cancelScan() {
        handler.removeCallbacks(scanTimeout);
        scanState = BleScanState.STATE_IDLE;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        callback.onStartConnect();
        Peripheral found = null;
        for (Peripheral p : peripherals) {
            if (p.getMac().equalsIgnoreCase(bleDevice.getMac())) found = p;
        }
        Peripheral peripheral = found;
        handler.post(() -> {
            if (peripheral == null) {
                callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Gatt connect failed"));
                return;
            }
            connected.put(bleDevice.getMac(), peripheral);
            gattCallbacks.put(bleDevice.getMac(), callback);
            // The gatt handed over here is null and the status is 0, whereas FastBle passes the
            // live BluetoothGatt of the link.
            callback.onConnectSuccess(bleDevice, null, 0);
        });
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && connected.containsKey(bleDevice.getMac());
    }

    public void disconnect(BleDevice bleDevice) {
        if (connected.remove(bleDevice.getMac()) == null) return;
        notifyCallbacks.remove(bleDevice.getMac());
        BleGattCallback callback = gattCallbacks.remove(bleDevice.getMac());
        handler.post(() -> callback.onDisConnected(true, bleDevice, null, 0));
    }

    /** The peripheral ends the link from its side (its radio restarts, it goes out of range): the central hears of the drop. */
    public void dropped(Peripheral peripheral) {
        for (Map.Entry<String, Peripheral> link : connected.entrySet()) {
            if (link.getValue() != peripheral || connected.remove(link.getKey()) == null) continue;
            notifyCallbacks.remove(link.getKey());
            BleGattCallback callback = gattCallbacks.remove(link.getKey());
            BleDevice device = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(link.getKey()), peripheral.getName());
            handler.post(() -> callback.onDisConnected(false, device, null, 0));
        }
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        handler.post(() -> {
            if (!isConnected(bleDevice)) {
                callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            } else {
                // This stub grants the smaller of the requested MTU and maxMtu, whereas FastBle
                // first rejects a request above 512 or below 23 through onSetMTUFailure.
                callback.onMtuChanged(Math.min(mtu, maxMtu));
            }
        });
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        handler.post(() -> {
            if (!isConnected(bleDevice)) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
                return;
            }
            notifyCallbacks.put(bleDevice.getMac(), callback);
            callback.onNotifySuccess();
        });
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split,
                      BleWriteCallback callback) {
        handler.post(() -> {
            Peripheral peripheral = connected.get(bleDevice.getMac());
            if (peripheral == null) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
                return;
            }
            int size = split ? DEFAULT_WRITE_DATA_SPLIT_COUNT : data.length;
            int total = (data.length + size - 1) / size;
            for (int i = 0; i < total; i++) {
                byte[] packet = java.util.Arrays.copyOfRange(data, i * size, Math.min(data.length, (i + 1) * size));
                if (log) Log.d("FastBle", "write " + packet.length + " bytes to " + bleDevice.getMac());
                byte[] reply = peripheral.onWrite(uuidService, uuidWrite, packet);
                callback.onWriteSuccess(i + 1, total, packet);
                BleNotifyCallback notify = notifyCallbacks.get(bleDevice.getMac());
                if (reply != null && notify != null) notify.onCharacteristicChanged(reply);
            }
        });
    }
}
