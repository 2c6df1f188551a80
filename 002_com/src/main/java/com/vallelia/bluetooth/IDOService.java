/*
 * Bridges a React Native module to a BLE wearable SDK. Each public method forwards to BLEManager
 * or to a helper manager, or it enqueues a one-off WorkManager job, and replies reach the app as
 * events through IDOEventManager. Requests whose answer comes back later keep their state in this
 * singleton. The alarm flow stores the new alarms and a routing flag until the device returns its
 * alarm list, and the AGPS flow tracks the URL in flight plus one pending request. Several calls
 * choose a protocol, such as V3 weather or V3 alarms, by looking up Shared.lastPairedModel in
 * IDODeviceList groups. init must run first, because most methods read the Shared.context,
 * application and userSettingsManager that it sets.
 */
package com.vallelia.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.InitParam;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.file.transfer.FileTransferConfig;
import com.vallelia.ble.file.transfer.IFileTransferListener;
import com.vallelia.ble.gps.model.GpsHotStartParam;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.AlarmV3;
import com.vallelia.ble.protocol.model.DialPlate;
import com.vallelia.ble.protocol.model.NewMessageInfo;
import com.vallelia.ble.protocol.model.SleepMonitoringPara;
import com.vallelia.ble.protocol.model.V3MessageNotice;
import com.vallelia.ble.protocol.model.WeatherInfo;
import com.vallelia.ble.protocol.model.WeatherInfoV3;
import com.vallelia.bluetooth.activitymanagerv2.IDOActivityManagerV2;
import com.vallelia.bluetooth.activitymanagerv2.sportsplan.IDORunningPlanManager;
import com.vallelia.bluetooth.activitymanagerv2.sportsplan.runningPlanActivity.IDORunningPlanActivityManager;
import com.vallelia.bluetooth.callbacks.IDODataStorageCallbacks;
import com.vallelia.bluetooth.callbacks.SDKCallbacks;
import com.vallelia.bluetooth.contactmanager.IDOContactManager;
import com.vallelia.bluetooth.datastorage.IDODataStorage;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;
import com.vallelia.bluetooth.firmware.IDOFirmwareSequentialManager;
import com.vallelia.bluetooth.firmware.IDOSicheFirmwareManager;
import com.vallelia.bluetooth.firmware.IDOUpdateFirmwareManager;
import com.vallelia.bluetooth.usersettings.UserSettingsManager;
import com.vallelia.bluetooth.watchfacemanager.WatchFaceManager;
import com.vallelia.bluetooth.workmanager.history.DeleteDataWorker;
import com.vallelia.bluetooth.workmanager.history.GetHistoryActivityMonitorWorker;
import com.vallelia.bluetooth.workmanager.history.GetHistoryActivityV2Worker;
import com.vallelia.bluetooth.workmanager.history.GetHistoryCalorieWorker;
import com.vallelia.bluetooth.workmanager.history.GetHistoryHeartRateWorker;
import com.vallelia.bluetooth.workmanager.history.GetHistoryPedometerWorker;
import com.vallelia.bluetooth.workmanager.history.GetHistorySleepWorker;
import com.vallelia.bluetooth.workmanager.history.GetHistorySpO2Worker;
import com.vallelia.bluetooth.workmanager.history.GetHistoryStressWorker;
import com.vallelia.bluetooth.workmanager.history.GetTodayStressResumeWorker;
import com.vallelia.bluetooth.workmanager.history.SyncDataHistoryWorker;
import com.vallelia.bluetooth.workmanager.pairing.DisconnectDeviceWorker;
import com.vallelia.bluetooth.workmanager.pairing.PairDeviceWorker;
import com.vallelia.bluetooth.workmanager.pairing.ScanWorker;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.reactlibrary.AGPSType;
import com.reactlibrary.AlarmModel;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.SDKService;
import com.reactlibrary.Shared;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.helpers.filehelper.FileHelper;
import com.reactlibrary.locationmanager.TechnosLocationManager;
import com.reactlibrary.notificationmanager.NotificationListener;
import com.reactlibrary.notificationmanager.TechnosSbNotification;
import com.reactlibrary.notificationmanager.userConfig.UserNotificationConfigRepository;
import com.reactlibrary.promiseManager.TechnosQueueManager;
import com.reactlibrary.promiseManager.TechnosRequestQueueModel;
import com.reactlibrary.utils.Logger;
import com.reactlibrary.utils.SDKUtils;
import com.reactlibrary.utils.TechnosIntervalNotification;
import com.reactlibrary.weather.WeatherAPIV3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * One eager instance is shared through getInstance, so every instance field below is process-wide
 * state that later calls see.
 */
public class IDOService implements SDKService {
    private static final String TAG = "IDOService";
    /**
     * Created when the class loads, so getInstance never returns null, even before init has run.
     */
    private static IDOService sharedInstance = new IDOService();
    /**
     * Created with no looper argument, so it binds to the looper of the thread that first loads
     * this class. The ringtone timeout runnable is posted and removed here.
     */
    private Handler handler = new Handler();
    private Application application;
    public RNTechnosWareCoreModule coreModule;
    public DataStorage technosDataStorage;
    private SDKCallbacks callbacksReferece;
    private UserNotificationConfigRepository notificationConfigRepository;
    private UserSettingsManager userSettingsManager;
    private CameraManager camManager;
    private Camera mCamera;
    /**
     * Gate for vibrateAndMediaRunnable. While it is true, the runnable keeps polling every second.
     * Once stopRingtone sets it false, the runnable removes itself on its next run.
     */
    public boolean isRingOrVibrate = true;
    private MediaPlayer mMediaPlayer;
    private Camera.Parameters parameters;
    private Vibrator mVib;
    /**
     * Together with updateAgpsUrl, this holds the single pending AGPS request. A newer pending
     * request overwrites the older one rather than queueing behind it.
     */
    private int updateAgpsType;
    /**
     * Wall-clock time in milliseconds at which ringtone playback started. The timeout runnable
     * measures the 30-second limit from this value.
     */
    private long exitTime = 0;
    /**
     * Its energe and firmwareVersion fields are set to 1 to mark which value was asked for,
     * because battery and firmware requests share the same getBasicInfo call.
     */
    public IDOInfo infoWatch = new IDOInfo();
    private String updateAgpsUrl;
    /**
     * URL of the AGPS file currently being downloaded or transferred. It is cleared to empty on
     * success or failure, and a call with the same URL while it is set is dropped.
     */
    private String isAGPSTransfering = "";
    /**
     * Set when a request with a different URL arrives during a transfer. onSuccess checks it to
     * start that request, and onFailed clears it, which discards the pending request.
     */
    private boolean isThereQueueToTransfer = false;

    public static IDOService getInstance() {
        return sharedInstance;
    }

    /**
     * On API 29 and later, logs go under the app-specific external files directory. Older releases
     * use the shared external storage root. Reads Shared.context, so init must assign it before
     * this is called.
     */
    private static String getRootLogPath() {
        return ((Build.VERSION.SDK_INT >= 29 ? Shared.context.getExternalFilesDir(null) : Environment.getExternalStorageDirectory()) + "/IDO_BLE_SDK/");
    }

    /**
     * Returns something like <root>/<package>/Log. Unlike the so folder, this directory is not
     * created here; it is left to the SDK.
     */
    private static String getBleSdkLogPath(String packageName) {
        return getRootLogPath() + packageName + "/Log";
    }

    /**
     * Creates the folder tree when it is missing and marks it executable only when mkdirs
     * succeeded. The absolute path is returned even if creation failed.
     */
    private static String getSoLogPath(String packageName) {
        String logPath = getRootLogPath() + packageName + "/so";
        File file = new File(logPath);
        if (!file.exists()) {
            if (file.mkdirs()) {
                file.setExecutable(true);
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Called from init right after BLEManager.onApplicationCreate. Logging is on and kept for 7
     * days, device data is saved to the SDK database, no config auto-sync runs after a device
     * reboot, and stored preferences are not encrypted.
     */
    private void initBLEManager(Application application) {
        String packageName = application.getPackageName();
        InitParam initParam = new InitParam();
        initParam.isEnableLog = true;
        initParam.log_save_path = getBleSdkLogPath(packageName);
        initParam.soJinLogSavePath = getSoLogPath(packageName);
        initParam.log_save_days = 7;
        initParam.isSaveDeviceDataToDB = true;
        initParam.isNeedSoLibAutoSyncConfigIfReboot = false;
        initParam.isEncryptedSPData = false;
        BLEManager.init(initParam);
    }

    public static final IDOUpdater updater = new IDOUpdater();
    /**
     * Static, so updateFirmware2in1 replaces it on every call and only the latest 2-in-1 update
     * manager stays reachable.
     */
    public static IDOUpdateFirmwareManager firmwareManager;
    public IDOFirmwareSequentialManager firmwareSequentialManager;
    /**
     * Order matters: Shared.context is assigned before initBLEManager builds its log paths from
     * it, and IDODataStorage is initialised before its callbacks are registered. Calling init
     * again re-runs everything except the SDKCallbacks registration.
     */
    public void init(Context context, RNTechnosWareCoreModule coreModule, Application application, Activity activity) {
        // A null activity leaves the previous Shared.activity and its alert dialog in place, so
        // later calls that need an activity keep using the old one.
        if (activity != null) {
            Shared.activity = activity;
            Shared.enableNotificationListenerAlertDialog = SDKUtils.buildNotificationServiceAlertDialog(activity);
        }
        Shared.context = context;
        this.coreModule = coreModule;
        this.application = application;
        userSettingsManager = new UserSettingsManager(application);
        BLEManager.onApplicationCreate(application);
        initBLEManager(application);
        // The null check makes SDK callback registration happen once per instance, so repeated
        // init calls don't add duplicate listeners. The intervalNotification shared with
        // pairDevice and disconnectCurrentDevice is passed in here.
        if (callbacksReferece == null) {
            callbacksReferece = new SDKCallbacks(intervalNotification);
            callbacksReferece.registerSdkCallbacks(context);
        }
        // Unlike the SDK callbacks, this registration is not guarded and runs on every init call.
        userSettingsManager.registerUserSettingsCallback();
        Log.i(TAG, "START SDK-IDO");

        IDODataStorage.init(context);
        new IDODataStorageCallbacks().registerIDODataStorageCallbacks();
        Log.i(TAG, "START IDODataStorage");

        this.notificationConfigRepository = new UserNotificationConfigRepository(context);
        Map<String, Boolean> userNotificationConfig = this.notificationConfigRepository.getUserNotificationConfig();
        // The notification listener is pointed at this service only when the stored config enables
        // at least one app. A null map or a map with every value false sets it to null.
        NotificationListener.main = userNotificationConfig != null && userNotificationConfig.containsValue(true) ? this : null;
        technosDataStorage = DataStorage.getInstance();
        technosDataStorage.init(context);
    }
    /**
     * The scan runs asynchronously as a one-off job with no unique name, so each call enqueues a
     * separate job. Results are reported by the worker, not returned here.
     */
    public void scan() {
        WorkManager.getInstance(Shared.context).enqueue(
            new OneTimeWorkRequest.
                Builder(ScanWorker.class)
                .build()
        );
    }

    public void pairDevice(String macAddress, String name) {
        // Marks the interval notifier as expecting a paired device, the opposite of what
        // disconnectCurrentDevice sets.
        intervalNotification.setShouldBePaired(true);
        // The target is handed over through a static setter before enqueueing, because the work
        // request carries no input data. A second call before the worker reads it overwrites the
        // first target.
        PairDeviceWorker.setParams(macAddress, name);
        Logger log = new Logger();
        log.writeFile(Logger.PAIRING_FILE_NAME, "IDO - Pareando com " + macAddress + " - " + name);
        WorkManager.getInstance(Shared.context).enqueue(
            new OneTimeWorkRequest.
                Builder(PairDeviceWorker.class)
                .build()
        );
    }

    public void disconnectCurrentDevice() {
        // Cleared before the disconnect job is queued, so the interval notifier stops expecting a
        // paired device immediately.
        intervalNotification.setShouldBePaired(false);
        WorkManager.getInstance(Shared.context).enqueue(
            new OneTimeWorkRequest.
                Builder(DisconnectDeviceWorker.class)
                .build()
        );
    }
    public void updateFirmwareV2(ReadableMap firmware_dict) {
        // A fresh manager is built for each call and no reference to it is kept here.
        new IDOSicheFirmwareManager(Shared.context).startFirmwareUpdate(firmware_dict);
    }

    public void updateFirmware2in1(ReadableMap fileList) {
        firmwareManager = new IDOUpdateFirmwareManager();
        firmwareManager.startFirmwareUpdate2in1(fileList, Shared.context);
    }

    public void updateFirmwareSequential(ReadableArray readableArray) {

        // Stored in an instance field, so a later call replaces the reference to the previous
        // sequential update manager.
        firmwareSequentialManager = new IDOFirmwareSequentialManager(Shared.context);
        firmwareSequentialManager.startUpdateFirmwareSequential(readableArray);

    }

    public void openCameraMode() {
        // The app is told about camera mode before the SDK switches the watch into it.
        IDOEventManager.sendIdoEvent("open-camera-mode", null);
        BLEManager.enterCameraMode();
    }
    public void closeCameraMode() {
        BLEManager.exitCameraMode();
    }

    public void getBloodPressure() {
        // Não implementado
    }

    /**
     * Alternative AGPS path that writes the phone's current position into the watch's GPS
     * hot-start data instead of transferring a file. The progress events are fixed steps: 40
     * before the location lookup and 80 once a location arrives. The start event uses type 3,
     * while success and failure use type 2.
     */
    public void updateEPOGPS() {
        // Enables the EPO switch for the last connected MAC address before any location is known.
        BLEManager.upgradeEpoSwitch(true, Shared.lastMacAddress);
        WritableMap map = Arguments.createMap();
        map.putInt("type", 3);
        IDOEventManager.sendIdoEvent("agps-update-start", map);
        // The location manager is initialised right before getCurrentLocation, which depends on
        // it.
        TechnosLocationManager.init(Shared.activity, 5L, 3L, 100);

        map = Arguments.createMap();
        map.putString("progress", "40");
        IDOEventManager.sendIdoEvent("agps-update-progress", map);

        TechnosLocationManager.getCurrentLocation(Shared.activity, new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location location = locationResult.getLastLocation();
                // A null last location sends a fail event, and no hot-start data goes to the
                // watch.
                if(location != null) {
                    WritableMap map = Arguments.createMap();
                    map.putString("progress", "80");
                    IDOEventManager.sendIdoEvent("agps-update-progress", map);

                    // Latitude, longitude and altitude come straight from the fix, with no
                    // rounding or unit change.
                    GpsHotStartParam param = new GpsHotStartParam();
                    double latitude = location.getLatitude();
                    double longitude= location.getLongitude();
                    double altitude= location.getAltitude();
                    param.setLongitude(longitude);
                    param.setLatitude(latitude);
                    param.setAltitude(altitude);
                    BLEManager.setGpsHotPara(param);

                    map = Arguments.createMap();
                    map.putInt("type", 2);
                    IDOEventManager.sendIdoEvent("agps-update-user-success", map);
                } else {
                    WritableMap map = Arguments.createMap();
                    map.putInt("type", 2);
                    IDOEventManager.sendIdoEvent("agps-update-fail", map);
                }
            }
        });
    }
    /**
     * Has two modes. With transfer false, it only records url and type as the pending request.
     * With transfer true, it ignores the url and type arguments, replays the stored pair, and
     * passes along the sentByUser value of the transfer that just finished.
     */
    private void inQueueToTransferUpdateAgps(String url, int type, boolean transfer, boolean sentByUser) {
        if(transfer){
            isThereQueueToTransfer = false;
            updateAGPS(updateAgpsUrl, updateAgpsType, sentByUser);
        } else {
            updateAgpsType = type;
            updateAgpsUrl = url;
            isThereQueueToTransfer = true;
        }
    }
    /**
     * Downloads an AGPS file on a background thread and then transfers it to the watch. At most
     * one transfer runs at a time, and only one different request can wait behind it. Progress and
     * result events are sent to the app only for user-started offline requests; other requests get
     * only the plain success event.
     */
    public void updateAGPS(String urlToDownload, int type, boolean sentByUSer) {
        // Models in this group take the EPO hot-start path instead, and urlToDownload and type are
        // ignored.
        if(IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel)){
            updateEPOGPS();
            return;
        }

        // This start event is sent before the duplicate check below, so a repeated call with the
        // in-flight URL still emits it.
        if(sentByUSer && type == AGPSType.OFFLINE){
            WritableMap map = Arguments.createMap();
            map.putInt("type", type);
            IDOEventManager.sendIdoEvent("agps-update-start", map);
        }

        // There are three cases: the same URL is in flight, so return; nothing is in flight, so
        // start now; a different URL is in flight, so store this one as pending in the else
        // branch.
        if(Objects.equals(isAGPSTransfering, urlToDownload) || isAGPSTransfering.isEmpty()){
            if(Objects.equals(isAGPSTransfering, urlToDownload)){
                return;
            }
            File path;
            if (Build.VERSION.SDK_INT >= 29) {
                path = Shared.context.getExternalCacheDir();
            } else {
                path = Environment.getExternalStorageDirectory();
            }
            // Marked busy on the calling thread before the worker thread starts, so an immediate
            // second call already sees this URL.
            isAGPSTransfering = urlToDownload;
            // Network and file work runs off the calling thread, which matters when called from
            // the main thread, where Android forbids network access.
            new Thread(() -> {

                if(sentByUSer && type == AGPSType.OFFLINE) {
                    WritableMap map = Arguments.createMap();
                    map.putString("progress", "10");
                    IDOEventManager.sendIdoEvent("agps-update-progress", map);
                }

                final String fileName;
                // The type only selects the file name, and the same name is reused as the
                // firmwareSpecName below.
                if(type == AGPSType.ONLINE) {
                    fileName = "online.ubx";
                } else {
                    fileName = "agps.ubx";
                }
                File logPath = new File(path + "/" + application.getPackageName());

                logPath.mkdirs();
                String filePath = path + "/" + application.getPackageName() + "/" + fileName;

                // Blocks this worker thread until the download ends. A failed download leaves no
                // file behind, so the check below reports it.
                downloadAGPS(urlToDownload, filePath);

                // The transfer proceeds whenever the downloaded file exists. Otherwise, only
                // user-started offline requests get a fail event.
                if (new File(filePath).exists()) {
                    if(sentByUSer && type == AGPSType.OFFLINE){
                        WritableMap map = Arguments.createMap();
                        map.putString("progress", "20");
                        IDOEventManager.sendIdoEvent("agps-update-progress", map);
                    }

                    FileTransferConfig agpsConfig = FileTransferConfig.getDefaultUbloxAGpsFileConfig(filePath, new IFileTransferListener() {

                        @Override
                        public void onStart() {
                            Log.d(TAG, "START IFileTransferListener");
                        }

                        @Override
                        public void onProgress(int progress) {
                            // Device progress up to 20 is not forwarded, because 20 was already
                            // reported after the download. Higher values are sent one higher: 50
                            // becomes "51".
                            if(sentByUSer && type == AGPSType.OFFLINE && progress > 20){
                                WritableMap map = Arguments.createMap();
                                map.putString("progress", Integer.toString(progress+1));
                                IDOEventManager.sendIdoEvent("agps-update-progress", map);
                            }
                            Log.d("AGPS", progress + "%");
                        }

                        @Override
                        public void onSuccess() {
                            Log.d("AGPS", "BAIXADO!");
                            WritableMap map = Arguments.createMap();
                            map.putInt("type", type);

                            // User-started offline requests get a separate success event from
                            // background or online updates, and both carry the type.
                            if(sentByUSer && type == AGPSType.OFFLINE) {
                                IDOEventManager.sendIdoEvent("agps-update-user-success", map);
                            } else {
                                IDOEventManager.sendIdoEvent("agps-update-success", map);
                            }

                            // Cleared before the pending request is replayed, so the replayed
                            // updateAGPS call passes the idle check and starts.
                            isAGPSTransfering = "";

                            if(isThereQueueToTransfer){
                                // The null URL and type 3 are ignored in replay mode; the stored
                                // pending URL and type are used.
                                inQueueToTransferUpdateAgps(null, 3, true, sentByUSer);
                            }
                        }
                        @Override
                        public void onFailed(String error) {
                            Log.d("AGPS", "DEU RUIM!" + error);
                            // A failed transfer also drops any pending request, so nothing is
                            // replayed after a failure.
                            isAGPSTransfering = "";
                            isThereQueueToTransfer = false;

                            if(sentByUSer && type == AGPSType.OFFLINE) {
                                WritableMap map = Arguments.createMap();
                                map.putInt("type", type);
                                IDOEventManager.sendIdoEvent("agps-update-fail", map);
                            }
                        }

                    });
                    agpsConfig.firmwareSpecName = fileName;
                    // With zero retries, the first transfer error goes straight to onFailed.
                    agpsConfig.maxRetryTimes = 0;

                    // Any common-file transfer already running in the SDK is stopped first, so the
                    // AGPS transfer starts from a clean state.
                    BLEManager.stopTranCommonFile();
                    BLEManager.startTranCommonFile(agpsConfig);
                } else {
                    isAGPSTransfering = "";
                    isThereQueueToTransfer = false;
                    if(sentByUSer && type == AGPSType.OFFLINE) {
                        WritableMap map = Arguments.createMap();
                        map.putInt("type", type);
                        IDOEventManager.sendIdoEvent("agps-update-fail", map);
                    }
                }
            }).start();
        } else {
            // A different URL arrived while busy. It is kept as the single pending request,
            // replacing any earlier pending one.
            inQueueToTransferUpdateAgps(urlToDownload,type, false, sentByUSer);
        }
    }

    public void startActivity() {
        Log.i(TAG, "Atividade Iniciada: FITGPS");
    }

    public void getTodayStressResume() {
        // One-off background job; the stress summary is delivered by the worker, not by this
        // method.
        WorkManager.getInstance(Shared.context).enqueue(
            new OneTimeWorkRequest.
                Builder(GetTodayStressResumeWorker.class)
                .build()
        );
    }

    public void getBatteryStatus() {
        // Marks battery as the requested field before asking for basic info, which the battery and
        // firmware requests share.
        infoWatch.energe = 1;
        BLEManager.getBasicInfo();
    }

    public void getFirmwareInfo() {
        // Marks firmware as requested. The listed models also get a separate request for firmware
        // and BT3 versions.
        infoWatch.firmwareVersion = 1;
        BLEManager.getBasicInfo();
        if(IDODeviceList.MORMAII_LIFE_ULTRA.contains(Shared.lastPairedModel) || IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel) || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)){
            BLEManager.getFirmwareAndBt3Version();
        }

    }
    public void getPedometerData() {
        // Live data from the device carries the current pedometer values; nothing is returned
        // here.
        BLEManager.getLiveData();
    }
    private boolean isSystemApp(PackageInfo packageInfo) {
        return ((packageInfo.applicationInfo.flags &
            ApplicationInfo.FLAG_SYSTEM) == 1|(packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 1);
    }

    /**
     * Sends the label and package name of every non-system package in an "application-installed"
     * event. Any error is logged and no event is sent.
     */
    public void getApplicationInstalled() {
        WritableMap results = Arguments.createMap();
        WritableArray apps = Arguments.createArray();
        try {
            PackageManager pm = Shared.context.getPackageManager();

            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for (PackageInfo packageInfo: packages) {
                if(!isSystemApp(packageInfo)) {
                    WritableMap map = Arguments.createMap();
                    map.putString("package", packageInfo.packageName);
                    map.putString("name", packageInfo.applicationInfo.loadLabel(pm).toString());
                    apps.pushMap(map);
                }

            }
            results.putArray("apps", apps);
            IDOEventManager.sendIdoEvent("application-installed", results);
        } catch (Throwable e) {
            Log.i(TAG, e.getMessage());
        }
    }
    /**
     * Despite the name, the list comes from the adapter's bonded devices. Without
     * BLUETOOTH_CONNECT permission it returns early and no event is sent at all.
     */
    public void getConnectedBluetoothDevices() {
        WritableMap results = Arguments.createMap();
        WritableArray devices = Arguments.createArray();
        try {
            if(ActivityCompat.checkSelfPermission(Shared.context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> boundedDevices = btAdapter.getBondedDevices();
            for(BluetoothDevice device : boundedDevices) {
                WritableMap map = Arguments.createMap();
                map.putString("device_name", device.getName());
                map.putString("mac_address", device.getAddress());
                devices.pushMap(map);
            }
        } catch (Exception e) {
            Log.d(TAG, "Get connected Bluetooth devices Error: " + e.getMessage());
        }
        results.putArray("devices", devices);
        IDOEventManager.sendIdoEvent("connected-bluetooth-devices", results);
    }

    /**
     * Checks the lists in a fixed order and returns the watch type of the first list that contains
     * the code. A code found in no list maps to WEATHER_TYPE_UNKNOWN.
     */
    private int getWeatherTypeByV3(int weatherTypeV3) {
        if (WeatherAPIV3.ListWeatherAPIV3Clear.contains(weatherTypeV3)) {
            return IDOWeatherType.WEATHER_TYPE_CLEAR;
        } else if (WeatherAPIV3.ListWeatherAPIV3Cloudy.contains(weatherTypeV3)) {
            return IDOWeatherType.WEATHER_TYPE_CLOUDY;
        } else if (WeatherAPIV3.ListWeatherAPIV3OvercastSky.contains(weatherTypeV3)) {
            return IDOWeatherType.WEATHER_TYPE_OVERCASTSKY;
        } else if (WeatherAPIV3.ListWeatherAPIV3Rain.contains(weatherTypeV3)) {
            return IDOWeatherType.WEATHER_TYPE_RAIN;
        } else if (WeatherAPIV3.ListWeatherAPIV3RainStorm.contains(weatherTypeV3)) {
            return IDOWeatherType.WEATHER_TYPE_RAINSTORM;
        } else if (WeatherAPIV3.ListWeatherAPIV3Shower.contains(weatherTypeV3)) {
            return IDOWeatherType.WEATHER_TYPE_SHOWER;
        } else if (WeatherAPIV3.ListWeatherAPIV3Snow.contains(weatherTypeV3)) {
            return IDOWeatherType.WEATHER_TYPE_SNOW;
        } else if (WeatherAPIV3.ListWeatherAPIV3Sleet.contains(weatherTypeV3)) {
            return IDOWeatherType.WEATHER_TYPE_SLEET;
        } else if (WeatherAPIV3.ListWeatherAPIV3ClearNight.contains(weatherTypeV3)) {
            return IDOWeatherType.WEATHER_TYPE_CLEAR_NIGHT;
        } else if (WeatherAPIV3.ListWeatherAPIV3CloudyNight.contains(weatherTypeV3)) {
            return IDOWeatherType.WEATHER_TYPE_CLOUDY_NIGHT;
        } else if(WeatherAPIV3.ListWeatherAPIV3Hot.contains(weatherTypeV3)) {
            return IDOWeatherType.WEATHER_TYPE_HOT;
        } else if(WeatherAPIV3.ListWeatherAPIV3Cold.contains(weatherTypeV3)) {
            return IDOWeatherType.WEATHER_TYPE_COLD;
        } else if(WeatherAPIV3.ListWeatherAPIV3Breeze.contains(weatherTypeV3)) {
            return IDOWeatherType.WEATHER_TYPE_BREEZE;
        } else if (WeatherAPIV3.ListWeatherAPIV3Haze.contains(weatherTypeV3)) {
            return IDOWeatherType.WEATHER_TYPE_HAZE;
        } else {
            return IDOWeatherType.WEATHER_TYPE_UNKNOWN;
        }
    }
    /**
     * Older-protocol weather sync. The first entry supplies today's values, and up to the first
     * three entries fill the forecast slots. An empty list still turns the weather switch on but
     * sends no data.
     */
    public void syncWeather(ReadableArray weatherList) {
        // Models in these groups use the V3 weather structure instead.
        if(IDODeviceList.MORMAII_LIFE_ULTRA.contains(Shared.lastPairedModel) || IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel) || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
            syncWeatherV3(weatherList);
            return;
        }
        try {
            BLEManager.setWeatherSwitch(true);
            WeatherInfo weatherInfo = new WeatherInfo();
            if(weatherList.size() > 0) {
                weatherInfo.temp = Objects.requireNonNull(weatherList.getMap(0)).getInt("temperature");
                weatherInfo.max_temp = Objects.requireNonNull(weatherList.getMap(0)).getInt("max");
                weatherInfo.min_temp = Objects.requireNonNull(weatherList.getMap(0)).getInt("min");
                weatherInfo.humidity = Objects.requireNonNull(weatherList.getMap(0)).getInt("humidity");
                weatherInfo.uv_intensity = Objects.requireNonNull(weatherList.getMap(0)).getInt("uvi");
                weatherInfo.type = getWeatherTypeByV3(Objects.requireNonNull(weatherList.getMap(0)).getInt("icon"));

                // Forecast slots start at index 0, so today's entry is also future[0]. With 5
                // entries, slots 0 to 2 take entries 0, 1 and 2. With 2 entries, slot 2 keeps
                // whatever WeatherInfo created for it.
                for(int i = 0, size = Math.min(3, weatherList.size()); i < size; i++) {
                    WeatherInfo.WeatherFutureInfo weatherFutureInfo = new WeatherInfo.WeatherFutureInfo();
                    weatherFutureInfo.max_temp = Objects.requireNonNull(weatherList.getMap(i)).getInt("max");
                    weatherFutureInfo.min_temp = Objects.requireNonNull(weatherList.getMap(i)).getInt("min");
                    weatherFutureInfo.type = getWeatherTypeByV3(Objects.requireNonNull(weatherList.getMap(i)).getInt("icon"));
                    weatherInfo.future[i] = weatherFutureInfo;
                }
                BLEManager.setWeatherData(weatherInfo);
            }
        } catch (NullPointerException ex) {
            Log.e(TAG, "WeatherErro: " + ex.getMessage());
        }
    }

    /**
     * Builds the V3 weather payload from today's entry and a day list. The list needs more than 3
     * entries; otherwise an empty WeatherInfoV3 is sent after the switch is turned on.
     */
    public void syncWeatherV3(ReadableArray weatherList) {
        try {
            BLEManager.setWeatherSwitch(true);
            WeatherInfoV3 weatherInfoV3 = new WeatherInfoV3();
            if(weatherList.size() > 3) {
                // Temperatures sent to the watch are offset by 100: 25 becomes 125, and -3 becomes
                // 97.
                int today_tmp = Objects.requireNonNull(weatherList.getMap(0)).getInt("temperature") + 100;
                int today_max_temp = Objects.requireNonNull(weatherList.getMap(0)).getInt("max") + 100;
                int today_min_temp = Objects.requireNonNull(weatherList.getMap(0)).getInt("min") + 100;
                // Calendar.MONTH is zero-based, so 1 is added. DAY_OF_WEEK runs from 1 (Sunday) to
                // 7. Each field reads the clock separately.
                weatherInfoV3.month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                weatherInfoV3.day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                weatherInfoV3.hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                weatherInfoV3.min = Calendar.getInstance().get(Calendar.MINUTE);
                weatherInfoV3.sec = Calendar.getInstance().get(Calendar.SECOND);
                weatherInfoV3.week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                weatherInfoV3.weather_type = getWeatherTypeByV3(Objects.requireNonNull(weatherList.getMap(0)).getInt("icon"));
                weatherInfoV3.city_name = Objects.requireNonNull(weatherList.getMap(0)).getString("locationName");
                weatherInfoV3.today_tmp = today_tmp;
                weatherInfoV3.today_max_temp = today_max_temp;
                weatherInfoV3.today_min_temp = today_min_temp;
                // Sunrise and sunset are fixed at 06:00 and 18:00 instead of coming from the list.
                weatherInfoV3.sunrise_hour = 6;
                weatherInfoV3.sunrise_min = 0;
                weatherInfoV3.sunset_hour = 18;
                weatherInfoV3.sunset_min = 0;
                weatherInfoV3.version = 1;

                List<WeatherInfoV3.Future> futures = new ArrayList<>();
                // Eight forecast days for this model group, seven for the others.
                int count = IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel) ? 8 : 7;
                // Days beyond the received list reuse the last entries, walking backwards
                for(int i = 0, j = 0; i < count; i ++) {
                    WeatherInfoV3.Future future = new WeatherInfoV3.Future();
                    if(i < weatherList.size()) {
                        future.max_temp = Objects.requireNonNull(weatherList.getMap(i)).getInt("max") + 100;
                        future.min_temp = Objects.requireNonNull(weatherList.getMap(i)).getInt("min") + 100;
                        future.weather_type = getWeatherTypeByV3(Objects.requireNonNull(weatherList.getMap(i)).getInt("icon"));
                    } else {
                        // j counts back from the end of the list. With 5 entries and 7 days, i=5
                        // uses index 4 and i=6 uses index 3. With 4 entries and 8 days, i=4 to 7
                        // use 3, 2, 1 and 0, which the size > 3 check keeps in range.
                        j--;
                        future.max_temp = Objects.requireNonNull(weatherList.getMap(weatherList.size() + j)).getInt("max") + 100;
                        future.min_temp = Objects.requireNonNull(weatherList.getMap(weatherList.size() + j)).getInt("min") + 100;
                        future.weather_type = getWeatherTypeByV3(Objects.requireNonNull(weatherList.getMap(weatherList.size() + j)).getInt("icon"));
                    }
                    futures.add(future);
                }
                weatherInfoV3.future_items = futures;

                // All 24 hourly slots repeat today's icon and temperature, each with probability
                // 0.
                List<WeatherInfoV3.Hour24> hour24s = new ArrayList<>();
                for(int i = 0; i < 24; i++) {
                    WeatherInfoV3.Hour24 hour24 = new WeatherInfoV3.Hour24();
                    hour24.weather_type = getWeatherTypeByV3(Objects.requireNonNull(weatherList.getMap(0)).getInt("icon"));
                    hour24.temperature = today_tmp;
                    hour24.probability = 0;
                    hour24s.add(hour24);
                }
                weatherInfoV3.hours_weather_items = hour24s;

                List<WeatherInfoV3.SunRiseSet> sunRiseSets = new ArrayList<>();
                // Four fixed sunrise and sunset entries; only the sunrise minute varies, from 1 to
                // 4.
                for(int i = 0; i < 4; i++) {
                    WeatherInfoV3.SunRiseSet sunRiseSet = new WeatherInfoV3.SunRiseSet();
                    sunRiseSet.sunrise_hour = 6;
                    sunRiseSet.sunrise_min = i + 1;
                    sunRiseSet.sunset_hour = 18;
                    sunRiseSet.sunset_min = 0;
                    sunRiseSets.add(sunRiseSet);
                }
                weatherInfoV3.sunrise_item = sunRiseSets;
            }
            // Runs even when the size check failed, so the watch then receives an empty V3
            // payload.
            BLEManager.setWeatherDataV3(weatherInfoV3);
        } catch (NullPointerException ex) {
            Log.e(TAG, "WeatherErro: " + ex.getMessage());
        }
    }

    public void onEnterForeground() {
        // Reports state 2 when the SDK says a device is connected and 0 otherwise, using the same
        // event name as connection changes.
        WritableMap results = Arguments.createMap();
        if(BLEManager.isConnected()){
            results.putInt("state", 2);
        }else{
            results.putInt("state", 0);
        }
        IDOEventManager.sendIdoEvent("connect-state-changed", results);
    }

    public void pairDeviceWithOrigin(String macAddress, String name, String origin) {
        
    }

    private boolean onlySupportsGenericEmail(String deviceModel) {
        return IDODeviceList.FIT_SPORT.contains(deviceModel) || IDODeviceList.MORMAII_LIFE.contains(deviceModel) || IDODeviceList.TECHNOS_CONNECT.contains(deviceModel) || IDODeviceList.TOUCH_GO.contains(deviceModel);
    }

    /**
     * Forwards one phone notification to the watch after the per-app config check. Calls use a
     * separate path, and text messages are filtered against the last one sent. The V3 message
     * format is chosen when the connected device reports support for it.
     */
    public void sendNotification(TechnosSbNotification notification) {
        if(!notification.canSendNotification(this.notificationConfigRepository)) {
            return;
        }

        // Type 0 is sent as a call notification with an empty number and the title as the caller
        // name, bypassing the duplicate filter.
        if(notification.getType() == 0) {
            IDOCallManager.sendCallNotification("", notification.getTitle());
            return;
        }

        NewMessageInfo messageInfo = new NewMessageInfo();
        messageInfo.name = notification.getTitle();
        messageInfo.content = notification.getText();
        messageInfo.type = notification.getApp().getIdoType();

        // Skip an identical message repeated within one second
        int timeMillis = (int) System.currentTimeMillis();
        // Only the last message sent is compared. Two identical messages 400 ms apart send once,
        // but 1500 ms apart both go out, and A, B, A within a second all pass.
        if(timeMillis - lastTimeMessageSentToPhoneMs <= 1 *1000 && lastMessageSentToPhone != null) {
            if(this.lastMessageSentToPhone.type == messageInfo.type
                && this.lastMessageSentToPhone.name.equals(messageInfo.name)
                && this.lastMessageSentToPhone.content.equals(messageInfo.content)) {
                return;
            }
        }
        // Updated only after the duplicate check passes, so a dropped message never becomes the
        // reference.
        lastMessageSentToPhone = messageInfo;
        lastTimeMessageSentToPhoneMs = timeMillis;

        // The device's reported feature table decides the message format; both branches carry the
        // same type, name and content.
        if(LocalDataManager.getSupportFunctionInfo().ex_table_main10_v3_notify_msg) {
            V3MessageNotice v3MessageNotice = new V3MessageNotice();
            v3MessageNotice.evtType = messageInfo.type;
            v3MessageNotice.contact = messageInfo.name;
            v3MessageNotice.dataText = messageInfo.content;
            BLEManager.setV3MessageNotice(v3MessageNotice);
        } else {
            BLEManager.setNewMessageDetailInfo(messageInfo);
        }
    }

    public void sendNotification(int type, String title, String body, String pkg) {

    }

    /**
     * New alarms held between setAlarm and the device's reply to getAlarmV3; setAlarmV3 reads them
     * when the reply arrives.
     */
    private List<AlarmModel> newAlarmList = new ArrayList<>();
    private NewMessageInfo lastMessageSentToPhone = null;
    private int lastTimeMessageSentToPhoneMs = 0;
    /**
     * Routes the next alarm list from the device: true merges and writes the alarms, false reports
     * them to the app. A get issued before a set's reply arrives turns the flag off, so that reply
     * goes to the app instead.
     */
    private boolean alarmCalledBySet = false;


    public void screenBrightness(int screenBrightness) {
        // Negative levels are ignored; no upper bound is checked here.
        if(screenBrightness >= 0) {
            BLEManager.setScreenBrightnessLevel(screenBrightness);
        }
    }

    public void startActivityByTypeV2(ReadableMap typeMap) {
        // The V2 activity calls are thin forwards, and IDOActivityManagerV2 holds the session
        // state.
        IDOActivityManagerV2.requestStartV2Activity(typeMap);
    }

    public void pauseActivityV2() {
        IDOActivityManagerV2.requestPauseV2Activity();
    }

    public void resumeActivityV2() {
        IDOActivityManagerV2.requestResumeV2Activity();
    }

    public void stopActivityV2(ReadableMap typeMap) {
        IDOActivityManagerV2.requestStopV2Activity(typeMap);
    }

    /**
     * Maps each character to one day slot, with '1' as true and anything else as false. "1010000"
     * gives true at indexes 0 and 2. Shorter strings leave the remaining days false, and the input
     * must not be longer than seven characters.
     */
    private boolean[] weekDayToBool(String value) {
        boolean[] days = new boolean[7];
        char[] weekDays = value.toCharArray();
        for(int i = 0; i < weekDays.length; i++) {
            String dayFlag = Character.toString(weekDays[i]);
            if (dayFlag.equals("1")) {
                days[i] = true;
            } else {
                days[i] = false;
            }
        }
        return days;
    }
    public void setWatchDial(int watchFaceNumber) {
        // Sends only the dial id; no other dial settings are set here.
        DialPlate dialPlate = new DialPlate();
        dialPlate.dial_id = watchFaceNumber;
        BLEManager.setDialPlate(dialPlate);
    }

    public void setGoals(int calories, int distance, int steps, Promise promise) {
        // userSettingsManager is created in init, so this and the other settings forwards need
        // init to have run first.
        userSettingsManager.setGoals(calories, distance, steps, promise);
    }

    public void setGoalsV2(ReadableMap goals, Promise promise) {
        userSettingsManager.setGoalsV2(goals, promise);
    }

    public void getDeviceGoals(Promise promise) {
        // The promise is queued under the request's key before the request goes out, so a reply
        // cannot arrive before its promise is registered.
        TechnosQueueManager.addRequestToQueue(new TechnosRequestQueueModel(promise, "getSportThreeCircleGoal"));
        BLEManager.getSportThreeCircleGoal();
    }

    public void setScreenTime(int value, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }
    public void deletedSavedData(List<String> deleteArray, int type) {
        // As with pairing, the worker gets its input through a static setter, so the work request
        // itself carries none.
        DeleteDataWorker.setParams(deleteArray, type);
        WorkManager.getInstance(Shared.context).enqueue(
            new OneTimeWorkRequest.
                Builder(DeleteDataWorker.class)
                .build()
        );
    }

    public void syncDataHistory() {
        // Each call enqueues a separate one-off sync job; nothing here prevents overlapping syncs.
        WorkManager.getInstance(Shared.context).enqueue(
            new OneTimeWorkRequest.
                Builder(SyncDataHistoryWorker.class)
                .build()
        );
    }
    /**
     * The sleep window is always 20:00 until 10:00 the next morning. Only the mode value depends
     * on whether the paired model is in this group.
     */
    public void enableSleepMode(ReadableMap data) {
        SleepMonitoringPara para = new SleepMonitoringPara();
        if(IDODeviceList.SPORTS_MAX.contains(Shared.lastPairedModel)) {
            para.mode = 0xAA;
        } else {
            para.mode = 0x55;
        }
        para.startHour = 20;
        para.startMinute = 0;
        para.endHour = 10;
        para.endMinute = 0;

        BLEManager.setSleepMonitoringPara(para);
    }

    public void getLiveData() {
        // Local storage is asked first, then the live-data request goes to the device.
        IDODataStorage.getLiveData();
        BLEManager.getLiveData();
    }

    public void setWatchFaceByName(String name, Promise promise) {
        // Each watch-face call builds a new WatchFaceManager, so no watch-face state is kept
        // between calls here.
        new WatchFaceManager().setWatchFaceByName(name, promise);
    }

    public void deleteWatchFaceByName(String name, Promise promise) {
        new WatchFaceManager().deleteWatchFaceByName(name, promise);
    }

    public void changeWatchFace(ReadableMap face) {
        new WatchFaceManager().changeWatchFace(face, Shared.context);
    }

    public void changeWatchPhoto(ReadableMap url) {
        new WatchFaceManager().changeCustomWatchFace(url, Shared.context);
    }

    public void changeWatchPhotoV2(ReadableMap watchPhotoConfig) {
        new WatchFaceManager().changeCustomWatchFaceV2(watchPhotoConfig, Shared.context);
    }

    public void getListWatchFace(Promise promise) {
        new WatchFaceManager().getWatchFaceList(promise);
    }

    public void getWatchFaceInfo() {
        Log.d(TAG, "WATCHINFO");
        BLEManager.getCurrentWatchPlate();
    }

    /**
     * Copies the SDK log tree and the app databases into cache/share/tempLog and zips the result.
     * With shareToUser, the zip is handed to the share flow and the promise resolves with null.
     * Otherwise, the promise resolves with whatever zipFolder returns. Any failure rejects with
     * code "-1".
     */
    public void shareLogs(String zipFileName, boolean shareToUser, Promise promise) {
        File logFolder = Shared.context.getExternalCacheDir();
        String tempLogPath = logFolder + "/share/tempLog";
        try {
            FileHelper.copyFolder(getRootLogPath(), tempLogPath);
            IDODataStorage.copyDatabases(tempLogPath);
            if(shareToUser) {
                FileHelper.zipFolderAndShare(tempLogPath, zipFileName, Shared.context);
                promise.resolve(null);
            } else {
                promise.resolve(FileHelper.zipFolder(tempLogPath, zipFileName));
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("-1", e);;
        }
    }

    public boolean isConnected(String mac) {
        // A null address asks whether any device is connected, instead of a specific one.
        if(mac == null) {
            return BLEManager.isConnected();
        }
        return BLEManager.isConnected(mac);
    }

    public void setAddressBook(ReadableArray addressBook, Promise promise) {
        userSettingsManager.setAddressBook(addressBook, promise);
    }

    public void setSOSContacts(ReadableArray sosContacts, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    public void syncContactsOnWatch() {
        // Skipped silently when no context has been set.
        Context context = Shared.context;
        if(context != null) {
            new IDOContactManager(context).requestContactTransferToDevice();
        }
    }

    /**
     * Created lazily by the first running-plan call and reused for every later one.
     */
    public IDORunningPlanManager runningPlanManager;
    public IDORunningPlanActivityManager runningPlanActivity;
    public void syncRunningPlanWithDevice(ReadableMap runningPlan, Promise promise) {
        if(runningPlanManager == null) {
            runningPlanManager = new IDORunningPlanManager();
        }
        runningPlanManager.syncRunningPlanWithDevice(runningPlan, promise);
    }

    public void finishRunningPlanByDate(String plannedStartDate, Promise promise) {
        if(runningPlanManager == null) {
            runningPlanManager = new IDORunningPlanManager();
        }
        runningPlanManager.finishRunningPlanByDate(plannedStartDate, promise);
    }

    public void getCurrentRunningPlan(Promise promise) {
        if(runningPlanManager == null) {
            runningPlanManager = new IDORunningPlanManager();
        }
        runningPlanManager.getCurrentRunningPlan(promise);
    }

    /**
     * Needs both context and activity. If either is missing, nothing happens and no error is
     * raised.
     */
    public void startRunningPlanActivity(ReadableMap dayMap, String startDate, int prepareTime) {
        Context context = Shared.context;
        Activity activity = Shared.activity;
        if(context != null && activity != null) {
            if(runningPlanActivity == null) {
                runningPlanActivity = new IDORunningPlanActivityManager(context, activity);
            }
            runningPlanActivity.startRunningPlanActivity(dayMap, startDate, prepareTime);
        }
    }

    /**
     * Pause, resume and stop are ignored until startRunningPlanActivity has created the manager.
     */
    public void pauseRunningPlanActivity() {
        if(runningPlanActivity != null) {
            runningPlanActivity.pauseRunningPlanActivity();
        }
    }

    public void resumeRunningPlanActivity() {
        if(runningPlanActivity != null) {
            runningPlanActivity.resumeRunningPlanActivity();
        }
    }

    public void stopRunningPlanActivity(ReadableMap dayMap) {
        if(runningPlanActivity != null) {
            runningPlanActivity.stopRunningPlanActivity(dayMap);
        }
    }

    /**
     * Only possible once a running-plan activity manager exists; otherwise the promise rejects
     * with "-1".
     */
    public void setVoiceAssistant(boolean enable, Promise promise) {
        if(runningPlanActivity != null) {
            runningPlanActivity.setVoiceAssistant(enable);
            promise.resolve(null);
        } else {
            promise.reject("-1", "runningPlanActivity is null");
        }

    }

    public void setUserInfo(ReadableMap userInfo, Promise promise) {
        userSettingsManager.setUserInfo(userInfo, promise);
    }

    public void setHeartRateMax(ReadableMap heartRateMax, Promise promise) {
        userSettingsManager.setHeartRateMax(heartRateMax, promise);
    };

    public void setMenstrual(ReadableMap menstrualInfo, Promise promise) {
        userSettingsManager.setMenstrual(menstrualInfo, promise);
    }

    public void setNotDisturb(ReadableMap notDisturb, Promise promise) {
        userSettingsManager.setNotDisturb(notDisturb, promise);
    }

    public void setAutomaticScreenBrightness(ReadableMap options, Promise promise) {
        userSettingsManager.setAutomaticScreenBrightness(options, promise);
    }

    public void setAutomaticActivity(ReadableMap automaticActivity, Promise promise) {
        userSettingsManager.setAutomaticActivity(automaticActivity, promise);
    }

    /**
     * Streams the URL body into the destination file in 4 KB chunks. A non-200 status is only
     * logged, and exceptions are printed and the destination file is deleted before returning, so
     * callers see a failure as a missing file. Streams are closed and the connection is dropped in
     * finally on every path.
     */
    private void downloadAGPS(String urlStr, String destinationFilePath) {
        WritableMap map = Arguments.createMap();
        boolean result = false;
        map.putBoolean("status",result);

        OutputStream output = null;
        InputStream input = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);

            // The connection is wrapped by the New Relic instrumenter before it is cast back to
            // HttpURLConnection.
            conn = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
            conn.connect();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
            {
                Log.d("downloadAGPS", "Server ResponseCode=" + conn.getResponseCode() + " ResponseMessage=" + conn.getResponseMessage());
            }

            // For error statuses of 400 and above, HttpURLConnection throws IOException here, and
            // the catch below handles it.
            input = conn.getInputStream();
            Log.d("downloadAGPS", "destinationFilePath=" + destinationFilePath);
            File file = new File(destinationFilePath);
            // Ensures the file exists; FileOutputStream then truncates any earlier contents.
            file.createNewFile();
            output = new FileOutputStream(destinationFilePath);

            byte data[] = new byte[4096];
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
        }catch (Exception ex){
            ex.printStackTrace();
            new File(destinationFilePath).delete();
            return;
        } finally {
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException closeException) {
                Log.d("downloadAGPS", closeException.getMessage());
                closeException.printStackTrace();
            }
            if (conn != null)
                conn.disconnect();
        }
        // Runs only after a successful download and only writes log lines.
        File file = new File(destinationFilePath);
        Log.d("downloadAGPS", "f.getParentFile().getPath()="+file.getParentFile().getPath());
        Log.d("downloadAGPS", "f.getName()="+file.getName().replace(".zip",""));

    }


    public void manageMusicOption(ReadableMap musicOption, Promise promise) {
        userSettingsManager.manageMusicOption(musicOption, promise);
    }

    public void setSportPlate(ReadableMap sportPlate, Promise promise) {
        userSettingsManager.setSportPlate(sportPlate, promise);
    }

    public void getSportParameters(int sportAppMode) {
        userSettingsManager.getSportParameters(sportAppMode);
    }

    public void setSportParameter(ReadableMap sportPlateParameter, Promise promise) {
        userSettingsManager.setSportParameter(sportPlateParameter, promise);
    }

    public void set12HourFormat(boolean enable, Promise promise) {
        userSettingsManager.set12HourFormat(enable, promise);
    }

    public void setDeviceUnits(ReadableMap deviceUnits, Promise promise) {
        userSettingsManager.setDeviceUnits(deviceUnits, promise);
    }

    public void setDistanceUnit(ReadableMap distanceUnit, Promise promise) {
        userSettingsManager.setDistanceUnit(distanceUnit, promise);
    }

    public void setGestureControl(boolean enable, Promise promise) {
        userSettingsManager.setGestureControl(enable, promise);
    }

    public void setGestureControlV2(ReadableMap gestureControl, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    public void setFindTelephoneControl(boolean enable, Promise promise) {
        userSettingsManager.setFindTelephoneControl(enable, promise);
    }

    public void setDeviceShortcuts(ReadableArray shortcuts, Promise promise) {
        userSettingsManager.setDeviceShortcuts(shortcuts, promise);
    }

    public void setWaterReminderV2(ReadableMap waterReminder, Promise promise) {
        userSettingsManager.setWaterReminderV2(waterReminder, promise);
    }

    public void setHandWashingReminder(ReadableMap handWashingReminder, Promise promise) {
        userSettingsManager.setHandWashingReminder(handWashingReminder, promise);
    }

    public void setSedentaryMode(String timeRange, String activeWeekDays, Promise promise) {
        userSettingsManager.setSedentaryMode(timeRange, activeWeekDays, promise);
    }

    public void cancelCallNotification() {
        // Não implementado
    }

    public void manageNotifications(ReadableMap notificationsList, boolean isByNewOption, Promise promise) {
        userSettingsManager.manageNotifications(notificationConfigRepository, notificationsList, isByNewOption, promise);
    }

    public void setStressAutomaticCheck(ReadableMap stressAutomaticCheck, Promise promise) {
        userSettingsManager.setStressAutomaticCheck(stressAutomaticCheck, promise);
    }

    public void setSpo2AutomaticCheck(ReadableMap spo2AutomaticCheck, Promise promise) {
        userSettingsManager.setSpo2AutomaticCheck(spo2AutomaticCheck, promise);
    }

    public void setAutomaticRespiratoryRateCheck(ReadableMap automaticRespiratoryRateCheck, Promise promise) {
        userSettingsManager.setAutomaticRespiratoryRateCheck(automaticRespiratoryRateCheck, promise);
    }

    public void setWalkReminder(ReadableMap walkReminder, Promise promise) {
        userSettingsManager.setWalkReminder(walkReminder, promise);
    }
    public void setHeartRateAutomaticCheck(boolean enable, String start, String end, int interval, Promise promise) {
        userSettingsManager.setHeartRateAutomaticCheck(enable, start, end, interval, promise);
    }

    public void getHistoryActivityV2() {
        WorkManager.getInstance(Shared.context).enqueue(
            new OneTimeWorkRequest.
                Builder(GetHistoryActivityV2Worker.class)
                .build()
        );
    }

    public void getHistoryActivityMonitor() {
        WorkManager.getInstance(Shared.context).enqueue(
            new OneTimeWorkRequest.
                Builder(GetHistoryActivityMonitorWorker.class)
                .build()
        );
    }

    public void getHistoryCalorie() {
        WorkManager.getInstance(Shared.context).enqueue(
            new OneTimeWorkRequest.
                Builder(GetHistoryCalorieWorker.class)
                .build()
        );
    }

    public void getHistoryPedometer(int daysBefore) {
        WorkManager.getInstance(Shared.context).enqueue(
            new OneTimeWorkRequest.
                Builder(GetHistoryPedometerWorker.class)
                .build()
        );
    }

    public void getHistoryHeartRate(int daysBefore) {
        WorkManager.getInstance(Shared.context).enqueue(
            new OneTimeWorkRequest.
                Builder(GetHistoryHeartRateWorker.class)
                .build()
        );
    }

    public void getHistoryStress(int daysBefore) {
        WorkManager.getInstance(Shared.context).enqueue(
            new OneTimeWorkRequest.
                Builder(GetHistoryStressWorker.class)
                .build()
        );
    }

    public void getHistorySpO2(int daysBefore) {
        WorkManager.getInstance(Shared.context).enqueue(
            new OneTimeWorkRequest.
                Builder(GetHistorySpO2Worker.class)
                .build()
        );
    }

    public void getHistorySleep() {
        WorkManager.getInstance(Shared.context).enqueue(
            new OneTimeWorkRequest.
                Builder(GetHistorySleepWorker.class)
                .build()
        );
    }

    private Uri getSystemDefultRingtoneUri() {
        return RingtoneManager.getActualDefaultRingtoneUri(Shared.context, RingtoneManager.TYPE_RINGTONE);
    }

    /**
     * Appends a timestamped entry under the package folder in external cache, or on older releases
     * under the storage root. It does nothing unless the package name contains "debug", "qa" or
     * "basic".
     */
    public void writeFile(String fileName, String content) {
        if (application.getPackageName().contains("debug") || application.getPackageName().contains("qa") || application.getPackageName().contains("basic")) {
            File path;
            if (Build.VERSION.SDK_INT >= 29) {
                path = Shared.context.getExternalCacheDir();
            } else {
                path = Environment.getExternalStorageDirectory();
            }
            File logPath = new File(path + "/" + application.getPackageName());
            logPath.mkdirs();
            String filePath = path + "/" + application.getPackageName() + "/" + fileName;
            try {
                new File(filePath).createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // Opened in append mode and closed by try-with-resources. The entry is written as
            // "time::content" with no line break added.
            try (OutputStream outputStream = new FileOutputStream(filePath, true)) {
                Date currentTime = Calendar.getInstance().getTime();
                String stringTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(currentTime);
                outputStream.write((stringTime + "::" + content).getBytes());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Plays the default ringtone on loop, optionally with repeating vibration, and arms the
     * 30-second timeout runnable. A fresh or idle MediaPlayer is always used, because
     * setDataSource is only allowed in the idle state.
     */
    public void playRingtone(boolean vibrate) {
        // Drops any pending timeout check, so only one polling loop is running after this call.
        handler.removeCallbacks(vibrateAndMediaRunnable);
        isRingOrVibrate = true;
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }

        // The vibrator is fetched only when vibration is asked for, so mVib may still be null when
        // vibrate is false.
        if (mVib == null && vibrate) {
            mVib = (Vibrator) Shared.context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        boolean isPlaying = false;
        // isPlaying can throw when the player is in an error state, so it is replaced with a new
        // one.
        try {
            isPlaying = mMediaPlayer.isPlaying();
        } catch (Exception ex) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mMediaPlayer = new MediaPlayer();
        }
        // A player that is already playing cannot take a new data source, so it is released and
        // replaced.
        if (isPlaying) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mMediaPlayer = new MediaPlayer();
        }

        try {
            // Exceptions from an unset or unreadable ringtone are caught below; vibration still
            // starts afterwards.
            mMediaPlayer.setDataSource(Shared.context, getSystemDefultRingtoneUri());
            mMediaPlayer.setLooping(true);
            mMediaPlayer.prepare();
            // Stamped just before start, so the 30-second limit is counted from the start of
            // playback.
            exitTime = System.currentTimeMillis();
            mMediaPlayer.start();
            // Posted with no delay: the first check runs at once, then repeats every second.
            handler.postDelayed(vibrateAndMediaRunnable, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (vibrate) {
            // Pattern: wait 500 ms, vibrate 2000 ms, and repeat from index 0 until cancelled.
            mVib.vibrate(new long[]{500,2000}, 0);
        }
    }
    // Stops ringing and vibration once they have run for 30 seconds
    Runnable vibrateAndMediaRunnable = new Runnable() {

        @Override
        public void run() {
            if (isRingOrVibrate) {
                long time = System.currentTimeMillis() - exitTime;
                // For example, if playback starts at t, the first check at or after t+30000 stops
                // the sound and vibration; polling keeps running every second until the flag turns
                // false.
                if(time >= 30000) {
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                        mMediaPlayer.release();
                        mMediaPlayer = null;
                    }
                    if (mVib != null) {
                        mVib.cancel();
                        mVib = null;
                    }
                }
                handler.postDelayed(this, 1000);
            } else {
                handler.removeCallbacks(this);
            }
        }
    };

    /**
     * Stops playback and vibration right away and turns off the timeout loop through the flag.
     * Errors while stopping are swallowed.
     */
    public void stopRingtone() {
        isRingOrVibrate = false;
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            if (mVib != null && mVib.hasVibrator()) {
                mVib.cancel();
                mVib = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Switches the ringer to normal, then sets the ring, music and system streams to their
     * maximums. An exception, such as the platform refusing the ringer-mode change, is logged, and
     * later steps are skipped.
     */
    public void setMaxVolume() {
        AudioManager am = (AudioManager) Shared.context.getSystemService(Context.AUDIO_SERVICE);
        try {
            am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            am.setStreamVolume(AudioManager.STREAM_RING, am.getStreamMaxVolume(AudioManager.STREAM_RING), AudioManager.FLAG_ALLOW_RINGER_MODES);
            am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_PLAY_SOUND);
            am.setStreamVolume(AudioManager.STREAM_SYSTEM, am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM), AudioManager.FLAG_PLAY_SOUND);
        } catch(Exception e) {
            Log.e(TAG, e.toString());
        }

    }

    /**
     * Uses the first camera id the system lists, and setTorchMode needs API 23 or later. Camera
     * access errors are logged; the call assumes at least one camera exists.
     */
    public void turnFlashlightOn() {
        try {
            camManager = (CameraManager)Shared.context.getSystemService(Context.CAMERA_SERVICE);
            if(camManager != null) {
                String cameraId = camManager.getCameraIdList()[0];
                camManager.setTorchMode(cameraId, true);
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, e.toString());
        }
    }

    public void turnFlashlightOff() {
        try {
            // Looks up the camera service again rather than reusing camManager, so it works even
            // if turnFlashlightOn never ran.
            camManager = (CameraManager)Shared.context.getSystemService(Context.CAMERA_SERVICE);
            if(camManager != null) {
                String cameraId = camManager.getCameraIdList()[0];
                camManager.setTorchMode(cameraId, false);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only V3-alarm models answer. The flag is cleared first, so the device's reply goes to
     * returnAlarmV3ToApp and not to setAlarmV3.
     */
    public void getAlarmV3() {
        if(IDODeviceList.SPORTS_MAX.contains(Shared.lastPairedModel) || IDODeviceList.MORMAII_LIFE_ULTRA.contains(Shared.lastPairedModel) || IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel) || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
            alarmCalledBySet = false;
            alarmV3CallbackRequest(null);
        }
    }

    /**
     * Receives the device's alarm list and routes it by alarmCalledBySet: merge and write for a
     * pending set, or report to the app for a get. Errors are printed and dropped.
     */
    public void alarmManager(List<AlarmV3> alarmV3List) {
        try {
            if(alarmCalledBySet) {
                setAlarmV3(alarmV3List);
            } else {
                returnAlarmV3ToApp(alarmV3List);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the alarms as a "history-reminders" event under the key "lembretes". A null list
     * sends nothing.
     */
    public void returnAlarmV3ToApp(List<AlarmV3> alarmV3List) {
        if(alarmV3List != null) {
            WritableMap results = Arguments.createMap();
            ArrayList<Object> reminders = new ArrayList<>();
            for(int i = 0; i < alarmV3List.size(); i++) {
                AlarmV3 alarm = alarmV3List.get(i);
                // Only entries with status 0x55, the value setAlarmV3 writes for alarms it fills,
                // are reported.
                if(alarm.status == 0x55) {
                    boolean[] weekRepeat = alarm.getWeekRepeat();
                    String repeat = "";
                    for(int j = 0; j < weekRepeat.length; j++) {
                        // Builds one character per day: repeats of true, false, true, false,
                        // false, false, false give "1010000", the same format weekDayToBool reads
                        // back.
                        repeat = repeat + (weekRepeat[j] ? "1" : "0");
                    }
                    WritableMap map = Arguments.createMap();
                    map.putString("position", String.valueOf(alarm.alarm_id));
                    map.putBoolean("enable", alarm.isOn_off());
                    map.putInt("hour", alarm.hour);
                    map.putInt("minute", alarm.minute);
                    map.putString("repeat", repeat);
                    // Every reported alarm uses type 42, whatever type is stored on the device.
                    map.putInt("type", 42);
                    map.putInt("snoozeDuration", alarm.delay_min);
                    map.putInt("snoozeRepeat", alarm.repeat_times);
                    map.putString("alarmName", alarm.name);
                    reminders.add(map);
                }
            }
            results.putArray("lembretes", Arguments.makeNativeArray(reminders));
            IDOEventManager.sendIdoEvent("history-reminders", results);
        }
    }

    /**
     * Older models get their alarms written directly. V3 models first read the device's alarm
     * list, and the merge happens when that reply reaches alarmManager. Both paths resolve the
     * promise at once, before the watch has confirmed anything.
     */
    public void setAlarm(List<AlarmModel> alarmList, Promise promise) {
        if(!IDODeviceList.SPORTS_MAX.contains(Shared.lastPairedModel) && !IDODeviceList.MORMAII_LIFE_ULTRA.contains(Shared.lastPairedModel) && !IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel) && !IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
            setAlarmV2(alarmList);
        } else {
            alarmCalledBySet = true;
            alarmV3CallbackRequest(alarmList);
        }
        promise.resolve(null);
    }

    /**
     * Converts each model into the older Alarm format and sends the whole list in one call.
     */
    public void setAlarmV2(List<AlarmModel> alarmList) {
        List<Alarm> alarms = new ArrayList<>();
        for(AlarmModel alarmModel : alarmList) {
            Alarm alarm = new Alarm();
            Log.d(TAG, alarmModel.toString());
            // Integer.parseInt throws NumberFormatException for a position that is not a number,
            // which aborts the whole list.
            alarm.setAlarmId(Integer.parseInt(alarmModel.getPosition()));
            alarm.setAlarmHour(alarmModel.getHour());
            alarm.setAlarmMinute(alarmModel.getMinute());
            alarm.setOn_off(alarmModel.isEnable());
            alarm.setWeekRepeat(weekDayToBool(alarmModel.getRepeat()));
            alarm.setAlarmType(alarmModel.getType());
            alarms.add(alarm);
        }
        BLEManager.setAlarm(alarms);
    }

    // Reads the current alarms from the device; the answer arrives in alarmManager
    public void alarmV3CallbackRequest(List<AlarmModel> alarmList) {
        // The new alarms are copied only for a set. The get path passes null with the flag off,
        // which keeps addAll from receiving null.
        if(alarmCalledBySet) {
            newAlarmList = new ArrayList<>();
            newAlarmList.addAll(alarmList);
        }
        BLEManager.getAlarmV3();
    }

    /**
     * Merges the pending new alarms into the list the device returned and writes the result back.
     * The argument list is changed in place and sent as a whole.
     */
    public void setAlarmV3(List<AlarmV3> oldAlarmList) {
        // Disable every alarm already on the device before writing the new ones
        for(int i = 0; i < oldAlarmList.size(); i++) {
            oldAlarmList.get(i).setOn_off(false);
            // Status 0xAA is written to every slot before any new alarm is applied.
            oldAlarmList.get(i).status = 0xAA;
        }
        for(int i = 0; i < newAlarmList.size(); i++) {
            AlarmModel alarmModel = newAlarmList.get(i);
            // A 10-slot reply is overwritten in place: with 3 new alarms, slots 0 to 2 are
            // rewritten and slots 3 to 9 stay disabled. Any other size gets new entries appended,
            // so 4 returned plus 3 new gives 7.
            if(oldAlarmList.size() == 10) {
                AlarmV3 alarm = oldAlarmList.get(i);
                alarm.alarm_id = Integer.parseInt(alarmModel.getPosition());
                alarm.hour = alarmModel.getHour();
                alarm.minute = alarmModel.getMinute();
                alarm.setOn_off(alarmModel.isEnable());
                alarm.setWeekRepeat(weekDayToBool(alarmModel.getRepeat()));
                alarm.type = alarmModel.getType();
                alarm.name = alarmModel.getAlarmName();
                alarm.shock_on_off = 1;
                // The snooze duration is written to both tsnooze_duration and delay_min, and
                // vibration is always on.
                alarm.tsnooze_duration = alarmModel.getSnoozeDuration();
                alarm.delay_min = alarmModel.getSnoozeDuration();
                alarm.repeat_times = alarmModel.getSnoozeRepeat();
                alarm.status = 0x55;
            } else {
                AlarmV3 alarm = new AlarmV3();
                alarm.alarm_id = Integer.parseInt(alarmModel.getPosition());
                alarm.hour = alarmModel.getHour();
                alarm.minute = alarmModel.getMinute();
                alarm.setOn_off(alarmModel.isEnable());
                alarm.setWeekRepeat(weekDayToBool(alarmModel.getRepeat()));
                alarm.type = alarmModel.getType();
                alarm.name = alarmModel.getAlarmName();
                alarm.shock_on_off = 1;
                alarm.tsnooze_duration = alarmModel.getSnoozeDuration();
                alarm.delay_min = alarmModel.getSnoozeDuration();
                alarm.repeat_times = alarmModel.getSnoozeRepeat();
                alarm.status = 0x55;
                oldAlarmList.add(alarm);
            }
        }
        BLEManager.setAlarmV3(oldAlarmList);
    }

    public void restartDevice() {
        BLEManager.reBoot();
    }

    public void resetDevice() {
        // Same as disconnectCurrentDevice, including clearing the paired flag on the interval
        // notifier.
        disconnectCurrentDevice();
    }

    public void forceUnbind() {
        // Unbinds first, then drops the BLE link.
        BLEManager.forceUnbind();
        BLEManager.disConnect();
    }

    public void setWorldClock(ReadableArray worldClockList, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    public void disableHeartRateMode() {

    }

    public void enableHeartRateMode(int time) {

    }

    public void getDeviceInfo() {

    }

    public void getDeviceStatus() {

    }

    public void getHistoryActivity() {

    }

    public void pauseActivity() {

    }

    public void resumeActivity() {

    }

    public void setNotifications(boolean enabled) {

    }

    public void setWaterReminder(String frequency) {

    }

    public void startActivityByType(ReadableMap activityOptions) {

    }

    public void stopActivity() {

    }

    public void syncGPSCycling(String altitude, String distance, String speed) {

    }

    public void updateFirmware(String url) {

    }

    public void vibrateDevice() {

    }

    /**
     * Declared last but set during construction, so it already exists when init hands it to
     * SDKCallbacks and when pairDevice or disconnectCurrentDevice toggles setShouldBePaired.
     */
    private final TechnosIntervalNotification intervalNotification = new TechnosIntervalNotification();
}
