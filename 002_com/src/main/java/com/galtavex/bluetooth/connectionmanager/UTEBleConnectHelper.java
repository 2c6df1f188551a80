/*
 * Keeps a single watch connected over BLE plus classic Bluetooth (headset and A2DP profiles) and
 * reports its state to the React Native layer. establishConnection passes canConnect, then
 * connects BLE through the SDK. The SDK state listener then bonds the device and connects the
 * headset and A2DP profiles in turn, and handleConnected syncs the clock and emits status 2.
 * Teardown runs in reverse: headset, A2DP, remove bond, an optional factory reset, then a BLE
 * disconnect. Status codes are 0 disconnected, 1 connecting, 2 connected and 4 Bluetooth off. init
 * must run first, because several paths use bleClient without a null check.
 */
package com.galtavex.bluetooth.connectionmanager;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.reactlibrary.AvailableDevices;
import com.reactlibrary.FirmwareStatus;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.Shared;
import com.reactlibrary.bluetoothmanager.BT3Callback;
import com.reactlibrary.bluetoothmanager.BT3DeviceUtils;
import com.reactlibrary.dataStorage.repositories.devicelocation.DeviceLocationRepository;
import com.reactlibrary.utils.TechnosIntervalNotification;
import com.galtavex.bluetooth.UTEService;
import com.galtavex.bluetooth.firmware.UTEUpdateFirmwareManager;
import com.yc.nadalsdk.bean.TimeClock;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.scan.UteScanCallback;
import com.yc.nadalsdk.scan.UteScanDevice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * UTEBleConnectHelper - Bluetooth Connection
 * Used to manage all Bluetooth-related operations
 */
public class UTEBleConnectHelper {
    private static final String TAG = UTEBleConnectHelper.class.getSimpleName();

    /**
     * Delay in seconds, shared by connectAfterDelay and UTEBluetoothListener.
     */
    public static final long RECONNECTION_DELAY = 5;

    /**
     * MAC from the last connect call; connectAfterDelay and isAlreadyBound reuse it, so a
     * reconnect always targets the same device.
     */
    private String address;
    /**
     * Set true once a connect request is issued and cleared on connect, disconnect or teardown;
     * while true, canConnect refuses new attempts.
     */
    private boolean connecting = false;
    /**
     * Set by connect and cleared by every explicit disconnect and by enableOTA; only when true
     * does a dropped link schedule a retry.
     */
    private boolean shouldReconnect = false;
    private Disposable connectAfterDelayDisposable;
    /**
     * Once true, handleDisconnected stops saving the device location; nothing in this class sets
     * it back to false.
     */
    public boolean flagLocationSaved = false;
    /**
     * Starts at -1 so the first status is always emitted, whatever its value.
     */
    private int lastStatus = -1;

    private static final UTEBleConnectHelper instance = new UTEBleConnectHelper();
    public static UTEBleConnectHelper getInstance() {return instance;}


    private final UTEUpdateFirmwareManager firmwareManager = UTEUpdateFirmwareManager.getInstance();
    private final TechnosIntervalNotification intervalNotification = new TechnosIntervalNotification();
    /**
     * Fair single permit that serialises the compare-and-set in updateConnectionStatus across
     * threads.
     */
    private final Semaphore semaphoreStateChange = new Semaphore(1,true);

    private UteBleClient bleClient;
    private UteBleConnection bleConnection;
    /*********************************************************************************************
     * INITIALIZE METHODS
     ********************************************************************************************/
    public void init(Application application){
        // Resetting lastStatus to -1 makes the next status emit even if it repeats the last one
        // sent before re-init.
        lastStatus = -1;
        connecting = false;
        shouldReconnect = false;

        this.bleClient = UteBleClient.initialize(application);
        this.bleConnection = bleClient.getUteBleConnection();
        // The listener is attached before any connect, so no state change from the SDK is missed.
        bleConnection.setConnectStateListener(connectionListener);

        // Register callbacks methods from UTE SDK
        UTEService.getInstance().registerCallbacks();

        // Re-emits connected when BLE and the headset are still up from before, so the JS side
        // sees the restored state.
        if (isConnected()) updateConnectionStatus(2);
    }

    /*********************************************************************************************
     * CONNECTION
     ********************************************************************************************/
    public void establishConnection(String deviceMacAdd){
        // turn on the interval notification check
        intervalNotification.setShouldBePaired(true);

        // start connecting
        connect(deviceMacAdd);
    }

    /**
     * The timer fires on the io scheduler and its callback runs on the main thread. The
     * subscription is kept, so a complete disconnection or a scan cancels a pending retry. It goes
     * back through establishConnection, so canConnect still guards it.
     */
    public void connectAfterDelay(){
        connectAfterDelayDisposable = Observable.timer(RECONNECTION_DELAY, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // connect to bluetooth device after a few seconds
                    establishConnection(address);
                });
    }

    /**
     * shouldReconnect is cleared before teardown starts, so the disconnect callback this causes
     * does not schedule a retry.
     */
    public void triggerCompleteDisconnection(boolean shouldReset){
        // disable the interval notification check
        intervalNotification.setShouldBePaired(false);

        if (connectAfterDelayDisposable != null) connectAfterDelayDisposable.dispose();
        shouldReconnect = false;

        handleBt3DisconnectHeadset(shouldReset);
    }

    /**
     * Only stops automatic retries, so the link drop during a firmware update is not treated as a
     * reconnect case.
     */
    public void enableOTA(){
        shouldReconnect = false;
    }


    /*********************************************************************************************
     * BLE CONNECTION LISTENER
     ********************************************************************************************/
    private final BleConnectStateListener connectionListener = state -> {
        // 0 means disconnected, 1 connecting, 2 BLE connected; any other value is ignored.
        switch (state){
            case BluetoothProfile.STATE_DISCONNECTED:
                handleDisconnected();
                break;
            case BluetoothProfile.STATE_CONNECTING:
                handleConnecting();
                break;
            case BluetoothProfile.STATE_CONNECTED:
                // With BLE up but no headset bond, bonding runs first; otherwise it goes straight
                // to the headset and A2DP connection chain.
                if(isConnectedBle() && !isConnected()){
                    startBt3Connection();
                }else {
                    handleBt3ConnectionHeadset();
                }
                break;
        }
    };

    /*********************************************************************************************
     * BLE SCAN LISTENER
     ********************************************************************************************/
    private final UteScanCallback scanListener = new UteScanCallback() {
        @Override
        public void onScanning(UteScanDevice uteScanDevice) {
            // From Android 12 on, reading the device name needs BLUETOOTH_CONNECT, so results are
            // silently dropped without it.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if ( ActivityCompat.checkSelfPermission( Shared.context, Manifest.permission.BLUETOOTH_CONNECT ) != PackageManager.PERMISSION_GRANTED ){
                    return;
                }
            }

            // check and return if device is correct
            if(!checkIsSportsCall(uteScanDevice.getDevice().getName())) return;

            // If the device found was SportsCall, send an event named "scanned-device"
            WritableMap params = Arguments.createMap();
            // Reports the app-facing model name, not the advertised name.
            params.putString("name", AvailableDevices.TECHNOS_SPORTS_CALL.appName);
            params.putInt("rssi", uteScanDevice.getRssi());
            params.putString("deviceId", uteScanDevice.getDevice().getAddress());
            getCoreModule().sendEvent("scanned-device", params);

            Log.d(TAG, "UTE scanned device of ID " + uteScanDevice.getDevice().getAddress());
        }

        @Override
        public void onScanComplete(List<UteScanDevice> deviceList) {
            Log.d(TAG, "Scan finished with size: " + deviceList.size());
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.d(TAG, "Scan failed with code: " + errorCode);
        }

        /**
         * Returns true if the device name starts with either the SportsCall name or code
         * @param name  the broadcast name of the device
         */
        private boolean checkIsSportsCall(String name) {
            // Devices that advertise no name are never reported.
            if (name == null) return false;
            return name.startsWith(AvailableDevices.TECHNOS_SPORTS_CALL.name) || name.startsWith(AvailableDevices.TECHNOS_SPORTS_CALL.code);
        }
    };


    /*********************************************************************************************
     * METHODS
     ********************************************************************************************/
    public boolean isConnecting(){
        return connecting;
    }

    /**
     * True only when BLE is connected and the headset profile check also passes; any exception
     * counts as not connected.
     */
    public boolean isConnected(){
        try {
            if (!isConnectedBle()) return false;
            BluetoothDevice device = bleClient.getBluetoothDevice();
            BluetoothAdapter bluetoothAdapter = bleClient.getBluetoothAdapter();
            return BT3DeviceUtils.getInstance(Shared.context).checkBondDeviceHeadset(device, bluetoothAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Safe to call before init: a missing client or connection yields false.
     */
    public boolean isConnectedBle() {

        if ( bleClient != null && bleConnection != null ){
            return bleClient.isConnected();
        }
        return false;
    }

    public UteBleConnection getBleConnection(){
        return bleConnection;
    }

    public UteBleClient getBleClient() {
        return bleClient;
    }

    public String getBleDeviceName(){
        if(bleClient == null) return null;
        return bleClient.getDeviceName();

    }

    /**
     * Clears connecting first, so the retry scheduled by reconnect can pass canConnect. After a
     * firmware update it only schedules another connect and skips status 0, so the watch
     * restarting is not shown as a disconnection. Otherwise it emits 0, fails any upload still in
     * progress, and saves the device location once.
     */
    public void handleDisconnected(){
        clearConnectState();
        reconnect();

        if(firmwareManager.justFinishedUpdateFirmware){
            connectAfterDelay();
            firmwareManager.justFinishedUpdateFirmware = false;
            firmwareManager.isUploadingFirmware = false;
        }else {
            updateConnectionStatus(0);
            intervalNotification.checkIfDisconnected(true);

            if(firmwareManager.isUploadingFirmware){
                firmwareManager.sendEvent("update error: 0 , BLUETOOH_OFFLINE", FirmwareStatus.FIRMWARE_UPDATE_ERROR);
                firmwareManager.isUploadingFirmware = false;
            }

            // All three Shared values must be set; if one is null, nothing is saved and the flag
            // stays false for a later attempt.
            if(!flagLocationSaved) {
                Context context = Shared.context;
                String appName = Shared.lastPairedModel;
                String macAdd = Shared.lastMacAddress;
                if (context != null && appName != null && macAdd != null) {
                    DeviceLocationRepository locationRepo = new DeviceLocationRepository();
                    locationRepo.saveLastDeviceLocation(context, appName, macAdd);

                    flagLocationSaved = true; // set this to true so this won't be called twice
                }
            }
        }
    }

    /**
     * Emits only on change. For example, with lastStatus 2, calling with 2 sends nothing, while
     * calling with 0 sends an event and stores 0.
     */
    public void updateConnectionStatus(int newStatus){
        try {
            semaphoreStateChange.acquireUninterruptibly();
            if (lastStatus != newStatus){
                lastStatus = newStatus;
                sendConnectionStatusEvent(newStatus);
            }
        } finally {
            semaphoreStateChange.release();
        }
    }

    /**
     * Sends unconditionally, bypassing the change check, and also refreshes the foreground
     * notification.
     */
    public void sendConnectionStatusEvent(int status){
        WritableMap params = Arguments.createMap();
        params.putInt("state", status);
        getCoreModule().sendEvent("connect-state-changed", params);

        // Update notification with new state
        getCoreModule().mainService.updateNotification(status);
    }

    /**
     * address and shouldReconnect are stored before the permission check, so a later drop can
     * still retry with this MAC. If GATT is already open, the BLE connect is skipped and bonding
     * starts directly.
     */
    private void connect(String deviceMacAdd){
        if (!canConnect()){
            return;
        }

        address = deviceMacAdd;
        shouldReconnect = true;
        if ( !BT3DeviceUtils.hasBluetoothPermissions() ){
            return;
        }

        if (!bleClient.isConnectedGatt()){
            bleConnection = bleClient.connect(deviceMacAdd);
        } else {
            startBt3Connection();
        }

        setConnecting(true);
    }

    /**
     * Checks run in order. Bluetooth off gives status 4. Already connected re-runs
     * handleConnected, which resyncs the time and emits 2. A pending attempt emits 1. Only if none
     * of these apply may a new connect start.
     */
    private boolean canConnect(){
        if (!isBluetoothEnable()){
            updateConnectionStatus(4);
            intervalNotification.checkIfDisconnected(true);
            return false;
        }

        if (isConnected()){
            handleConnected();
            return false;
        }

        if (isConnecting()){
            handleConnecting();
            return false;
        }

        return true;
    }

    private void reconnect(){
        if(shouldReconnect){
            connectAfterDelay();
        }
    }

    private boolean isBluetoothEnable(){
        return bleClient.isBluetoothEnable();
    }

    /**
     * The time is synced before status 2 is emitted. The find-phone and camera switches are then
     * turned on for every new connection.
     */
    private void handleConnected(){
        setConnecting(false);
        syncWatchTime();

        updateConnectionStatus(2);
        if (bleConnection == null) return;

        bleConnection.sendFindPhoneSwitchStatus(true);
        bleConnection.sendCameraPermission(true);
        intervalNotification.checkIfDisconnected(false);
    }

    private void handleConnecting(){
        updateConnectionStatus(1);
    }

    private void setConnecting(final boolean status){
        connecting = status;
    }

    private void clearConnectState(){
        setConnecting(false);
    }

    private RNTechnosWareCoreModule getCoreModule(){
        return UTEService.getInstance().getCoreModule();
    }

    /**
     * Seconds since the epoch are cast to int. The zone is the raw offset, without daylight
     * saving, truncated to whole hours. For example, +5:30 gives 19,800,000 ms, which becomes 5,
     * and -3:30 gives -3.
     */
    private void syncWatchTime(){
        // Timestamp with seconds
        int timeSeconds = (int) (System.currentTimeMillis()/1000);
        // Current Timezone in hours
        int timeZone = (int) TimeUnit.HOURS.convert(TimeZone.getDefault().getRawOffset(), TimeUnit.MILLISECONDS);
        // Setup clock time
        TimeClock timeClock = new TimeClock();
        timeClock.setTimeSeconds(timeSeconds);
        timeClock.setTimeZone(timeZone);
        // Sync watch time with clock time
        bleConnection.setTimeClock(timeClock);
    }


    /**
     * Returns before any teardown when the client or context is missing; only the local flags are
     * reset then.
     */
    public void forceDisconnectionWithoutReset(){
        clearConnectState();
        shouldReconnect = false;
        if (bleClient == null || Shared.context == null) return;

        triggerCompleteDisconnection(false);
    }

    /**
     * A reset is sent only when requested. The BLE disconnect runs 2000 ms later on a new Timer
     * thread, while connecting is cleared at once.
     */
    private void disconnectBle(boolean shouldReset){
        // reset the device
        if(bleConnection != null && shouldReset) bleConnection.resetFactory(0);

        // disconnect the ble device after 2 seconds
        if (bleClient != null) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        bleClient.disconnect();
                    } finally {
                        timer.cancel();
                    }
                }
            }, 2000);
        }
        clearConnectState();
    }

    /**
     * Looks up the stored address among the adapter's bonded devices with an exact string match,
     * so letter case matters. A missing permission counts as not bonded.
     */
    private boolean isAlreadyBound(){
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
            List<BluetoothDevice> devices = new ArrayList<>(bondedDevices);
            return devices.stream().anyMatch(device -> device.getAddress().equals(address) );
        } catch (SecurityException e) {
            return false;
        }
    }
    /*********************************************************************************************
     * Technos SDK BT3 Services
     ********************************************************************************************/
    public void startBt3Connection() {
        if(isAlreadyBound()){
            handleBt3ConnectionHeadset();
            return;
        }

        try {
            BT3DeviceUtils.getInstance(Shared.context).createBond(bleClient.getBluetoothDevice(), 1);
            handleBt3ConnectionHeadset();
        } catch (Exception exception) {
            forceDisconnectionWithoutReset();
        }
    }

    /**
     * The headset profile must succeed before A2DP is tried; a failure at either step ends in a
     * full disconnect without a reset.
     */
    private void handleBt3ConnectionHeadset(){
        BT3DeviceUtils.getInstance(Shared.context).connectBondDeviceHeadset(bleClient.getBluetoothDevice(), bleClient.getBluetoothAdapter(), new BT3Callback(){
            @Override
            public void onSuccess() {
                handleBt3ConnectionAd2p();
            }

            @Override
            public void onFailed() {
                handleError();
            }
        });
    }

    private void handleBt3ConnectionAd2p(){
        BT3DeviceUtils.getInstance(Shared.context).connectBondDeviceA2dp(bleClient.getBluetoothDevice(), bleClient.getBluetoothAdapter(), new BT3Callback(){
            @Override
            public void onSuccess() {
                // Marks the device connected only if BLE is still up when A2DP finishes.
                if (UTEBleConnectHelper.this.isConnectedBle()) {
                    handleConnected();
                }
            }

            @Override
            public void onFailed() {
                handleError();
            }
        });
    }

    /**
     * Both outcomes move on to the A2DP step, so the chain always goes on to the BLE disconnect.
     * Without a context, the profile steps are skipped.
     */
    private void handleBt3DisconnectHeadset(boolean shouldReset){
        if(Shared.context == null){
            disconnectBle(shouldReset);
            return;
        }
        BT3DeviceUtils.getInstance(Shared.context).disconnectBondDeviceHeadset(bleClient.getBluetoothDevice(), bleClient.getBluetoothAdapter(), new BT3Callback(){
            @Override
            public void onSuccess() {
                handleBt3DisconnectAd2p(shouldReset);
            }

            @Override
            public void onFailed() {
                handleBt3DisconnectAd2p(shouldReset);
            }
        });
    }

    private void handleBt3DisconnectAd2p(boolean shouldReset){
        if(Shared.context == null){
            disconnectBle(shouldReset);
            return;
        }

        BT3DeviceUtils.getInstance(Shared.context).disconnectBondDeviceA2dp(bleClient.getBluetoothDevice(), bleClient.getBluetoothAdapter(), new BT3Callback(){
            @Override
            public void onSuccess() {
                // A removeBond failure is only logged; finally still disconnects BLE.
                try{
                    BT3DeviceUtils.getInstance(Shared.context).removeBond(bleClient.getBluetoothDevice());
                }catch (Exception e){
                    Log.e(TAG, "Remove bond error: ");
                    e.printStackTrace();
                }finally {
                    disconnectBle(shouldReset);
                }
            }

            @Override
            public void onFailed() {
                disconnectBle(shouldReset);
            }
        });
    }

    private void handleError(){
        forceDisconnectionWithoutReset();
    }

    /*********************************************************************************************
     * SCAN DEVICES
     ********************************************************************************************/
    public void scanDevice(){

        // A live or pending connection is torn down without a reset before scanning, which also
        // stops automatic reconnects. The scan runs for 9 seconds.
        if (bleClient == null || !bleClient.isBluetoothEnable() ) {
            return;
        }

        if (connectAfterDelayDisposable != null) connectAfterDelayDisposable.dispose();
        if (isConnected() || isConnecting()){
            triggerCompleteDisconnection(false);
        }

        bleClient.scanDevice(scanListener, 9 * 1000);
    }
}
