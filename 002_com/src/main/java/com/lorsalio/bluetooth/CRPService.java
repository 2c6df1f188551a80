/*
 * Bridges a React Native module to a CRP Bluetooth watch SDK. It turns JavaScript calls into SDK
 * commands on the current BLE connection, and it stores the watch's replies in local repositories.
 * A history sync sends a batch of queries. Each listener registered in registerCallbacks saves its
 * reply and reports a sync flag through progressSyncStep. "sync-finished" is sent either when
 * every flag is set or after a 20-second timer, whichever comes first. History reads for
 * JavaScript go the other way: they group the stored rows by day, send them as events, and then
 * mark those rows as consumed.
 */
package com.lorsalio.bluetooth;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lorsalio.bluetooth.activitymanager.CRPActivityHelper;
import com.lorsalio.bluetooth.activitymanager.CRPActivityManagerV2;
import com.lorsalio.bluetooth.connectionmanager.CRPBleConnectHelper;
import com.lorsalio.bluetooth.connectionmanager.CRPBluetoothListener;
import com.lorsalio.bluetooth.findphone.CRPFindPhoneManager;
import com.lorsalio.bluetooth.firmware.CRPUpdateFirmwareManager;
import com.lorsalio.bluetooth.historical.CRPStressHistory;
import com.lorsalio.bluetooth.mappers.CRPStressMappers;
import com.lorsalio.bluetooth.mappers.CrpSdkToDbMappers;
import com.lorsalio.bluetooth.mappers.CrpTechnosToSdkMappers;
import com.lorsalio.bluetooth.mappers.intermediateClasses.CRPItemsInsertUpdate;
import com.lorsalio.bluetooth.music.CRPMusicManager;
import com.lorsalio.bluetooth.phonemanager.CRPPhoneManager;
import com.lorsalio.bluetooth.steps.CRPStepsAndRelatedListenerManager;
import com.lorsalio.bluetooth.usersettings.CRPUserSettingsManager;
import com.lorsalio.bluetooth.watchfaces.CRPWatchFaceManager;
import com.lorsalio.bluetooth.watchfaces.customwatchface.CRPCustomWatchFaceManager;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.bean.CRPAlarmInfo;
import com.crrepa.ble.conn.bean.CRPBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPCaloriesCategoryInfo;
import com.crrepa.ble.conn.bean.CRPDistanceCategoryInfo;
import com.crrepa.ble.conn.bean.CRPFutureWeatherInfo;
import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryStressInfo;
import com.crrepa.ble.conn.bean.CRPHistoryTrainingInfo;
import com.crrepa.ble.conn.bean.CRPMessageInfo;
import com.crrepa.ble.conn.bean.CRPMovementHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPNapSleepInfo;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.bean.CRPStepInfo;
import com.crrepa.ble.conn.bean.CRPStepsCategoryInfo;
import com.crrepa.ble.conn.bean.CRPTimingStressInfo;
import com.crrepa.ble.conn.bean.CRPTodayWeatherInfo;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.conn.bean.CRPTrainingRealtimeInfo;
import com.crrepa.ble.conn.bean.CRPUserInfo;
import com.crrepa.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.crrepa.ble.conn.listener.CRPCaloriesCategoryChangeListener;
import com.crrepa.ble.conn.listener.CRPCameraOperationListener;
import com.crrepa.ble.conn.listener.CRPDeviceBatteryListener;
import com.crrepa.ble.conn.listener.CRPDistanceCategoryChangeListener;
import com.crrepa.ble.conn.listener.CRPFindPhoneListener;
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener;
import com.crrepa.ble.conn.listener.CRPMovementStateListener;
import com.crrepa.ble.conn.listener.CRPSleepChangeListener;
import com.crrepa.ble.conn.listener.CRPStepChangeListener;
import com.crrepa.ble.conn.listener.CRPStepsCategoryChangeListener;
import com.crrepa.ble.conn.listener.CRPStressListener;
import com.crrepa.ble.conn.listener.CRPTrainingChangeListener;
import com.crrepa.ble.conn.type.CRPCategoryHistoryDay;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.crrepa.ble.conn.type.CRPHistoryDynamicRateType;
import com.crrepa.ble.conn.type.CRPStressDate;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.reactlibrary.AlarmModel;
import com.reactlibrary.AvailableDevices;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.SDKService;
import com.reactlibrary.Shared;
import com.reactlibrary.bluetoothmanager.BluetoothStateReceiver;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.constants.activity.ActivityOrigin;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryData;
import com.reactlibrary.dataStorage.models.entities.heartRate.HeartRateHistory;
import com.reactlibrary.dataStorage.models.entities.oxygenation.OxygenationHistory;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem;
import com.reactlibrary.dataStorage.models.entities.stress.StressHistory;
import com.reactlibrary.dataStorage.repositories.activity.ActivityHeartRateZonesRepository;
import com.reactlibrary.dataStorage.repositories.activity.ActivityHistoryRepository;
import com.reactlibrary.dataStorage.repositories.heartRate.HeartRateHistoryRepository;
import com.reactlibrary.dataStorage.repositories.oxygenation.OxygenationHistoryRepository;
import com.reactlibrary.dataStorage.repositories.pedometer.PedometerHistoryRepository;
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryItemRepository;
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryRepository;
import com.reactlibrary.dataStorage.repositories.stress.StressHistoryRepository;
import com.reactlibrary.helpers.DateHelpers;
import com.reactlibrary.helpers.LogHelpers;
import com.reactlibrary.mappers.TechnosActivityMappers;
import com.reactlibrary.mappers.TechnosGeneralMappers;
import com.reactlibrary.mappers.TechnosNotificationMappers;
import com.reactlibrary.mappers.TechnosSleepMappers;
import com.reactlibrary.mappers.intermediateClasses.HistoryItem;
import com.reactlibrary.music.MusicControlHandler;
import com.reactlibrary.notificationmanager.NotificationListener;
import com.reactlibrary.notificationmanager.TechnosSbNotification;
import com.reactlibrary.notificationmanager.userConfig.UserNotificationConfigRepository;
import com.reactlibrary.utils.SDKUtils;
import com.reactlibrary.weather.WeatherAPIV3;

import java.text.ParseException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.stream.Collectors;

/**
 * One process-wide instance implements the SDKService contract. init must run before anything
 * else, because most methods read coreModule, dataStorage, application or the step manager that
 * init creates. Connection-dependent methods look up the connection from CRPBleConnectHelper on
 * each call instead of holding it.
 */
public class CRPService implements SDKService {
    private final static String TAG = "CRPService";
    /**
     * Created eagerly when the class loads, so getInstance never returns null unless setInstance
     * is given null.
     */
    private static CRPService sharedInstance = new CRPService();
    /**
     * Used as a one-permit fair mutex around finishSyncOnTimeoutTimer. The timeout task and
     * progressSyncStep both take it, so only one of them can clear the timer and send
     * "sync-finished".
     */
    private final Semaphore semaphoreFinishSync = new Semaphore(1, true);
    /**
     * Serializes every write to today's pedometer data: live steps, step category, calories and
     * distance. This stops two BLE callbacks from mixing partial values into the same save.
     */
    private final Semaphore semaphoreTodayPedometerListener = new Semaphore(1, true);
    /**
     * Same role as the today lock, but for yesterday's category replies. Keeping it separate means
     * a today reply never waits on a yesterday reply.
     */
    private final Semaphore semaphoreYesterdayPedometerListener = new Semaphore(1, true);
    /**
     * A non-null value means a history sync is in progress. syncDataHistory refuses to start
     * another one, and progressSyncStep ignores flags while it is null.
     */
    private Timer finishSyncOnTimeoutTimer = null;
    private DataStorage dataStorage;
    public RNTechnosWareCoreModule coreModule = null;
    private Application application;
    private MusicControlHandler musicControlHandler;
    private UserNotificationConfigRepository notificationConfigRepository;
    private final CRPUserSettingsManager userSettingsManager = new CRPUserSettingsManager();
    private CRPStepsAndRelatedListenerManager crpStepsAndRelatedListenerManager;
    /**
     * Completion flags for one sync round. They are reset in syncDataHistory and set one by one
     * through progressSyncStep.
     */
    private final CRPSyncDataFlags syncFlags = new CRPSyncDataFlags();
    public CRPFindPhoneManager findPhoneManager;
    public CRPActivityManagerV2 crpActivityManagerV2;

    private CRPMusicManager musicManager;

    public static CRPService getInstance() {
        return sharedInstance;
    }

    /**
     * Replaces the shared instance that every caller of getInstance sees. The replacement must
     * already have been through init, or its fields are still null.
     */
    public static void setInstance(CRPService recoveredInstance) {
        sharedInstance = recoveredInstance;
    }

    /**
     * Setup runs in a fixed order. It sets the Shared globals, builds the step manager around
     * progressSyncStep, replaces the activity manager, opens storage, and chooses whether
     * NotificationListener forwards to this service. Calling it again builds new managers and
     * registers another Bluetooth state receiver.
     */
    public void init(
            Context context, RNTechnosWareCoreModule reactContext, Activity currentActivity,
            Application application
    ) {
        // The activity is optional. Without it, Shared.activity and the notification-access dialog
        // keep whatever values they held before.
        if (currentActivity != null) {
            Shared.activity = currentActivity;
            Shared.enableNotificationListenerAlertDialog = SDKUtils.buildNotificationServiceAlertDialog(currentActivity);
        }

        Shared.context = context;
        this.application = application;
        this.coreModule = reactContext;
        // The step manager is handed progressSyncStep as its callback. Any flags it reports go
        // through the same semaphore-guarded completion check as the other listeners.
        crpStepsAndRelatedListenerManager = new CRPStepsAndRelatedListenerManager(this::progressSyncStep);
        // The previous activity manager is finished before it is replaced, so a second init does
        // not leave the old one running next to the new one.
        if (crpActivityManagerV2 != null) {
            crpActivityManagerV2.finishActivityManager();
        }
        crpActivityManagerV2 = new CRPActivityManagerV2(context);

        dataStorage = DataStorage.getInstance();
        dataStorage.init(context);
        notificationConfigRepository = new UserNotificationConfigRepository(context);
        Map<String, Boolean> notificationConfig = notificationConfigRepository.getUserNotificationConfig();
        // Notification forwarding is turned on only when at least one stored app setting is true.
        // A missing config or an all-false config leaves NotificationListener.main null.
        NotificationListener.main = notificationConfig == null || !notificationConfig.containsValue(true) ? null : this;

        musicControlHandler = MusicControlHandler.getInstance();

        BluetoothStateReceiver.register(context, new CRPBluetoothListener());
    }

    /**
     * Starts one sync round: it sends "sync-started", resets the step data and the flags, fires
     * every history query, and then arms the 20-second fallback timer. The round ends when
     * progressSyncStep sees all flags set or when the timer fires.
     */
    @Override
    public void syncDataHistory() {
        // Without a connection, the JavaScript side still gets "sync-finished", so a caller
        // waiting for the end of the sync does not hang.
        if (CRPBleConnectHelper.getInstance().getBleConnection() == null) {
            coreModule.sendEvent("sync-finished", null);
            return;
        }

        // A sync is already running. The call is ignored silently, and no second "sync-started" is
        // sent.
        if (finishSyncOnTimeoutTimer != null) return;

        coreModule.sendEvent("sync-started", null);

        // Clearing the step data and re-enabling live steps lets the first live step update after
        // this point be saved once, through the step listener's gate.
        crpStepsAndRelatedListenerManager.resetData();
        crpStepsAndRelatedListenerManager.setCanSaveLiveSteps(true);
        // Flags are reset for the current device name before any query goes out, so replies from
        // this round update a fresh set.
        syncFlags.initFlags(getCurrentDeviceName());

        getCRPBleConnection().syncStep();
        getCRPBleConnection().queryStepsCategory(CRPCategoryHistoryDay.TODAY);
        getCRPBleConnection().queryStepsCategory(CRPCategoryHistoryDay.YESTERDAY);
        getCRPBleConnection().queryDistanceCategory(CRPCategoryHistoryDay.TODAY);
        getCRPBleConnection().queryDistanceCategory(CRPCategoryHistoryDay.YESTERDAY);
        getCRPBleConnection().queryCaloriesCategory(CRPCategoryHistoryDay.TODAY);
        getCRPBleConnection().queryCaloriesCategory(CRPCategoryHistoryDay.YESTERDAY);
        getCRPBleConnection().queryHistoryTraining();

        getCRPBleConnection().syncSleep();

        // The heart-rate queries ask for today and yesterday. Their replies arrive in
        // on24HourMeasureResult and set the HEART_RATE_TODAY and HEART_RATE_YESTERDAY flags.
        getCRPBleConnection().queryTodayHeartRate(1);
        getCRPBleConnection().queryHistoryTimingHeartRate(CRPHistoryDay.YESTERDAY);

        getCRPBleConnection().queryHistoryBloodOxygen();

        // Timing stress is queried only on CONDOR_SMART1. Other devices get no stress request in
        // the round.
        if(AvailableDevices.CONDOR_SMART1.checkIsDevice(getCurrentDeviceName())) {
            getCRPBleConnection().queryTimingStress(CRPStressDate.TODAY);
            getCRPBleConnection().queryTimingStress(CRPStressDate.YESTERDAY);
        }

        // The fallback timer. After 20000 ms it sends "sync-finished" if no full flag set has done
        // so already. Checking the field again under the semaphore lets the task and
        // progressSyncStep both race to finish without sending the event twice.
        finishSyncOnTimeoutTimer = new Timer();
        finishSyncOnTimeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    semaphoreFinishSync.acquire();
                    if (finishSyncOnTimeoutTimer != null) {
                        finishSyncOnTimeoutTimer.cancel();
                        finishSyncOnTimeoutTimer = null;
                        coreModule.sendEvent("sync-finished", null);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    semaphoreFinishSync.release();
                }
            }
        }, 20000);

    }

    @Override
    public void scan() {
        CRPBleConnectHelper.getInstance().scanDevice(coreModule);
    }

    /**
     * Connects by MAC address or UUID. protocol is not used here. Listeners are registered only if
     * a connection object exists right after establishConnection returns. If it does not,
     * callbacks stay unregistered for this pairing.
     */
    @Override
    public void pairDevice(String macOrUuid, String protocol) {
        CRPBleConnectHelper.getInstance().establishConnection(macOrUuid);
        if (CRPBleConnectHelper.getInstance().getBleConnection() != null) {
            registerCallbacks(CRPBleConnectHelper.getInstance().getBleConnection());
        }
    }

    @Override
    public void pairDeviceWithOrigin(String deviceId, String name, String origin) {

    }

    /**
     * A full unpair: it disconnects, forgets the cached user profile, and erases the whole local
     * database. forceUnbind only disconnects and keeps the stored data.
     */
    @Override
    public void disconnectCurrentDevice() {
        CRPBleConnectHelper.getInstance().disconnect(true);
        userSettingsManager.removeCachedUserInfo(Shared.context);
        dataStorage.eraseDatabase();
    }

    @Override
    public void restartDevice() {

    }

    @Override
    public void getConnectedBluetoothDevices() {

    }

    @Override
    public void getDeviceInfo() {

    }

    @Override
    public void getDeviceStatus() {

    }

    @Override
    public void startActivity() {

    }

    @Override
    public void startActivityByType(ReadableMap jsData) {

    }

    @Override
    public void startActivityByTypeV2(ReadableMap jsData) {
        crpActivityManagerV2.startActivityV2(jsData);
    }

    @Override
    public void pauseActivity() {

    }

    @Override
    public void resumeActivity() {

    }

    @Override
    public void pauseActivityV2() {
        crpActivityManagerV2.pauseActivityV2();
    }

    @Override
    public void resumeActivityV2() {
        crpActivityManagerV2.resumeActivityV2();
    }

    @Override
    public void stopActivity() {

    }

    @Override
    public void stopActivityV2(ReadableMap jsData) {
        crpActivityManagerV2.stopActivityV2(jsData);
    }

    @Override
    public void getHistoryActivity() {

    }

    /**
     * Sends every completed activity to JavaScript in one "history-activity-v2" event. The rows
     * are marked as consumed only after the event has been sent, using the activity ids collected
     * while mapping.
     */
    @Override
    public void getHistoryActivityV2() {
        var historyActivities = ActivityHistoryRepository.getExtendedHistoryCompletedActivities();
        var ids = new ArrayList<Long>();
        var list = Arguments.createArray();
        historyActivities.forEach(x -> {
            list.pushMap(TechnosActivityMappers.formatDbActivityObject(x));
            ids.add(x.activityData.activityId);
        });
        var map = Arguments.createMap();
        map.putArray("historyactivity", list);
        coreModule.sendEvent("history-activity-v2", map);
        ActivityHistoryRepository.addConsumptionDate(ids);
    }

    @Override
    public void getHistoryActivityMonitor() {

    }

    @Override
    public void getPedometerData() {

    }

    /**
     * Reads the last month of pedometer rows, regardless of daysBefore, and adds them up per day.
     * It sends one "history-pedometer" event holding every day, plus a "pedometer" event for
     * today's total. The rows are then marked as consumed.
     */
    @Override
    public void getHistoryPedometer(int daysBefore) {
        var todayFormatted = DateHelpers.formatDateOnlyISO(new Date());

        var pedometerData = PedometerHistoryRepository.getHistoryLastMonth();
        var ids = new ArrayList<Integer>();
        var elements = Arguments.createArray();

        // Rows are grouped by the start of their day, so several rows on one day merge into a
        // single entry. For example, rows of 300 and 500 steps on the same day become one entry of
        // 800 steps.
        var groupedData = pedometerData.stream().collect(Collectors.groupingBy(x -> {
            try {
                return DateHelpers.getStartOfDay(DateHelpers.parseISODate(x.date));
            } catch (ParseException e) {
                return null;
            }
        }));

        for(var entry : groupedData.entrySet()) {
            int totalSteps = 0;
            int totalCalories = 0;
            int totalDistance = 0;

            for(var item : entry.getValue()) {
                totalSteps += item.pedometer;
                totalCalories += item.calories;
                totalDistance += item.distance;
                ids.add(item.id);
            }

            // The day key is written as a full ISO date-time. Today's group is found when that
            // string contains today's date-only string.
            String formattedDate = DateHelpers.formatDateISO(entry.getKey());
            var arg = Arguments.createMap();
            arg.putString("date", formattedDate);
            arg.putInt("pedometer", totalSteps);
            // Distance is added up as an int and sent as a double, because the JavaScript field is
            // numeric with a fractional part.
            arg.putDouble("distance", totalDistance);
            arg.putInt("calorie", totalCalories);

            elements.pushMap(arg);

            if (formattedDate.contains(todayFormatted)) {
                var todayArg = Arguments.createMap();
                todayArg.putInt("pedometer", totalSteps);
                coreModule.sendEvent("pedometer", todayArg);
            }
        }

        var returnArgument = Arguments.createMap();
        returnArgument.putArray("historypedometer", elements);
        coreModule.sendEvent("history-pedometer", returnArgument);

        // Consumption dates are written in pages of at most 100 ids. For example, 250 ids give
        // ceil(2.5) = 3 pages, covering [0,100), [100,200) and [200,250).
        int pages = (int) ( Math.ceil(ids.size() / 100.0) );
        for (var i = 0; i < pages; i++) {
            PedometerHistoryRepository.addConsumptionDate(
                    ids.subList(i*100, Math.min((i+1)*100, ids.size()))
            );
        }
    }

    /**
     * Stress history is read by CRPStressHistory, which sends its own event through coreModule.
     * daysBack is not passed on, and nothing happens before init has set coreModule.
     */
    @Override
    public void getHistoryStress(int daysBack) {
        if (coreModule == null) return;
        CRPStressHistory.getStressHistory(coreModule);
    }

    @Override
    public void getTodayStressResume() {
        WritableMap returnArgument = Arguments.createMap();
        WritableMap arg = Arguments.createMap();
        arg.putInt("min", 0);
        arg.putInt("max", 0);
        arg.putInt("avg", 0);

        returnArgument.putMap("stressresume", arg);
        coreModule.sendEvent("today-resume-stress", returnArgument);
    }

    @Override
    public void enableHeartRateMode(int minutes) {

    }

    @Override
    public void disableHeartRateMode() {

    }

    @Override
    public void enableSleepMode(ReadableMap params) {

    }

    @Override
    public void getBloodPressure() {

    }

    /**
     * Sends stored heart-rate samples grouped by day as "history-heart-rate", then marks them as
     * consumed in pages of 100. An empty store still sends the event, with an empty array, so the
     * caller always gets a reply.
     */
    @Override
    public void getHistoryHeartRate(int daysBefore) {
        var historyHeartRate = HeartRateHistoryRepository.getHistory();
        if (historyHeartRate.size() == 0) {
            var returnArgument = Arguments.createMap();
            returnArgument.putArray("historyheartrate", Arguments.createArray());
            coreModule.sendEvent("history-heart-rate", returnArgument);
            return;
        }

        var grouped = historyHeartRate.stream().collect(
                Collectors.groupingBy(x -> {
                    try {
                        return DateHelpers.getStartOfDay(DateHelpers.parseISODate(x.date));
                    } catch (ParseException e) {
                        return null;
                    }
                })
        );
        var ids = new ArrayList<Integer>();
        var list = Arguments.createArray();

        for(var item : grouped.entrySet()) {
            var historyItems = new ArrayList<HistoryItem>();
            // Each sample keeps its own timestamp inside the day's item list. The day key only
            // labels the group.
            for (var reading : item.getValue()) {
                historyItems.add(new HistoryItem(reading.value, reading.date));
                ids.add(reading.id);
            }
            // If buildHistoryData or date formatting throws ParseException, that day is left out
            // of the list. Its ids were already collected, though, so they are still marked as
            // consumed.
            try {
                var map = Arguments.createMap();
                map.putMap("items", TechnosGeneralMappers.buildHistoryData(historyItems));
                map.putString("date", DateHelpers.formatDateOnlyISO(item.getKey()));
                list.pushMap(map);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        var returnArgument = Arguments.createMap();
        returnArgument.putArray("historyheartrate", list);
        coreModule.sendEvent("history-heart-rate", returnArgument);

        int pages = (int) ( Math.ceil(ids.size() / 100.0) );
        for (var i = 0; i < pages; i++) {
            HeartRateHistoryRepository.addConsumptionDate(
                    ids.subList(i*100, Math.min((i+1)*100, ids.size()))
            );
        }
    }

    @Override
    public void getHistoryCalorie() {

    }

    @Override
    public void getAlarmV3() {

    }

    /**
     * Sends SpO2 readings grouped by day as "history-spo2". Each reading keeps its own date and
     * value. All ids are then marked as consumed in one call, without the 100-id paging used for
     * pedometer and heart rate.
     */
    @Override
    public void getHistorySpO2(int daysBefore) {
        List<OxygenationHistory> listHistoryOxygenation = OxygenationHistoryRepository.getHistory();
        if (listHistoryOxygenation.size() == 0) {
            WritableMap returnArgument = Arguments.createMap();
            returnArgument.putArray("historyspo2", Arguments.createArray());
            coreModule.sendEvent("history-spo2", returnArgument);
            return;
        }

        var map = listHistoryOxygenation.stream().collect(Collectors.groupingBy(x -> {
                    try {
                        return DateHelpers.getStartOfDay(DateHelpers.parseISODate(x.date));
                    } catch (ParseException e) {
                        return null;
                    }
                })
        );

        var ids = new ArrayList<Integer>();
        WritableArray spO2ValuesList = Arguments.createArray();

        for(var item : map.entrySet()) {
            var items = Arguments.createArray();
            for(var reading : item.getValue()) {
                WritableMap spo2Measurement = Arguments.createMap();
                spo2Measurement.putString("date", reading.date);
                spo2Measurement.putInt("spo2Value", reading.value);
                items.pushMap(spo2Measurement);
                ids.add(reading.id);
            }
            var args = Arguments.createMap();
            args.putArray("items", items);
            args.putString("date", DateHelpers.formatDateOnlyISO(item.getKey()));
            spO2ValuesList.pushMap(args);
        }
        WritableMap returnArgument = Arguments.createMap();
        returnArgument.putArray("historyspo2", spO2ValuesList);
        coreModule.sendEvent("history-spo2", returnArgument);

        OxygenationHistoryRepository.addConsumptionDate(ids);
    }

    /**
     * Sends each stored sleep session, together with its stage items, as "history-sleep". The
     * session ids are then marked as consumed, so the repository can tell which sessions were
     * already delivered.
     */
    @Override
    public void getHistorySleep() {
        var historySleep = SleepHistoryRepository.getSleepHistoryWithItems();
        var idsToSave = new ArrayList<Long>();

        var list = Arguments.createArray();
        for(var item : historySleep) {
            idsToSave.add(item.sleepHistory.id);
            list.pushMap(TechnosSleepMappers.convertSleepHistoryWithItemsToRnSleepHistory(item, null));
        }
        WritableMap returnArgument = Arguments.createMap();
        returnArgument.putArray("historysleep", list);

        coreModule.sendEvent("history-sleep", returnArgument);

        SleepHistoryRepository.addConsumptionDate(idsToSave);
    }

    /**
     * Asks the watch to run its find-device action. It assumes a live connection, because
     * getBleConnection is dereferenced directly.
     */
    @Override
    public void vibrateDevice() {
        CRPBleConnectHelper.getInstance().getBleConnection().findDevice();
    }

    @Override
    public void setWatchDial(int watchFaceSelected) {

    }

    @Override
    public void forceUnbind() {
        CRPBleConnectHelper.getInstance().disconnect(true);
    }

    @Override
    public void getApplicationInstalled() {

    }

    /**
     * Kept only for the interface. It always reports "update-firmware-fail" and points callers to
     * updateFirmwareV2.
     */
    @Override
    @Deprecated
    public void updateFirmware(String firmwarePath) {
        WritableMap returnArgument = Arguments.createMap();
        returnArgument.putString("error", "use updateFirmwareV2 instead");
        returnArgument.putBoolean("status", false);
        coreModule.sendEvent("update-firmware-fail", returnArgument);
    }

    /**
     * Builds a firmware manager for the current BLE device and the last paired model, then starts
     * the update. A missing model or context, or any exception thrown while starting, becomes an
     * "update-firmware-fail" event instead of an error in JavaScript.
     */
    @Override
    public void updateFirmwareV2(ReadableMap firmwareOptions) {
        try {
            String deviceName = Shared.lastPairedModel;
            Context context = Shared.context;
            if (deviceName == null || context == null) {
                throw new Exception("deviceName or context is null");
            }
            new CRPUpdateFirmwareManager(coreModule, CRPBleConnectHelper.getInstance().getBleDevice(), deviceName)
                    .startFirmwareUpdate(firmwareOptions, context);
        } catch (Exception error) {
            WritableMap returnArgument = Arguments.createMap();
            returnArgument.putString("error", "Update Firmware V2 error -> " + error.getMessage());
            returnArgument.putBoolean("status", false);
            coreModule.sendEvent("update-firmware-fail", returnArgument);
        }
    }

    @Override
    public void updateFirmware2in1(ReadableMap paths) {

    }

    @Override
    public void updateFirmwareSequential(ReadableArray optionsArray) {

    }

    @Override
    public void updateAGPS(String url, int type, boolean sentByUser) {

    }

    @Override
    public void updateEPOGPS() {

    }

    /**
     * The app is told first, then the watch enters camera view. The listener set here turns each
     * shutter press on the watch into a "take-a-picture" event. Leaving camera view from the watch
     * does nothing on the app side.
     */
    @Override
    public void openCameraMode() {
        coreModule.sendEvent("open-camera-mode", null);
        CRPBleConnectHelper.getInstance().getBleConnection().enterCameraView();
        CRPBleConnectHelper.getInstance().getBleConnection().setCameraOperationListener(
                new CRPCameraOperationListener() {
                    @Override
                    public void onExitCamera() {

                    }

                    @Override
                    public void onTakePhoto() {
                        coreModule.sendEvent("take-a-picture", null);
                    }
                }
        );
    }

    @Override
    public void closeCameraMode() {
        CRPBleConnectHelper.getInstance().getBleConnection().exitCameraView();
    }

    @Override
    public void getLiveData() {

    }

    /**
     * Only asks for the level. The value arrives later in the battery listener registered in
     * registerCallbacks, which sends "battery-status".
     */
    @Override
    public void getBatteryStatus() {
        try {
            CRPBleConnectHelper.getInstance().getBleConnection().queryDeviceBattery();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no connection, nothing is sent at all. Otherwise the reply is sent as "firmware-info"
     * with the version string, and braceletType and platformCode are fixed at 0.
     */
    @Override
    public void getFirmwareInfo() {
        if (CRPBleConnectHelper.getInstance().getBleConnection() == null) {
            return;
        }
        CRPBleConnectHelper.getInstance().getBleConnection().queryFrimwareVersion(firmwareVersion -> {
            WritableMap returnArgument = Arguments.createMap();
            returnArgument.putString("version", firmwareVersion);
            returnArgument.putInt("braceletType", 0);
            returnArgument.putInt("platformCode", 0);
            coreModule.sendEvent("firmware-info", returnArgument);
        });
    }

    @Override
    public void onEnterForeground() {

    }

    @Override
    public void startRunningPlanActivity(ReadableMap activityData, String runningPlanId, int timeFrameId) {

    }

    @Override
    public void pauseRunningPlanActivity() {

    }

    @Override
    public void resumeRunningPlanActivity() {

    }

    @Override
    public void stopRunningPlanActivity(ReadableMap idLastGpsActivity) {

    }

    @Override
    public void syncRunningPlanWithDevice(ReadableMap planData, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void finishRunningPlanByDate(String dateString, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void getCurrentRunningPlan(Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    /**
     * The first array element is treated as today: temperature, icon, city, and optional sunrise
     * and sunset. Up to seven elements, starting from that same first element, become the forecast
     * list. An empty array sends nothing, and any exception stops both sends.
     */
    @Override
    public void syncWeather(ReadableArray data) {
        if (data.size() == 0) {
            return;
        }
        try {
            var todayWeather = new CRPTodayWeatherInfo();
            todayWeather.setTemp(data.getMap(0).getInt("temperature"));
            todayWeather.setWeatherId(getWeatherTypeByV3(data.getMap(0).getInt("icon")));
            todayWeather.setCity(data.getMap(0).getString("locationName"));

            String sunriseValue = data.getMap(0).getString("sunrise");
            String sunsetValue = data.getMap(0).getString("sunset");

            // Sunrise and sunset are optional. When either is null, its hour and minute are simply
            // not set on the today object.
            var sunrise = sunriseValue == null ?
                    null : DateHelpers.parseZonedISODateLocalTime(sunriseValue);
            var sunset = sunsetValue == null ?
                    null : DateHelpers.parseZonedISODateLocalTime(sunsetValue);

            if (sunrise != null) {
                todayWeather.setSunriseHour(sunrise.getHour());
                todayWeather.setSunriseMinute(sunrise.getMinute());
            }
            if (sunset != null) {
                todayWeather.setSunsetHour(sunset.getHour());
                todayWeather.setSunsetMinute(sunset.getMinute());
            }

            var futureWeatherInfo = new CRPFutureWeatherInfo();
            var futureList = new ArrayList<CRPFutureWeatherInfo.FutureBean>();
            // The forecast is capped at seven entries. For example, a 10-element array sends
            // elements 0 to 6, and a 3-element array sends all three.
            int dataCount = Math.min(7, data.size());
            for (var i = 0; i < dataCount; i++) {
                var future = new CRPFutureWeatherInfo.FutureBean();
                future.setWeatherId(getWeatherTypeByV3(data.getMap(i).getInt("icon")));
                future.setHighTemperature(data.getMap(i).getInt("max"));
                future.setLowTemperature(data.getMap(i).getInt("min"));
                futureList.add(future);
            }
            futureWeatherInfo.setFuture(futureList);

            CRPBleConnectHelper.getInstance().getBleConnection().sendTodayWeather(todayWeather);
            CRPBleConnectHelper.getInstance().getBleConnection().sendFutureWeather(futureWeatherInfo);
        } catch (Exception err) {
            Log.d(TAG, "Falha ao sincronizar clima: " + err);
        }
    }

    // region WATCH FACES

    @Override
    public void setWatchFaceByName(String watchFaceName, Promise promise) {
        // Fixed watch faces are chosen by name through CRPWatchFaceManager, which settles the
        // promise. The only check here is for a missing connection.
        if (CRPBleConnectHelper.getInstance().getBleConnection() == null) {
            promise.reject("-1", "crpBleConnection is null");
            return;
        }

        new CRPWatchFaceManager().setFixedWatchFace(
                watchFaceName,
                CRPBleConnectHelper.getInstance().getBleConnection(),
                promise
        );
    }

    @Override
    public void deleteWatchFaceByName(String watchFaceName, Promise promise) {

    }

    @Override
    public void getWatchFaceInfo() {

    }

    /**
     * Gallery watch faces need the last paired model name. Without it the call returns with no
     * event. The connection is passed as-is, even when it is null.
     */
    @Override
    public void changeWatchFace(ReadableMap face) {
        String deviceName = Shared.lastPairedModel;
        if (deviceName == null) {
            return;
        }
        new CRPWatchFaceManager().setGalleryWatchFace(
                face, deviceName,
                CRPBleConnectHelper.getInstance().getBleConnection(), coreModule
        );
    }

    @Override
    public void changeWatchPhoto(ReadableMap photoAsBytes) {

    }

    /**
     * A custom photo watch face needs both an Android context and a live connection. If either is
     * missing, the call returns without any event.
     */
    @Override
    public void changeWatchPhotoV2(ReadableMap options) {
        var crpConnection = getCRPBleConnection();
        var context = Shared.context;

        if ( context == null || crpConnection == null)
            return;

        CRPCustomWatchFaceManager customWatchFaceManager =
                new CRPCustomWatchFaceManager(crpConnection, coreModule, options, context);
        customWatchFaceManager.sendCustomWatchFace();
    }

    @Override
    public void getListWatchFace(Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    // endregion

    @Override
    public void syncContactsOnWatch() {

    }

    /**
     * enumIndex picks the store to clear: 0 sleep, 1 activity, 3 oxygenation, 4 heart rate, 5
     * pedometer. Index 2 and any other value delete nothing.
     */
    @Override
    public void deletedSavedData(List<String> arrayDates, int enumIndex) {
        switch (enumIndex) {
            case 0: SleepHistoryRepository.deleteSavedData(arrayDates); break;
            case 1: ActivityHistoryRepository.deleteSavedData(arrayDates); break;
            case 2: break; // nothing
            case 3: OxygenationHistoryRepository.deleteSavedData(arrayDates); break;
            case 4: HeartRateHistoryRepository.deleteSavedData(arrayDates); break;
            case 5: PedometerHistoryRepository.deleteSavedData(arrayDates); break;
            default: break;
        }
    }

    @Override
    public void syncGPSCycling(String latitude, String longitude, String countersValue) {

    }

    /**
     * The interval is divided by 5 with integer division before it goes to the watch. For example,
     * 30 becomes 6, 7 becomes 1, and 4 becomes 0. startTime and endTime are not used, and the
     * promise resolves once the command has been issued.
     */
    @Override
    public void setHeartRateAutomaticCheck(boolean status, String startTime, String endTime, int interval, Promise callback) {
        if (status) {
            CRPBleConnectHelper.getInstance()
                    .getBleConnection()
                    .enableTimingMeasureHeartRate(interval / 5);
        } else {
            CRPBleConnectHelper.getInstance().getBleConnection().disableTimingMeasureHeartRate();
        }
        callback.resolve(null);
    }

    /**
     * The promise is passed to userSettingsManager. The watch's answer comes back through
     * onTimingStressStateChange in the stress listener.
     */
    @Override
    public void setStressAutomaticCheck(ReadableMap data, Promise callback) {
        userSettingsManager.setStressAutomaticCheck(
                getCRPBleConnection(), data, callback
        );
    }

    @Override
    public void setSpo2AutomaticCheck(ReadableMap data, Promise callback) {
        callback.resolve(null);
    }

    /**
     * The settings methods below share one pattern. A missing connection rejects with "-1".
     * Otherwise the manager sends the command and settles the promise itself.
     */
    @Override
    public void setWalkReminder(ReadableMap data, Promise callback) {
        if (CRPBleConnectHelper.getInstance().getBleConnection() == null) {
            callback.reject("-1", "crpBleConnection is null");
            return;
        }

        userSettingsManager.setWalkReminder(
                data, getCurrentDeviceName(),
                CRPBleConnectHelper.getInstance().getBleConnection(), callback
        );
    }

    @Override
    public void setWaterReminder(String data) {

    }

    @Override
    public void setWaterReminderV2(ReadableMap data, Promise callback) {
        if (CRPBleConnectHelper.getInstance().getBleConnection() == null) {
            callback.reject("-1", "crpBleConnection is null");
            return;
        }

        userSettingsManager.setWaterReminderV2(
                data, CRPBleConnectHelper.getInstance().getBleConnection(), callback
        );
    }

    @Override
    public void setHandWashingReminder(ReadableMap data, Promise callback) {
        callback.reject("-1", "Not implemented for this device");
    }

    @Override
    public void sendNotification(int type, String title, String content, String extra) {

    }

    /**
     * A notification is forwarded only if the user's config allows it, its app has a known type,
     * and the watch is connected. Otherwise it is dropped with no error.
     */
    @Override
    public void sendNotification(TechnosSbNotification model) {
        if (!model.canSendNotification(notificationConfigRepository)) return;
        if (model.getApp() == null) return;
        if (!CRPBleConnectHelper.getInstance().isConnected()) return;

        var data = new CRPMessageInfo();
        data.setVersionCode(200);
        data.setHs(false);
        data.setSmallScreen(true);
        data.setType(model.getApp().getCrpType());
        // For non-zero types, the title and the text are joined by ':'. Colons in the title become
        // '-' first, so the first ':' always separates the two parts. For example, the title "A:
        // B" with the text "hi" is sent as "A- B:hi". Type 0 sends only the title.
        if (data.getType() != 0) {
            var message = model.getTitle().replace(':', '-') + ':' + model.getText();
            data.setMessage(message);
        } else {
            data.setMessage(model.getTitle());
        }

        CRPBleConnectHelper.getInstance()
                .getBleConnection()
                .sendMessage(data);
    }

    @Override
    public void setNotifications(boolean data) {

    }

    /**
     * On "basic" package builds, when the warning is enabled and notification access is off, this
     * shows the access dialog but still saves the config. The new config then decides again
     * whether NotificationListener forwards to this service.
     */
    @Override
    public void manageNotifications(ReadableMap data, boolean enabledWarning, Promise callback) {
        if (application.getPackageName().contains("basic") && enabledWarning) {
            boolean hasListenerEnabled = SDKUtils.isNotificationServiceEnabled(Shared.context);
            if (!hasListenerEnabled && Shared.activity != null) {
                try {
                    if (Shared.enableNotificationListenerAlertDialog != null &&
                            !Shared.enableNotificationListenerAlertDialog.isShowing())
                        Shared.enableNotificationListenerAlertDialog.show();
                } catch (Exception err) {
                    Log.i("Dialog Error " , err.toString());
                }
            }
        }

        if (notificationConfigRepository == null) {
            callback.reject("-1", "notificationConfigRepository is null");
            return;
        }

        var userNotificationConfig = TechnosNotificationMappers.getNotificationMap(data);
        NotificationListener.main = userNotificationConfig
                .containsValue(true) ? this : null;
        notificationConfigRepository.storeUserNotificationConfig(userNotificationConfig);

        callback.resolve(null);
    }

    @Override
    public void screenBrightness(int numberConfig) {

    }

    /**
     * The watch takes at most 8 alarms. Ids are reassigned in list order, so 10 alarms send only
     * the first 8, with ids 0 to 7. All existing alarms are deleted before the new ones are sent,
     * so the watch ends up with exactly this list.
     */
    @Override
    public void setAlarm(List<AlarmModel> alarms, Promise callback) {
        final int MAX_ALARMS = 8;

        var alarmList = new ArrayList<CRPAlarmInfo>();
        var count = Math.min(alarms.size(), MAX_ALARMS);

        for (var i = 0; i < count; i++) {
            CRPAlarmInfo alarm = CrpTechnosToSdkMappers.convertAlarmModelToCRPAlarmInfo(alarms.get(i));
            alarm.setId(i);

            alarmList.add(alarm);
        }

        CRPBleConnectHelper.getInstance().getBleConnection().deleteAllNewAlarm();
        for ( CRPAlarmInfo item : alarmList ) {
            CRPBleConnectHelper.getInstance().getBleConnection().sendNewAlarm(item);
        }

        callback.resolve(null);
    }

    @Override
    public void setGestureControl(boolean data, Promise callback) {
        if (CRPBleConnectHelper.getInstance().getBleConnection() == null) {
            callback.reject("-1", "crpBleConnection is null");
            return;
        }

        userSettingsManager.setGestureControl(
                data, CRPBleConnectHelper.getInstance().getBleConnection(), callback
        );
    }

    @Override
    public void setGestureControlV2(ReadableMap data, Promise callback) {
        if (CRPBleConnectHelper.getInstance().getBleConnection() == null) {
            callback.reject("-1", "crpBleConnection is null");
            return;
        }

        userSettingsManager.setGestureControlV2(
                data, CRPBleConnectHelper.getInstance().getBleConnection(), callback
        );
    }

    @Override
    public void setSedentaryMode(String initialSedentary, String finalSedentary, Promise callback) {
        callback.resolve(null);
    }

    @Override
    public void set12HourFormat(boolean data, Promise callback) {
        if (CRPBleConnectHelper.getInstance().getBleConnection() == null) {
            callback.reject("-1", "crpBleConnection is null");
            return;
        }

        userSettingsManager.set12HourFormat(
                data, CRPBleConnectHelper.getInstance().getBleConnection(), callback
        );
    }

    @Override
    public void setDistanceUnit(ReadableMap data, Promise callback) {
        if (CRPBleConnectHelper.getInstance().getBleConnection() == null) {
            callback.reject("-1", "crpBleConnection is null");
            return;
        }

        userSettingsManager.setDistanceUnit(
                data, CRPBleConnectHelper.getInstance().getBleConnection(), callback
        );
    }

    @Override
    public void setDeviceUnits(ReadableMap data, Promise callback) {
        callback.resolve(null);
    }

    @Override
    public void setSportPlate(ReadableMap data, Promise callback) {
        callback.resolve(null);
    }

    @Override
    public void setSportParameter(ReadableMap data, Promise callback) {
        callback.resolve(null);
    }

    @Override
    public void getSportParameters(int version) {

    }

    @Override
    public void setDeviceShortcuts(ReadableArray data, Promise callback) {
        callback.resolve(null);
    }

    /**
     * Profile data goes to userSettingsManager with the context. The context lets the manager
     * cache the profile that insertInDb later reads for heart-rate zones.
     */
    @Override
    public void setUserInfo(ReadableMap data, Promise callback) {
        userSettingsManager.setUserInfo(
                data, CRPBleConnectHelper.getInstance().getBleConnection(),
                Shared.context, callback
        );
    }

    @Override
    public void setHeartRateMax(ReadableMap data, Promise callback) {
        callback.resolve(null);
    }

    @Override
    public void setAutomaticActivity(ReadableMap data, Promise callback) {
        callback.resolve(null);
    }

    @Override
    public void setMenstrual(ReadableMap data, Promise callback) {
        userSettingsManager.setMenstrual(
                data, callback, getCRPBleConnection()
        );
    }

    @Override
    public void setAutomaticRespiratoryRateCheck(ReadableMap data, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    /**
     * With no connection, this resolves instead of rejecting. Callers see success, and nothing is
     * sent to the watch.
     */
    @Override
    public void setNotDisturb(ReadableMap data, Promise callback) {
        if (CRPBleConnectHelper.getInstance().getBleConnection() == null) {
            callback.resolve(null);
            return;
        }

        userSettingsManager.setNotDisturb(
                data, CRPBleConnectHelper.getInstance().getBleConnection(), callback
        );
    }

    @Override
    public void setAutomaticScreenBrightness(ReadableMap data, Promise callback) {
        callback.resolve(null);
    }

    /**
     * On "basic" package builds with notification access off, the first call only shows the access
     * dialog and rejects. Otherwise the music manager is created once, started
     * with the current activity, and the promise resolves.
     */
    @Override
    public void manageMusicOption(ReadableMap data, Promise callback) {
        if (application.getPackageName().contains("basic")) {
            boolean hasListenerEnabled = SDKUtils.isNotificationServiceEnabled(Shared.context);
            if (!hasListenerEnabled && Shared.activity != null) {
                try {
                    if (Shared.enableNotificationListenerAlertDialog != null &&
                            !Shared.enableNotificationListenerAlertDialog.isShowing()) {
                        Shared.enableNotificationListenerAlertDialog.show();
                        callback.reject("-1", "Notification listener access is disabled");
                        return;
                    }
                } catch (Exception err) {
                    Log.i("Dialog Error " , err.toString());
                }
            }
        }

        // The music service needs an activity. Without one, the call rejects and returns.
        if (Shared.activity == null) {
            callback.reject("-1", "Shared.activity is null");
            return;
        }
        if (musicManager == null)
            musicManager = new CRPMusicManager(musicControlHandler);

        musicManager.startService(Shared.activity);
        callback.resolve(null);
    }

    @Override
    public void setFindTelephoneControl(boolean data, Promise callback) {
        if (getCRPBleConnection() == null) {
            callback.reject("-1", "crpBleConnection is null");
            return;
        }
        getCRPBleConnection().startFindPhone();
        callback.resolve(null);
    }

    @Override
    public void setGoals(int calories, int distanceMeters, int steps, Promise callback) {
        callback.reject("-1", "Not implemented for this device. Use setGoalsV2.");
    }

    @Override
    public void setGoalsV2(ReadableMap goals, Promise callback) {
        if (CRPBleConnectHelper.getInstance().getBleConnection() == null) {
            callback.reject("-1", "crpBleConnection is null");
            return;
        }

        userSettingsManager.setGoalsV2(
                goals, CRPBleConnectHelper.getInstance().getBleConnection(), callback
        );
    }

    @Override
    public void getDeviceGoals(Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    /**
     * Like setNotDisturb, this resolves quietly when there is no connection.
     */
    @Override
    public void setScreenTime(int seconds, Promise callback) {
        if (CRPBleConnectHelper.getInstance().getBleConnection() == null) {
            callback.resolve(null);
            return;
        }

        userSettingsManager.setScreenTime(
                seconds, CRPBleConnectHelper.getInstance().getBleConnection(), callback
        );
    }

    @Override
    public void resetDevice() {
        CRPBleConnectHelper.getInstance().resetDevice();
    }

    @Override
    public void cancelCallNotification() {

    }

    /**
     * Only acts when connected. It sends the SDK's off-hook command, which ends the watch's
     * incoming-call screen.
     */
    public void stopCallMessageWatch() {
        if (CRPBleConnectHelper.getInstance().getBleConnection() != null) {
            CRPBleConnectHelper.getInstance().getBleConnection().sendCall0ffHook();
        }
    }

    public CRPBleConnection getCRPBleConnection() {
        return CRPBleConnectHelper.getInstance().getBleConnection();
    }

    public RNTechnosWareCoreModule getCoreModule() {
        return coreModule;
    }

    /**
     * Prefers the name reported by the connected BLE device and falls back to the last paired
     * model. It returns "" rather than null, so checks such as CONDOR_SMART1.checkIsDevice always
     * get a string.
     */
    public String getCurrentDeviceName() {
        CRPBleDevice lastDevice = CRPBleConnectHelper.getInstance().getBleDevice();
        String name = (lastDevice == null || lastDevice.getName() == null) ?
                Shared.lastPairedModel : lastDevice.getName();

        return Objects.requireNonNullElse(name, "");
    }

    @Override
    public void shareLogs(String msg, boolean originIsApp, Promise promise) {
        LogHelpers.shareLogWithUser(msg, originIsApp, promise);
    }

    @Override
    public boolean isConnected(String deviceName) {
        return CRPBleConnectHelper.getInstance().isConnected();
    }

    @Override
    public void setAddressBook(ReadableArray data, Promise promise) {
        CRPPhoneManager.setAddressBook(
                getCRPBleConnection(), data, getCurrentDeviceName(), promise
        );
    }

    @Override
    public void setSOSContacts(ReadableArray contacts, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    /**
     * The single completion point for a sync round. Under the sync mutex it sets one flag. When
     * every flag is true, it cancels the fallback timer, clears it, and sends "sync-finished"
     * once. Flags reported while no sync is running are dropped.
     */
    private void progressSyncStep(CRPSyncDataFlags.Flag flag) {
        try {
            semaphoreFinishSync.acquire();
            if (finishSyncOnTimeoutTimer == null) return; // sync already finished, nothing to track
            syncFlags.updateFlagValue(flag, true);
            if (syncFlags.checkAllFlagsTrue()) {
                finishSyncOnTimeoutTimer.cancel();
                finishSyncOnTimeoutTimer = null;
                coreModule.sendEvent("sync-finished", null);
            }
        } catch (InterruptedException error) {
            error.printStackTrace();
        } finally {
            semaphoreFinishSync.release();
        }
    }

    /**
     * World clock is supported only on CONDOR_SMART1. Other models are rejected after the
     * connection check.
     */
    @Override
    public void setWorldClock(ReadableArray data, Promise promise) {
        if (CRPBleConnectHelper.getInstance().getBleConnection() == null) {
            promise.reject("-1", "crpBleConnection is null");
            return;
        }

        if (!AvailableDevices.CONDOR_SMART1.checkIsDevice(getCurrentDeviceName())){
            promise.reject("-1", "Feature not supported by this device");
            return;
        }

        userSettingsManager.setWorldClock(data, CRPBleConnectHelper.getInstance().getBleConnection(), promise);
    }

    @Override
    public void setVoiceAssistant(boolean enabled, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    /**
     * Attaches every SDK listener to this connection. The handlers write to repositories, update
     * the activity manager, or send events, and most of them report a sync flag. The anonymous
     * listeners capture crpBleConnection, so follow-up queries go to the connection they were
     * registered on.
     */
    public void registerCallbacks(CRPBleConnection crpBleConnection) {
        crpBleConnection.setStepChangeListener(new CRPStepChangeListener() {
            // Lets only the first live step update after a sync through
            private final Semaphore semaphoreLivePedometerListener =
                    new Semaphore(1, true);
            @Override
            public void onHistoryStepChange(CRPHistoryDay crpHistoryDay, CRPStepInfo crpStepInfo) {
            }

            // Runs in two stages. First a gate lets only one live update per sync through, by
            // clearing canSaveLiveSteps. Then, under the shared today lock, the live count is
            // stored and saved, unless today's data is already complete.
            @Override
            public void onStepChange(CRPStepInfo crpStepInfo) {
                try {
                    semaphoreLivePedometerListener.acquire();
                    if (crpStepsAndRelatedListenerManager.getCanSaveLiveSteps()) {
                        crpStepsAndRelatedListenerManager.setCanSaveLiveSteps(false);
                    } else {
                        return;
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                } finally {
                    semaphoreLivePedometerListener.release();
                }

                try {
                    semaphoreTodayPedometerListener.acquire();
                    // Once today's data is complete, later live updates are ignored, so a late
                    // reply cannot overwrite the totals that were already saved.
                    if (crpStepsAndRelatedListenerManager.checkCompletedDataToday()) {
                        return;
                    }

                    crpStepsAndRelatedListenerManager.setTodayLiveSteps(crpStepInfo);
                    crpStepsAndRelatedListenerManager.saveTodayPedometerData();
                } catch (Exception error) {
                    error.printStackTrace();
                } finally {
                    semaphoreTodayPedometerListener.release();
                }
            }
        });
        // Category replies for steps, calories and distance all follow one rule. TODAY writes
        // under the today lock and YESTERDAY under the yesterday lock. Each sets its part on the
        // step manager and saves, unless that day is already complete.
        crpBleConnection.setStepsCategoryListener(new CRPStepsCategoryChangeListener() {
            @Override
            public void onStepsCategoryChange(CRPStepsCategoryInfo crpStepsCategoryInfo) {
                switch (crpStepsCategoryInfo.getDateType()) {
                    case TODAY:
                        try {
                            semaphoreTodayPedometerListener.acquire();
                            if (crpStepsAndRelatedListenerManager.checkCompletedDataToday()) {
                                return;
                            }

                            crpStepsAndRelatedListenerManager.setTodaySteps(crpStepsCategoryInfo);
                            crpStepsAndRelatedListenerManager.saveTodayPedometerData();
                        } catch (Exception error) {
                            error.printStackTrace();
                        } finally {
                            semaphoreTodayPedometerListener.release();
                        }
                        break;
                    case YESTERDAY:
                        try {
                            semaphoreYesterdayPedometerListener.acquire();
                            if (crpStepsAndRelatedListenerManager.checkCompletedDataYesterday()) {
                                return;
                            }

                            crpStepsAndRelatedListenerManager.setYesterdaySteps(crpStepsCategoryInfo);
                            crpStepsAndRelatedListenerManager.saveYesterdayPedometerData();
                        } catch (Exception error) {
                            error.printStackTrace();
                        } finally {
                            semaphoreYesterdayPedometerListener.release();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Same today/yesterday split as the steps category listener. Calories share the same locks
        // and completion checks, so they cannot interleave with step or distance writes for the
        // same day.
        crpBleConnection.setCaloriesCategoryListener(new CRPCaloriesCategoryChangeListener() {
            @Override
            public void onCaloriesCategoryChange(CRPCaloriesCategoryInfo crpCaloriesCategoryInfo) {
                switch (crpCaloriesCategoryInfo.getHistoryDay()) {
                    case TODAY:
                        try {
                            semaphoreTodayPedometerListener.acquire();
                            if (crpStepsAndRelatedListenerManager.checkCompletedDataToday()) {
                                return;
                            }

                            crpStepsAndRelatedListenerManager.setTodayCalories(crpCaloriesCategoryInfo);
                            crpStepsAndRelatedListenerManager.saveTodayPedometerData();
                        } catch (Exception error) {
                            error.printStackTrace();
                        } finally {
                            semaphoreTodayPedometerListener.release();
                        }
                        break;
                    case YESTERDAY:
                        try {
                            semaphoreYesterdayPedometerListener.acquire();
                            if (crpStepsAndRelatedListenerManager.checkCompletedDataYesterday()) {
                                return;
                            }

                            crpStepsAndRelatedListenerManager.setYesterdayCalories(crpCaloriesCategoryInfo);
                            crpStepsAndRelatedListenerManager.saveYesterdayPedometerData();
                        } catch (Exception error) {
                            error.printStackTrace();
                        } finally {
                            semaphoreYesterdayPedometerListener.release();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Distance follows the same pattern, using the same today and yesterday locks and
        // completion checks as steps and calories.
        crpBleConnection.setDistanceCategoryListener(new CRPDistanceCategoryChangeListener() {
            @Override
            public void onDistanceCategoryChange(CRPDistanceCategoryInfo crpDistanceCategoryInfo) {
                switch (crpDistanceCategoryInfo.getHistoryDay()) {
                    case TODAY:
                        try {
                            semaphoreTodayPedometerListener.acquire();
                            if (crpStepsAndRelatedListenerManager.checkCompletedDataToday()) {
                                return;
                            }

                            crpStepsAndRelatedListenerManager.setTodayDistances(crpDistanceCategoryInfo);
                            crpStepsAndRelatedListenerManager.saveTodayPedometerData();
                        } catch (Exception error) {
                            error.printStackTrace();
                        } finally {
                            semaphoreTodayPedometerListener.release();
                        }
                        break;
                    case YESTERDAY:
                        try {
                            semaphoreYesterdayPedometerListener.acquire();
                            if (crpStepsAndRelatedListenerManager.checkCompletedDataYesterday()) {
                                return;
                            }

                            crpStepsAndRelatedListenerManager.setYesterdayDistances(crpDistanceCategoryInfo);
                            crpStepsAndRelatedListenerManager.saveYesterdayPedometerData();
                        } catch (Exception error) {
                            error.printStackTrace();
                        } finally {
                            semaphoreYesterdayPedometerListener.release();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        crpBleConnection.setTrainingListener(new CRPTrainingChangeListener() {
            // A queue of training ids filled from the history list. Trainings are then fetched one
            // at a time: each onTrainingChange saves the current one and asks for the next.
            private final List<Integer> idsToQuery = new ArrayList<>();

            // Ignored while an activity is running in the app. In that case the EXERCISES_HISTORY
            // flag is never set this round, and the sync ends through the timeout.
            @Override
            public void onHistoryTrainingChange(List<CRPHistoryTrainingInfo> list) {
                if ( crpActivityManagerV2.getIsActivityOngoingOnApp() ) return;

                // Only trainings that started within the last seven days are queued. CONDOR_SMART1
                // is queried by the training's own id, and other models by its position in the
                // list. For example, list entries 0 and 2 in range queue 0 and 2.
                long sevenDaysMillis = DateHelpers.addDateDays(new Date(), -7).getTime();
                idsToQuery.clear();
                for (int i = 0; i < list.size(); i++) {
                    var item = list.get(i);
                    if(item.getStartTime() > sevenDaysMillis ) {
                        if(AvailableDevices.CONDOR_SMART1.checkIsDevice(getCurrentDeviceName())) {
                            idsToQuery.add(item.getId());
                        } else {
                            idsToQuery.add(i);
                        }
                    }
                }

                queryCurrentTrainingId();
            }

            // Data that arrives while the activity manager is waiting for a finished activity's
            // values updates that activity. Anything else is a history item: it is saved, and the
            // next queued id is requested.
            @Override
            public void onTrainingChange(CRPTrainingInfo crpTrainingInfo) {
                if (crpActivityManagerV2.getIsWaitingForDataAfterCompletion()) {
                    crpActivityManagerV2.updateLiveActivityValueAtCompletion(crpTrainingInfo);
                } else {
                    saveInDb(crpTrainingInfo);

                    queryCurrentTrainingId();
                }
            }

            @Override
            public void onRealtimeTrainingChange(CRPTrainingRealtimeInfo crpTrainingRealtimeInfo) {
                if ( !crpActivityManagerV2.getIsActivityOngoingOnApp() ) return;

                crpActivityManagerV2.updateLiveActivityValue(crpTrainingRealtimeInfo);
            }

            // Pops the head of the queue and queries it. An empty queue, either from the start or
            // after the last item, marks the exercise history as synced.
            private void queryCurrentTrainingId() {
                if ( idsToQuery.isEmpty() ) {
                    progressSyncStep(CRPSyncDataFlags.Flag.EXERCISES_HISTORY);
                    return;
                }

                int id = idsToQuery.remove(0);

                crpBleConnection.queryTraining(id);
            }

            // Activities the manager still tracks as ongoing are skipped. Rows are matched by
            // start time formatted as ISO. A new start time is inserted. An existing row is
            // updated only if its status is not 0, and updating sets it to 0, so a settled row is
            // never rewritten.
            private void saveInDb(CRPTrainingInfo crpTrainingInfo) {
                if (crpActivityManagerV2.checkIsOngoingActivity(crpTrainingInfo)) return;

                String stringifiedDate = DateHelpers.formatEpochToISO(crpTrainingInfo.getStartTime());

                var existingActivity = ActivityHistoryRepository.getByDate(stringifiedDate);
                if (existingActivity == null) {
                    insertInDb(crpTrainingInfo, stringifiedDate);
                } else if (existingActivity.status != 0) {
                    updateInDb(crpTrainingInfo, existingActivity);
                }
            }

            private void insertInDb ( CRPTrainingInfo crpTrainingInfo, String stringifiedDate) {
                var convertedActivity = CRPActivityHelper.convertCrpActivityToDbActivity(
                        crpTrainingInfo, stringifiedDate,
                        getCurrentDeviceName(), ActivityOrigin.WATCH
                );
                long id = ActivityHistoryRepository.insert(convertedActivity);

                // Heart-rate zones are stored only for CONDOR_SMART1, and only when a cached user
                // profile exists. They are linked to the activity row by the id that insert
                // returned.
                if(!AvailableDevices.CONDOR_SMART1.checkIsDevice(getCurrentDeviceName())) return;

                CRPUserInfo cachedUserInfo = userSettingsManager.getCachedUserInfo(Shared.context);
                if (cachedUserInfo == null) return;

                ActivityHeartRateZonesRepository.insert(CRPActivityHelper.convertCrpActivityToDbHeartRateZones(id, crpTrainingInfo, cachedUserInfo));
            }

            private void updateInDb(CRPTrainingInfo crpTrainingInfo, ActivityHistoryData existingActivity) {
                CRPActivityHelper.updateDbActivityWithSdk(
                        existingActivity,
                        crpTrainingInfo.getSteps(),
                        crpTrainingInfo.getCalories(),
                        crpTrainingInfo.getHrList(),
                        crpTrainingInfo.getDistance(),
                        crpTrainingInfo.getValidTime()
                );
                existingActivity.status = 0;
                ActivityHistoryRepository.update(existingActivity);
            }
        });

        // Watch movement-state events are acted on only while the app has an activity running.
        // Each watch state is translated into an activity-manager status code.
        crpBleConnection.setMovementStateListener(new CRPMovementStateListener() {
            @Override
            public void onStartSuccess(int type) {
                if (!crpActivityManagerV2.getIsActivityOngoingOnApp()) return;
                crpActivityManagerV2.setActivityStatus(2);

                Log.i(TAG, "success " + type);
            }

            @Override
            public void onMeasuring(int value) {

            }

            @Override
            public void onMeasureState(int currentState) {
                if(!crpActivityManagerV2.getIsActivityOngoingOnApp()) return;
                // Watch states 255, 254 and 253 map to manager statuses 5, 4 and 3. Any other
                // state leaves the status unchanged.
                switch (currentState) {
                    case 255:
                        crpActivityManagerV2.setActivityStatus(5);
                        break;
                    case 254:
                        crpActivityManagerV2.setActivityStatus(4);
                        break;
                    case 253:
                        crpActivityManagerV2.setActivityStatus(3);
                        break;
                }
            }

            // A start failure is passed to the activity manager as error 2, whether or not the app
            // thinks an activity is running.
            @Override
            public void onStartFailed(int type) {
                crpActivityManagerV2.runOnActivityError(2);
            }
        });

        crpBleConnection.setSleepChangeListener(new CRPSleepChangeListener() {
            @Override
            public void onHistorySleepChange(CRPHistoryDay crpHistoryDay, CRPSleepInfo crpSleepInfo) {
            }

            // A session with total time 0 is not saved, but the SLEEP_TODAY flag is still set so
            // the sync can complete.
            @Override
            public void onSleepChange(CRPSleepInfo crpSleepInfo) {
                Log.d(TAG, "onSleepChange: " + crpSleepInfo.toString());
                if (crpSleepInfo.getTotalTime() > 0) {
                    Date startDate = new Date();
                    // Sleep synced after 20:59 is stored under the next day. For example, a sync
                    // at 22:30 on day D files the night as D+1, while one at 09:00 on D files it
                    // as D.
                    if (DateHelpers.getHourOfDay(startDate) > 20) {
                        startDate = DateHelpers.addDateDays(startDate, 1);
                    }
                    saveInDb(crpSleepInfo, startDate);
                }
                progressSyncStep(CRPSyncDataFlags.Flag.SLEEP_TODAY);
            }

            @Override
            public void onHistoryNapSleepChange(CRPHistoryDay crpHistoryDay, List<CRPNapSleepInfo> list) {

            }

            // One session per calendar day, keyed by midnight of the measuring date. The stage
            // minutes are added up from the detail items. A day that already exists keeps its row
            // id, and its old items are deleted before the new ones are inserted, so re-syncing
            // never duplicates items.
            private void saveInDb(CRPSleepInfo crpSleepInfo, Date measuringDate) {
                var parsedDate = DateHelpers.formatDate(measuringDate, "yyyy-MM-dd'T00:00:00'");
                var items = CrpSdkToDbMappers.convertListDetailBeanToSleepHistoryItem(0L, measuringDate, crpSleepInfo.getDetails());

                var deep = 0;
                var light = 0;
                var awake = 0;
                var rem = 0;
                // sleep types: 1 awake, 2 light, 3 deep, 4 REM
                for (var item : items) {
                    switch (item.sleepType) {
                        case 4:
                            rem += item.sleepMinutes;
                            break;
                        case 1:
                            awake += item.sleepMinutes;
                            break;
                        case 3:
                            deep += item.sleepMinutes;
                            break;
                        case 2:
                            light += item.sleepMinutes;
                            break;
                    }
                }

                var existingSleepHistory = SleepHistoryRepository.getBySleepDate(parsedDate);
                long sleepId;
                if (existingSleepHistory == null) {
                    var sleepHistory = CrpSdkToDbMappers.convertCRPSleepInfoToSleepHistory(crpSleepInfo);
                    sleepHistory.sleepDate = parsedDate;

                    sleepHistory.deepSleepMinutes = deep;
                    sleepHistory.lightSleepMinutes = light;
                    sleepHistory.awakeSleepMinutes = awake;
                    sleepHistory.remSleepMinutes = rem;
                    // Awake minutes are stored but left out of the total. For example, deep 90,
                    // light 200, REM 60 and awake 20 give a total of 350.
                    sleepHistory.totalSleepMinutes = deep + light + rem;

                    sleepId = SleepHistoryRepository.insert(sleepHistory);
                } else {
                    existingSleepHistory.deepSleepMinutes = deep;
                    existingSleepHistory.lightSleepMinutes = light;
                    existingSleepHistory.awakeSleepMinutes = awake;
                    existingSleepHistory.remSleepMinutes = rem;
                    existingSleepHistory.totalSleepMinutes = deep + light + rem;

                    SleepHistoryRepository.update(existingSleepHistory);
                    SleepHistoryItemRepository.deleteByIdSleepHistory(existingSleepHistory.id);
                    sleepId = existingSleepHistory.id;
                }
                // New items were built with id 0L, so they are linked to the inserted or reused
                // session id only here, just before the insert.
                for (var item : items) item.idSleepHistory = sleepId;

                SleepHistoryItemRepository.insert(items.toArray(new SleepHistoryItem[0]));
            }
        });

        crpBleConnection.setHeartRateChangeListener(new CRPHeartRateChangeListener() {
            @Override
            public void onHistoryHeartRate(List<CRPHistoryHeartRateInfo> list) {

            }

            @Override
            public void on24HourMeasureResult(CRPHeartRateInfo crpHeartRateInfo) {
                // Today's and yesterday's 24-hour results are each saved against the start of
                // their own day, and each sets its own flag. Other history days are ignored.
                if(crpHeartRateInfo.getHistoryDay() == CRPHistoryDay.TODAY) {
                    saveInDb(DateHelpers.getStartOfDay(new Date()), crpHeartRateInfo);
                    progressSyncStep(CRPSyncDataFlags.Flag.HEART_RATE_TODAY);
                } else if (crpHeartRateInfo.getHistoryDay() == CRPHistoryDay.YESTERDAY) {
                    saveInDb(DateHelpers.getStartOfDay(DateHelpers.addDateDays(new Date(), -1)), crpHeartRateInfo);
                    progressSyncStep(CRPSyncDataFlags.Flag.HEART_RATE_YESTERDAY);
                }
            }

            @Override
            public void onMovementMeasureResult(List<CRPMovementHeartRateInfo> list) {

            }

            @Override
            public void onMeasureComplete(CRPHistoryDynamicRateType crpHistoryDynamicRateType, CRPHeartRateInfo crpHeartRateInfo) {
            }

            @Override
            public void onOnceMeasureComplete(int heartRate) {

            }

            @Override
            public void onMeasuring(int heartRate) {

            }

            // Turns the watch's fixed-interval list into timestamped rows. Each one is matched by
            // exact date string against the rows already stored for that day. New timestamps are
            // inserted, changed values are updated in place, and equal values are left alone.
            private void saveInDb(Date measureDate, CRPHeartRateInfo crpHeartRateInfo) {
                var existingHeartRateHistory = HeartRateHistoryRepository.getHistoryOfDay(measureDate);
                var toInsert = new ArrayList<HeartRateHistory>();
                var toUpdate = new ArrayList<HeartRateHistory>();
                var heartRateList = crpHeartRateInfo.getHeartRateList();

                for (int index = 0; index < heartRateList.size(); index++) {
                    int value = heartRateList.get(index);
                    // A value of 0 is skipped, so that slot gets no row and its index still
                    // advances the clock.
                    if ( value == 0 ) continue;
                    // A sample's time is the start of the day plus interval times index minutes.
                    // For example, an interval of 5 at index 12 gives 60 minutes, so the row is
                    // dated 01:00 of that day.
                    String date = DateHelpers.formatDateISO(DateHelpers.addDateMinutes(
                            measureDate, crpHeartRateInfo.getTimeInterval() * index
                    ));
                    HeartRateHistory existingItem = existingHeartRateHistory
                            .stream()
                            .filter(x -> x.date.equals(date))
                            .findAny()
                            .orElse(null);

                    if (existingItem == null) {
                        { // new item
                            var item = new HeartRateHistory();
                            item.value = value;
                            item.date = date;

                            toInsert.add(item);
                        }
                    } else if (existingItem.value != value) {
                        { // Update existing item, but don't change ID
                            existingItem.value = value;
                            toUpdate.add(existingItem);
                        }
                    }
                }

                if (!toInsert.isEmpty())
                    HeartRateHistoryRepository.insert(toInsert.toArray(new HeartRateHistory[0]));

                if (!toUpdate.isEmpty())
                    HeartRateHistoryRepository.update(toUpdate.toArray(new HeartRateHistory[0]));
            }
        });

        crpBleConnection.setDeviceBatteryListener(new CRPDeviceBatteryListener() {
            @Override
            public void onDeviceBattery(int battery) {
                WritableMap arg = Arguments.createMap();
                // The level is sent as a string with a percent sign, for example "85%", not as a
                // number.
                arg.putString("battery", battery + "%");
                coreModule.sendEvent("battery-status", arg);
            }

            @Override
            public void onSubscribe(boolean subscribed) {

            }
        });

        crpBleConnection.setBloodOxygenChangeListener(new CRPBloodOxygenChangeListener() {
            @Override
            public void onHistoryBloodOxygen(List<CRPHistoryBloodOxygenInfo> list) {
                // The comparison includes deleted rows, so a reading the user removed is not
                // brought back by the next sync.
                var existingOxygenationHistory = OxygenationHistoryRepository.getHistoryIncludingDeleted();

                var insertOxygenHistory = new ArrayList<OxygenationHistory>();

                // Readings are matched by exact ISO date string. Only timestamps not already
                // stored are inserted, in one batch.
                for (CRPHistoryBloodOxygenInfo item : list) {
                    String date = DateHelpers.formatDateISO(item.getDate());
                    if (existingOxygenationHistory.stream().anyMatch(
                            x -> x.date.equals(date)
                    )) continue;

                    var oxygen = new OxygenationHistory();
                    oxygen.value = item.getBo();
                    oxygen.date = date;

                    insertOxygenHistory.add(oxygen);
                }

                if(!insertOxygenHistory.isEmpty())
                    OxygenationHistoryRepository.insert(insertOxygenHistory.toArray(new OxygenationHistory[0]));

                // The oxygenation flag is set even when nothing new was inserted, so an empty
                // history still completes its part of the sync.
                progressSyncStep(CRPSyncDataFlags.Flag.OXYGENATION_TODAY);
            }

            @Override
            public void onBloodOxygen(int value) {

            }

            @Override
            public void onTimingMeasure(int interval) {

            }

            @Override
            public void onContinueState(boolean enabled) {

            }

            @Override
            public void onContinueBloodOxygen(CRPBloodOxygenInfo crpBloodOxygenInfo) {

            }
        });

        crpBleConnection.setStressListener(new CRPStressListener() {
            @Override
            public void onSupportStress(boolean supported) {
            }

            @Override
            public void onStressChange(int stress) {

            }

            @Override
            public void onTimingStressStateChange(boolean status) {
                // The watch's confirmation of the automatic-stress setting is passed to
                // userSettingsManager, which holds the promise from setStressAutomaticCheck.
                userSettingsManager.onResponseOfSetStressAutomaticCheck(status);
            }

            @Override
            public void onTimingStressChange(CRPTimingStressInfo crpTimingStressInfo) {
                // Today's and yesterday's timing stress each go under their own LocalDate and set
                // their own flag. Other dates are neither saved nor flagged.
                switch (crpTimingStressInfo.getDate()) {
                    case TODAY:
                        saveInDb(LocalDate.now(), crpTimingStressInfo.getList());
                        progressSyncStep(CRPSyncDataFlags.Flag.STRESS_TODAY);
                        break;
                    case YESTERDAY:
                        saveInDb(LocalDate.now().minusDays(1), crpTimingStressInfo.getList());
                        progressSyncStep(CRPSyncDataFlags.Flag.STRESS_YESTERDAY);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onHistoryStressChange(List<CRPHistoryStressInfo> list) {

            }

            // The converted values are merged with stored stress rows from the last two days,
            // based on the current time, and split into inserts and updates. Both batches are
            // written even when they are empty.
            private void saveInDb(LocalDate measuringDate, List<Integer> stressValueList) {
                var measuringDateTime = new Date();
                var since = DateHelpers.addDateDays(measuringDateTime, -2);
                var to = measuringDateTime;

                CRPItemsInsertUpdate listToSave = CRPStressMappers.updateWithExistingItems(
                        CRPStressMappers.convertCrpStressItemsToTechnos(measuringDate, stressValueList),
                        StressHistoryRepository.getHistoryOfPeriod(since, to)
                );

                StressHistoryRepository.insert(
                        (StressHistory[]) listToSave.itemsToInsert.toArray(new StressHistory[0])
                );
                StressHistoryRepository.update(
                        (StressHistory[]) listToSave.itemsToUpdate.toArray(new StressHistory[0])
                );
            }
        });

        crpBleConnection.setPhoneOperationListener(operationType -> {
            // Watch media keys: type 1 goes to the previous track, 2 to the next track, and 6 and
            // 7 toggle playback. Any other type is ignored.
            switch (operationType) {
                case 1:
                    musicControlHandler.goToPreviousMusic();
                    break;
                case 2:
                    musicControlHandler.goToNextMusic();
                    break;
                case 6:
                case 7:
                    musicControlHandler.startStopMusic();
                    break;
            }
        });
        // The find-phone manager is created lazily on first use and then reused. Starting the
        // ringing needs both the last paired model and a context, while stopping it only needs the
        // context.
        crpBleConnection.setFindPhoneListener(new CRPFindPhoneListener() {
            @Override
            public void onFindPhone() {
                String deviceName = Shared.lastPairedModel;
                Context context = Shared.context;
                if (deviceName == null || context == null) return;

                if (findPhoneManager == null)
                    findPhoneManager = new CRPFindPhoneManager(context, crpBleConnection);

                findPhoneManager.manageRinging(true, deviceName);
            }

            @Override
            public void onFindPhoneComplete() {
                Context context = Shared.context;
                if (context == null) return;

                if (findPhoneManager == null)
                    findPhoneManager = new CRPFindPhoneManager(context, crpBleConnection);
                findPhoneManager.manageRinging(false, "");
            }
        });
    }

    // Maps a weather API icon code to the device weather id
    private int getWeatherTypeByV3(int icon) {
        // The lists are checked in this order and the first match wins. An icon found in no list
        // falls through to the same id as the clear-sky groups.
        if (WeatherAPIV3.ListWeatherAPIV3Clear.contains(icon)) {
            return 5;
        }

        if (WeatherAPIV3.ListWeatherAPIV3ClearNight.contains(icon)) {
            return 5;
        }

        if (WeatherAPIV3.ListWeatherAPIV3Cloudy.contains(icon)) {
            return 0;
        }

        if (WeatherAPIV3.ListWeatherAPIV3CloudyNight.contains(icon)) {
            return 0;
        }

        if (WeatherAPIV3.ListWeatherAPIV3Breeze.contains(icon)) {
            return 0;
        }

        if (WeatherAPIV3.ListWeatherAPIV3Cold.contains(icon)) {
            return 1;
        }

        if (WeatherAPIV3.ListWeatherAPIV3Haze.contains(icon)) {
            return 7;
        }

        if (WeatherAPIV3.ListWeatherAPIV3Hot.contains(icon)) {
            return 7;
        }

        if (WeatherAPIV3.ListWeatherAPIV3OvercastSky.contains(icon)) {
            return 2;
        }

        if (WeatherAPIV3.ListWeatherAPIV3Rain.contains(icon)) {
            return 3;
        }

        if (WeatherAPIV3.ListWeatherAPIV3Shower.contains(icon)) {
            return 3;
        }

        if (WeatherAPIV3.ListWeatherAPIV3RainStorm.contains(icon)) {
            return 3;
        }

        if (WeatherAPIV3.ListWeatherAPIV3Snow.contains(icon)) {
            return 4;
        }

        if (WeatherAPIV3.ListWeatherAPIV3Sleet.contains(icon)) {
            return 4;
        }
        return 5;
    }
}
