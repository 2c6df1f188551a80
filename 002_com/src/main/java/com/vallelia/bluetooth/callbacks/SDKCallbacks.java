/*
 * Connects the BLE SDK's callback interfaces to the React Native layer and to local storage.
 * registerSdkCallbacks hands each listener field below to BLEManager and subscribes this object to
 * adapter on/off changes. From then on the SDK drives everything: scan results become
 * "scanned-device" events, and connect, bind, unbind and adapter transitions become
 * "connect-state-changed" events plus an update of the main service's notification. Health, sleep,
 * heart-rate and activity sync results are written to repositories. All listeners share the
 * mutable fields of the enclosing instance: lastStatePair suppresses repeated state events,
 * activityCount and flagSyncAct chain a health sync into an activity sync, and lastTimeDisconnect
 * throttles disconnect reports.
 */
package com.vallelia.bluetooth.callbacks;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.BindCallBack;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.ble.callback.DeviceParaChangedCallBack;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.callback.GetDeviceParaCallBack;
import com.vallelia.ble.callback.PhoneMsgNoticeCallBack;
import com.vallelia.ble.callback.RebootCallback;
import com.vallelia.ble.callback.ScanCallBack;
import com.vallelia.ble.callback.SyncCallBack;
import com.vallelia.ble.callback.UnbindCallBack;
import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecondItem;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.protocol.model.ActivityDataCount;
import com.vallelia.ble.protocol.model.ActivitySwitch;
import com.vallelia.ble.protocol.model.AlarmV3;
import com.vallelia.ble.protocol.model.AllHealthMonitorSwitch;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.BatteryInfo;
import com.vallelia.ble.protocol.model.BtA2dpHfpStatus;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.vallelia.ble.protocol.model.CanDownLangInfo;
import com.vallelia.ble.protocol.model.CanDownLangInfoV3;
import com.vallelia.ble.protocol.model.DeviceBeepInfo;
import com.vallelia.ble.protocol.model.DeviceSummarySoftVersionInfo;
import com.vallelia.ble.protocol.model.DeviceUpgradeState;
import com.vallelia.ble.protocol.model.FirmwareAndBt3Version;
import com.vallelia.ble.protocol.model.FlashBinInfo;
import com.vallelia.ble.protocol.model.HIDInfo;
import com.vallelia.ble.protocol.model.LiveData;
import com.vallelia.ble.protocol.model.MacAddressInfo;
import com.vallelia.ble.protocol.model.MenstruationHistoricalData;
import com.vallelia.ble.protocol.model.MenuList;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.NoticeReminderSwitchStatus;
import com.vallelia.ble.protocol.model.NoticeSwitchInfo;
import com.vallelia.ble.protocol.model.PressCalibrationValue;
import com.vallelia.ble.protocol.model.SNInfo;
import com.vallelia.ble.protocol.model.ScheduleReminderV3;
import com.vallelia.ble.protocol.model.ScreenBrightness;
import com.vallelia.ble.protocol.model.SupportFamilyCareReminder;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.SupportSportInfoV3;
import com.vallelia.ble.protocol.model.SystemTime;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.WalkReminder;
import com.vallelia.bluetooth.IDODeviceList;
import com.vallelia.bluetooth.IDOService;
import com.vallelia.bluetooth.activitymanagerv2.IDOActivityManagerV2;
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2;
import com.vallelia.bluetooth.callbacks.syncv3.IDOSyncV3Callback;
import com.vallelia.bluetooth.datastorage.IDODataStorage;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;
import com.vallelia.bluetooth.mappers.IDOSleepMappers;
import com.reactlibrary.AvailableDevices;
import com.reactlibrary.Device;
import com.reactlibrary.Shared;
import com.reactlibrary.bluetoothmanager.BluetoothStateListener;
import com.reactlibrary.bluetoothmanager.BluetoothStateReceiver;
import com.reactlibrary.cameraControl.CameraControl;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory;
import com.reactlibrary.dataStorage.repositories.devicelocation.DeviceLocationRepository;
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryItemRepository;
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryRepository;
import com.reactlibrary.helpers.AppInfoHelper;
import com.reactlibrary.promiseManager.TechnosQueueManager;
import com.reactlibrary.utils.Logger;
import com.reactlibrary.utils.TechnosIntervalNotification;
import com.reactlibrary.utils.TechnosNotificationLocalSender;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements BluetoothStateListener so that adapter on/off transitions feed the same state-code
 * stream as the SDK connect callbacks. Every anonymous listener writes the same outer fields, so a
 * state set by one callback is what the next callback compares against.
 */
public class SDKCallbacks implements BluetoothStateListener {

    private final String TAG = "SDKCallbacks";
    /**
     * Set only when a finished health sync chains into an activity sync. The activity callback
     * consumes it, so "sync-finished" is emitted once, by whichever sync ends the chain.
     */
    private boolean flagSyncAct = false;
    /**
     * Last connection state code sent to JS. The codes written in this class are -2 (upgrade or
     * DFU), -1 (failed connect), 0 (disconnected), 1 (connecting), 2 (connected), 3 (break during
     * an activity) and 4 (adapter off). Several handlers skip emitting when the code is unchanged,
     * and the retry fallback reads it again after 5 s. It starts at -1, so the first connecting or
     * connected event always goes out.
     */
    private int lastStatePair = -1;
    /**
     * Stays -1 until the device reports a count through onGetActivityCount. Only exactly 0 ends a
     * health sync without an activity sync, so the initial -1 also triggers one.
     */
    private int activityCount = -1;
    /**
     * Reference time for the 30-second disconnect throttle. It is set at construction, so a
     * connection break within the first 30 seconds of this object's life is not reported.
     */
    private Calendar lastTimeDisconnect = Calendar.getInstance();
    /**
     * Filters advertisements against the known model constants and forwards only matching devices
     * to JS, renamed to the constant's appName.
     */
    private final ScanCallBack.ICallBack scanCallBack = new ScanCallBack.ICallBack() {
        @Override
        public void onStart() {
            Log.i(TAG, "Start scanning...");
        }

        @Override
        public void onFindDevice(BLEDevice bleDevice) {
            Log.i(TAG, "Device find - name: " + bleDevice.mDeviceName
                    + " address: " + bleDevice.mDeviceAddress
                    + " RSSI: " + bleDevice.mRssi);

            // Unnamed advertisements are dropped before matching, which also keeps
            // equalsIgnoreCase from being called on a null name.
            if (bleDevice.mDeviceName == null)
                return;

            WritableMap response = Arguments.createMap();
            String foundDevice = bleDevice.mDeviceName;

            // The checks run in a fixed order and the first match wins. Only the ULTRA_GPS entry
            // also accepts its code as the advertised name. A device matching none of the entries
            // returns without any event, so unknown peripherals never reach JS.
            if (checkFoundDevice(foundDevice, AvailableDevices.MORMAII_LIFE_GPS)) {
                response.putString("name", AvailableDevices.MORMAII_LIFE_GPS.appName);
            } else if (checkFoundDevice(foundDevice, AvailableDevices.MORMAII_LIFE)) {
                response.putString("name", AvailableDevices.MORMAII_LIFE.appName);
            } else if (checkFoundDevice(foundDevice, AvailableDevices.MORMAII_LIFE_ULTRA)) {
                response.putString("name", AvailableDevices.MORMAII_LIFE_ULTRA.appName);
            } else if (checkFoundDeviceNameAndCode(foundDevice, AvailableDevices.MORMAII_LIFE_ULTRA_GPS)) {
                response.putString("name", AvailableDevices.MORMAII_LIFE_ULTRA_GPS.appName);
            } else if (checkFoundDevice(foundDevice, AvailableDevices.TECHNOS_MAX_CALL)) {
                response.putString("name", AvailableDevices.TECHNOS_MAX_CALL.appName);
            } else if (checkFoundDevice(foundDevice, AvailableDevices.FIT_SPORT)) {
                response.putString("name", AvailableDevices.FIT_SPORT.appName);
            } else if (checkFoundDevice(foundDevice, AvailableDevices.TECHNOS_SPORTS)) {
                response.putString("name", AvailableDevices.TECHNOS_SPORTS.appName);
            } else if (checkFoundDevice(foundDevice, AvailableDevices.TECHNOS_FLAMENGO)) {
                response.putString("name", AvailableDevices.TECHNOS_FLAMENGO.appName);
            } else if (checkFoundDevice(foundDevice, AvailableDevices.TECHNOS_SPORTS_MAX)) {
                response.putString("name", AvailableDevices.TECHNOS_SPORTS_MAX.appName);
            } else if (checkFoundDevice(foundDevice, AvailableDevices.TECHNOS_MAX_FLAMENGO)) {
                response.putString("name", AvailableDevices.TECHNOS_MAX_FLAMENGO.appName);
            } else if (checkFoundDevice(foundDevice, AvailableDevices.TECHNOS_MAX_BAMBOO)) {
                response.putString("name", AvailableDevices.TECHNOS_MAX_BAMBOO.appName);
            } else if(checkFoundDevice(foundDevice, AvailableDevices.TECHNOS_TOUCH_GO)){
                response.putString("name", AvailableDevices.TECHNOS_TOUCH_GO.appName);
            } else {
                return;
            }

            // deviceId is the MAC address as text. String.valueOf turns a null address into the
            // text "null" instead of throwing.
            response.putString("deviceId", String.valueOf(bleDevice.mDeviceAddress));
            response.putInt("RSSI", bleDevice.mRssi);
            IDOEventManager.sendIdoEvent("scanned-device", response);
        }

        @Override
        public void onScanFinished() {
            Log.i(TAG, "Scan finished!");
        }

        // Exact comparison that ignores case: an advertised "abc" matches a constant whose name is
        // "ABC", but "abc-1" does not.
        private boolean checkFoundDevice(String foundDevice, Device deviceCompare) {
            return foundDevice.equalsIgnoreCase(deviceCompare.name);
        }

        // Like checkFoundDevice, but the constant's code is also accepted, so either identifier
        // reported by the device resolves to the same appName.
        private boolean checkFoundDeviceNameAndCode(String foundDevice, Device deviceCompare) {
            return foundDevice.equalsIgnoreCase(deviceCompare.name) || foundDevice.equalsIgnoreCase(deviceCompare.code);
        }

    };

    /**
     * Handles device-info replies. Basic info is forwarded only when the matching one-shot request
     * flag on the service singleton's watch info is 1; most other replies are ignored.
     */
    private final GetDeviceInfoCallBack.ICallBack deviceInfo = new GetDeviceInfoCallBack.ICallBack() {

        @Override
        public void onGetBasicInfo(BasicInfo info) {
            // When either the info or the watch-info holder is null, nothing is emitted and only a
            // failure line is logged.
            if(info != null && IDOService.getInstance().infoWatch != null){
                // energe acts as a one-shot request flag: 1 means a battery reading was asked for.
                // It is reset to 0 after emitting, so later basic-info replies, such as the one
                // requested on every connect, do not resend "battery-status". The level is sent as
                // a percent string, e.g. 85 becomes "85%".
                if(IDOService.getInstance().infoWatch.energe == 1){
                    WritableMap response = Arguments.createMap();
                    response.putString("battery", (info.energe + "%"));
                    IDOEventManager.sendIdoEvent("battery-status", response);
                    IDOService.getInstance().infoWatch.energe = 0;
                }

                // For models in these three lists the firmware version comes from
                // onGetFirmwareAndBt3Version, so basic info supplies it only for other models.
                // Here braceletType is 1, versus 0 on that other path. The flag is cleared the
                // same way as the battery flag.
                if (!IDODeviceList.MORMAII_LIFE_ULTRA.contains(Shared.lastPairedModel)
                        && !IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel)
                        && !IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)
                        && IDOService.getInstance().infoWatch.firmwareVersion == 1){
                    WritableMap response = Arguments.createMap();
                    response.putInt("version", info.firmwareVersion);
                    response.putInt("deviceId", info.deivceId);
                    response.putInt("braceletType", 1);
                    response.putInt("platformCode", info.platform);
                    IDOEventManager.sendIdoEvent("firmware-info", response);
                    IDOService.getInstance().infoWatch.firmwareVersion = 0;
                }
            }else{
                Log.i("DEVICE_INFO","FALHOU");
            }
        }

        @Override
        public void onGetFunctionTable(SupportFunctionInfo supportFunctionInfo) {
            Log.i(TAG, "onGetFunctionTable: " + supportFunctionInfo);
        }

        // Posts a local notification only when the level is exactly 100 and a context is stored.
        // The channel label is picked by whether the package name contains a fixed substring.
        @Override
        public void onGetBatteryInfo(BatteryInfo info) {
            if(info.level == 100 && Shared.context != null){
                TechnosNotificationLocalSender notificationLocalSender = new TechnosNotificationLocalSender(Shared.context, "battery_level", Shared.context.getPackageName().contains("mormaii") ? "Mormaii" : "Technos", 232123);
                notificationLocalSender.sendMessageBatteryLow();
            }
        }

        // Each live metric goes out as its own event with a single key, so JS listeners can
        // subscribe per metric. Models in the SPORTS_MAX list get no live events at all.
        @Override
        public void onGetLiveData(LiveData liveData) {
            if(IDODeviceList.SPORTS_MAX.contains(Shared.lastPairedModel)){
                return;
            }

            if(liveData != null) {
                WritableMap pedometer = Arguments.createMap();
                WritableMap calories = Arguments.createMap();
                WritableMap distance = Arguments.createMap();
                WritableMap heartRate = Arguments.createMap();
                WritableMap time = Arguments.createMap();

                pedometer.putInt("pedometer", liveData.totalStep);
                calories.putInt("calorie", liveData.totalCalories);
                distance.putInt("distance", liveData.totalDistances);
                heartRate.putInt("heartrate", liveData.heartRate);
                time.putInt("time", liveData.totalActiveTime);

                // Models in the list checked here receive only the heart-rate event. The other
                // four maps are built but not sent.
                if(IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)){
                    IDOEventManager.sendIdoEvent("heart-rate", heartRate);
                }else{
                    IDOEventManager.sendIdoEvent("pedometer", pedometer);
                    IDOEventManager.sendIdoEvent("calories", calories);
                    IDOEventManager.sendIdoEvent("distance", distance);
                    IDOEventManager.sendIdoEvent("heart-rate", heartRate);
                    IDOEventManager.sendIdoEvent("time", time);
                }
            }
        }

        @Override
        public void onGetTime(SystemTime systemTime) {
        }

        @Override
        public void onGetNoticeReminderSwitchStatus(NoticeReminderSwitchStatus noticeReminderSwitchStatus) {
        }

        @Override
        public void onGetFlashBinInfo(FlashBinInfo flashBinInfo) {
        }

        @Override
        public void onGetCanDownloadLangInfo(CanDownLangInfo canDownLangInfo) {
        }

        @Override
        public void onGetCanDownloadLangInfoV3(CanDownLangInfoV3 canDownLangInfoV3) {
        }

        @Override
        public void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo deviceSummarySoftVersionInfo) {
        }

        @Override
        public void onGetMacAddress(MacAddressInfo macAddressInfo) {
        }

        @Override
        public void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo) {
        }

        @Override
        public void onGetSNInfo(SNInfo info) {
        }

        // Stored for the health-sync success handler, which uses it to decide whether to chain an
        // activity sync.
        @Override
        public void onGetActivityCount(ActivityDataCount activityCount) {
            SDKCallbacks.this.activityCount = activityCount.count;
        }

        @Override
        public void onGetHIDInfo(HIDInfo hidInfo) {
        }
    };

    /**
     * Handles the config sync. Success and failure follow the same path: both look up the
     * support-function info and then start the V3 health sync, so a failed config sync does not
     * block health data.
     */
    private final SyncCallBack.IConfigCallBack iConfigCallBack = new SyncCallBack.IConfigCallBack(){
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
            Log.d(TAG,"Sync Config success");
            SupportFunctionInfo info;
            // Once a device address is remembered, the lookup uses the MAC-specific overload; with
            // an empty lastMacAddress it uses the overload without arguments. The result is only
            // logged, and a null info does not stop the health sync. lastMacAddress itself has to
            // be non-null because isEmpty is called on it.
            if(Shared.lastMacAddress.isEmpty()){
                info = LocalDataManager.getSupportFunctionInfo();
            }else{
                info = LocalDataManager.getSupportFunctionInfo(Shared.lastMacAddress);
            }
            if(info != null){
                Log.e(TAG,"SyncDataHistoryWorker: SuportInfo is Ok!");
            }
            BLEManager.startSyncV3Health();
        }

        @Override
        public void onFailed() {
            Log.d(TAG,"Sync Config failed");
            SupportFunctionInfo info;
            if(Shared.lastMacAddress.isEmpty()){
                info = LocalDataManager.getSupportFunctionInfo();
            }else{
                info = LocalDataManager.getSupportFunctionInfo(Shared.lastMacAddress);
            }
            if(info != null){
                Log.e(TAG,"SyncDataHistoryWorker: SuportInfo is Ok!");
            }
            BLEManager.startSyncV3Health();
        }

        @Override
        public void onStop() {
        }
    };

    /**
     * Turns the SDK connection lifecycle into state codes for JS, the main service notification,
     * the pairing log file and, on connect and break, the interval notification helper.
     */
    private final ConnectCallBack.ICallBack connectCallBack = new ConnectCallBack.ICallBack() {
        @Override
        public void onConnectStart(String macAddress) {
            Log.i(TAG, "Connect Start...");
            new Logger().writeFile(Logger.PAIRING_FILE_NAME, "IDO - onConnectStart! " + macAddress);
        }

        // Emits 1 and updates the notification only on a transition into connecting, so repeated
        // callbacks during one attempt produce a single event. The log line is written every time.
        @Override
        public void onConnecting(String macAddress) {
            WritableMap response = Arguments.createMap();
            response.putInt("state", 1);
            if(lastStatePair != 1){
                IDOEventManager.sendIdoEvent("connect-state-changed", response);
                lastStatePair = 1;
                IDOService.getInstance().coreModule.mainService.updateNotification(1);
            }
            Log.i(TAG, "Connecting...");
            new Logger().writeFile(Logger.PAIRING_FILE_NAME, "IDO - Conectando... " + macAddress);
        }

        // Each retry is written to the pairing log with its attempt count.
        @Override
        public void onRetry(int connectTime, String macAddress) {
            Log.i(TAG, "Retry connect count(" + connectTime + ")...");
            new Logger().writeFile(Logger.PAIRING_FILE_NAME, "IDO - onRetry! " + connectTime + " - " + macAddress);
            if (BluetoothStateReceiver.bluetoothIsEnabled()) {

                // With the adapter off, retries emit nothing; the adapter-off state comes from
                // onBluetoothStateChanged or onConnectFailed instead. Unlike onConnecting, this
                // sends 0 even if the code is already 0, and it leaves the notification alone.
                WritableMap response = Arguments.createMap();
                response.putInt("state", 0);
                lastStatePair = 0;
                IDOEventManager.sendIdoEvent("connect-state-changed", response);

                // Falls back to "connecting" if nothing else changed the state meanwhile
                new Handler().postDelayed(() -> {
                    if (lastStatePair == 0) {
                        WritableMap connectingResponse = Arguments.createMap();
                        connectingResponse.putInt("state", 1);
                        lastStatePair = 1;
                        IDOEventManager.sendIdoEvent("connect-state-changed", connectingResponse);
                    }
                }, 5000);
            }
        }

        // Basic info is requested first on every connect. The reply reaches onGetBasicInfo, which
        // forwards it only if a request flag is set. The rest of the method branches on whether an
        // activity is running, as shown by Shared.lastActivity.
        @Override
        public void onConnectSuccess(String macAddress) {
            BLEManager.getBasicInfo();
            Log.i(TAG, "Connected without Bind!");
            new Logger().writeFile(Logger.PAIRING_FILE_NAME, "IDO - onConnectSuccess! " + macAddress);
            if(Shared.lastActivity == null){
                // With no activity running there are three cases. If the device is bound but the
                // SDK does not report it connected, autoConnect is called. If it is bound and
                // connected, state 2 is sent once per transition and the interval helper is told
                // the device is connected. If it is not bound, bind() starts binding, and
                // bindCallBack.onSuccess later reports state 2.
                if(BLEManager.isBind()){
                    if(!BLEManager.isConnected()){
                        Log.i(TAG, "Reconnection with Bind already did");
                        BLEManager.autoConnect();
                    }else{
                        WritableMap response = Arguments.createMap();
                        response.putInt("state", 2);
                        if(lastStatePair != 2) {
                            IDOEventManager.sendIdoEvent("connect-state-changed", response);
                            lastStatePair = 2;
                            IDOService.getInstance().coreModule.mainService.updateNotification(2);
                            intervalNotification.checkIfDisconnected(false);
                        }
                        // A pending sequential firmware update is resumed 6 s after connecting.
                        // The lambda reads the manager again when it fires and dereferences it
                        // without a check.
                        if(IDOService.getInstance().firmwareSequentialManager != null){
                            new Handler().postDelayed(() -> IDOService.getInstance().firmwareSequentialManager.continueUpdateFirmware(), 6000);
                        }
                    }
                }else{
                    BLEManager.bind();
                }
            }else{
                // During an activity, state 2 is sent unconditionally, without the transition
                // check and without notifying the interval helper.
                WritableMap response = Arguments.createMap();
                response.putInt("state", 2);
                lastStatePair = 2;
                IDOEventManager.sendIdoEvent("connect-state-changed", response);
                IDOService.getInstance().coreModule.mainService.updateNotification(2);
                if(IDOService.getInstance().firmwareSequentialManager != null){
                    new Handler().postDelayed(() -> IDOService.getInstance().firmwareSequentialManager.continueUpdateFirmware(), 6000);
                }
            }
        }

        // The reason decides the code in a fixed order: upgrading comes before adapter-off, which
        // comes before a generic failure. For example, a failure with the adapter disabled and no
        // upgrade gives state 4 and notification 4. A generic failure gives state -1 but
        // notification 0, and the upgrading case leaves the notification unchanged.
        @Override
        public void onConnectFailed(ConnectFailedReason failedReason, String macAddress) {
            Log.i(TAG, "Connect fail!!!" + failedReason);
            new Logger().writeFile(Logger.PAIRING_FILE_NAME, "IDO - onConnectFailed - " + macAddress + " - " + failedReason);
            WritableMap response = Arguments.createMap();
            if(failedReason == ConnectFailedReason.IN_UPGRADING_STATUS){
                response.putInt("state", -2);
                lastStatePair = -2;
            }else if(!BluetoothStateReceiver.bluetoothIsEnabled()){
                response.putInt("state", 4);
                lastStatePair = 4;
                IDOService.getInstance().coreModule.mainService.updateNotification(4);
            } else {
                response.putInt("state", -1);
                lastStatePair = -1;
                IDOService.getInstance().coreModule.mainService.updateNotification(0);
            }

            IDOEventManager.sendIdoEvent("connect-state-changed", response);
        }

        // Reports a connection break at most once per 30 seconds and chooses the code from
        // activity, update and adapter state.
        @Override
        public void onConnectBreak(String macAddress) {
            Log.i(TAG, "Desconectado com Bind");
            new Logger().writeFile(Logger.PAIRING_FILE_NAME, "IDO - onConnectBreak - " + macAddress);
            WritableMap response = Arguments.createMap();
            // Only reports a disconnection 30 seconds after the last reported one
            Calendar added = (Calendar) lastTimeDisconnect.clone();
            added.add(Calendar.SECOND, 30);
            Calendar now = Calendar.getInstance();
            // The last device location is saved on every break, including breaks the throttle
            // below drops.
            new DeviceLocationRepository().saveLastDeviceLocation(Shared.context, Shared.lastPairedModel, macAddress);
            // Worked example: the last reported break was at 10:00:00. A break at 10:00:20 gives a
            // threshold of 10:00:30, which is not before now, so it is dropped. A break at
            // 10:00:45 is reported and becomes the new reference.
            if(added.before(now)){
                lastTimeDisconnect = now;

                // A running activity, legacy or V2, gives state 3. Otherwise a started or
                // attempted firmware update gives -2 and clears attemptToStarted. Otherwise the
                // code is 0 with the adapter on or 4 with it off, and both of those arm the
                // interval helper's disconnected check.
                if(Shared.lastActivity != null || IDOActivityManagerV2.currentActivity != null){
                    response.putInt("state", 3);
                    lastStatePair = 3;
                    IDOService.getInstance().coreModule.mainService.updateNotification(3);
                }else{
                    if(IDOService.updater.attemptToStarted || IDOService.updater.updateStarted){
                        IDOService.updater.attemptToStarted = false;
                        response.putInt("state", -2);
                        lastStatePair = -2;
                        response.putInt("state", -2);
                        IDOService.getInstance().coreModule.mainService.updateNotification(-2);
                    }else if (BluetoothStateReceiver.bluetoothIsEnabled()) {
                        response.putInt("state", 0);
                        lastStatePair = 0;
                        IDOService.getInstance().coreModule.mainService.updateNotification(0);
                        intervalNotification.checkIfDisconnected(true);
                    }else{
                        response.putInt("state", 4);
                        lastStatePair = 4;
                        IDOService.getInstance().coreModule.mainService.updateNotification(4);
                        intervalNotification.checkIfDisconnected(true);
                    }
                }

                if(lastStatePair != 0 || lastStatePair != 3) {
                    IDOEventManager.sendIdoEvent("connect-state-changed", response);
                }


            }
        }

        // DFU mode always sends -2 and updates the notification, with no transition check.
        @Override
        public void onInDfuMode(BLEDevice bleDevice) {
            WritableMap params = Arguments.createMap();
            params.putInt("state", -2);
            IDOEventManager.sendIdoEvent("connect-state-changed", params);
            lastStatePair = -2;
            IDOService.getInstance().coreModule.mainService.updateNotification(-2);
            Log.i(TAG, "Connect in DFU mode!!!");
        }

        // Resumes a two-in-one firmware update at step 2 only when a firmware manager exists, its
        // step2in1 is 1 and step 1 has finished; in every other case initialization just logs.
        @Override
        public void onInitCompleted(String macAddress) {
            Log.i(TAG, "Init connect Completed");

            if(IDOService.firmwareManager != null && IDOService.firmwareManager.step2in1 == 1 && IDOService.firmwareManager.finishedStep1){
                IDOService.firmwareManager.start2in1FirmwareUpdateStep(2);
            }
        }

        @Override
        public void onDeviceInNotBindStatus(String macAddress) {
        }
    };

    /**
     * Completes pairing: it syncs the clock, reports state 2, and may open the classic Bluetooth
     * link and resume a firmware update.
     */
    private final BindCallBack.ICallBack bindCallBack = new BindCallBack.ICallBack() {
        @Override
        public void onSuccess() {
            WritableMap response = Arguments.createMap();
            Log.i(TAG, "Connected with Bind!");
            // The function tables are requested first and read from the local cache 4 s later.
            // Classic Bluetooth is connected only if the cached info has v2_get_bt_addr set. If
            // nothing is cached by then, info is null and nothing happens.
            BLEManager.getFunctionTables();
            new Handler().postDelayed(() -> {
                SupportFunctionInfo info = LocalDataManager.getSupportFunctionInfo();
                if(info != null && info.v2_get_bt_addr){
                    BLEManager.connectBT();
                }
            }, 4000);
            // With an activity running, a bind success skips the time sync and the state event, so
            // the code set by the connect callbacks stands.
            if(Shared.lastActivity == null){
                // Builds SystemTime from the phone clock. Calendar.MONTH counts from 0, hence the
                // +1, and DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so week runs 0..6 with
                // Sunday as 0. For example, a Wednesday in March gives monuth 3 and week 3.
                Calendar calendar = Calendar.getInstance();
                SystemTime time = new SystemTime();
                time.year = calendar.get(Calendar.YEAR);
                time.monuth = calendar.get(Calendar.MONTH) + 1;
                time.day = calendar.get(Calendar.DAY_OF_MONTH);
                time.hour = calendar.get(Calendar.HOUR_OF_DAY);
                time.minute = calendar.get(Calendar.MINUTE);
                time.second = calendar.get(Calendar.SECOND);
                time.week = calendar.get(Calendar.DAY_OF_WEEK) - 1;

                BLEManager.setTime(time);
                response.putInt("state", 2);
                IDOEventManager.sendIdoEvent("connect-state-changed", response);
                lastStatePair = 2;
                IDOService.getInstance().coreModule.mainService.updateNotification(2);
                new Logger().writeFile(Logger.PAIRING_FILE_NAME, "IDO - Conectado com sucesso!");
                if(IDOService.getInstance().firmwareSequentialManager != null){
                    new Handler().postDelayed(() -> IDOService.getInstance().firmwareSequentialManager.continueUpdateFirmware(), 6000);
                }
            }
        }

        // Only the already-bound error is acted on; every other error is just logged. If the
        // device is already bound and connected, the success path runs as though binding had just
        // finished, so the time sync and state 2 still happen. If it is bound but not connected,
        // autoConnect is called.
        @Override
        public void onFailed(BindCallBack.BindFailedError failed) {
            Log.i(TAG, "Bind Fail");
            new Logger().writeFile(Logger.PAIRING_FILE_NAME, "IDO - Falha ao parear");
            if(failed == BindCallBack.BindFailedError.ERROR_DEVICE_ALREADY_IN_BIND_STATE) {
                if (!BLEManager.isConnected()) {
                    Log.i(TAG, "Reconnection with Bind already did");
                    BLEManager.autoConnect();
                }else{
                    onSuccess();
                }
            }
        }

        @Override
        public void onCancel() { Log.i(TAG, "Bind Cancel"); }

        @Override
        public void onReject() { Log.i(TAG, "Bind Reject"); }

        @Override
        public void onNeedAuth(int i) { Log.i(TAG, "Bind Reject"); }
    };

    /**
     * State 0 is reported before the link is dropped, because disConnect is only posted to run 1 s
     * later on the calling thread's Looper.
     */
    private final UnbindCallBack.ICallBack unbindCallBack = new UnbindCallBack.ICallBack() {
        @Override
        public void onSuccess() {
            WritableMap response = Arguments.createMap();
            response.putInt("state", 0);
            IDOEventManager.sendIdoEvent("connect-state-changed", response);
            lastStatePair = 0;
            new Handler().postDelayed(BLEManager::disConnect, 1000);
            IDOService.getInstance().coreModule.mainService.updateNotification(0);
            new Logger().writeFile(Logger.PAIRING_FILE_NAME, "IDO - Desconectado com sucesso");
        }

        // A failed unbind falls back to a forced unbind and an immediate disconnect. No state
        // event is emitted on this path.
        @Override
        public void onFailed() {
            BLEManager.forceUnbind();
            BLEManager.disConnect();
        }
    };

    /**
     * Call and message notices from the device are only logged.
     */
    private final PhoneMsgNoticeCallBack.ICallBack callingCallBack = new PhoneMsgNoticeCallBack.ICallBack() {
        @Override
        public void onCalling() {
            Log.i(TAG, "onCalling");
        }

        @Override
        public void onStopCall() {
            Log.i(TAG, "onStopCall");
        }

        @Override
        public void onNewMessage() {
            Log.i(TAG, "onNewMessage");
        }

        @Override
        public void onUnReadMessage() {
            Log.i(TAG, "onUnReadMessage");
        }

        @Override
        public void onV3MessageNotice(int type) {
        }
    };

    /**
     * Only the take-photo control event is acted on: it is forwarded as "take-a-picture" with no
     * payload, and every other event type is ignored.
     */
    private final DeviceControlAppCallBack.ICallBack deviceControlAppCallBack = new DeviceControlAppCallBack.ICallBack() {
        @Override
        public void onControlEvent(DeviceControlAppCallBack.DeviceControlEventType eventType, int value) {
            if(eventType == DeviceControlAppCallBack.DeviceControlEventType.TAKE_ONE_PHOTO)
                IDOEventManager.sendIdoEvent("take-a-picture", null);

        }

        // Gated by the locally stored find-phone switch. When the switch is off, both start and
        // stop requests are ignored. Starting plays the ringtone at maximum volume, turns on the
        // flashlight and sets isRingOrVibrate; stopping undoes the ringtone and flashlight but
        // leaves that flag as it is.
        @Override
        public void onFindPhone(boolean open, long time) {
            Log.d(TAG, "FIND-PHONE");
            if(LocalDataManager.getFindPhoneSwitch()){
                if(open){
                    IDOService.getInstance().isRingOrVibrate = true;
                    IDOService.getInstance().playRingtone(true);
                    IDOService.getInstance().setMaxVolume();
                    IDOService.getInstance().turnFlashlightOn();
                }else{
                    IDOService.getInstance().stopRingtone();
                    IDOService.getInstance().turnFlashlightOff();
                }
            }
        }

        @Override
        public void onAntiLostNotice(boolean open, long time) {

        }

        @Override
        public void onOneKeySOS(boolean open, long time) {

        }
    };

    /**
     * Handles the health sync. A sync requested by the app, marked by Shared.flagSync, ends with
     * exactly one "sync-finished", either here or after a chained activity sync.
     */
    private final SyncCallBack.IHealthCallBack healthCallBack = new SyncCallBack.IHealthCallBack() {
        @Override
        public void onStart() {
            IDOEventManager.sendIdoEvent("sync-started", null);
            Log.d(TAG, "SINCRONIZACAO SOLICITADA");
        }

        // Only multiples of 10 are forwarded: 30 is sent and 35 is dropped; 0 and 100 pass as
        // well.
        @Override
        public void onProgress(int progress) {
            if (progress % 10 == 0) {
                WritableMap response = Arguments.createMap();
                response.putInt("progress", progress);
                IDOEventManager.sendIdoEvent("sync-progress", response);
                Log.d(TAG, "SINCRONIZANDO: " + progress);
            }
        }

        @Override
        public void onStop() {
            Log.d(TAG, "SINCRONIZACAO CANCELADA");
        }

        // Shared.flagSync is cleared on the first completion, so a second success or failure emits
        // nothing. If activityCount is 0 the sync finishes now. Any other value, including the
        // initial -1, starts an activity sync and sets flagSyncAct, which hands the
        // "sync-finished" event to activityCallBack.
        @Override
        public void onSuccess() {
            if (Shared.flagSync){
                Shared.flagSync = false;
                if (activityCount == 0){
                    Log.d(TAG, "SINCRONIZACAO FINALIZADA COM SUCESSO");
                    IDOEventManager.sendIdoEvent("sync-finished", null);
                } else {
                    flagSyncAct = true;
                    BLEManager.startSyncActivityData();
                }
            }
        }

        // A failure ends the chain at once; no activity sync is started.
        @Override
        public void onFailed() {
            if (Shared.flagSync){
                Shared.flagSync = false;
                IDOEventManager.sendIdoEvent("sync-finished", null);
                Log.d(TAG, "SINCRONIZACAO FINALIZADA COM FALHA");
            }
        }

        @Override
        public void onGetSportData(HealthSport healthSport, List<HealthSportItem> list, boolean b) {
            Log.d(TAG, "SINCRONIZACAO - SPORT CALLBACK");
        }

        // The database work runs on a new thread so the SDK callback returns at once. The
        // surrounding try only covers starting the thread and the log write, not exceptions thrown
        // inside the thread. Records are matched by sleepDateStart: a new start is inserted; an
        // existing record with the same sleepDate and totalSleepMinutes is left alone; otherwise
        // the record is overwritten under its old id.
        @Override
        public void onGetSleepData(HealthSleep healthSleep, List<HealthSleepItem> list) {
            try {
                new Thread(() -> {
                    SleepHistory newSleepHistory = IDOSleepMappers.convertIdoSleepToSleepHistory(healthSleep);
                    SleepHistory sleepHistoryInDB = SleepHistoryRepository.getBySleepDateStart(newSleepHistory.sleepDateStart);

                    long id;
                    if (sleepHistoryInDB == null) {
                        id = SleepHistoryRepository.insert(newSleepHistory);
                    } else {
                        if (newSleepHistory.sleepDate.equals(sleepHistoryInDB.sleepDate) && newSleepHistory.totalSleepMinutes == sleepHistoryInDB.totalSleepMinutes) {
                            return;
                        }

                        id = sleepHistoryInDB.id;
                        newSleepHistory.id = id;
                        SleepHistoryRepository.update(newSleepHistory);
                        // The old items are deleted before the new set is inserted, so a changed
                        // night never mixes old and new segments under one id.
                        SleepHistoryItemRepository.deleteByIdSleepHistory(id);
                    }
                    SleepHistoryItemRepository.insert(IDOSleepMappers.convertIdoSleepToSleepHistoryItem(healthSleep, list, id));
                }).start();

                // The raw dump is written on the callback thread and can run before the database
                // thread has finished.
                IDOService.getInstance().writeFile("sleep.txt", ">>>>>>>HS: "+ healthSleep + "->" + list + "\n");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // A null or empty item list returns before anything is stored or logged. Otherwise each
        // minute item is copied into the second-item shape, with offsetMinute becoming offset and
        // the value unchanged, and saved with the record's date and start time. Any exception is
        // appended to error.txt.
        @Override
        public void onGetHeartRateData(HealthHeartRate healthHeartRate, List<HealthHeartRateItem> list, boolean b) {
            try {
                if (list == null || list.size() == 0) return;
                HealthHeartRateSecond healthHeartRateSecond = new HealthHeartRateSecond();
                healthHeartRateSecond.setDate(healthHeartRate.getDate());
                List<HealthHeartRateSecondItem> heartRateItems = new ArrayList<>();
                for (HealthHeartRateItem healthHeartRateItem: list) {
                    HealthHeartRateSecondItem item = new HealthHeartRateSecondItem();
                    item.offset = healthHeartRateItem.offsetMinute;
                    item.heartRateVal = healthHeartRateItem.HeartRaveValue ;
                    heartRateItems.add(item);
                }

                healthHeartRateSecond.items = heartRateItems;
                healthHeartRateSecond.startTime = healthHeartRate.startTime;
                IDODataStorage.saveHeartRate(healthHeartRateSecond);
                IDOService.getInstance().writeFile("onGetHeartRateData.txt", "healthHeartRate:::: " + healthHeartRate + "||||||||  HealthHeartRateItemList" + list + "\n\n");

            } catch (Exception e) {
                IDOService.getInstance().writeFile("error.txt", "Exception - onGetHeartRateData: " + e +  "\n\n");
                e.printStackTrace();
            }
        }

        @Override
        public void onGetBloodPressureData(HealthBloodPressed healthBloodPressed, List<HealthBloodPressedItem> list, boolean b) {
            Log.d(TAG, "SINCRONIZACAO - BLOODPRESURE CALLBACK");
        }
    };

    /**
     * Handles the activity sync. Completion emits "sync-finished" only when flagSyncAct was set by
     * the health-sync chain; activity syncs started some other way end silently.
     */
    private final SyncCallBack.IActivityCallBack activityCallBack = new SyncCallBack.IActivityCallBack() {
        @Override
        public void onStart() {
            Log.d(TAG, "SINCRONIZAÇÃO ATIVIDADE STARTED");
        }

        @Override
        public void onStop() {
            Log.d(TAG, "SINCRONIZAÇÃO ATIVIDADE STOPED");
        }

        @Override
        public void onSuccess() {
            Log.d(TAG, "SINCRONIZAÇÃO ATIVIDADE SUCESSO");
            if (flagSyncAct){
                flagSyncAct = false;
                IDOEventManager.sendIdoEvent("sync-finished", null);
            }
        }

        @Override
        public void onFailed() {
            Log.d(TAG, "SINCRONIZAÇÃO ATIVIDADE FALHA");
            if (flagSyncAct){
                flagSyncAct = false;
                IDOEventManager.sendIdoEvent("sync-finished", null);
            }
        }

        // Each activity is tagged with the last paired model before saving. A save that throws is
        // printed and skipped, so the later activities in the sync still arrive.
        @Override
        public void onGetActivityData(HealthActivity healthActivity) {
            try {
                IDODataStorage.saveActivityV2(new IDOActivityModelV2(Shared.lastPairedModel, healthActivity));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Handles parameter replies. Only the three-circle goal, the alarms and the firmware version
     * are acted on.
     */
    private final GetDeviceParaCallBack.ICallBack getParaCallBack = new GetDeviceParaCallBack.ICallBack(){
        // Resolves the pending "getSportThreeCircleGoal" promise. mid_high_time_goal is divided by
        // 60 with integer division for the minutes key, so 1800 gives 30 and 1799 gives 29.
        // walk_goal_time and calorie are passed through unchanged.
        @Override
        public void onGetSportThreeCircleGoal(CalorieAndDistanceGoal calorieAndDistanceGoal, String s) {
            WritableMap response = Arguments.createMap();
            response.putInt("movementTimeInHours", calorieAndDistanceGoal.walk_goal_time);
            response.putInt("exerciseTimeInMinutes", ((int) calorieAndDistanceGoal.mid_high_time_goal / 60));
            response.putInt("calories", calorieAndDistanceGoal.calorie);

            TechnosQueueManager.resolvePromiseWithData("getSportThreeCircleGoal", response);
        }

        @Override
        public void onGetAlarmV3(List<AlarmV3> alarmList) {
            // The alarm list is handed unchanged to the service singleton.
            IDOService.getInstance().alarmManager(alarmList);
        }

        // Builds a dotted version string: the second and third parts are padded to two digits and
        // the first is not. For example, 1, 5, 12 gives "1.05.12" and 2, 10, 3 gives "2.10.03".
        // deviceId -1, braceletType 0 and platformCode 0 set this apart from the basic-info path.
        // The firmwareVersion flag is cleared through an unchecked watch-info reference.
        @Override
        public void onGetFirmwareAndBt3Version(FirmwareAndBt3Version firmwareAndBt3Version) {
            WritableMap response = Arguments.createMap();
            String version2 = firmwareAndBt3Version.firmware_version2 >= 10 ? String.valueOf(firmwareAndBt3Version.firmware_version2) : "0" + firmwareAndBt3Version.firmware_version2;
            String version3 = firmwareAndBt3Version.firmware_version3 >= 10 ? String.valueOf(firmwareAndBt3Version.firmware_version3) : "0" + firmwareAndBt3Version.firmware_version3;

            response.putString("version", (firmwareAndBt3Version.firmware_version1 + "." + version2 + "." + version3));
            response.putInt("deviceId", -1);
            response.putInt("braceletType", 0);
            response.putInt("platformCode", 0);
            IDOEventManager.sendIdoEvent("firmware-info", response);
            IDOService.getInstance().infoWatch.firmwareVersion = 0;
        }

        @Override
        public void onGetDoNotDisturbPara(NotDisturbPara notDisturbPara) {
        }

        @Override
        public void onGetContactReceiveTime(boolean isOk) {
        }

        @Override
        public void onGetDeviceUpgradeState(DeviceUpgradeState deviceUpgradeState) {
        }

        @Override
        public void onGetScheduleReminderV3(List<ScheduleReminderV3> list) {
        }

        @Override
        public void onGetSupportSportInfoV3(SupportSportInfoV3 supportSportInfoV3) {
        }

        @Override
        public void onGetBtA2dpHfpStatus(BtA2dpHfpStatus body) {
        }

        @Override
        public void onGetAllHealthMonitorSwitch(AllHealthMonitorSwitch allHealthMonitorSwitch) {
        }

        @Override
        public void onGetMenstruationHistoricalData(MenstruationHistoricalData menstruationHistoricalData) {
        }

        @Override
        public void onGetSupportFamilyCareReminder(SupportFamilyCareReminder supportFamilyCareReminder) {
        }

        @Override
        public void onGetActivitySwitch(ActivitySwitch switchActivity) {
        }

        @Override
        public void onGetWalkReminder(WalkReminder walkReminder) {

        }

        @Override
        public void onGetDeviceBeepInfo(DeviceBeepInfo deviceBeepInfo) {
        }

        @Override
        public void onGetPressCalibrationValue(PressCalibrationValue pressCalibrationValue) {
        }

        @Override
        public void onGetUpHandGesture(UpHandGesture upHandGesture) {
        }

        @Override
        public void onGetScreenBrightness(ScreenBrightness screenBrightness) {
        }

        @Override
        public void onGetMenuList(MenuList.DeviceReturnInfo info) {

        }
    };

    /**
     * Reboot results are only logged.
     */
    private final RebootCallback.ICallBack rebootCallBack = new RebootCallback.ICallBack() {
        @Override
        public void onSuccess() {
            Log.d(TAG, "reboot ok");
        }
        @Override
        public void onFailed() {
            Log.d(TAG, "reboot fail");
        }
    };

    /**
     * Reacts to parameter-change notices pushed by the device; only data types 58 and 7 are
     * handled.
     */
    private final DeviceParaChangedCallBack.ICallBack deviceParaChangedCallback = paraChanged -> {
        // For models in this list, a change of data type 58 triggers a battery query whose reply
        // arrives in onGetBatteryInfo.
        if(IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel) && paraChanged.dataType == 58){
            BLEManager.getBatteryInfo();
        }

        // Data type 7: the device asked the phone to take a photo
        if (paraChanged.dataType == 7 && paraChanged.is_success == 0 && Shared.activity != null && Shared.lastPairedModel != null &&
                (IDODeviceList.MORMAII_LIFE_ULTRA.contains(Shared.lastPairedModel) || IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel) || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel))) {
            // In the background, the native camera app is launched directly with the stored
            // context and activity, which the condition above has already checked for null. In the
            // foreground, the JS layer is sent "device-requested-camera-mode" instead and decides
            // what to do.
            if (AppInfoHelper.isInBackground()) {
                CameraControl cameraControl = new CameraControl();
                cameraControl.startNativeCameraApp(Shared.context, Shared.activity);
            } else {
                IDOService.getInstance().coreModule.sendEvent("device-requested-camera-mode", null);
            }
        }
    };

    /**
     * Used without null checks in the connect-success and connection-break paths, so the
     * constructor must receive a non-null helper.
     */
    private final TechnosIntervalNotification intervalNotification;

    public SDKCallbacks(TechnosIntervalNotification technosIntervalNotification) {
        intervalNotification = technosIntervalNotification;
    }

    /**
     * Hands every listener field to BLEManager and registers this object for adapter state
     * changes. The V3 sync callback is a new instance on each call, unlike the other listeners,
     * which are fixed fields. The context is used only for the adapter-state receiver.
     */
    public void registerSdkCallbacks(Context context) {
        BLEManager.registerScanCallBack(scanCallBack);
        BLEManager.registerConnectCallBack(connectCallBack);
        BLEManager.registerSyncHealthCallBack(healthCallBack);
        BLEManager.registerGetDeviceInfoCallBack(deviceInfo);
        BLEManager.registerBindCallBack(bindCallBack);
        BLEManager.registerUnbindCallBack(unbindCallBack);
        BLEManager.registerPhoneMsgNoticeCallBack(callingCallBack);
        BLEManager.registerDeviceControlAppCallBack(deviceControlAppCallBack);
        BLEManager.registerSyncActivityCallBack(activityCallBack);
        BLEManager.registerRebootCallBack(rebootCallBack);
        BLEManager.registerSyncV3CallBack(new IDOSyncV3Callback());
        BLEManager.registerSyncConfigCallBack(iConfigCallBack);
        BLEManager.registerGetDeviceParaCallBack(getParaCallBack);
        BLEManager.registerDeviceParaChangedCallBack(deviceParaChangedCallback);
        BluetoothStateReceiver.register(context, this);
    }

    /**
     * Only the final ON and OFF states are handled; the TURNING_ON and TURNING_OFF states are
     * ignored. OFF always sends state 4, with no transition check. ON sends state 0 and then calls
     * autoConnect so the SDK can reconnect without user action.
     */
    @Override
    public void onBluetoothStateChanged(int state) {
        if (state == BluetoothAdapter.STATE_OFF) {
            WritableMap response = Arguments.createMap();
            response.putInt("state", 4);
            IDOEventManager.sendIdoEvent("connect-state-changed", response);
            lastStatePair = 4;
            IDOService.getInstance().coreModule.mainService.updateNotification(4);
            new Logger().writeFile(Logger.PAIRING_FILE_NAME, "IDO - Bluetooth OFF");
        } else if (state == BluetoothAdapter.STATE_ON) {
            WritableMap response = Arguments.createMap();
            response.putInt("state", 0);
            lastStatePair = 0;
            IDOEventManager.sendIdoEvent("connect-state-changed", response);
            IDOService.getInstance().coreModule.mainService.updateNotification(0);
            BLEManager.autoConnect();
            new Logger().writeFile(Logger.PAIRING_FILE_NAME, "IDO - Bluetooth on - Chamou autoconnect");
        }
    }
}
