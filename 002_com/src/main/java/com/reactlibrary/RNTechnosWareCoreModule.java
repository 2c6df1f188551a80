/*
 * Bridges React Native JavaScript to a foreground service that drives one of several vendor
 * smartwatch SDKs. On creation the module starts and binds TechnosForegroundService; once bound,
 * the service is kept in mainService and Shared.context, and a reconnect to the last paired watch
 * is scheduled. JavaScript must then call one of the init*SDK methods, which installs a vendor SDK
 * as the service's current SDK; almost every other method forwards to mainService.getCurrentSdk()
 * and passes along any Promise for the SDK to settle. Each SDK receives this module at init, so it
 * can push results back to JavaScript through sendEvent. A few methods need no watch: permission
 * and settings checks, toasts and the stored device-location list.
 */
package com.reactlibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.lorsalio.bluetooth.CRPService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.vallelia.bluetooth.IDOService;
import com.valbelia.bluetooth.KCTService;
import com.reactlibrary.cameraControl.CameraControl;
import com.reactlibrary.dataStorage.models.entities.devicelocation.DeviceLocationData;
import com.reactlibrary.dataStorage.repositories.devicelocation.DeviceLocationRepository;
import com.reactlibrary.helpers.EnvHelpers;
import com.reactlibrary.locationmanager.TechnosCurrentLocationCallback;
import com.reactlibrary.locationmanager.TechnosDeviceLocationManager;
import com.reactlibrary.mainServiceManager.TechnosForegroundService;
import com.reactlibrary.notificationmanager.NotificationTypeManager;
import com.reactlibrary.pairing.AutomaticPairingManager;
import com.reactlibrary.utils.BluetoothPermissionChecker;
import com.reactlibrary.utils.SDKUtils;
import com.reactlibrary.utils.TechnosNotificationLocalSender;
import com.telnevio.bluetooth.SMAService;
import com.galtavex.bluetooth.UTEService;
import com.belbedor.bluetooth.BELBEDORService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * reactContext is kept for starting the service, launching settings screens and permission checks;
 * TAG only labels log lines.
 */
public class RNTechnosWareCoreModule extends ReactContextBaseJavaModule { private final String TAG = RNTechnosWareCoreModule.class.getSimpleName(); private final ReactApplicationContext reactContext;
    /**
     * mainService is null until the binding below completes and again after the service
     * disconnects; technosServiceIntent stays null if startCoreService returned early for lack of
     * permission.
     */
    public TechnosForegroundService mainService; public Intent technosServiceIntent;
    /**
     * Shared.packageName is filled in before the service starts, so code reading it later in the
     * process sees this app's package; the service is started as soon as the bridge creates the
     * module, with no JavaScript call needed.
     */
    public RNTechnosWareCoreModule(ReactApplicationContext reactContext) { super(reactContext); this.reactContext = reactContext; Shared.packageName = reactContext.getApplicationInfo().packageName;
        startCoreService(); }
    /**
     * Receives the bound service; because the binder is cast to
     * TechnosForegroundService.LocalBinder, the service must run in this process and return that
     * binder type from onBind.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        // mainService and Shared.context both point at the same service object, so code that only
        // reaches Shared.context still gets a live Context.
        @Override public void onServiceConnected(ComponentName name, IBinder service) { mainService = ((TechnosForegroundService.LocalBinder) service).getService(); Shared.context = mainService;
            // Reconnect the last paired watch shortly after the service is bound
            new Handler(Looper.getMainLooper()).postDelayed(() -> AutomaticPairingManager.pairLastPairedDevice(reactContext, RNTechnosWareCoreModule.this), 3000); }
        // After a disconnect only scan and pairDevice return quietly; the other forwarding methods
        // read mainService without a check.
        @Override public void onServiceDisconnected(ComponentName name) {  mainService = null; }
    };

    /**
     * Starts the service in the foreground and binds it with BIND_AUTO_CREATE through the
     * application context, so the binding is not tied to any activity's lifecycle.
     */
    private void startCoreService() {
        // Without the Bluetooth connect permission nothing is started or bound and mainService
        // stays null; JavaScript is expected to call onBluetoothPermissionChanged after the user
        // grants it.
        if (!BluetoothPermissionChecker.isBluetoothConnectPermissionGranted(reactContext)) { Log.e(TAG, "Foreground service cannot run without permissions"); return; }
        technosServiceIntent = new Intent(reactContext, TechnosForegroundService.class); reactContext.startForegroundService(technosServiceIntent);
        reactContext.getApplicationContext().bindService(technosServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE); }

    /**
     * Releases the application-context binding when the module is torn down.
     */
    @Override public void invalidate() {
        super.invalidate();
        if (technosServiceIntent != null) {
            try { reactContext.getApplicationContext().unbindService(mServiceConnection); } catch (IllegalArgumentException e) { Log.e(TAG, "Service was not bound", e); }
        }
        mainService = null;
    }

    /**
     * Re-runs the start-and-bind sequence, which now passes the permission check if the permission
     * was granted.
     */
    @ReactMethod public void onBluetoothPermissionChanged() { startCoreService(); }
    /**
     * React Native's NativeEventEmitter calls addListener and removeListeners on any module it
     * wraps, so both must exist; events still go out through sendEvent whether or not listeners
     * were registered.
     */
    @ReactMethod public void addListener(String eventName) { }
    @ReactMethod public void removeListeners(Integer count) { }

    /**
     * Emits on the global app event emitter under eventName; params may be null, in which case the
     * event carries no payload.
     */
    public void sendEvent(String eventName, @Nullable WritableMap params) { getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit(eventName, params); }

    /**
     * JavaScript finds the module under this exact name in NativeModules, so renaming it breaks
     * every call from the JS side.
     */
    @Override public String getName() { return "RNTechnosWareCore"; }
    @ReactMethod public void haveHCpermissionsBeenRequested(Promise promise) { }
    @ReactMethod public void getHCpermissionsStatus(Promise promise) { }
    @ReactMethod public void requestHCpermissions(Promise promise) { }

    /**
     * Unlike the other init methods, this one also demands a current activity and rejects with
     * code "-1" when either the service or the activity is missing.
     */
    @ReactMethod
    public void initL5SDK(final Promise promise) {
        if (mainService != null && getCurrentActivity() != null) {
            KCTService sdkInstance = KCTService.getInstance();
            // The SDK receives the service, this module for sending events back, and the activity;
            // setCurrentSdk then makes it the target of every forwarding method below.
            sdkInstance.init(mainService, this, getCurrentActivity());
            mainService.setCurrentSdk(sdkInstance);
            promise.resolve(null);
        } else {
            promise.reject("-1", "mainService or currentActivity is null");
        }
    }

    /**
     * Every init method follows one pattern: fetch the vendor singleton, initialise it with the
     * service and this module, register it as the service's current SDK, then resolve with null;
     * calling another init later replaces the current SDK.
     */
    @ReactMethod
    public void initIDOSDK(final Promise promise) {
        if (mainService == null) {
            promise.reject("-1", "mainService is null");
        } else {
            // getCurrentActivity() may be null here and is passed through as is; only the
            // EnvHelpers.setApplication call is guarded against a missing activity.
            IDOService sdkInstance = IDOService.getInstance(); sdkInstance.init(mainService, RNTechnosWareCoreModule.this, mainService.getApplication(),
                    getCurrentActivity()); mainService.setCurrentSdk(sdkInstance); if (getCurrentActivity() != null) EnvHelpers.setApplication(getCurrentActivity().getApplication());
            promise.resolve(null);
        }
    }

    @ReactMethod
    public void initSMASDK(final Promise promise) {
        if (mainService == null) {
            promise.reject("-1", "mainService is null");
        } else {
            SMAService sdkInstance = SMAService.getInstance();
            // Argument order differs between vendor SDKs: here the module comes before the
            // activity, while the UTE and BELBEDOR SDKs take the activity first.
            sdkInstance.init(mainService, this, getCurrentActivity());
            mainService.setCurrentSdk(sdkInstance);
            if (getCurrentActivity() != null) EnvHelpers.setApplication(getCurrentActivity().getApplication());
            promise.resolve(null);
        }
    }

    @ReactMethod
    public void initCRPSDK(final Promise promise) {
        if (mainService == null) {
            promise.reject("-1", "mainService is null");
        } else {
            CRPService sdkInstance = CRPService.getInstance();
            // This SDK also takes the service's Application as a fourth argument.
            sdkInstance.init(mainService, this, getCurrentActivity(), mainService.getApplication());
            mainService.setCurrentSdk(sdkInstance);
            if (getCurrentActivity() != null) EnvHelpers.setApplication(getCurrentActivity().getApplication());
            promise.resolve(null);
        }
    }

    @ReactMethod
    public void initUTESDK(final Promise promise) {
        if (mainService == null) {
            promise.reject("-1", "mainService or currentActivity is null");
        } else {
            UTEService sdkInstance = UTEService.getInstance();
            sdkInstance.init(mainService, getCurrentActivity(), this, mainService.getApplication());
            mainService.setCurrentSdk(sdkInstance); if (getCurrentActivity() != null) EnvHelpers.setApplication(getCurrentActivity().getApplication());
            promise.resolve(null);
        }
    }

    @ReactMethod
    public void initUTERTSDK(final Promise promise) {
        if (mainService == null) {
            promise.reject("-1", "mainService is null");
        } else {
            // BELBEDORService exposes its singleton as a static INSTANCE field instead of a
            // getInstance() method.
            BELBEDORService sdkInstance = BELBEDORService.INSTANCE; sdkInstance.init(mainService, getCurrentActivity(), this, mainService.getApplication());
            mainService.setCurrentSdk(sdkInstance); if (getCurrentActivity() != null) EnvHelpers.setApplication(getCurrentActivity().getApplication());
            promise.resolve(null);
        }
    }

    /**
     * Returns silently when the service is not yet bound; otherwise it relies on an init*SDK call
     * having set the current SDK.
     */
    @ReactMethod public void scan() { if (mainService == null) return; mainService.getCurrentSdk().scan(); }

    /**
     * Records the chosen watch in three places before asking the SDK to pair: Shared for this
     * process, and AutomaticPairingManager storage so the reconnect scheduled after the next
     * service bind can find it.
     */
    @ReactMethod
    public void pairDevice(String macAddress, String name) {
        if (mainService == null) return;
        // These Shared values later label the entry that getLastDeviceLocation records for the
        // connected watch.
        Shared.lastPairedModel = name; Shared.lastMacAddress = macAddress;
        // Saving happens before the pairing attempt, so the device is remembered whatever the
        // outcome of pairDevice.
        AutomaticPairingManager.saveLastPairedDevice(mainService, name, macAddress);
        mainService.getCurrentSdk().pairDevice(macAddress, name);
    }

    /**
     * From here most methods are one-line pass-throughs to the current SDK; those without a
     * Promise return nothing to JavaScript directly, so any reply must come back through an event
     * the SDK sends with this module.
     */
    @ReactMethod public void pairDeviceWithOrigin(String macAddress, String name, String origin) { mainService.getCurrentSdk().pairDeviceWithOrigin(macAddress, name, origin); }
    /**
     * The saved device is removed before disconnecting, so the automatic reconnect on a later
     * service bind no longer targets this watch; Shared.context is the bound service here.
     */
    @ReactMethod public void disconnectCurrentDevice() { AutomaticPairingManager.removeLastPairedDevice(Shared.context); mainService.getCurrentSdk().disconnectCurrentDevice(); }
    @ReactMethod public void vibrateDevice() { mainService.getCurrentSdk().vibrateDevice(); }
    @ReactMethod public void enableHeartRateMode(int time) { mainService.getCurrentSdk().enableHeartRateMode(time); }
    @ReactMethod public void disableHeartRateMode() { mainService.getCurrentSdk().disableHeartRateMode(); }
    @ReactMethod public void updateFirmware(String fileUrl) { mainService.getCurrentSdk().updateFirmware(fileUrl); }
    @ReactMethod public void updateFirmwareV2(final ReadableMap firmware) { mainService.getCurrentSdk().updateFirmwareV2(firmware); }
    @ReactMethod public void updateFirmware2in1(final ReadableMap firmware) { mainService.getCurrentSdk().updateFirmware2in1(firmware); }
    @ReactMethod public void updateFirmwareSequential(final ReadableArray files) { mainService.getCurrentSdk().updateFirmwareSequential(files); }
    @ReactMethod public void openCameraMode() { mainService.getCurrentSdk().openCameraMode(); }
    /**
     * Opens the phone's own camera app through CameraControl rather than the watch SDK, using the
     * service and the current activity.
     */
    @ReactMethod public void openNativeCamera() { new CameraControl().startNativeCameraApp(mainService, getCurrentActivity()); }
    @ReactMethod public void closeCameraMode() { mainService.getCurrentSdk().closeCameraMode(); }
    @ReactMethod public void updateEPOGPS() { mainService.getCurrentSdk().updateEPOGPS(); }
    @ReactMethod public void updateAGPS(String stringUrl, int type, boolean sentByUser) { mainService.getCurrentSdk().updateAGPS(stringUrl, type, sentByUser); }
    @ReactMethod public void startActivity() { mainService.getCurrentSdk().startActivity(); }
    @ReactMethod public void getHistoryActivity() { mainService.getCurrentSdk().getHistoryActivity(); }
    @ReactMethod public void getHistoryActivityV2() { mainService.getCurrentSdk().getHistoryActivityV2(); }
    @ReactMethod public void getHistoryActivityMonitor() { mainService.getCurrentSdk().getHistoryActivityMonitor(); }
    @ReactMethod public void getHistoryCalorie() { mainService.getCurrentSdk().getHistoryCalorie(); }
    /**
     * daysBefore is handed unchanged to the SDK, which decides how far back the history reaches.
     */
    @ReactMethod public void getHistoryPedometer(int daysBefore) { mainService.getCurrentSdk().getHistoryPedometer(daysBefore); }
    @ReactMethod public void getHistoryHeartRate(int daysBefore) { mainService.getCurrentSdk().getHistoryHeartRate(daysBefore); }
    @ReactMethod public void getHistorySpO2(int daysBefore) { mainService.getCurrentSdk().getHistorySpO2(daysBefore); }
    @ReactMethod public void getHistoryStress(int daysBefore) { mainService.getCurrentSdk().getHistoryStress(daysBefore); }
    @ReactMethod public void getTodayStressResume() { mainService.getCurrentSdk().getTodayStressResume(); }

    /**
     * The SDK settles the promise; this layer does not validate the time strings or the interval.
     */
    @ReactMethod
    public void setHeartRateAutomaticCheck(final boolean enable, final String startTime, final String endTime, final int intervalMins, Promise promise) {
        mainService.getCurrentSdk().setHeartRateAutomaticCheck(enable, startTime, endTime, intervalMins, promise);
    }

    @ReactMethod
    public void setStressAutomaticCheck(final ReadableMap automatic, Promise promise) {
        mainService.getCurrentSdk().setStressAutomaticCheck(automatic, promise);
    }

    @ReactMethod
    public void setAutomaticSpo2Monitoring(final ReadableMap automatic, Promise promise) {
        // The JavaScript name differs from the SDK method it calls, setSpo2AutomaticCheck.
        mainService.getCurrentSdk().setSpo2AutomaticCheck(automatic, promise);
    }

    @ReactMethod
    public void setWalkReminder(final ReadableMap reminder, Promise promise) {
        mainService.getCurrentSdk().setWalkReminder(reminder, promise);
    }

    @ReactMethod
    public void setDeviceShortcuts(final ReadableArray shortcuts, Promise promise) {
        mainService.getCurrentSdk().setDeviceShortcuts(shortcuts, promise);
    }

    @ReactMethod public void getDeviceInfo() { mainService.getCurrentSdk().getDeviceInfo(); }
    @ReactMethod public void getBatteryStatus() { mainService.getCurrentSdk().getBatteryStatus(); }
    @ReactMethod public void getFirmwareInfo() { mainService.getCurrentSdk().getFirmwareInfo(); }
    @ReactMethod public void setNotifications(boolean enabled) { mainService.getCurrentSdk().setNotifications(enabled); }
    @ReactMethod public void manageNotifications(final ReadableMap data, boolean showModal, Promise promise) {
        mainService.getCurrentSdk().manageNotifications(data, showModal, promise);
    }

    @ReactMethod
    public void setSedentaryMode(String range, String weekdays, Promise promise) {
        mainService.getCurrentSdk().setSedentaryMode(range, weekdays, promise);
    }

    /**
     * Converts the JavaScript alarm objects into AlarmModel instances before the SDK sees them; if
     * any entry fails to parse, the promise is rejected and the SDK is never called, so no partial
     * list is sent.
     */
    @ReactMethod
    public void setAlarm(final ReadableArray alarmArray, Promise promise) {
        try {
            List<AlarmModel> alarms = new ArrayList<>();

            // toArrayList yields plain Java maps; the double cast through Object reinterprets the
            // list without copying, and a non-map element would only fail inside the loop, where
            // the catch rejects the promise.
            for (Map<String, Object> alarm : (ArrayList<Map<String, Object>>) (Object) alarmArray.toArrayList()) {
                // The "position" key becomes the title; when it is missing the model receives "0".
                String title = (String) alarm.get("position");
                // JavaScript numbers arrive as Double, so each field is cast to Double and
                // truncated by intValue, e.g. 7.9 becomes 7; a string in a numeric field throws
                // ClassCastException and rejects the promise.
                int day = (alarm.get("day") != null) ? ((Double) alarm.get("day")).intValue() : 1;
                int month = (alarm.get("month") != null) ? ((Double) alarm.get("month")).intValue() : 1;
                int year = (alarm.get("year") != null) ? ((Double) alarm.get("year")).intValue() : 2021;
                int type = (alarm.get("type") != null) ? ((Double) alarm.get("type")).intValue() : 1;
                // enable accepts either a number or a boolean: 1 gives true, 0 gives false, and a
                // missing key leaves it false.
                boolean enable = false;
                if (alarm.get("enable") != null) {
                    if (alarm.get("enable") instanceof Double) {
                        enable = ((Double) alarm.get("enable")) != 0.;
                    } else {
                        enable = (Boolean) alarm.get("enable");
                    }
                }
                // Worked example: {hour: 7, minute: 30} yields an alarm at 7:30 with snooze
                // duration and repeat 0, day 1, month 1, type 1, empty name, title "0" and enabled
                // false.
                int hour = (alarm.get("hour") != null) ? ((Double) alarm.get("hour")).intValue() : 0;
                int minute = (alarm.get("minute") != null) ? ((Double) alarm.get("minute")).intValue() : 0;
                int snoozeDuration = (alarm.get("snoozeDuration") != null) ? ((Double) alarm.get("snoozeDuration")).intValue() : 0;
                int snoozeRepeat = (alarm.get("snoozeRepeat") != null) ? ((Double) alarm.get("snoozeRepeat")).intValue() : 0;
                String alarmName = "";
                if (alarm.get("alarmName") != null) alarmName = (String) alarm.get("alarmName");
                // repeat is passed as is, so it is null when the key is absent.
                AlarmModel newAlarm = new AlarmModel(enable, hour, minute, (String) alarm.get("repeat"), snoozeDuration, snoozeRepeat, alarmName, (title == null) ? "0" : title,
                        day, month, year, type);

                alarms.add(newAlarm);
            }

            mainService.getCurrentSdk().setAlarm(alarms, promise);
        } catch ( Exception e ){
            // promise.reject(e) uses the exception's own message, and the stack trace is also
            // printed for logcat.
            promise.reject(e); e.printStackTrace();
        }
    }

    @ReactMethod
    public void setGestureControl(boolean enabled, Promise promise) {
        mainService.getCurrentSdk().setGestureControl(enabled, promise);
    }

    @ReactMethod
    public void setGestureControlV2(final ReadableMap params, Promise promise) {
        mainService.getCurrentSdk().setGestureControlV2(params, promise);
    }

    /**
     * The water reminder frequency string goes to the SDK unparsed and no Promise is returned.
     */
    @ReactMethod
    public void setWaterReminder(String frequency) {
        mainService.getCurrentSdk().setWaterReminder(frequency);
    }

    @ReactMethod
    public void setWaterReminderV2(final ReadableMap params, Promise promise) {
        mainService.getCurrentSdk().setWaterReminderV2(params, promise);
    }

    @ReactMethod
    public void setHandWashingReminder(final ReadableMap params, Promise promise) {
        mainService.getCurrentSdk().setHandWashingReminder(params, promise);
    }

    @ReactMethod public void getPedometerData() { mainService.getCurrentSdk().getPedometerData(); }
    @ReactMethod public void getDeviceStatus() { mainService.getCurrentSdk().getDeviceStatus(); }
    @ReactMethod public void getConnectedBluetoothDevices() { mainService.getCurrentSdk().getConnectedBluetoothDevices(); }
    @ReactMethod public void set12HourFormat(boolean enabled, Promise promise) { mainService.getCurrentSdk().set12HourFormat(enabled, promise); }
    @ReactMethod public void setDeviceUnits(final ReadableMap params, Promise promise) { mainService.getCurrentSdk().setDeviceUnits(params, promise); }
    @ReactMethod public void setDistanceUnit(final ReadableMap params, Promise promise) { mainService.getCurrentSdk().setDistanceUnit(params, promise); }
    @ReactMethod public void syncWeather(final ReadableArray forecast) { mainService.getCurrentSdk().syncWeather(forecast); }
    @ReactMethod public void getBloodPressure() { mainService.getCurrentSdk().getBloodPressure(); }
    @ReactMethod public void syncGPSCycling(String altitude, String distance, String speed) { mainService.getCurrentSdk().syncGPSCycling(altitude, distance, speed); }
    @ReactMethod public void getApplicationInstalled() { mainService.getCurrentSdk().getApplicationInstalled(); }
    @ReactMethod public void screenBrightness(int brightness) { mainService.getCurrentSdk().screenBrightness(brightness); }
    @ReactMethod public void startActivityByType(final ReadableMap map) { mainService.getCurrentSdk().startActivityByType(map); }
    @ReactMethod public void pauseActivity() { mainService.getCurrentSdk().pauseActivity(); }
    @ReactMethod public void pauseActivityV2() { mainService.getCurrentSdk().pauseActivityV2(); }
    @ReactMethod public void resumeActivity() { mainService.getCurrentSdk().resumeActivity(); }
    @ReactMethod public void resumeActivityV2() { mainService.getCurrentSdk().resumeActivityV2(); }
    @ReactMethod public void stopActivity() { mainService.getCurrentSdk().stopActivity(); }
    @ReactMethod public void stopActivityV2(final ReadableMap endInfo) { mainService.getCurrentSdk().stopActivityV2(endInfo); }
    @ReactMethod public void setWatchDial(int watchDial) { mainService.getCurrentSdk().setWatchDial(watchDial); }
    @ReactMethod public void syncDataHistory() { mainService.getCurrentSdk().syncDataHistory(); }
    @ReactMethod public void setSportPlate(final ReadableMap plate, Promise promise) { mainService.getCurrentSdk().setSportPlate(plate, promise); }

    @ReactMethod public void setSportParameter(final ReadableMap params, Promise promise) { mainService.getCurrentSdk().setSportParameter(params, promise); }
    @ReactMethod public void getSportParameters(int sportType) { mainService.getCurrentSdk().getSportParameters(sportType); }
    @ReactMethod public void enableSleepMode(final ReadableMap option) { mainService.getCurrentSdk().enableSleepMode(option); }
    @ReactMethod public void getHistorySleep() { mainService.getCurrentSdk().getHistorySleep(); }
    @ReactMethod public void getLiveData() { mainService.getCurrentSdk().getLiveData(); }
    @ReactMethod public void setHeartRateMax(final ReadableMap max, Promise promise) { mainService.getCurrentSdk().setHeartRateMax(max, promise); }
    @ReactMethod public void setMenstrual(final ReadableMap data, Promise promise) { mainService.getCurrentSdk().setMenstrual(data, promise); }
    @ReactMethod public void setNotDisturb(final ReadableMap data, Promise promise) { mainService.getCurrentSdk().setNotDisturb(data, promise); }

    @ReactMethod
    public void setAutomaticScreenBrightness(ReadableMap options, Promise promise) {
        mainService.getCurrentSdk().setAutomaticScreenBrightness(options, promise);
    }

    @ReactMethod
    public void setAutomaticActivity(ReadableMap options, Promise promise) {
        mainService.getCurrentSdk().setAutomaticActivity(options, promise);
    }

    @ReactMethod
    public void setFindTelephoneControl(boolean show, Promise promise) {
        mainService.getCurrentSdk().setFindTelephoneControl(show, promise);
    }

    @ReactMethod
    public void manageMusicOption(ReadableMap music, Promise promise) {
        mainService.getCurrentSdk().manageMusicOption(music, promise);
    }

    @ReactMethod public void setWatchFaceByName(String name, Promise promise) { mainService.getCurrentSdk().setWatchFaceByName(name, promise); }
    @ReactMethod public void deleteWatchFaceByName(String name, Promise promise) { mainService.getCurrentSdk().deleteWatchFaceByName(name, promise); }
    @ReactMethod public void changeWatchFace(final ReadableMap watchFaceData) { mainService.getCurrentSdk().changeWatchFace(watchFaceData); }
    @ReactMethod public void changeWatchPhoto(final ReadableMap photo) { mainService.getCurrentSdk().changeWatchPhoto(photo); }
    @ReactMethod public void changeWatchPhotoV2(final ReadableMap photo) { mainService.getCurrentSdk().changeWatchPhotoV2(photo); }
    @ReactMethod public void getListWatchFace(Promise promise) { mainService.getCurrentSdk().getListWatchFace(promise); }
    @ReactMethod public void getWatchFaceInfo() { mainService.getCurrentSdk().getWatchFaceInfo();}

    /**
     * Resolves a map with one boolean key, isIgnoringBatteryOptimizations; any exception from the
     * check becomes a rejection with code "ERROR" and the exception text.
     */
    @ReactMethod
    public void isIgnoringBatteryOptimizations(Promise promise) {
        try {
            boolean isIgnoringBatteryOptimizations = SDKUtils.isIgnoringBatteryOptimizations(getReactApplicationContext());
            WritableMap writableMap = Arguments.createMap();
            writableMap.putBoolean("isIgnoringBatteryOptimizations", isIgnoringBatteryOptimizations);
            promise.resolve(writableMap);
        } catch (Exception e) { promise.reject("ERROR", e.toString()); }
    }

    /**
     * A null list from NotificationTypeManager means the model name is unknown and is reported as
     * a rejection with code "-1".
     */
    @ReactMethod
    public void getNotificationListByModel(String modelName, Promise promise) {
        String[] list = NotificationTypeManager.INSTANCE.getNotificationListByModel(modelName);
        if (list != null) promise.resolve(Arguments.fromArray(list)); else promise.reject("-1", "Device not found");
    }

    /**
     * requireNonNull throws NullPointerException when no activity is in the foreground, so this
     * should only be called while the app is visible.
     */
    @ReactMethod public void showBatteryOptimizationsActivity() { SDKUtils.showBatteryOptimizationsActivity(Objects.requireNonNull(getCurrentActivity())); }

    /**
     * A missing message yields no toast, whether getString returns null or throws; exceptions are
     * printed and never reach JavaScript.
     */
    @ReactMethod
    public void showToast(final ReadableMap params) {
        try {
            String message = params.getString("message");
            if (message != null) { Context context = getReactApplicationContext(); Toast.makeText(context, message, Toast.LENGTH_LONG).show(); }
        } catch (Exception e) { e.printStackTrace(); }
    }

    @ReactMethod
    public void setUserInfo(final ReadableMap userInfo, Promise promise) {
        mainService.getCurrentSdk().setUserInfo(userInfo, promise);
    }

    @ReactMethod
    public void startActivityByTypeV2(final ReadableMap activityInfo) {
        mainService.getCurrentSdk().startActivityByTypeV2(activityInfo);
    }

    @ReactMethod
    public void setGoals(int caloriesGoal, int distanceGoal, int stepsGoal, Promise promise) {
        mainService.getCurrentSdk().setGoals(caloriesGoal, distanceGoal, stepsGoal, promise);
    }

    @ReactMethod
    public void getDeviceGoals(Promise promise) {
        mainService.getCurrentSdk().getDeviceGoals(promise);
    }

    @ReactMethod
    public void setAutomaticRespiratoryRateCheck(ReadableMap respiratoryRateCheck, Promise promise) {
         mainService.getCurrentSdk().setAutomaticRespiratoryRateCheck(respiratoryRateCheck, promise);
    }

    @ReactMethod
    public void setGoalsV2(ReadableMap goals, Promise promise) {
        mainService.getCurrentSdk().setGoalsV2(goals, promise);
    }

    @ReactMethod
    public void setScreenTime(int seconds, Promise promise) {
        mainService.getCurrentSdk().setScreenTime(seconds, promise);
    }

    /**
     * Each entry is converted with toString, so string dates pass through unchanged while a
     * numeric entry such as 5 arrives as "5.0".
     */
    @ReactMethod
    public void deletedSavedData(final ReadableArray dates, int category) {
        List<String> list = new ArrayList<>();
        for (Object object : dates.toArrayList()) list.add(object.toString());
        mainService.getCurrentSdk().deletedSavedData(list, category);
    }

    @ReactMethod
    public void getAlarmV3() {
        mainService.getCurrentSdk().getAlarmV3();
    }

    /**
     * Resolves the raw boolean rather than a map, unlike isIgnoringBatteryOptimizations; failures
     * are rejected with code "ERROR".
     */
    @ReactMethod public void checkIsNotificationServiceEnabled(Promise promise) {
        try {
            promise.resolve(SDKUtils.isNotificationServiceEnabled(getReactApplicationContext()));
        } catch (Exception e) { promise.reject("ERROR", e.toString()); }
    }

    @ReactMethod
    public void checkDrawOverlaysPermission(final Promise promise) {
        // Settings.canDrawOverlays reports whether this app may draw over other apps; the result
        // is resolved as a plain boolean.
        promise.resolve(Settings.canDrawOverlays(reactContext));
    }

    @ReactMethod
    public void requestDrawOverlaysPermission() {
        // Opens the overlay-permission settings page scoped to this app through the "package:"
        // URI; FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
        // context, not an activity.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + reactContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); reactContext.startActivity(intent);
    }

    @ReactMethod public void restartDevice() { mainService.getCurrentSdk().restartDevice(); }
    @ReactMethod public void shareLogs(final String zipFileName, boolean shareWithUser, Promise promise) { mainService.getCurrentSdk().shareLogs(zipFileName, shareWithUser, promise); }
    @ReactMethod public void resetDevice() { mainService.getCurrentSdk().resetDevice(); }

    /**
     * Returns the saved watch locations, refreshing the entry for the connected watch first when
     * possible.
     */
    @ReactMethod
    public void getLastDeviceLocation(final Promise promise) {
        final DeviceLocationRepository deviceLocationRepository = new DeviceLocationRepository();
        final List<DeviceLocationData> list = deviceLocationRepository.getLastLocationDeviceList();
        // With no bound service, no current SDK or no connected watch, the stored list is returned
        // untouched with an empty string as the second argument, and no location request is made.
        if (mainService == null || mainService.getCurrentSdk() == null || !mainService.getCurrentSdk().isConnected(null)) {
            promise.resolve(deviceLocationRepository.formatDeviceLocations(list, ""));
        } else {
            // The service is captured as a Context for the address lookup inside the callback.
            final Context serviceContext = mainService;
            // The location reported while the watch is connected is recorded against the last
            // paired watch, named and identified by the Shared values set in pairDevice.
            new TechnosDeviceLocationManager(mainService, new TechnosCurrentLocationCallback() {
                @Override public void onCurrentLocation(Location location) {
                    DeviceLocationData geolocation = new DeviceLocationData();
                    geolocation.latitude = location.getLatitude();
                    geolocation.longitude = location.getLongitude();
                    geolocation.deviceName = Shared.lastPairedModel;
                    geolocation.mac = Shared.lastMacAddress;
                    // The pattern is ISO-style with a numeric zone offset such as +0000, formatted
                    // in the device's default time zone and locale.
                    String dateFormat = "yyyy-MM-dd'T'HH:mm:ssZ";
                    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                    geolocation.isoDate = sdf.format(new Date());

                    // The lookup returns an array whose index 0 is used as the full address and
                    // index 1 as the city.
                    String[] prettyAddressArray = TechnosDeviceLocationManager.getPrettyAddress(serviceContext, location.getLatitude(), location.getLongitude());

                    geolocation.prettyAddress = prettyAddressArray[0];
                    geolocation.city = prettyAddressArray[1];
                    // Any older entry with the same MAC is dropped so each watch keeps one
                    // location; this needs the repository's list to be modifiable.
                    list.removeIf(item -> item.mac.equals(geolocation.mac));
                    list.add(geolocation);
                    // The new entry is appended last and its MAC is passed alongside the list to
                    // the formatter.
                    WritableArray locations = deviceLocationRepository.formatDeviceLocations(list, geolocation.mac);
                    promise.resolve(locations);
                }
                // Any failure from the location manager is reported as a permission error with
                // code "-1", whatever the exception was.
                @Override public void onError(Exception e) { promise.reject("-1", "Location Permission error"); }
            }).requestCurrentLocation();
        }
    }

    /**
     * Removes the stored location for that MAC; it needs neither the service nor a connected
     * watch.
     */
    @ReactMethod public void deleteDeviceLocation(String mac) {
        new DeviceLocationRepository().deleteDeviceLocation(mac);
    }

    @ReactMethod
    public void setAddressBook(final ReadableArray list, Promise promise) {
        mainService.getCurrentSdk().setAddressBook(list, promise);
    }

    /**
     * SOS contacts and the address book are separate lists with separate SDK calls;
     * syncContactsOnWatch takes no arguments and no Promise.
     */
    @ReactMethod public void setSOSContacts(final ReadableArray list, Promise promise) { mainService.getCurrentSdk().setSOSContacts(list, promise); }
    @ReactMethod public void syncContactsOnWatch() { mainService.getCurrentSdk().syncContactsOnWatch(); }

    @ReactMethod
    public void syncRunningPlanWithDevice(final ReadableMap runningPlan, Promise promise) {
        mainService.getCurrentSdk().syncRunningPlanWithDevice(runningPlan, promise);
    }

    @ReactMethod
    public void finishRunningPlanByDate(String date, Promise promise) {
        mainService.getCurrentSdk().finishRunningPlanByDate(date, promise);
    }

    @ReactMethod
    public void getCurrentRunningPlan(Promise promise) {
        mainService.getCurrentSdk().getCurrentRunningPlan(promise);
    }

    /**
     * The plan content, planned start date string and plan type are all forwarded unchanged.
     */
    @ReactMethod
    public void startRunningPlanActivity(final ReadableMap content, String plannedStartDate, int planType) {
        mainService.getCurrentSdk().startRunningPlanActivity(content, plannedStartDate, planType);
    }

    @ReactMethod
    public void pauseRunningPlanActivity() {
        mainService.getCurrentSdk().pauseRunningPlanActivity();
    }

    @ReactMethod
    public void resumeRunningPlanActivity() {
        mainService.getCurrentSdk().resumeRunningPlanActivity();
    }

    @ReactMethod
    public void stopRunningPlanActivity(final ReadableMap params) {
        mainService.getCurrentSdk().stopRunningPlanActivity(params);
    }

    @ReactMethod
    public void setVoiceAssistant(boolean isEnabled, Promise promise) {
        mainService.getCurrentSdk().setVoiceAssistant(isEnabled, promise);
    }

    /**
     * Only an itemType containing "connectionLost" sends anything; other values do nothing.
     */
    @ReactMethod
    public void testNotification(String itemType) {
        if (itemType.contains("connectionLost"))  {
            // Shared.context must already be set, which happens only after the service binds; the
            // title is picked by whether the package name contains a fixed marker, and the numeric
            // argument is passed unchanged to the sender.
            new TechnosNotificationLocalSender(Shared.context, "watch_disconnected", Shared.context.getPackageName().contains("mormaii") ? "Brand Two" : "Brand One", 232123).sendMessageConnectionLost();
        }
    }

    @ReactMethod
    public void setWorldClock(ReadableArray list, Promise promise) {
        // The world clock list goes unchanged to the SDK, which settles the promise.
        mainService.getCurrentSdk().setWorldClock(list, promise);
    }
}
