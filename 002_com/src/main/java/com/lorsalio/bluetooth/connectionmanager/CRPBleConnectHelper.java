/*
 * Singleton that owns the one watch connection. It opens the connection by MAC address through the
 * vendor BLE client, tracks connecting and connected flags, and reports every state to React
 * Native as a "connect-state-changed" event and to the service notification. Control flows
 * establishConnection → connect → SDK listener → handleBleConnected, with optional classic
 * Bluetooth bonding, → handleConnected, which hands the connection to CRPService. On a drop, the
 * listener clears the flags, closes the connection and retries after RECONNECTION_DELAY seconds,
 * unless disconnect or enableOTA has cleared the reconnect flag. Scanning reports only watches
 * whose names are recognised.
 */
package com.lorsalio.bluetooth.connectionmanager;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.lorsalio.bluetooth.CRPService;
import com.lorsalio.bluetooth.firmware.CRPDfuStateFlag;
import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.bond.CRPBtBluetoothBondManager;
import com.crrepa.ble.conn.listener.CRPBleConnectionStateListener;
import com.crrepa.ble.scan.bean.CRPScanDevice;
import com.crrepa.ble.scan.callback.CRPScanCallback;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.reactlibrary.AvailableDevices;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.Shared;
import com.reactlibrary.dataStorage.repositories.devicelocation.DeviceLocationRepository;
import com.reactlibrary.utils.TechnosIntervalNotification;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class CRPBleConnectHelper {
    private static final String TAG = "CRPBleConnectHelper";
    /**
     * Measured in seconds and used by delayConnect. Each automatic retry waits this long after a
     * drop.
     */
    public static final long RECONNECTION_DELAY = 5;

    // Values of the "state" field sent with "connect-state-changed" and shown in the notification
    private static final int CONNECTION_STATE_DFU_MODE = -2;
    private static final int CONNECTION_STATE_DISCONNECTED = 0;
    private static final int CONNECTION_STATE_CONNECTING = 1;
    private static final int CONNECTION_STATE_CONNECTED = 2;
    private static final int CONNECTION_STATE_ACTIVITY_ONGOING = 3;
    private static final int CONNECTION_STATE_DISABLED = 4;

    /**
     * Both listeners reach the helper through weak references; the static holder keeps the helper
     * itself reachable.
     */
    private final BleConnectionStateListener bleConnectionStateListener = new BleConnectionStateListener(this);
    private final ClassicBtBondStateListener classicBtBondStateListener = new ClassicBtBondStateListener(this);
    private final CRPBleClient bleClient;
    private CRPBleDevice bleDevice;
    /**
     * Assigned together with bleDevice but never cleared by closeGatt. This lets the disconnect
     * handler still read the name and MAC after the connection objects are dropped.
     */
    public CRPBleDevice lastBleDevice;
    private CRPBleConnection bleConnection;
    private String address;
    private boolean connecting = false;
    private boolean connected = false;
    /**
     * Decides whether a drop schedules delayConnect. connect sets it; disconnect and enableOTA
     * clear it.
     */
    private boolean reconnect = false;
    /**
     * Ensures the last-device location is saved once per connection. handleConnected resets it and
     * the disconnect handler sets it after saving.
     */
    public boolean flagLocationSaved = false;
    /**
     * Decides whether reconnect() releases the connection and device objects. enableOTA clears it
     * and connect sets it again.
     */
    private boolean closeGatt = true;
    private Disposable delayConnectDisposable;
    private final TechnosIntervalNotification intervalNotification;

    private CRPBleConnectHelper() {
        intervalNotification = new TechnosIntervalNotification();
        // Shared.context must already be set before the first getInstance call, because the client
        // is created here.
        bleClient = CRPBleClient.create(Shared.context);
    }

    public static CRPBleConnectHelper getInstance() {
        return BleConnectHelperHolder.INSTANCE;
    }

    public void establishConnection(String address) {
        // Every automatic retry also goes through here via delayConnect, so this flag is set again
        // on each attempt.
        intervalNotification.setShouldBePaired(true);
        connect(address);
    }

    /**
     * Synchronized so the canConnect check and setConnecting(true) run as one step. A concurrent
     * second caller then sees connecting and only re-sends the connecting state.
     */
    private synchronized void connect(String address) {
        if (!canConnect()) return;
        this.address = address;
        // These flags are restored on every attempt, undoing an earlier enableOTA or disconnect.
        reconnect = true;
        closeGatt = true;

        setConnecting(true);

        // The device object is reused only for the same address. closeGatt nulls bleDevice, so
        // after any drop a fresh device is fetched from the client.
        if (bleDevice == null || !TextUtils.equals(address, bleDevice.getMacAddress())) {
            lastBleDevice = bleDevice = bleClient.getBleDevice(address);
        }

        bleConnection = bleDevice.connect();

        bleConnection.setConnectionStateListener(bleConnectionStateListener);
    }

    /**
     * Returns true only when Bluetooth is on and no connection is up or in progress. Each refusal
     * re-publishes the matching state so the UI still gets an answer.
     */
    private boolean canConnect() {
        if (!isBluetoothEnable()) {
            WritableMap map = Arguments.createMap();

            map.putInt("state", CONNECTION_STATE_DISABLED);
            CRPService.getInstance().coreModule.mainService.updateNotification(CONNECTION_STATE_DISABLED);

            CRPService.getInstance().coreModule.sendEvent("connect-state-changed", map);

            intervalNotification.checkIfDisconnected(true);
            return false;
        }

        // If already connected, handleConnected runs again, which re-syncs the time and
        // re-registers the service callbacks.
        if (isConnected()) {
            handleConnected();
            return false;
        }

        if (isConnecting()) {
            handleConnecting();
            return false;
        }

        return true;
    }

    /**
     * Called only from handleDisconnected, after the flags are cleared.
     */
    private void reconnect() {
        if (closeGatt) {
            closeGatt();
        }
        if (reconnect) {
            delayConnect();
        }
    }

    private void closeGatt() {
        if (bleConnection != null) {
            bleConnection.close();
            bleDevice = null;
            bleConnection = null;
        }
    }

    /**
     * The timer runs on the io scheduler and is delivered on the main thread. It uses the address
     * stored by the last connect call. The returned subscription is kept so that disconnect or a
     * scan can cancel a pending retry.
     */
    public void delayConnect() {
        delayConnectDisposable = Observable.timer(RECONNECTION_DELAY, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    establishConnection(address);
                });
    }

    private void cancelDelayConnect() {
        if (delayConnectDisposable != null) {
            delayConnectDisposable.dispose();
            delayConnectDisposable = null;
        }
    }

    /**
     * Clearing reconnect first means the drop that follows does not schedule a retry. A manual
     * disconnect calls resetDevice and delays the SDK disconnect by 1000 ms; otherwise the
     * disconnect is only posted to the main looper.
     */
    public void disconnect(boolean isManual) {
        cancelDelayConnect();
        intervalNotification.setShouldBePaired(false);
        // shouldBePaired has already been cleared even when there is no device to disconnect.
        if (bleDevice == null) return;
        reconnect = false;
        if (isManual) {
            resetDevice();
            new Handler(Looper.getMainLooper()).postDelayed(this::disconnectFromSdk, 1000);
        } else {
            new Handler(Looper.getMainLooper()).post(this::disconnectFromSdk);
        }
    }

    /**
     * Prepares for a firmware update: a later drop neither closes the connection objects nor
     * schedules a retry. The next connect call restores both flags.
     */
    public void enableOTA() {
        closeGatt = false;
        reconnect = false;
    }

    public void resetDevice() {
        if (bleConnection == null) return;
        bleConnection.reset();
    }

    /**
     * Runs on the main thread. BLE-only devices just disconnect. Devices that also use classic
     * Bluetooth have their bond removed through both the SDK connection and the bond manager
     * before the disconnect, and are then unbound.
     */
    private void disconnectFromSdk() {
        if (bleDevice == null) return;
        if (!checkDeviceUsesClassicBt()) {
            bleDevice.disconnect();
            clearConnectState();
            return;
        }

        bleConnection.removeBond(null);

        CRPBtBluetoothBondManager bondManager = CRPBtBluetoothBondManager.getInstance();
        bondManager.removeBond(bleDevice.getBluetoothDevice(), true);

        bleDevice.disconnect();

        bondManager.unBondDevice();

        clearConnectState();
    }

    private boolean isBluetoothEnable() {
        return bleClient.isBluetoothEnable();
    }

    /**
     * Final step of a successful connection. It is reached directly for BLE-only or already-bonded
     * devices, and from the bond listener once classic bonding finishes. After a connection, the
     * next disconnect is allowed to save the location again.
     */
    private void handleConnected() {
        if (bleConnection == null) return;
        setConnecting(false);
        setConnected(true);

        bleConnection.syncTime();
        flagLocationSaved = false;

        CRPService.getInstance().registerCallbacks(bleConnection);
        CRPService.getInstance().coreModule.mainService.updateNotification(CONNECTION_STATE_CONNECTED);

        WritableMap map = Arguments.createMap();

        map.putInt("state", CONNECTION_STATE_CONNECTED);
        CRPService.getInstance().coreModule.sendEvent("connect-state-changed", map);
        intervalNotification.checkIfDisconnected(false);
    }

    /**
     * For a classic Bluetooth device missing from the adapter's bonded set, the connected state
     * waits until the bond listener reports BOND_BONDED.
     */
    private void handleBleConnected() {
        if (checkDeviceUsesClassicBt() && !isAlreadyBound()) {
            startBtBonding();
        } else {
            handleConnected();
        }
    }

    private void handleConnecting() {
        CRPService.getInstance().coreModule.mainService.updateNotification(CONNECTION_STATE_CONNECTING);

        WritableMap map = Arguments.createMap();

        map.putInt("state", CONNECTION_STATE_CONNECTING);
        CRPService.getInstance().coreModule.sendEvent("connect-state-changed", map);
    }

    /**
     * Clearing connecting before reconnect() lets the scheduled establishConnection pass
     * canConnect.
     */
    public void handleDisconnected() {
        intervalNotification.checkIfDisconnected(true);
        clearConnectState();
        reconnect();
    }

    public boolean isConnecting() {
        return connecting;
    }

    private void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    /**
     * All four conditions must hold. The connected flag stays false during classic bonding even
     * while the SDK device already reports connected.
     */
    public boolean isConnected() {
        if (bleDevice == null)
            return false;
        if (bleConnection == null)
            return false;
        if (!bleDevice.isConnected())
            return false;

        return connected;
    }

    public CRPBleConnection getBleConnection() {
        return bleConnection;
    }

    public CRPBleDevice getBleDevice() {
        return bleDevice;
    }

    private void setConnected(boolean connected) {
        this.connected = connected;
    }

    private void clearConnectState() {
        setConnecting(false);
        setConnected(false);
    }

    private void startBtBonding() {
        CRPBtBluetoothBondManager bondManager = CRPBtBluetoothBondManager.getInstance();
        bondManager.setBluetoothBondStateListener(classicBtBondStateListener);
        bondManager.createBond(bleDevice.getBluetoothDevice());
    }

    /**
     * Only devices whose name matches Smart1 take the classic Bluetooth path; the check is by name
     * alone.
     */
    private boolean checkDeviceUsesClassicBt() {
        if (bleDevice == null) return false;
        return AvailableDevices.CONDOR_SMART1.checkIsDevice(bleDevice.getName());
    }

    /**
     * Matches the stored address against the adapter's bonded devices. A SecurityException, such
     * as a missing BLUETOOTH_CONNECT grant on Android 12 and later, yields false, so bonding is
     * then attempted.
     */
    private boolean isAlreadyBound() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

            Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();

            return new ArrayList<>(bondedDevices).stream().anyMatch(device -> device.getAddress().equals(address));
        } catch (SecurityException ex) {
            return false;
        }
    }

    /**
     * Any current or pending connection is dropped first; disconnect clears reconnect, so no retry
     * runs during the scan. The scan then lasts 20000 ms.
     */
    public void scanDevice(RNTechnosWareCoreModule coreModule) {
        if (bleClient == null) return;
        cancelDelayConnect();
        if (isConnected() || isConnecting()) {
            disconnect(false);
        }

        bleClient.scanDevice(new CRPScanCallback() {
            @Override
            public void onScanning(CRPScanDevice crpScanDevice) {
                // On Android 12 and later, without BLUETOOTH_CONNECT, reading the device name is
                // not allowed, so each result is skipped silently.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ActivityCompat.checkSelfPermission(Shared.context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }

                WritableMap map = Arguments.createMap();

                // The Force device is matched by exact name equality and Smart1 through
                // checkIsDevice; all other names are ignored.
                if (checkIsMormaiiForce(crpScanDevice.getDevice().getName())) {
                    map.putString("name", AvailableDevices.MORMAII_FORCE.appName);
                } else if (checkIsCondorSmart1(crpScanDevice.getDevice().getName())) {
                    map.putString("name", AvailableDevices.CONDOR_SMART1.appName);
                } else {
                    return;
                }
                map.putInt("rssi", crpScanDevice.getRssi());
                map.putString("deviceId", crpScanDevice.getDevice().getAddress());

                coreModule.sendEvent("scanned-device", map);
            }

            @Override
            public void onScanComplete(List<CRPScanDevice> list) {
                Log.d(TAG, "Scan completed. Total items: " + list.size());
            }

            private boolean checkIsMormaiiForce(String foundDeviceName) {
                if (foundDeviceName == null) return false;
                return foundDeviceName.equals(AvailableDevices.MORMAII_FORCE.name);
            }

            private boolean checkIsCondorSmart1(String foundDeviceName) {
                return AvailableDevices.CONDOR_SMART1.checkIsDevice(foundDeviceName);
            }

        }, 20000);
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class BleConnectHelperHolder {
        private static final CRPBleConnectHelper INSTANCE = new CRPBleConnectHelper();
    }

    static class BleConnectionStateListener implements CRPBleConnectionStateListener {
        private final WeakReference<CRPBleConnectHelper> weakReference;

        public BleConnectionStateListener(CRPBleConnectHelper helper) {
            this.weakReference = new WeakReference<>(helper);
        }

        @Override
        public void onConnectionStateChange(int status) {
            // Status 2 goes through handleBleConnected rather than handleConnected, so bonding can
            // come first.
            CRPBleConnectHelper helper = weakReference.get();

            switch (status) {
                case BluetoothProfile.STATE_CONNECTED:
                    helper.handleBleConnected();
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    helper.handleConnecting();
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    // The helper state is cleared and a retry scheduled before the reported state
                    // is chosen. DFU mode takes precedence, then an activity still running in the
                    // app, otherwise plain disconnected.
                    WritableMap map = Arguments.createMap();

                    helper.handleDisconnected();

                    if (CRPDfuStateFlag.isInDfu) {
                        map.putInt("state", CONNECTION_STATE_DFU_MODE);
                        CRPService.getInstance().coreModule.mainService.updateNotification(CONNECTION_STATE_DFU_MODE);

                    } else if (CRPService.getInstance().crpActivityManagerV2 != null && CRPService.getInstance().crpActivityManagerV2.getIsActivityOngoingOnApp()) {
                        map.putInt("state", CONNECTION_STATE_ACTIVITY_ONGOING);
                        CRPService.getInstance().coreModule.mainService.updateNotification(CONNECTION_STATE_ACTIVITY_ONGOING);

                    } else {
                        map.putInt("state", CONNECTION_STATE_DISCONNECTED);
                        CRPService.getInstance().coreModule.mainService.updateNotification(CONNECTION_STATE_DISCONNECTED);
                    }

                    // lastBleDevice survives closeGatt, so its name and MAC are still available
                    // here. The flag keeps repeated drops from saving again until the next
                    // handleConnected.
                    if (!helper.flagLocationSaved && helper.lastBleDevice != null) {
                        new DeviceLocationRepository().saveLastDeviceLocation(Shared.context, helper.lastBleDevice.getName(), helper.lastBleDevice.getMacAddress());
                        helper.flagLocationSaved = true;
                    }

                    CRPService.getInstance().coreModule.sendEvent("connect-state-changed", map);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * BOND_BONDED completes the deferred connection and BOND_NONE clears the connecting state.
     * The other bond and connection callbacks do nothing.
     */
    static class ClassicBtBondStateListener implements CRPBtBluetoothBondManager.BluetoothBondStateListener {
        private final WeakReference<CRPBleConnectHelper> weakReference;

        public ClassicBtBondStateListener(CRPBleConnectHelper helper) {
            this.weakReference = new WeakReference<>(helper);
        }

        @Override
        public void onBleDisconnect() {
        }

        @Override
        public void onConnectionState(BluetoothDevice bluetoothDevice, int profile, int state) {
        }

        @Override
        public void onBondStateChanged(BluetoothDevice bluetoothDevice, int bondState) {
            if (bondState == BluetoothDevice.BOND_BONDED) {
                weakReference.get().handleConnected();
            } else if (bondState == BluetoothDevice.BOND_NONE) {
                weakReference.get().clearConnectState();
            }
        }
    }
}
