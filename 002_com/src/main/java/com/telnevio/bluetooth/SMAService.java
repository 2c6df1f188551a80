/*
 * Connects a React Native module to a wearable through the SmaManager Bluetooth library. JS calls
 * arrive as SDKService methods that either write device commands or read SMADataRepository. Device
 * replies arrive in the SmaCallback built by configSmaCallbacks, which stores records in the
 * repository and emits named events through coreManager. init must run first on the shared
 * instance, because the callbacks reach coreManager and the repository through getInstance() and
 * static fields. After login a ten-second scheduler polls the device, and
 * SMAActivityManagerV2.currentActivity.status decides whether readings become live events or feed
 * the current activity.
 */
package com.telnevio.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bestmafen.easeblelib.entity.EaseDevice;
import com.bestmafen.easeblelib.scanner.EaseScanCallback;
import com.bestmafen.easeblelib.scanner.EaseScanner;
import com.bestmafen.easeblelib.scanner.ScanOption;
import com.bestmafen.easeblelib.scanner.ScannerFactory;
import com.bestmafen.easeblelib.util.L;
import com.bestmafen.smablelib.component.SimpleSmaCallback;
import com.bestmafen.smablelib.component.SmaCallback;
import com.bestmafen.smablelib.component.SmaManager;
import com.bestmafen.smablelib.entity.SmaAlarm;
import com.bestmafen.smablelib.entity.SmaBloodPressure;
import com.bestmafen.smablelib.entity.SmaCycling;
import com.bestmafen.smablelib.entity.SmaCyclingExtra2;
import com.bestmafen.smablelib.entity.SmaExercise;
import com.bestmafen.smablelib.entity.SmaHeartRate;
import com.bestmafen.smablelib.entity.SmaHeartRateSettings;
import com.bestmafen.smablelib.entity.SmaSedentarinessSettings;
import com.bestmafen.smablelib.entity.SmaSport;
import com.bestmafen.smablelib.entity.SmaTime;
import com.bestmafen.smablelib.entity.SmaWeatherForecast;
import com.bestmafen.smablelib.entity.SmaWeatherRealTime;
import com.bestmafen.smablelib.util.SmaBleUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.reactlibrary.AlarmModel;
import com.reactlibrary.AvailableDevices;
import com.reactlibrary.DeletedCategory;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.SDKService;
import com.reactlibrary.Shared;
import com.reactlibrary.bluetoothmanager.BluetoothStateListener;
import com.reactlibrary.bluetoothmanager.BluetoothStateReceiver;
import com.reactlibrary.helpers.DateHelpers;
import com.reactlibrary.locationmanager.TechnosLocationModel;
import com.reactlibrary.notificationmanager.NotificationListener;
import com.reactlibrary.notificationmanager.TechnosSbNotification;
import com.reactlibrary.utils.SDKUtils;
import com.telnevio.bluetooth.activitymanagerv2.SMAActivityManagerV2;
import com.telnevio.bluetooth.activitymanagerv2.SMAActivityModelV2;
import com.telnevio.bluetooth.activitymanagerv2.SMAActivityUtilsV2;
import com.telnevio.bluetooth.repository.SMADataActivity;
import com.telnevio.bluetooth.repository.SMADataBloodPressure;
import com.telnevio.bluetooth.repository.SMADataDeleted;
import com.telnevio.bluetooth.repository.SMADataHeartRate;
import com.telnevio.bluetooth.repository.SMADataPedometer;
import com.telnevio.bluetooth.repository.SMADataRepository;
import com.telnevio.bluetooth.utils.SMAHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.joda.time.Period;

/**
 * Most state is static, so the callback, scanner, scheduler and repository are shared by the whole
 * process; a later init call replaces the scanner, callback and repository but leaves the
 * scheduler running.
 */
public class SMAService implements SDKService, BluetoothStateListener {
    private static final String TAG = SMAService.class.getSimpleName();
    //A single instance of SMAService is shared
    private static SMAService sharedInstance = new SMAService();
    /**
     * Assigned by configSmaCallbacks during init. Until then it is null, so command methods such
     * as getBatteryStatus throw NullPointerException if called first.
     */
    public static SmaManager mSmaManager;
    /**
     * Built in configSmaCallbacks. scan starts it for discovery, pairDevice stops it, and onOTA
     * restarts it so onDeviceFound can find the device for the firmware transfer.
     */
    private static EaseScanner mScanner;
    /**
     * Kept so onOTA can remove exactly this callback instance from SmaManager.
     */
    private static SmaCallback mSmaCallback;
    /**
     * These fixed body values feed every SmaBleUtils distance and calorie figure and every step
     * estimate in this class. They are not read from the user's profile.
     */
    private static final Integer userGender = 1;
    private static final float userHeight = 173.5f;
    private static final float userWeight = 60.0f;
    /**
     * Holds the first all-zero cycling record that onReadCycling sees. It is static, so it
     * persists across batches, and later cycling records measure their duration against it.
     */
    private static SmaCycling tempSmaCycling;
    /**
     * The last sport record with mode 0x20. It is kept between onReadSportData calls, so a 0x2F
     * record arriving in a later batch can still pair with it.
     */
    private static SmaSport tempSmaSport;
    /**
     * Set by updateFirmware and read only later by startUpdateFirmware, once the device shows up
     * in a scan.
     */
    private String firmwareFilePath;
    /**
     * Non-null from the delayed start in onLogin until shutdownScheduler runs. The null check in
     * onLogin keeps a second login from starting a second poller.
     */
    private static ScheduledExecutorService scheduler;
    /**
     * Written only by the scheduler and read by onBluetoothStateChanged. Keeping the last state
     * sent lets the scheduler emit an event only when the state actually changes.
     */
    private static int previusState = 0; // 0 = desconectado / 1 = conectando / 2 = conectado / 3 = desconectado durante atividade
    /**
     * Total step count from the last sport batch that arrived while no activity was recording.
     * During a running activity, live steps are reported as the new total minus this baseline.
     */
    private static int latestPedometerValue;
    //Events with device will be sent through this context
    private Context context;
    /**
     * Receives every event sent to JS. Its mainService also receives the state number shown in the
     * foreground notification.
     */
    public RNTechnosWareCoreModule coreManager;
    private Activity currentActivity;
    /**
     * Replaced on every init call. It is static so the anonymous callbacks always use the latest
     * repository.
     */
    private static SMADataRepository smaDataRepository;

    public static SMAService getInstance() {
        return sharedInstance;
    }

    /**
     * Called through coreManager by each method call from JS
     *
     * @param context      Activity on which we will bring callbacks
     * @param coreManager  Interaction class with RN
     * @param activityRN React Native MainActivity
     */
    public void init(Context context, RNTechnosWareCoreModule coreManager, Activity activityRN) {
        // SmaManager.init runs only on the first call, while context is still null. Later calls
        // keep that initialization and only refresh the references below.
        if (this.context == null) {
            SmaManager.getInstance().init(context);
        }

        this.context = context;
        Shared.context = context;
        Shared.activity = activityRN;
        // coreManager has to be assigned before configSmaCallbacks and onEnterForeground, because
        // onEnterForeground immediately sends an event through getInstance().coreManager.
        this.coreManager = coreManager;
        this.currentActivity = activityRN;
        //Configure the callback where all communication with the device
        configSmaCallbacks();
        //Whenever some service call is started means the APP is in foreground
        onEnterForeground();
        // A new repository is created on every call. The callbacks read the static field, so they
        // always write to the latest one.
        smaDataRepository = new SMADataRepository(context);
        //Register a firmware update progress callback
        DfuServiceListenerHelper.registerProgressListener(getInstance().context, mDfuProgressListener);
        //Register a Bluetooth state change callback
        BluetoothStateReceiver.register(context, this);
    }

    /**
     * Estimates the number of steps from the burned calories
     *
     * @param heightMeter float - User height
     * @param calories    int   - Calories burned
     * @param gender      int   - User gender
     * @return The number of steps from the given parameters
     */
    public static int getPedometerFromCalorie(float heightMeter, int calories, int gender) {
        // Treats calories times 1000 as a distance and divides it by a stride of 0.46 times
        // heightMeter. For example, heightMeter 2.0 and 46 calories give 46000 / 0.92 = 50000
        // steps. A heightMeter of zero gives infinity, which the int cast clamps to
        // Integer.MAX_VALUE.
        float distance = (float) calories * 1000;
        float stepLength = heightMeter * 0.46f;
        return (int) Math.floor((distance / stepLength));
    }

    /**
     * Configure the callback where all actions with SMA Service will be made
     */
    private void configSmaCallbacks() {
        // Any exception while registering the callback or building the scanner is only printed.
        // mSmaManager and mScanner then keep whatever values they already had.
        try {
            //Initilizating smaCallback through anonymous instance implemetation
            if (mSmaCallback != null) SmaManager.getInstance().removeSmaCallback(mSmaCallback);
            mSmaManager = SmaManager.getInstance().addSmaCallback(mSmaCallback = new SimpleSmaCallback() {
                @Override
                public void onDeviceConnected(final BluetoothDevice device) {
                    Log.i(TAG, "onDeviceConnected");
                }

                /**
                 * When device is logged
                 * @param isLogin
                 */
                @Override
                public void onLogin(final boolean isLogin) {
                    Log.i(TAG, "onLogin");
                    // A failed login sends nothing. Only a successful login reports state 2,
                    // updates the notification and schedules the clock sync.
                    if (isLogin) {
                        // Posting to the main looper runs the time write and the scheduler start
                        // three seconds later on the main thread. The state-2 event below goes out
                        // right away.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public void run() {

                                //Send to device the date and time it's important
                                Calendar now = Calendar.getInstance();
                                SmaTime smaTime = new SmaTime();
                                // The year is sent as an offset from 2000, and the month as 1 to
                                // 12 because Calendar months count from 0. For example, month
                                // index 4 is sent as 5.
                                smaTime.year = (byte) (now.get(Calendar.YEAR) - 2000);
                                smaTime.month = (byte) (now.get(Calendar.MONTH) + 1);
                                smaTime.day = (byte) now.get(Calendar.DAY_OF_MONTH);
                                smaTime.hour = (byte) now.get(Calendar.HOUR_OF_DAY);
                                smaTime.minute = (byte) now.get(Calendar.MINUTE);
                                smaTime.second = (byte) now.get(Calendar.SECOND);
                                mSmaManager.write((byte) 2, (byte) 1, smaTime);

                                // Skipped when a scheduler is already running, so repeated logins
                                // do not stack pollers.
                                if (scheduler == null) {
                                    createScheduler();
                                }
                            }
                        }, 3000);//delay 3 segundos

                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putInt("state", 2);
                        getInstance().coreManager.sendEvent("connect-state-changed", writableMap);

                        getInstance().coreManager.mainService.updateNotification(2);
                    }
                }

                /**
                 * Caller when device is disconnected
                 * @param isConnected
                 */
                @Override
                public void onBleConnectState(boolean isConnected) {
                    // Only disconnection is handled here; connection is reported from onLogin
                    // instead. Stopping the scheduler ends polling until the next successful login
                    // creates a new one.
                    super.onBleConnectState(isConnected);
                    if (!isConnected) {
                        shutdownScheduler();
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putInt("state", 0);
                        getInstance().coreManager.sendEvent("connect-state-changed", writableMap);

                        getInstance().coreManager.mainService.updateNotification(0);
                    }
                }

                /**
                 * Callback for getBatteryStatus()
                 * @param battery
                 */
                @Override
                public void onReadBattery(int battery) {
                    super.onReadBattery(battery);
                    // The percentage is sent as text with a percent sign appended, so 85 becomes
                    // "85%".
                    String batteryText = new StringBuffer().append(battery).toString();
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putString("battery", batteryText + "%");
                    getInstance().coreManager.sendEvent("battery-status", writableMap);
                }

                /**
                 * Callback for getFirmwareInfo()
                 * @param firmware
                 * @param ble
                 */
                @Override
                public void onReadVersion(String firmware, String ble) {
                    super.onReadVersion(firmware, ble);
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putString("version", firmware);
                    // braceletType and platformCode are fixed values in this event, whatever the
                    // device reports.
                    writableMap.putInt("braceletType", 0);
                    writableMap.putString("platformCode", "0");
                    getInstance().coreManager.sendEvent("firmware-info", writableMap);
                }

                @Override
                public void onOTA(boolean isOtaSuccess) {
                    // On success the callback is removed, so this handler stops processing device
                    // events until init registers a new one. A scan then starts so onDeviceFound
                    // can spot the device for the DFU transfer. A failed OTA does nothing.
                    if (isOtaSuccess) {
                        SmaManager.getInstance().removeSmaCallback(mSmaCallback);
                        mScanner.startScan(true);
                    }
                }

                /**
                 * Called whenever record a keydown from device
                 * @param keyCode
                 */
                @Override
                public void onKeyDown(byte keyCode) {
                    // Only key code 1 triggers an event; every other code is ignored.
                    if (keyCode == 1) {
                        getInstance().coreManager.sendEvent("take-a-picture", null);
                    }
                }

                /**
                 * Called when the alarms are read from the device
                 * @param smaAlarmList
                 */
                @Override
                public void onReadAlarm(List<SmaAlarm> smaAlarmList) {
                    Log.e(TAG, smaAlarmList.toString());
                }

                /**
                 * Called when user triggers find phone by device
                 * @param findPhoneDevice
                 */
                @Override
                public void onFindPhone(boolean findPhoneDevice) {
                    WritableMap writableMap = Arguments.createMap();
                    // Sent as the string "1" or "0" rather than as a boolean.
                    writableMap.putString("status", findPhoneDevice ? "1" : "0");
                    getInstance().coreManager.sendEvent("find-phone", writableMap);
                }

                /**
                 * Callback that returns blood pressure values
                 * @param smaBpList
                 */
                @Override
                public void onReadBloodPressure(List<SmaBloodPressure> smaBpList) {
                    // Readings are keyed by date, so two readings with the same timestamp leave
                    // only the later one in the map.
                    Map<Date, SMADataBloodPressure> bloodPressureHistory = new HashMap<>();
                    for (SmaBloodPressure bp : smaBpList
                    ) {
                        // Subtracts the default zone's raw offset, which excludes daylight saving.
                        // For example, at UTC-3 the offset is -10800000 ms, so the stored date is
                        // three hours after bp.time.
                        Date itemDate = new Date(bp.time - TimeZone.getDefault().getRawOffset());
                        SMADataBloodPressure bloodPressure = new SMADataBloodPressure();
                        bloodPressure.date = itemDate;
                        bloodPressure.diastolic = bp.diastolic;
                        bloodPressure.systolic = bp.systolic;
                        bloodPressureHistory.put(itemDate, bloodPressure);
                    }
                    smaDataRepository.appendContensOfBloodPressureHistory(bloodPressureHistory);

                    super.onReadBloodPressure(smaBpList);
                }

                /**
                 * Callback where device send data when is using on cycling mode
                 * @param state
                 */
                @Override
                public void onCycling(int state) {
                    Log.e(TAG, "onCycling: " + state);

                    // Starts a cycling activity on state 0, or on state 1 only while
                    // startActivityByTypeV2 has left the activity at status 1. It stops only on
                    // state 2 while the status is 2.
                    if (state == 0 || (state == 1 && SMAActivityManagerV2.currentActivity.status == 1)) {
                        SMAActivityManagerV2.onStartActivity(SMAActivityModelV2.ACTIVITY_TYPE_CYCLING);
                    } else if (state == 2 && SMAActivityManagerV2.currentActivity.status == 2) {
                        SMAActivityManagerV2.onStopActivity();

                        Map<Date, SMAActivityModelV2> cycleHistory = new HashMap<>();
                        // The finished activity is handed to the repository under its start date.
                        cycleHistory.put(SMAActivityManagerV2.currentActivity.startDate, SMAActivityManagerV2.currentActivity);
                        smaDataRepository.appendContensOfActivityV2(cycleHistory);
                    }
                    super.onCycling(state);
                }

                @Override
                public void onReadExercise(List<SmaExercise> smaExerciseList) {
                    Log.e(TAG, "onReadExercise: " + smaExerciseList.toString());
                    super.onReadExercise(smaExerciseList);
                }

                /**
                 * An activity can only be added if no saved activity started within a minute of it
                 * @param newActivityDate
                 */
                private boolean canAddActivityV2(Date newActivityDate) {
                    // Compares the new date against every stored activity and returns false at the
                    // first one within the minute check below. An empty history always allows the
                    // add.
                    for (SMAActivityModelV2 activity : smaDataRepository.getActivityV2History().values()) {
                        if (TimeUnit.MILLISECONDS.toMinutes(Math.abs(newActivityDate.getTime() - activity.startDate.getTime())) <= 1) {
                            return false;
                        }
                    }
                    return true;
                }

                /**
                 * Cycling records sent by the device
                 * @param smaCyclingList
                 */
                @Override
                public void onReadCycling(List<SmaCycling> smaCyclingList) {
                    Log.e(TAG, "onReadCycling: " + smaCyclingList.toString());

                    Map<Date, SMAActivityModelV2> cyclingHistory = new HashMap<>();
                    for (SmaCycling cycling : smaCyclingList
                    ) {
                        // While the status is 2, each record only feeds its rate and calories into
                        // the current activity, and nothing is added to cyclingHistory.
                        if (SMAActivityManagerV2.currentActivity.status == 2) {
                            SMAActivityManagerV2.onReceiveActivityUpdate(cycling.rate, null, cycling.cal, null);
                        } else {
                            Date itemDate = new Date(cycling.time - TimeZone.getDefault().getRawOffset());
                            //Records with this date are skipped
                            if (cycling.date != null && !cycling.date.startsWith("2136-02-07")) {
                                //The first empty record marks the start of the cycling
                                if (cycling.rate == 0 && cycling.cal == 0 && tempSmaCycling == null) {
                                    tempSmaCycling = cycling;
                                    continue;
                                }
                                // Each accepted record becomes a finished cycling activity dated
                                // at its own time. Its steps are estimated from calories with
                                // getPedometerFromCalorie, and its distance is derived from those
                                // steps with SmaBleUtils.getDistance.
                                if (canAddActivityV2(itemDate)) {
                                    SMAActivityModelV2 activity = new SMAActivityModelV2();
                                    Period period = new Period(cycling.time, tempSmaCycling != null ? tempSmaCycling.time : cycling.time);
                                    activity.date = itemDate;
                                    activity.startDate = itemDate;
                                    activity.calories = cycling.cal;
                                    activity.steps = getPedometerFromCalorie(userWeight, cycling.cal, userGender);
                                    activity.watchDistanceInMeters = SmaBleUtils.getDistance(userHeight, activity.steps);
                                    activity.averageBpm = cycling.rate;
                                    activity.technosType = SMAActivityModelV2.ACTIVITY_TYPE_CYCLING;
                                    activity.secondsDuration = SMAActivityUtilsV2.getSecondsDuration(period);
                                    activity.locationEnabled = false;
                                    cyclingHistory.put(itemDate, activity);
                                }
                            }
                        }
                    }
                    // Called even when every record was skipped, in which case an empty map is
                    // passed.
                    smaDataRepository.appendContensOfActivityV2(cyclingHistory);

                    super.onReadCycling(smaCyclingList);
                }

                /**
                 * Callback called whenever device start or stop exercise mode
                 * @param start
                 */
                @Override
                public void onStartExercise(boolean start) {
                    Log.e(TAG, "onStartExercise: " + start);

                    // Running follows the same rule as onCycling: it starts only at status 1 and
                    // stops and persists only at status 2.
                    if (start == true && SMAActivityManagerV2.currentActivity.status == 1) {
                        SMAActivityManagerV2.onStartActivity(SMAActivityModelV2.ACTIVITY_TYPE_RUNNING);
                    } else if (start == false && SMAActivityManagerV2.currentActivity.status == 2) {
                        SMAActivityManagerV2.onStopActivity();

                        Map<Date, SMAActivityModelV2> exerciseHistory = new HashMap<>();
                        exerciseHistory.put(SMAActivityManagerV2.currentActivity.startDate, SMAActivityManagerV2.currentActivity);
                        smaDataRepository.appendContensOfActivityV2(exerciseHistory);

                    }
                    super.onStartExercise(start);
                }

                /**
                 * Good to check device data change
                 * @param flag
                 */
                @Override
                public void onDataChange(int flag) {
                    Log.e(TAG, "onDataChange: " + flag);
                    super.onDataChange(flag);
                }

                /**
                 * Callback initiated whenever server SMA data
                 *
                 * @param smaDataSportList
                 */
                @Override
                public void onReadSportData(List<SmaSport> smaDataSportList) {
                    Log.e(TAG, "onReadSportData: " + smaDataSportList.toString());


                    // Collections.max throws NoSuchElementException on an empty list, so an empty
                    // batch ends the callback here before anything is stored.
                    SmaSport pedometerResult = Collections.max(smaDataSportList, new Comparator<SmaSport>() {
                        public int compare(SmaSport o1, SmaSport o2) {
                            return o1.time > o2.time ? 1 : 0;
                        }
                    });

                    // With no activity recording (status 0 or 1), the chosen total becomes the new
                    // baseline and is sent as live pedometer, calorie and distance events.
                    if (SMAActivityManagerV2.currentActivity.status == 0 || SMAActivityManagerV2.currentActivity.status == 1) {
                        latestPedometerValue = pedometerResult.step;

                        Integer step = pedometerResult.step;

                        float distance = SmaBleUtils.getDistance(userHeight, step);

                        Integer calorie = SmaBleUtils.getCalorie(userWeight, step, userGender);

                        WritableMap writableMapPedometer = Arguments.createMap();
                        writableMapPedometer.putInt("pedometer", step);

                        WritableMap writableMapCalorie = Arguments.createMap();
                        writableMapCalorie.putDouble("calorie", calorie);

                        WritableMap writableMapDistance = Arguments.createMap();
                        writableMapDistance.putDouble("distance", distance);

                        getInstance().coreManager.sendEvent("pedometer", writableMapPedometer);
                        getInstance().coreManager.sendEvent("calories", writableMapCalorie);
                        getInstance().coreManager.sendEvent("distance", writableMapDistance);
                    } else if (SMAActivityManagerV2.currentActivity.status == 2) {
                        // During a running activity, the steps since the baseline go to the
                        // activity. For example, a baseline of 4000 and a new total of 4350 give
                        // 350 steps, and calories and distance are derived from those 350. Cycling
                        // activities get no step updates here.
                        if (SMAActivityManagerV2.currentActivity.technosType == SMAActivityModelV2.ACTIVITY_TYPE_RUNNING) {
                            Integer step = pedometerResult.step - latestPedometerValue;

                            float distance = SmaBleUtils.getDistance(userHeight, step);

                            Integer calorie = SmaBleUtils.getCalorie(userWeight, step, userGender);

                            SMAActivityManagerV2.onReceiveActivityUpdate(null, step, calorie, distance);
                        }
                    }

                    Map<Date, SMADataPedometer> pedometerHistory = new HashMap<Date, SMADataPedometer>();
                    Map<Date, SMADataActivity> activityHistory = new HashMap<Date, SMADataActivity>();
                    // Every record in the batch is also stored, whatever the activity status.
                    for (SmaSport sport : smaDataSportList
                    ) {
                        Date itemDate = new Date(sport.time - TimeZone.getDefault().getRawOffset());
                        // A 0x20 record is remembered. The next 0x2F record becomes an activity
                        // whose steps and duration are differences from it. A 0x2F record with
                        // nothing remembered is ignored.
                        if (sport.mode == 0x20) {
                            tempSmaSport = sport;
                        } else if (sport.mode == 0x2F && tempSmaSport != null) {

                            SMADataActivity smaDataActivity = new SMADataActivity();

                            Integer stepItem = sport.step - tempSmaSport.step;
                            smaDataActivity.date = itemDate;
                            smaDataActivity.pedometer = stepItem;
                            smaDataActivity.calories = SmaBleUtils.getCalorie(userWeight, stepItem, userGender);
                            smaDataActivity.distance = SmaBleUtils.getDistance(userHeight, stepItem);
                            smaDataActivity.type = 0;
                            smaDataActivity.duration = sport.time - tempSmaSport.time;
                            activityHistory.put(itemDate, smaDataActivity);

                        } else if (sport.mode == 0) {
                            // Mode 0 records are bucketed by hour: minutes and seconds are zeroed
                            // while milliseconds are left as they are. When two records give the
                            // same truncated date, the later one in the batch replaces the
                            // earlier.
                            SMADataPedometer smaDataPedometer = new SMADataPedometer();

                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(itemDate);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            smaDataPedometer.pedometerDate = calendar.getTime();
                            smaDataPedometer.pedometer = sport.step;
                            smaDataPedometer.calories = SmaBleUtils.getCalorie(userWeight, sport.step, userGender);
                            smaDataPedometer.distance = SmaBleUtils.getDistance(userHeight, sport.step);
                            pedometerHistory.put(calendar.getTime(), smaDataPedometer);
                        }
                    }
                    // Both maps go to the repository even when they are empty.
                    smaDataRepository.appendContentsOfActivityHistory(activityHistory);
                    smaDataRepository.appendContentsOfPedometerHistory(pedometerHistory);


                    super.onReadSportData(smaDataSportList);
                }

                /**
                 * When reading data ends
                 * @param success
                 */
                @Override
                public void onReadDataFinished(boolean success) {
                    Log.e(TAG, "onReadDataFinished: " + success);
                    super.onReadDataFinished(success);
                }

                /**
                 * Print the heart rate send by device
                 * @param smaDataHeartRateList
                 */
                @Override
                public void onReadHeartRateData(List<SmaHeartRate> smaDataHeartRateList) {
                    Log.e(TAG, "onReadHeartRateData: " + smaDataHeartRateList.toString());

                    // An empty list fails here in the same way as in onReadSportData, before
                    // anything is stored.
                    SmaHeartRate smaDataHeartRate = Collections.max(smaDataHeartRateList, new Comparator<SmaHeartRate>() {
                        public int compare(SmaHeartRate o1, SmaHeartRate o2) {
                            return o1.time > o2.time ? 1 : 0;
                        }
                    });

                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("heartrate", smaDataHeartRate.value);

                    // With no activity (status 0), the value goes out as a heart-rate event.
                    // Otherwise it is passed to the activity only when that activity's type is
                    // running, so a cycling activity gets no live heart rate from this path.
                    if (SMAActivityManagerV2.currentActivity.status == 0) {
                        getInstance().coreManager.sendEvent("heart-rate", writableMap);
                    } else if (SMAActivityManagerV2.currentActivity.technosType == SMAActivityModelV2.ACTIVITY_TYPE_RUNNING) {
                        SMAActivityManagerV2.onReceiveActivityUpdate(smaDataHeartRate.value, null, null, null);
                    }

                    // Stored under the offset-adjusted date, in the same way as blood pressure
                    // readings.
                    Map<Date, SMADataHeartRate> heartRateHistory = new HashMap<Date, SMADataHeartRate>();
                    for (SmaHeartRate item : smaDataHeartRateList
                    ) {
                        SMADataHeartRate smaDataHeartRateTemp = new SMADataHeartRate();
                        smaDataHeartRateTemp.hrDate = new Date(item.time - TimeZone.getDefault().getRawOffset());
                        smaDataHeartRateTemp.value = item.value;
                        heartRateHistory.put(smaDataHeartRateTemp.hrDate, smaDataHeartRateTemp);
                    }
                    smaDataRepository.appendContentsOfHeartRateHistory(heartRateHistory);

                    super.onReadHeartRateData(smaDataHeartRateList);
                }
            });


            // Initialization of EaseScanner
            mScanner = ScannerFactory.createScanner()
                    .setScanOption(new ScanOption()) // your scan option, optional
                    // set the callback for scanning
                    .setEaseScanCallback(new EaseScanCallback() {
                        @Override
                        public void onScanStart(boolean success) {
                            Log.i(TAG, "onScanStart");
                        }

                        /**
                         * Called for every device found while scanning
                         * @param easeDevice
                         */
                        @Override
                        public void onDeviceFound(EaseDevice easeDevice) {
                            Log.i(TAG, "BindActivity -> onDeviceFound " + easeDevice.toString());
                            BluetoothDevice bluetoothDevice = easeDevice.device;

                            // Checked before the name test, so the DFU target is caught even when
                            // it advertises no name. A match against SmaBleUtils.addressPlus1 of
                            // the saved address stops scanning and passes the address to
                            // startUpdateFirmware, which uses the path saved by updateFirmware.
                            if (SmaBleUtils.addressPlus1(mSmaManager.getSavedAddress()).equals(easeDevice.device.getAddress())) {
                                mScanner.startScan(false);
                                getInstance().startUpdateFirmware(easeDevice.device.getAddress(), easeDevice.device.getName());
                                return;
                            }

                            // Devices without a name cannot be matched by name and are dropped
                            // here.
                            if (bluetoothDevice.getName() == null) return;

                            // Only devices whose advertised name equals this AvailableDevices
                            // entry are reported to JS. They are reported under the entry's
                            // appName together with their address and RSSI.
                            if (bluetoothDevice.getName().equals(AvailableDevices.MORMAII_FITGPS.name)) {
                                WritableMap writableMap = Arguments.createMap();
                                writableMap.putString("name", AvailableDevices.MORMAII_FITGPS.appName);
                                writableMap.putString("deviceId", bluetoothDevice.getAddress());
                                writableMap.putInt("RSSI", easeDevice.rssi);
                                getInstance().coreManager.sendEvent("scanned-device", writableMap);
                            }
                        }

                        @Override
                        public void onBluetoothDisabled() {
                            Log.i(TAG, "onBluetoothDisabled");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scheduled task that every 10 seconds reports the connection state
     * and reads the device data
     */
    private static void createScheduler() {
        // The first tick runs ten seconds after creation and then every ten seconds on the
        // executor's own thread. Device reads are posted to the main looper instead of running on
        // that thread.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {

            public void run() {
                WritableMap writableMap = Arguments.createMap();

                // During a recording activity, a logged-in device is polled by two reads one and
                // four seconds after the tick. A lost login reports state 3 rather than 0.
                if (SMAActivityManagerV2.currentActivity.status == 2) {
                    if (mSmaManager.isLoggedIn()) {
                        // The event and the notification fire only when the state differs from the
                        // last one sent. For example, two logged-in ticks in a row send state 2
                        // once.
                        if (previusState != 2) {
                            previusState = 2;
                            writableMap.putInt("state", previusState);
                            getInstance().coreManager.sendEvent("connect-state-changed", writableMap);
                            getInstance().coreManager.mainService.updateNotification(2);
                        }


                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public void run() {
                                mSmaManager.readData(new byte[]{65});
                            }
                        }, 1000);

                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public void run() {
                            }
                        }, 2000);

                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public void run() {
                                mSmaManager.readData(new byte[]{67});
                            }
                        }, 4000);

                    } else { //Device is not logged but is in exercise mode
                        if (previusState != 3) {
                            previusState = 3;
                            writableMap.putInt("state", previusState);
                            getInstance().coreManager.sendEvent("connect-state-changed", writableMap);

                            getInstance().coreManager.mainService.updateNotification(3);
                        }
                    }
                } else if (SMAActivityManagerV2.currentActivity.status == 0) {
                    if (mSmaManager.isLoggedIn()) {
                        if (previusState != 2) {
                            previusState = 2;
                            writableMap.putInt("state", previusState);
                            getInstance().coreManager.sendEvent("connect-state-changed", writableMap);

                            getInstance().coreManager.mainService.updateNotification(2);
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public void run() {
                                mSmaManager.readData(new byte[]{65, 76, 67, 73});
                            }
                        }, 1000);
                    } else {
                        if (previusState != 0) {
                            previusState = 0;
                            writableMap.putInt("state", previusState);
                            getInstance().coreManager.sendEvent("connect-state-changed", writableMap);

                            getInstance().coreManager.mainService.updateNotification(0);
                        }
                    }
                }
            }
        }, 10, 10, TimeUnit.SECONDS);
    }

    /**
     * shutdownNow interrupts a tick that is running, and clearing the field lets the next onLogin
     * create a new scheduler. Reads already posted to the main looper still run.
     */
    private static void shutdownScheduler() {
        if (scheduler != null) {
            Log.e(TAG, "Device disconnect, shutdown scheduler!");
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    /**
     * Registered in init through DfuServiceListenerHelper. Progress, completion and errors of the
     * transfer started by startUpdateFirmware become JS events, while connect, disconnect, start
     * and abort only log.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnected(String deviceAddress) {
            Log.e(TAG, "DEVICE CONNECTED");
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            super.onDeviceDisconnected(deviceAddress);
            Log.e(TAG, "DEVICE DISCONNECTED");
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            Log.e(TAG, "FIRMWARE UPDATE STARTED");
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart,
                                      int partsTotal) {
            Log.e(TAG, "onProgressChanged = " + percent);

            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("progress", percent);
            // The percentage is forwarded unchanged, so 42 sends progress 42.
            getInstance().coreManager.sendEvent("update-firmware-progress-change", writableMap);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            Log.e(TAG, "FIRMWARE UPDATE COMPLETO");
            // Success carries no payload; JS only receives the event name.
            getInstance().coreManager.sendEvent("update-firmware-success", null);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            L.e("onError deviceAddress -> " + deviceAddress + "," + error + "," + errorType + "," + message);

            WritableMap writableMap = Arguments.createMap();
            // errorType, not error, is what JS receives as errorCode, together with the library's
            // message.
            writableMap.putInt("errorCode", errorType);
            writableMap.putString("message", message);
            getInstance().coreManager.sendEvent("update-firmware-fail", writableMap);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            L.e("onDfuAborted deviceAddress -> " + deviceAddress);
        }
    };

    /**
     * Builds a DfuServiceInitiator for the address found in onDeviceFound, with no bond kept
     * afterwards, no foreground service and the zip at firmwareFilePath. Progress then arrives in
     * mDfuProgressListener.
     */
    private void startUpdateFirmware(final String deviceAddress, final String deviceName) {
        Log.e(TAG, "startUpdateFirmware");
        final DfuServiceInitiator starter = new DfuServiceInitiator(deviceAddress)
                .setDeviceName(deviceName)
                .setKeepBond(false);
        starter.setDisableNotification(false);
        starter.setForeground(false);
        starter.setZip(firmwareFilePath);
        starter.start(context, SMADfuService.class);
    }

    @Override
    public void scan() {

        // Scans for seven seconds. new Handler() binds to the calling thread's Looper, so scan
        // must be called from a thread that has one. A second call restarts scanning, but the
        // first call's stop still fires after its own seven seconds.
        mScanner.startScan(true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mScanner.startScan(false);
            }
        }, 7000); //just to stop scan
    }

    /**
     * Event called from JS whenever device needs to pair
     *
     * @param macAddress string from React Native
     */
    @Override
    public void pairDevice(final String macAddress, String deviceModel) {
        try {
            Shared.lastPairedModel = deviceModel;
            WritableMap writableMap = Arguments.createMap();

            // State 1 is reported before any binding starts, so JS sees the connecting state even
            // when binding fails. A bind failure reports 0 again.
            writableMap.putInt("state", 1);
            getInstance().coreManager.sendEvent("connect-state-changed", writableMap);

            getInstance().coreManager.mainService.updateNotification(1);

            final BluetoothManager bluetoothManager =
                    (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            // An address that getRemoteDevice rejects throws before the inner try. Only the outer
            // catch logs it, and the state 1 already sent is left in place.
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(macAddress);
            try {
                // Scanning is stopped before binding, so an ongoing scan does not run while the
                // connection is set up.
                mScanner.startScan(false);
                mSmaManager.bindWithDevice(bluetoothDevice);
            } catch (Exception e) {
                WritableMap writableMap2 = Arguments.createMap();
                writableMap2.putInt("state", 0);
                getInstance().coreManager.sendEvent("connect-state-changed", writableMap2);
                getInstance().coreManager.mainService.updateNotification(0);
                Log.e(TAG, e.toString());
            }
        } catch (Exception e) {
            Log.i("Erro de pair ", e.toString());
        }
    }

    @Override
    public void disconnectCurrentDevice() {
        // Unlike forceUnbind, this also stops polling, wipes the repository through clearAllData
        // and reports state 0.
        mSmaManager.close(true);
        mSmaManager.unbind();
        shutdownScheduler();
        smaDataRepository.clearAllData();

        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("state", 0);
        getInstance().coreManager.sendEvent("connect-state-changed", writableMap);

        getInstance().coreManager.mainService.updateNotification(0);
    }

    @Override
    public void forceUnbind() {
        // Only closes and unbinds. The scheduler, the stored data and the state shown in JS are
        // left as they are. The null guard lets this run before init.
        if (mSmaManager != null) {
            mSmaManager.close(true);
            mSmaManager.unbind();
        }
    }

    /************* Update firmware  v1 ***************/
    @Override
    public void updateFirmware(String firmwareFilePath) {
        // The path is kept for startUpdateFirmware and a command is written. The transfer itself
        // starts only later, from onDeviceFound after a successful onOTA.
        this.firmwareFilePath = firmwareFilePath;
        mSmaManager.write((byte) 1, (byte) 1);
    }

    @Override
    public void updateFirmwareV2(ReadableMap firmwareUpdateConfig) {
        // Always reports update-firmware-fail with status false; no command reaches the device.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("error", "Not implemented yet");
        writableMap.putBoolean("status", false);
        coreManager.sendEvent("update-firmware-fail", writableMap);
    }

    @Override
    public void openCameraMode() {
        // The event is sent before the write, so JS switches to camera mode even if the write
        // throws.
        getInstance().coreManager.sendEvent("open-camera-mode", null);
        mSmaManager.write((byte) 2, (byte) 66, true);
    }

    @Override
    public void closeCameraMode() {
        mSmaManager.write((byte) 2, (byte) 66, false);
    }

    @Override
    public void getHistoryActivity() {
        //Do nothing, replaced with V2
    }

    @Override
    public void getHistoryActivityMonitor() {
        //Do nothing, replaced with V2
    }


    @Override
    public void getHistoryActivityV2() {
        WritableMap writableMap = Arguments.createMap();
        WritableArray writableArray = Arguments.createArray();

        // Every stored activity is read, and the list is sent in whatever order the repository's
        // map yields.
        List<SMAActivityModelV2> activityList = new ArrayList<>(smaDataRepository.getActivityV2History().values());
        List<SMADataDeleted> deletedList = new ArrayList<>(smaDataRepository.getDeletedData().values());
        for (SMAActivityModelV2 activity: activityList) {
            // An activity is left out when SMADataDeleted finds a category-1 deleted record for
            // its date, so activities deleted through deletedSavedData stay hidden.
            SMADataDeleted deletedData = SMADataDeleted.getDeletedByCategoryAndDate(deletedList, DeletedCategory.ACTIVITY, activity.date);
            if(deletedData == null) {
                WritableMap map = Arguments.createMap();
                map.putInt("type", activity.technosType);
                map.putInt("status", activity.status);
                map.putInt("day", activity.day);
                map.putInt("month", activity.month);
                map.putInt("year", activity.year);
                map.putInt("hour", activity.hour);
                map.putInt("minute", activity.minute);
                map.putInt("second", activity.second);
                map.putDouble("watchDistanceInMeters", activity.watchDistanceInMeters);
                map.putDouble("gpsDistanceInMeters", activity.gpsDistanceInMeters);
                map.putInt("steps", activity.steps);
                map.putInt("calories", activity.calories);
                map.putInt("averageBpm", activity.averageBpm);
                map.putInt("secondsDuration", activity.secondsDuration);
                map.putBoolean("locationEnabled", activity.locationEnabled);
                map.putString("startDate", DateHelpers.formatDateISO(activity.startDate));
                // Accuracy is -1 when the activity has no last location.
                map.putDouble("accuracy", activity.lastLocation != null ? activity.lastLocation.getAccuracy() : -1);
                map.putDouble("gpsSpeedKmH", activity.gpsSpeedKmH);
                map.putDouble("watchSpeedKmH", activity.watchSpeedKmH);
                map.putInt("minAveragePace", activity.minAveragePace);
                map.putInt("secondsAveragePace", activity.secondsAveragePace);

                // Without a locations list, the key is left out of the map rather than sent as an
                // empty array.
                if (activity.locations != null) {
                    WritableArray locationsArray = Arguments.createArray();

                    for (TechnosLocationModel location : activity.locations) {
                        WritableMap locationMap = Arguments.createMap();
                        locationMap.putDouble("latitude", location.getLatitude());
                        locationMap.putDouble("longitude", location.getLongitude());
                        locationMap.putDouble("speed", location.getSpeed());
                        locationsArray.pushMap(locationMap);
                    }

                    map.putArray("locations", locationsArray);
                }

                writableArray.pushMap(map);
            }
        }

        writableMap.putArray("historyactivity", writableArray);
        Log.i(TAG, ">>> " + writableMap);
        // Sent as one event holding every visible activity, even when the array is empty.
        getInstance().coreManager.sendEvent("history-activity-v2", writableMap);
    }

    @Override
    public void getHistoryCalorie() {
    }

    @Override
    public void getHistoryPedometer(int daysBefore) {
        WritableMap writableMap = Arguments.createMap();
        WritableArray writableArray = Arguments.createArray();

        //Get Data
        List<SMADataPedometer> filterPedometerList = new ArrayList<>(smaDataRepository.getPedometerHistory().values());

        //Filter already saved
        if (filterPedometerList.size() > 0) {
            Iterator<SMADataPedometer> it = filterPedometerList.iterator();
            while (it.hasNext()) {
                SMADataPedometer item = it.next();
                // Records that SMAHelper.isAlreadySentDataSMA matches against the deleted list,
                // by day in the pedometer category, are removed before grouping.
                boolean alreadyExistsInServer = SMAHelper.isAlreadySentDataSMA(item.pedometerDate, new ArrayList<>(smaDataRepository.getDeletedData().values()), DeletedCategory.RANGE_TYPE_DAY, DeletedCategory.PEDOMETER);
                if (alreadyExistsInServer) {
                    it.remove();
                }
            }
        }

        if (filterPedometerList.size() > 0) {
            //Order by date
            Collections.sort(filterPedometerList, (item1, item2) -> {
                if (item1.pedometerDate == null || item2.pedometerDate == null)
                    return 0;
                return item1.pedometerDate.compareTo(item2.pedometerDate);
            });
            //Get first item
            Date currentDate = filterPedometerList.get(0).pedometerDate;
            SMADataPedometer currentPedometerItem = new SMADataPedometer();

            // Hourly records on the same day as currentDate are summed into one total. The first
            // record of a new day flushes that total as a map and starts a new one.
            for (int index = 0; index < filterPedometerList.size(); index++) {
                if (SMAHelper.isSameDay(currentDate, filterPedometerList.get(index).pedometerDate)) {
                    currentPedometerItem.pedometer += filterPedometerList.get(index).pedometer;
                    currentPedometerItem.calories += filterPedometerList.get(index).calories;
                    // Each record's distance is multiplied by 1000 before it is added to the
                    // total.
                    currentPedometerItem.distance += filterPedometerList.get(index).distance * 1000;
                } else {
                    currentPedometerItem.pedometerDate = currentDate;
                    // write map
                    WritableMap map = Arguments.createMap();
                    map.putInt("pedometer", currentPedometerItem.pedometer);
                    map.putInt("calorie", currentPedometerItem.calories);
                    map.putDouble("distance", currentPedometerItem.distance);
                    map.putString("date", SMAHelper.getDateString(currentPedometerItem.pedometerDate));
                    writableArray.pushMap(map);
                    // reset values on new day object
                    currentDate = filterPedometerList.get(index).pedometerDate;
                    currentPedometerItem = new SMADataPedometer();
                    // Stepping back one index makes the loop reread the record that started the
                    // new day, so it is added to the fresh total instead of being skipped.
                    index--;
                }
            }
            // Only flushed totals get a date, so the open last day always has a null date here and
            // is always emitted. For example, 100 and 50 steps on one day and 30 on the next give
            // two entries, 150 and then 30.
            if (currentPedometerItem.pedometerDate == null) {
                currentPedometerItem.pedometerDate = currentDate;
                // write map
                WritableMap map = Arguments.createMap();
                map.putInt("pedometer", currentPedometerItem.pedometer);
                map.putInt("calorie", currentPedometerItem.calories);
                map.putDouble("distance", currentPedometerItem.distance);
                map.putString("date", SMAHelper.getDateString(currentPedometerItem.pedometerDate));
                writableArray.pushMap(map);
            }
        }

        writableMap.putArray("historypedometer", writableArray);
        getInstance().coreManager.sendEvent("history-pedometer", writableMap);
    }

    //Just for type = 4 HEART BEAT
    @Override
    public void getHistoryHeartRate(int daysBefore) {
        try {
            WritableMap writableMap = Arguments.createMap();
            WritableArray writableArray = Arguments.createArray();

            //Get Data
            List<SMADataHeartRate> filterHeartBeatList = new ArrayList<>(smaDataRepository.getHeartRateHistory().values());

            //Filter already sent data
            if (filterHeartBeatList.size() > 0) {
                Iterator<SMADataHeartRate> it = filterHeartBeatList.iterator();
                while (it.hasNext()) {
                    SMADataHeartRate item = it.next();
                    // Uses the same filtering as getHistoryPedometer, by hour in the heart-rate
                    // category.
                    boolean alreadyExistsInServer = SMAHelper.isAlreadySentDataSMA(item.hrDate, new ArrayList<>(smaDataRepository.getDeletedData().values()), DeletedCategory.RANGE_TYPE_HOUR, DeletedCategory.HEART_RATE);
                    if (alreadyExistsInServer) {
                        it.remove();
                    }
                }
            }

            if (filterHeartBeatList.size() > 0) {
                //Order by date
                Collections.sort(filterHeartBeatList, (item1, item2) -> {
                    if (item1.hrDate == null || item2.hrDate == null)
                        return 0;
                    return item1.hrDate.compareTo(item2.hrDate);
                });
                //Get first item sorted
                Date currentDate = filterHeartBeatList.get(0).hrDate;
                WritableArray heartbeatItemsManyForADay = Arguments.createArray();

                // Each reading becomes an entry with its own date. When the day changes, the
                // collected entries are wrapped by SMAHelper.buildHistoryData and sent under the
                // start of that day, and the index steps back as in getHistoryPedometer.
                for (int index = 0; index < filterHeartBeatList.size(); index++) {
                    if (SMAHelper.isSameDay(currentDate, filterHeartBeatList.get(index).hrDate)) {
                        WritableMap map = Arguments.createMap();
                        map.putInt("value", filterHeartBeatList.get(index).value);
                        map.putString("date", SMAHelper.getDateString(filterHeartBeatList.get(index).hrDate));
                        heartbeatItemsManyForADay.pushMap(map);
                    } else {
                        // write map
                        WritableMap map = Arguments.createMap();
                        map.putMap("items", SMAHelper.buildHistoryData(heartbeatItemsManyForADay));
                        map.putString("date", SMAHelper.getDateString(SMAHelper.atStartOfDay(currentDate)));
                        writableArray.pushMap(map);
                        // reset values on new day object
                        currentDate = filterHeartBeatList.get(index).hrDate;
                        heartbeatItemsManyForADay = Arguments.createArray();
                        index--;
                    }
                }

                // The last day's entries are never flushed inside the loop, so they are emitted
                // here.
                if (heartbeatItemsManyForADay.size() > 0) {
                    // write map
                    WritableMap map = Arguments.createMap();
                    map.putMap("items", SMAHelper.buildHistoryData(heartbeatItemsManyForADay));
                    map.putString("date", SMAHelper.getDateString(SMAHelper.atStartOfDay(currentDate)));
                    writableArray.pushMap(map);
                }
            }
            writableMap.putArray("historyheartrate", writableArray);
            getInstance().coreManager.sendEvent("history-heart-rate", writableMap);
        } catch (Exception ex) {
            Log.e(TAG, "getHistoryHeartRate: " + ex.getMessage());
        }
    }

    @Override
    public void getHistorySleep() {
    }

    @Override
    public void getHistoryStress(int daysBefore) {
    }


    @Override
    public void getHistorySpO2(int daysBefore) {
    }

    @Override
    public void setAutomaticRespiratoryRateCheck(ReadableMap automaticRespiratoryRate, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void setWorldClock(ReadableArray wordClockOptions, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }


    @Override
    public void setHeartRateAutomaticCheck(boolean enable, String fromTime, String toTime, int interval, Promise promise) {
        SmaHeartRateSettings heartRateSettings = new SmaHeartRateSettings();
        if (enable) {
            heartRateSettings.setEnabled(0x1);
        } else {
            heartRateSettings.setEnabled(0x0);
        }
        heartRateSettings.setInterval(interval);
        // Only the first two characters are parsed as the hour, so "08:30" gives 8 and the minutes
        // are dropped. A single-digit hour such as "8:30" throws NumberFormatException, and a
        // string shorter than two characters throws StringIndexOutOfBoundsException, both before
        // the write.
        heartRateSettings.setStart(Integer.valueOf(fromTime.substring(0, 2)));//formato 24 horas
        heartRateSettings.setEnd(Integer.valueOf(toTime.substring(0, 2)));//formato 24 horas
        mSmaManager.write((byte) 2, (byte) 68, heartRateSettings);
        // Resolves as soon as write returns; no confirmation from the device is awaited.
        promise.resolve(null);
    }

    @Override
    public void setStressAutomaticCheck(ReadableMap automaticStress, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setSpo2AutomaticCheck(ReadableMap automaticSpo2, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setWalkReminder(ReadableMap walkReminder, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    /*************** Device info **********************/

    @Override
    public void getDeviceInfo() {
        // None of these three requests returns its result. Any reply arrives later through the
        // callbacks set up in configSmaCallbacks.
        mSmaManager.write((byte) 2, (byte) 45);
    }

    @Override
    public void getBatteryStatus() {
        mSmaManager.write((byte) 2, (byte) 8);
    }

    @Override
    public void getFirmwareInfo() {
        mSmaManager.write((byte) 2, (byte) 10);
    }

    /**
     * Replaced on every messageNotificationCaller call, so only the newest Timer ever holds a
     * pending task.
     */
    private Timer timer = new Timer();

    /**
     * Debounces the app-notification setting. For example, calling with true and then with false
     * two seconds later writes only false, five seconds after the second call. Being synchronized
     * keeps the cancel-and-replace of timer atomic.
     */
    synchronized public void messageNotificationCaller(final boolean value) {
        timer.cancel(); //Terminates this timer,discarding any currently scheduled tasks.
        timer = new Timer(); //Creates a new timer

        TimerTask timerTaskObj = new TimerTask() {
            public void run() {
                // Runs on the Timer's own thread, not on the main thread.
                mSmaManager.write((byte) 2, (byte) 39, value);
            }
        };

        timer.schedule(timerTaskObj, 5000);
    }

    @Override
    public void manageNotifications(ReadableMap notificationsSettings, boolean requestPermissionBeforeStart, Promise promise) {
        // The dialog appears only when permission is requested, the notification listener service
        // is off and an activity is known. A failure while showing it rejects the promise.
        if (requestPermissionBeforeStart) {
            if (!SDKUtils.isNotificationServiceEnabled(context)) {
                if (currentActivity != null) {
                    try {
                        SDKUtils.buildNotificationServiceAlertDialog(currentActivity).show();
                    } catch (Exception e) {
                        Log.i("Dialog Error ", e.toString());
                        promise.reject("-1", e.getMessage());
                    }
                }
            }
        }

        boolean callNotifications = false;
        boolean appNotifications = false;
        // Only the CALLS and ALL_APPS keys are read, and a missing key leaves its flag false. A
        // non-boolean value throws ClassCastException before anything is written.
        for (Map.Entry<String, Object> entry : notificationsSettings.toHashMap().entrySet()) {
            String key = entry.getKey();
            if (key.equals("CALLS")) {
                callNotifications = (boolean) entry.getValue();
                continue;
            }
            if (key.equals("ALL_APPS")) {
                appNotifications = (boolean) entry.getValue();
                continue;
            }
        }

        try {
            // The call setting is written at once, while the app setting goes through the
            // five-second debounce in messageNotificationCaller.
            mSmaManager.write((byte) 2, (byte) 38, callNotifications);
            messageNotificationCaller(appNotifications);
            // Sets NotificationListener.main to this instance when either flag is on; with both
            // flags off the field is cleared.
            NotificationListener.main = (callNotifications || appNotifications) ? this : null;
            promise.resolve(null);
        } catch (Exception e) {
            // A write failure is handled like a lost connection: state 0 is reported and the
            // promise is rejected.
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("state", 0);
            getInstance().coreManager.sendEvent("connect-state-changed", writableMap);
            getInstance().coreManager.mainService.updateNotification(0);
            Log.e(TAG, e.toString());
            promise.reject("-1", e.getMessage());
        }
    }

    @Override
    public void setSedentaryMode(String value, String repeatArray, Promise promise) {
        SmaSedentarinessSettings sedentarinessSettings = new SmaSedentarinessSettings();
        // "never" turns reminders off by writing zeros to every field.
        if (value.equals("never")) {
            sedentarinessSettings.setEnabled1(0);
            sedentarinessSettings.setStart1(0);
            sedentarinessSettings.setEnd1(0);
            sedentarinessSettings.setEnabled2(0);
            sedentarinessSettings.setInterval(0);
            sedentarinessSettings.setRepeat(0);//00000000
        } else {
            sedentarinessSettings.setEnabled1(1);
            sedentarinessSettings.setStart1(8);
            sedentarinessSettings.setEnd1(22);
            sedentarinessSettings.setEnabled2(0);
            // Any other value must be an integer number of minutes, or parseInt throws before the
            // write. The reminder window is always 8 to 22.
            sedentarinessSettings.setInterval(Integer.parseInt(value));//minutos
            if (repeatArray == null || repeatArray.equals("")) {

                sedentarinessSettings.setRepeat(0);
            } else {
                // The day string is reversed before it is parsed as binary, so its first character
                // becomes bit 0. For example, "1100000" becomes "0000011", which is 3. Characters
                // other than 0 and 1 throw NumberFormatException.
                sedentarinessSettings.setRepeat(Integer.parseInt(new StringBuilder(repeatArray).reverse().toString(), 2));
            }
        }
        mSmaManager.write((byte) 2, (byte) 42, sedentarinessSettings);
        promise.resolve(null);
    }

    @Override
    public void setAlarm(List<AlarmModel> alarmsList, Promise promise) {

        List<SmaAlarm> smaAlarmsList = new ArrayList<>();

        for (AlarmModel alarm : alarmsList
        ) {
            SmaAlarm smaAlarm = new SmaAlarm();

            // Repeat is parsed as binary without reversing, unlike in setSedentaryMode. For
            // example, "0000011" gives 3.
            smaAlarm.setRepeat(Integer.parseInt(alarm.getRepeat(), 2));
            smaAlarm.setTag(alarm.getPosition());
            String endDate = alarm.getYear() + "/ " +
                    alarm.getMonth() +
                    "/" + alarm.getDay();
            String endTime = alarm.getHour() + ":" + alarm.getMinute() + ":00";

            String dateToSet = endDate + " " + endTime;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getDefault());
            Date date = null;
            try {
                date = dateFormat.parse(dateToSet);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The raw offset is added back here, the reverse of the subtraction applied to records
            // read from the device.
            smaAlarm.setTime(date.getTime() + TimeZone.getDefault().getRawOffset());
            smaAlarm.setEnabled(alarm.isEnable() ? 1 : 0);

            smaAlarmsList.add(smaAlarm);
        }

        // All alarms go out in one write, and an empty list still sends one.
        mSmaManager.write((byte) 2, (byte) 44, smaAlarmsList);
        promise.resolve(null);
    }

    @Override
    public void setGestureControl(boolean enable, Promise promise) {
        mSmaManager.write((byte) 2, (byte) 53, enable);
        promise.resolve(null);
    }

    @Override
    public void setGestureControlV2(ReadableMap gestureControl, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setWaterReminderV2(ReadableMap waterReminderV2, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setHandWashingReminder(ReadableMap handWashingData, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void set12HourFormat(boolean enable, Promise promise) {
        mSmaManager.write((byte) 2, (byte) 59, enable);
        promise.resolve(null);
    }

    @Override
    public void setDeviceUnits(ReadableMap deviceUnits, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setDistanceUnit(ReadableMap distanceUnitOptions, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void syncWeather(ReadableArray weatherInfo) {
        SmaWeatherRealTime realTime=new SmaWeatherRealTime();

        // Entry 0 supplies the real-time values. Its datetime string must have the year at
        // positions 0-4, month at 5-7, day at 8-10, hour at 11-13 and minute at 14-16.
        realTime.temperature = weatherInfo.getMap(0).getInt("temperature");
        realTime.precipitation = weatherInfo.getMap(0).getInt("rain");
        realTime.humidity = weatherInfo.getMap(0).getInt("humidity");
        realTime.visibility = weatherInfo.getMap(0).getInt("visibility");
        realTime.windSpeed = weatherInfo.getMap(0).getInt("wind");
        realTime.weatherCode = getWeatherCode(weatherInfo.getMap(0).getInt("icon"));
        SmaTime smaTime=new SmaTime();

        // The year is stored in a byte as an offset from 2000, as in the clock sync in onLogin.
        smaTime.year = (byte) (Integer.parseInt(weatherInfo.getMap(0).getString("datetime").substring(0,4))-2000);
        smaTime.month = (byte) Integer.parseInt(weatherInfo.getMap(0).getString("datetime").substring(5,7));
        smaTime.day = (byte) Integer.parseInt(weatherInfo.getMap(0).getString("datetime").substring(8,10));
        smaTime.hour = (byte) Integer.parseInt(weatherInfo.getMap(0).getString("datetime").substring(11,13));
        smaTime.minute = (byte) Integer.parseInt(weatherInfo.getMap(0).getString("datetime").substring(14,16));
        realTime.time = smaTime;
        mSmaManager.write((byte) 2, (byte) 73, realTime);// real time

        List<SmaWeatherForecast> smaWeatherForecasts = new ArrayList<>();

        // Every entry, including entry 0, becomes a forecast day, so the forecast list is as long
        // as weatherInfo.
        for (int i = 0; i < weatherInfo.toArrayList().size(); i++) {
            SmaWeatherForecast smaWeatherForecast=new SmaWeatherForecast();
            smaWeatherForecast.temH = weatherInfo.getMap(i).getInt("max");
            smaWeatherForecast.temL = weatherInfo.getMap(i).getInt("min");
            smaWeatherForecast.weatherCode = getWeatherCode(weatherInfo.getMap(i).getInt("icon"));
            smaWeatherForecast.ultraviolet = weatherInfo.getMap(i).getInt("uvi");

            smaWeatherForecasts.add(smaWeatherForecast);
        }

        mSmaManager.write((byte) 2, (byte) 75, smaWeatherForecasts);// forecast
    }

    @Override
    public void getBloodPressure() {

        WritableMap writableMap = Arguments.createMap();
        WritableArray writableArray = Arguments.createArray();
        // Sent in the repository map's iteration order without sorting. Dates are formatted in the
        // default time zone.
        for (SMADataBloodPressure item: smaDataRepository.getBloodPressureHistory().values()) {
            WritableMap data = Arguments.createMap();
            data.putInt("diastolic", item.diastolic);
            data.putInt("systolic", item.systolic);
            data.putString("date", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(item.date));
            writableArray.pushMap(data);
        }

        writableMap.putArray("historybloodpressure", writableArray);
        getInstance().coreManager.sendEvent("blood-pressure", writableMap);
    }

    @Override
    public void syncGPSCycling(String altitude, String distance, String speed) {
        SmaCyclingExtra2 smaCyclingExtra2 = new SmaCyclingExtra2();
        // Altitude is truncated after parsing, so "12.9" becomes 12. A non-numeric string throws
        // NumberFormatException before the write.
        smaCyclingExtra2.speed = Float.parseFloat(speed);
        smaCyclingExtra2.altitude = (int) Float.parseFloat(altitude);
        smaCyclingExtra2.distance = Float.parseFloat(distance);
        mSmaManager.write((byte) 2, (byte) 74, smaCyclingExtra2);
    }

    @Override
    public void onEnterForeground() {
        WritableMap writableMap = Arguments.createMap();

        // Reports the state from SmaManager's login flag alone; previusState is left untouched
        // here.
        if (SmaManager.getInstance().isLoggedIn()) {
            writableMap.putInt("state", 2);
            getInstance().coreManager.mainService.updateNotification(2);
        } else {
            writableMap.putInt("state", 0);
            getInstance().coreManager.mainService.updateNotification(0);
        }

        getInstance().coreManager.sendEvent("connect-state-changed", writableMap);
    }

    @Override
    public void sendNotification(int packageType, String packageName, String messageSmall, String messageBig) {
        Log.i(TAG, "Type: " + packageType + " Title: " + packageName + " Body: " + messageSmall);

        // Type 0 is sent with the fixed body "Incoming Call" instead of messageSmall; any other
        // type sends messageSmall.
        if (packageType != 0) {
            mSmaManager.write((byte) 4, (byte) 82, packageName, messageSmall);
        } else {
            mSmaManager.write((byte) 4, (byte) 82, packageName, "Incoming Call");
        }
    }

    @Override
    public void startActivityByTypeV2(ReadableMap startActivityOptions) {
        // Replaces the current activity with a fresh one at status 1, whatever the options say.
        // onCycling and onStartExercise check this status before starting an activity of their own
        // type.
        SMAActivityManagerV2.currentActivity = new SMAActivityModelV2();
        SMAActivityManagerV2.currentActivity.status = 1;
        getInstance().coreManager.sendEvent("activity-sync", null);
    }

    @Override
    public void syncDataHistory() {
        // Only events are sent here: sync-finished follows five seconds later from a Timer thread,
        // and no device read is issued.
        getInstance().coreManager.sendEvent("sync-started", null);
        //Just simulate a sync started
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                getInstance().coreManager.sendEvent("sync-finished", null);
            }
        }, 5000);
    }

    @Override
    public void setSportPlate(ReadableMap sportPlate, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setSportParameter(ReadableMap sportParameters, Promise promise) {
        promise.resolve(null);
    }

    @Override
    public void setUserInfo(ReadableMap settings, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setHeartRateMax(ReadableMap heartRateMax, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setMenstrual(ReadableMap menstrual, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setNotDisturb(ReadableMap notDisturbConfig, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setAutomaticScreenBrightness(ReadableMap screenBrightnessConfig, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setAutomaticActivity(ReadableMap settings, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setFindTelephoneControl(boolean enable, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setDeviceShortcuts(ReadableArray shortcuts, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void manageMusicOption(ReadableMap musicInfoData, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setWatchFaceByName(String watchFaceName, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void getListWatchFace(Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setGoals(int calories, int distance, int steps, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setGoalsV2(ReadableMap goalsV2, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void getDeviceGoals(Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void setScreenTime(int second, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void deletedSavedData(List<String> deletedData, int category) {
        // Each string is parsed with SMADataDeleted.DELETED_DATE_PATTERN, and dates already stored
        // for this category are skipped. Duplicates within one call collapse into a single entry,
        // because the map is keyed by date.
        Map<Date, SMADataDeleted> deletedHistory = new HashMap<Date, SMADataDeleted>();

        for (String item: deletedData
        ) {
            try {

                SMADataDeleted existingDeleted = SMADataDeleted.getDeletedByCategoryAndDate(new ArrayList<>(smaDataRepository.getDeletedData().values()), category,
                        (new SimpleDateFormat(SMADataDeleted.DELETED_DATE_PATTERN)).parse(Objects.requireNonNull(item, "registeredAt must be not null")));

                if (existingDeleted == null) {
                    SMADataDeleted deleted = new SMADataDeleted();
                    deleted.date = (new SimpleDateFormat(SMADataDeleted.DELETED_DATE_PATTERN)).parse(Objects.requireNonNull(item, "registeredAt must be not null"));
                    deleted.category = category;
                    deleted.createdAt = new Date();

                    deletedHistory.put(deleted.date, deleted);
                }
            } catch (Exception e) {
                // A null or unparsable item is printed and skipped, and the remaining items are
                // still saved.
                e.printStackTrace();
            }
        }
        smaDataRepository.appendContensOfDeleted(deletedHistory);
    }

    @Override
    public void onBluetoothStateChanged(int state) {
        // Only the fully off and fully on states are handled; intermediate states send nothing.
        // Off reports state 4, and on restores state 2 only when the scheduler's last state was 2.
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
                WritableMap writableMap = Arguments.createMap();
                writableMap.putInt("state", 4);
                getInstance().coreManager.sendEvent("connect-state-changed", writableMap);
                break;
            case BluetoothAdapter.STATE_ON:
                WritableMap writableMap2 = Arguments.createMap();
                if (previusState == 2) {
                    writableMap2.putInt("state", 2);
                } else {
                    writableMap2.putInt("state", 0);
                }
                getInstance().coreManager.sendEvent("connect-state-changed", writableMap2);
                break;
        }
    }

    @Override
    public void shareLogs(String userId, boolean shareViaEmail, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public boolean isConnected(String mac) {
        // A null mac only asks whether any device is logged in. Otherwise the saved address must
        // also equal mac exactly, so letter case matters.
        if (mac == null) {
            return SmaManager.getInstance().isLoggedIn();
        } else {
            return SmaManager.getInstance().isLoggedIn() && SmaManager.getInstance().getSavedAddress().equals(mac);
        }
    }

    @Override
    public void setAddressBook(ReadableArray addressBook, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void setSOSContacts(ReadableArray contacts, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void syncRunningPlanWithDevice(ReadableMap planOptions, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void finishRunningPlanByDate(String plannedStartDate, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void getCurrentRunningPlan(Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void setVoiceAssistant(boolean value, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }



    /**
     * The checks run in order and the first match wins. For example, 520 falls in the 507 to 599
     * range and gives 10, while 600 and any value not listed give 1.
     */
    private int getWeatherCode(int icon) {

        if (icon == 7 || icon == 4) { //clouds || overcast clouds
            return 2;
        } else if (icon == 6 || icon == 8) {// mist || smoke
            return 3;
        } else if (icon == 32) { //Tornado
            return 7;
        } else if (icon == 14 || icon == 17 || icon == 18 || icon == 26 || icon == 41 || icon == 42) {//Sand, dust whirls;Hail, Sleet, Snow;Freezing Rain;
            return 4;
        } else if (icon == 15) { //Snow showers
            return 6;
        } else if (icon == 19 || icon == 20 || icon == 21 || icon == 22 || icon == 23 || icon == 24 || icon == 25 || icon == 43 || icon == 44) {//dust;Fog, Smoky;Foggy, Mist, Haze;Volcanic Ash;smog
            return 8;
        } else if (icon == 5 || icon == 11 || icon == 37) {//Mixed Rain and Snow;Showers;Isolated Thundershowers
            return 9;
        } else if (icon >= 507 && icon < 600) {//drizzle,*rain
            return 10;
        } else {
            return 1;//sun
        }
    }


    @Override
    @Deprecated
    public void startActivity() {
    }

    @Override
    public void startActivityByType(ReadableMap startActivityOptions) {
        //Do nothing
    }

    @Override
    public void updateFirmwareSequential(ReadableArray firmwareFiles) {
    }

    @Override
    public void updateFirmware2in1(ReadableMap filesFolder) {
    }

    @Override
    public void startRunningPlanActivity(ReadableMap jsRunningPlanDayItem, String startDate, int totalExecutions) {
        //Do nothing
    }

    @Override
    public void getApplicationInstalled() {
    }

    @Override
    public void getDeviceStatus() {
    }

    @Override
    public void getPedometerData() {
    }

    @Override
    public void getSportParameters(int sportType) {
    }

    @Override
    public void getAlarmV3() {
    }

    @Override
    public void getConnectedBluetoothDevices() {
    }

    @Override
    public void getWatchFaceInfo() {
    }

    @Override
    public void updateEPOGPS() {
    }

    @Override
    public void updateAGPS(String block, int dayFrom, boolean hasToResendEphemeris) {
    }

    @Override
    public void pauseActivity() {
        //Do nothing
    }

    @Override
    public void resumeActivity() {
        //Do nothing
    }

    @Override
    public void stopActivity() {
        //Do nothing
    }

    @Override
    public void pauseActivityV2() {
        //Do nothing
    }

    @Override
    public void resumeActivityV2() {
        //Do nothing
    }

    @Override
    public void pauseRunningPlanActivity() {
        //Do nothing
    }

    @Override
    public void resumeRunningPlanActivity() {
        //Do nothing
    }

    @Override
    public void stopRunningPlanActivity(ReadableMap finishActivityOptions) {
        //Do nothing
    }

    @Override
    public void getTodayStressResume() {
        // Do nothing
    }

    @Override
    public void getLiveData() {
        // Do nothing
    }

    @Override
    public void stopActivityV2(ReadableMap finishActivityOptions) {
        //Do nothing
    }

    @Override
    public void setNotifications(boolean enabled) {
        //Do nothing, manageNotifications is used instead
    }

    @Override
    public void enableSleepMode(ReadableMap sleepOptions) {
    }

    @Override
    public void vibrateDevice() {
    }

    @Override
    public void enableHeartRateMode(int state) {
    }

    @Override
    public void disableHeartRateMode() {
    }

    @Override
    public void screenBrightness(int val) {
    }

    /**
     * This overload does nothing. In this class, only sendNotification(int, String, String,
     * String) writes notifications to the device.
     */
    @Override
    public void sendNotification(TechnosSbNotification notification) {
        //Do nothing
    }

    @Override
    public void resetDevice() {
    }

    @Override
    public void changeWatchPhoto(ReadableMap watchPhotoConfig) {
        // Do nothing
    }

    @Override
    public void changeWatchFace(ReadableMap watchFaceConfig) {
        // Do nothing
    }

    @Override
    public void setWatchDial(int watchFaceNumber) {
        // Do nothing
    }

    @Override
    public void changeWatchPhotoV2(ReadableMap watchPhotoConfig) {

    }

    @Override
    public void setWaterReminder(String drinkingWaterOptions) {
        // Do nothing
    }

    @Override
    public void restartDevice() {
    }

    @Override
    public void pairDeviceWithOrigin(String deviceId, String model, String appVersion) {
        //Do nothing
    }

    @Override
    public void syncContactsOnWatch() {
    }


    @Override
    public void cancelCallNotification() {
    }

    @Override
    public void deleteWatchFaceByName(String name, Promise promise) {
    }
}
