/*
 * Connects a React Native app to a smartwatch through the UteBle SDK connection. Calls from JS
 * become device commands, and device data and notifications go back to JS as events sent through
 * coreModule. A history sync pulls the last seven days of fitness, stress, sleep and workout data
 * on background threads and merges it into the local repositories. The sync ends with
 * "sync-finished", sent when every category flag is set or when a 15-second timer fires, whichever
 * comes first. The getHistory methods then read those repositories, group rows by day, send them
 * to JS and mark the rows as consumed. Every device call goes through getUteBleConnection, which
 * returns null during a firmware upload.
 */
package com.galtavex.bluetooth;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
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
import com.reactlibrary.dataStorage.models.entities.pedometer.PedometerHistoryData;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryWithItems;
import com.reactlibrary.dataStorage.models.entities.stress.StressHistory;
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
import com.reactlibrary.mappers.TechnosNotificationMappers;
import com.reactlibrary.mappers.TechnosSleepMappers;
import com.reactlibrary.music.MusicControlHandler;
import com.reactlibrary.notificationmanager.NotificationListener;
import com.reactlibrary.notificationmanager.TechnosSbNotification;
import com.reactlibrary.notificationmanager.availableApps.TechnosAvailableNotificationApps;
import com.reactlibrary.notificationmanager.userConfig.UserNotificationConfigRepository;
import com.reactlibrary.utils.SDKUtils;
import com.reactlibrary.utils.TechnosNotificationLocalSender;
import com.reactlibrary.weather.WeatherAPIV3;
import com.galtavex.bluetooth.activitymanager.UTEActivityManagerV2;
import com.galtavex.bluetooth.connectionmanager.UTEBleConnectHelper;
import com.galtavex.bluetooth.connectionmanager.UTEBluetoothListener;
import com.galtavex.bluetooth.firmware.UTEUpdateFirmwareManager;
import com.galtavex.bluetooth.mappers.UTEActivityMappers;
import com.galtavex.bluetooth.mappers.UTEAlarmMappers;
import com.galtavex.bluetooth.mappers.UTEHeartRateMappers;
import com.galtavex.bluetooth.mappers.UTEPedometerMappers;
import com.galtavex.bluetooth.mappers.UTESleepMappers;
import com.galtavex.bluetooth.mappers.UTESpo2Mappers;
import com.galtavex.bluetooth.mappers.UTEStressMappers;
import com.galtavex.bluetooth.mappers.intermediateClasses.ItemsInsertUpdate;
import com.galtavex.bluetooth.music.UTEMusicManager;
import com.galtavex.bluetooth.phonemanager.UTEPhoneManager;
import com.galtavex.bluetooth.usersettings.UserSettingsManager;
import com.galtavex.bluetooth.watchfaces.UTEWatchFaceManager;
import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.CameraControl;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.DeviceInfoRequest;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.DevicePairedState;
import com.yc.nadalsdk.bean.FindMyPhoneNotify;
import com.yc.nadalsdk.bean.FitnessData;
import com.yc.nadalsdk.bean.FutureWeatherConfig;
import com.yc.nadalsdk.bean.GpsDeviceParam;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.MusicDeviceControl;
import com.yc.nadalsdk.bean.NotificationConfig;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SleepData;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.bean.TodayWeatherConfig;
import com.yc.nadalsdk.bean.WorkoutData;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.ble.open.UteBleDevice;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.watchface.bean.SingleFileRequired;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Used as one process-wide instance through getInstance. All state below lives on that instance
 * and is shared between the React calls, the sync threads, the sync timer and the device notify
 * listener.
 */
public class UTEService implements SDKService {
    private static final String TAG = UTEService.class.getSimpleName();
    public RNTechnosWareCoreModule coreModule;
    /**
     * Created eagerly when the class loads, so getInstance never returns null. The instance still
     * cannot do anything until init supplies the context, the core module and the connection
     * helper.
     */
    private final static UTEService sharedInstance = new UTEService();
    private UTEBleConnectHelper uteBleConnectHelper;

    private Application application;

    private UserNotificationConfigRepository notificationConfigRepository;
    private DataStorage dataStorage;

    /**
     * Created on the first startActivityByTypeV2 call and kept afterwards. While it is null, the
     * pause, resume and stop calls and the workout notifications have no effect.
     */
    private UTEActivityManagerV2 uteActivityManagerV2;
    private MusicControlHandler musicControlHandler;
    /**
     * Created on the first manageMusicOption call that gets past its checks, then reused.
     */
    private UTEMusicManager musicManager;
    /**
     * Non-null exactly while a history sync is running. syncDataHistory refuses to start a second
     * sync while it is set. The timer task and progressSyncStep each clear it when they send
     * "sync-finished", so whichever gets there first sends the event and the other then sees null
     * and does nothing.
     */
    private Timer finishSyncOnTimeoutTimer = null;
    /**
     * A single fair permit used as a mutex around reading and clearing finishSyncOnTimeoutTimer
     * and updating syncFlags. The timer thread and the four sync threads touch these concurrently.
     * Without it, two threads could both see a non-null timer and send "sync-finished" twice.
     */
    private final Semaphore semaphoreFinishSync = new Semaphore(1, true);

    private final UserSettingsManager userSettingsManager = new UserSettingsManager();
    /**
     * Holds one completion flag per sync category: pedometer, heart rate, SpO2, stress, sleep and
     * exercise history. progressSyncStep sets them, and the sync counts as done once all are true.
     */
    private final UTESyncDataFlags syncFlags = new UTESyncDataFlags();
    /**
     * Set when the app itself opens camera mode, so the watch's own camera-open report is not
     * echoed back to JS as a device request. Cleared when the app closes camera mode or when the
     * watch reports camera instruction 3.
     */
    private boolean cameraCalledByApp = false;


    public static UTEService getInstance() {
        return UTEService.sharedInstance;
    }

    /**
     * Must run before any other method, because nearly everything reads Shared.context,
     * coreModule, dataStorage or uteBleConnectHelper, which are set here. The activity may be
     * null; the shared activity and the notification-access dialog are then left as they were.
     * Storage and the connection helper are initialised before the saved notification config is
     * read.
     */
    public void init(Context context, Activity activity, RNTechnosWareCoreModule coreModule, Application application) {
        if (activity != null) {
            Shared.activity = activity;
            Shared.enableNotificationListenerAlertDialog = SDKUtils.buildNotificationServiceAlertDialog(activity);
        }
        Shared.context = context;

        this.coreModule = coreModule;
        this.application = application;

        this.musicControlHandler = MusicControlHandler.getInstance();

        this.dataStorage = DataStorage.getInstance();
        this.dataStorage.init(context);

        this.uteBleConnectHelper = UTEBleConnectHelper.getInstance();
        this.uteBleConnectHelper.init(application);

        notificationConfigRepository = new UserNotificationConfigRepository(context);

        Map<String, Boolean> notificationsConfig = notificationConfigRepository.getUserNotificationConfig();
        // Restores notification forwarding from the saved per-app config. This service becomes the
        // NotificationListener target only when at least one app was saved as enabled; a missing
        // config counts as none enabled. manageNotifications applies the same rule when the user
        // changes settings.
        NotificationListener.main = notificationsConfig !=null && notificationsConfig.containsValue(true) ? this : null;

        BluetoothStateReceiver.register(context, new UTEBluetoothListener());
    }

    @Override
    public void scan() {
        uteBleConnectHelper.scanDevice();

    }

    @Override
    public void pairDevice(String deviceId, String name) {
        // The MAC address is stored in Shared before the connection attempt, so it stays available
        // after this call. A null id skips the connection attempt, but a non-null name is still
        // stored as the last paired model.
        if (deviceId != null) {
            Shared.lastMacAddress = deviceId;

            uteBleConnectHelper.establishConnection(deviceId);
        }
        if (name != null) {
            Shared.lastPairedModel = name;
        }
    }

    @Override
    public void pairDeviceWithOrigin(String deviceId, String name, String origin) {

    }

    @Override
    public void disconnectCurrentDevice() {
        // Tears the connection down first and only then wipes the local database, so stored
        // history from the old watch is discarded. The notify listener also calls this when the
        // watch reports a paired state other than 1.
        uteBleConnectHelper.triggerCompleteDisconnection(true);

        this.dataStorage.eraseDatabase();
    }

    @Override
    public void syncDataHistory() {
        // Without a connection, including during a firmware upload, JS still receives
        // "sync-finished" at once. A caller waiting for that event therefore does not hang.
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            coreModule.sendEvent("sync-finished", null);
            return;
        }

        // A running sync is recognised by the non-null timer. A second request during the up to 15
        // seconds of a sync is ignored and produces no extra events.
        if (this.finishSyncOnTimeoutTimer != null) return ;

        coreModule.sendEvent("sync-started", null);

        // The flags are cleared for this run. progressSyncStep only records a flag while
        // finishSyncOnTimeoutTimer is non-null.
        this.syncFlags.resetAllFlags();

        // The timer is the fallback end of the sync: if not every category has reported within
        // 15000 ms, its task sends "sync-finished" anyway. Normally progressSyncStep cancels it
        // earlier.
        this.finishSyncOnTimeoutTimer = new Timer();
        this.finishSyncOnTimeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // The null check runs under the semaphore because progressSyncStep may have
                    // just finished the sync and cleared the field. In that case this task sends
                    // nothing.
                    semaphoreFinishSync.acquire();
                    if (finishSyncOnTimeoutTimer != null) {
                        finishSyncOnTimeoutTimer.cancel();
                        finishSyncOnTimeoutTimer = null;
                        coreModule.sendEvent("sync-finished", null);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Released in finally, so the permit is returned even when the wait is
                    // interrupted.
                    semaphoreFinishSync.release();
                }
            }
        }, 15000);

        // Each of these four calls starts its own thread, or reports its steps done straight away
        // when the connection is missing, and then returns. The four categories therefore run in
        // parallel and can finish in any order.
        syncPedometerHeartRateSpo2();
        syncStressHistory();
        syncSleepHistory();
        syncActivityHistory();
    }

    @Override
    public void restartDevice() {

    }

    @Override
    public void resetDevice() {
        // Asks the helper directly instead of going through getUteBleConnection, so the
        // firmware-upload guard does not apply here. Nothing is sent when there is no connection.
        if(uteBleConnectHelper.getBleConnection() != null) {
            uteBleConnectHelper.getBleConnection().resetFactory(0);
        }
    }

    @Override
    public void startActivityByType(ReadableMap activityOptions) {

    }

    @Override
    public void startActivityByTypeV2(ReadableMap activityOptions) {
        // Returns when init never set Shared.context. The activity manager is created only on the
        // first start, because pause, resume and stop do nothing until it exists.
        if (Shared.context == null) return;
        if (this.uteActivityManagerV2 == null) {
            this.uteActivityManagerV2 = new UTEActivityManagerV2(Shared.context);
        }

        this.uteActivityManagerV2.startActivity(activityOptions);
    }

    @Override
    public void startActivity() {

    }

    @Override
    public void pauseActivity() {

    }

    @Override
    public void pauseActivityV2() {
        if (this.uteActivityManagerV2 != null) {
            this.uteActivityManagerV2.pauseActivity();
        }
    }

    @Override
    public void resumeActivity() {

    }

    @Override
    public void resumeActivityV2() {
        if (this.uteActivityManagerV2 != null) {
            this.uteActivityManagerV2.resumeActivity();
        }
    }

    @Override
    public void stopActivity() {

    }

    @Override
    public void stopActivityV2(ReadableMap finishActivityOptions) {
        if (this.uteActivityManagerV2 != null) {
            this.uteActivityManagerV2.stopActivity(finishActivityOptions);
        }
    }

    @Override
    public void getHistoryActivity() {

    }

    @Override
    public void getHistoryActivityV2() {
        // Reads completed activities from the local database, converts each for JS and sends them
        // all in one "history-activity-v2" event. The ids are collected in the same loop and
        // marked consumed only after the event is sent.
        List<ActivityHistoryData> activities = ActivityHistoryRepository.getHistoryCompletedActivities();

        List<Long> activityIds = new ArrayList<>();
        WritableArray activitiesRnFormatted = Arguments.createArray();
        for (ActivityHistoryData activity : activities) {
            activitiesRnFormatted.pushMap(TechnosActivityMappers.formatDbActivityObject(activity, null));
            activityIds.add(activity.activityId);
        }

        WritableMap payload = Arguments.createMap();
        payload.putArray("historyactivity", activitiesRnFormatted);
        this.coreModule.sendEvent("history-activity-v2", payload);

        ActivityHistoryRepository.addConsumptionDate(activityIds);
    }

    @Override
    public void getHistoryPedometer(int maxNumDays) {
        // Reads pedometer rows from the repository and sums them into one entry per calendar day;
        // maxNumDays is not read. For example, three rows on the same day with 1000, 500 and 200
        // steps become one entry with pedometer 1700. Calories and distance for that day are
        // summed the same way.
        List<PedometerHistoryData> historyItems = PedometerHistoryRepository.getHistoryLastMonth();

        WritableArray historyItemsMapRn = Arguments.createArray();
        // With no rows, JS still receives a "history-pedometer" event with an empty array, so the
        // caller always gets an answer.
        if (historyItems.size() == 0) {
            WritableMap payload = Arguments.createMap();
            payload.putArray("historypedometer", historyItemsMapRn);
            this.coreModule.sendEvent("history-pedometer", payload);
            return;
        }

        List<Integer> consumedIds = new ArrayList<>();
        Date defaultDate = new Date(0L);
        // Groups rows by the start of day of each row's ISO date. A row whose date fails to parse
        // is grouped under the Date(0) key, which is removed below, so such rows are neither sent
        // nor marked consumed. Collectors.groupingBy yields a hash map, so the days are not
        // emitted in calendar order.
        Map<Date, List<PedometerHistoryData>> historyItemsGroupedByDate = historyItems.stream().collect(
            Collectors.groupingBy(item -> {
                Date parsedDate = defaultDate;
                try {
                    parsedDate = DateHelpers.getStartOfDay(DateHelpers.parseISODate(item.date));
                } catch (ParseException ignored) {

                }

                return parsedDate;
            })
        );

        historyItemsGroupedByDate.remove(defaultDate);

        // Today's date-only string is computed once. The day whose formatted date contains it also
        // drives the separate live "pedometer", "calories" and "distance" events.
        String todayDate = DateHelpers.formatDateOnlyISO(LocalDateTime.now());
        for(Map.Entry<Date, List<PedometerHistoryData>> groupedItem : historyItemsGroupedByDate.entrySet()) {
            int totalPedometerRef = 0;
            int totalCaloriesRef = 0;
            int totalDistanceRef = 0;

            for(PedometerHistoryData item : groupedItem.getValue()) {
                totalPedometerRef += item.pedometer;
                totalCaloriesRef += item.calories;
                totalDistanceRef += item.distance;
                // Only rows from days that survived the Date(0) removal reach this point, so only
                // those ids are marked consumed.
                consumedIds.add(item.id);
            }

            String formattedItemDate = DateHelpers.formatDateISO(groupedItem.getKey());

            WritableMap map = Arguments.createMap();
            map.putString("date", formattedItemDate);
            map.putInt("pedometer", totalPedometerRef);
            // Distance is summed as an int and only widened to double for the JS map.
            map.putDouble("distance", totalDistanceRef);
            map.putInt("calorie", totalCaloriesRef);
            historyItemsMapRn.pushMap(map);

            if (formattedItemDate.contains(todayDate)) {
                sendEventTodayPedometer(totalPedometerRef, totalCaloriesRef, totalDistanceRef);
            }
        }

        WritableMap payload = Arguments.createMap();
        payload.putArray("historypedometer", historyItemsMapRn);
        this.coreModule.sendEvent("history-pedometer", payload);


        int fetchedItemsLength = consumedIds.size();
        // Rows are marked consumed in batches of at most 100 ids. For 250 ids, ceil(250 / 100) = 3
        // batches cover indexes 0–99, 100–199 and 200–249. Math.min keeps the end of the last
        // subList inside the list, and zero ids give zero batches.
        int countFetches = (int)Math.ceil((double)fetchedItemsLength / 100);

        for(int i=0; i<countFetches; i++) {
            PedometerHistoryRepository.addConsumptionDate(consumedIds.subList(
                    i*100,
                    Math.min(fetchedItemsLength, (i+1)*100)
            ));
        }
    }

    @Override
    public void getHistoryActivityMonitor() {

    }

    @Override
    public void getHistoryCalorie() {

    }

    @Override
    public void getHistoryHeartRate(int maxNumDays) {
        // Uses the same day grouping as getHistoryPedometer. Each day keeps its individual
        // readings with value, min and max instead of a sum, and an empty history still produces
        // an event with an empty array.
        List<HeartRateHistory> historyData = HeartRateHistoryRepository.getHistory();

        if (historyData.size() == 0) {
            WritableMap payload = Arguments.createMap();
            payload.putArray("historyheartrate", Arguments.createArray());
            this.coreModule.sendEvent("history-heart-rate", payload);
            return;
        }

        Date defaultDate = new Date(0L);
        Map<Date, List<HeartRateHistory>> groupedItemsDate = historyData.stream().collect(
                Collectors.groupingBy(item -> {
                    Date parsedDate = defaultDate;
                    try {
                        parsedDate = DateHelpers.getStartOfDay(DateHelpers.parseISODate(item.date));
                    } catch (ParseException ignored) {
                    }

                    return parsedDate;
                })
        );

        groupedItemsDate.remove(defaultDate);

        // The current local time cut to the hour. A reading belongs to the current hour when its
        // stored date string starts with this prefix, which relies on stored dates using the same
        // yyyy-MM-dd'T'HH layout.
        String currentHour = DateHelpers.formatDate(new Date(), "yyyy-MM-dd'T'HH");
        List<Integer> consumedIds = new ArrayList<>();

        WritableArray groupedItemsDateMapRn = Arguments.createArray();
        for (Map.Entry<Date, List<HeartRateHistory>> entry : groupedItemsDate.entrySet()) {
            List<HeartRateHistory> items = entry.getValue();
            WritableArray itemsArray = Arguments.createArray();
            WritableArray currentHourMapRn = Arguments.createArray();

            for (HeartRateHistory item : items) {
                // The id is recorded before the reading's date is parsed again. A reading that
                // fails this second parse is left out of the payload but is still marked consumed.
                consumedIds.add(item.id);
                Date parsedItemDate;
                try {
                    parsedItemDate = DateHelpers.parseISODate(item.date);
                } catch (ParseException e) {
                    continue;
                }

                WritableMap map = Arguments.createMap();
                map.putString("timestamp", DateHelpers.formatZonedDateISO(parsedItemDate));
                map.putInt("value", item.value);
                map.putInt("min", item.minValuePeriod);
                map.putInt("max", item.maxValuePeriod);

                // Readings from the current clock hour go under "otherValues"; all other readings
                // go under "avgValues". For instance, at 14:20 a reading stored at 14:05 the same
                // day lands in "otherValues", and one stored at 13:55 lands in "avgValues".
                if (item.date.startsWith(currentHour)) {
                    currentHourMapRn.pushMap(map);
                } else {
                    itemsArray.pushMap(map);
                }
            }

            WritableMap itemsMapRn = Arguments.createMap();
            itemsMapRn.putArray("avgValues", itemsArray);
            itemsMapRn.putArray("otherValues", currentHourMapRn);

            WritableMap resultMap = Arguments.createMap();
            resultMap.putMap("items", itemsMapRn);
            // Each day entry carries the day as a date-only string plus its two reading lists.
            resultMap.putString("date", DateHelpers.formatDateOnlyISO(entry.getKey()));
            groupedItemsDateMapRn.pushMap(resultMap);
        }

        WritableMap payload = Arguments.createMap();
        payload.putArray("historyheartrate", groupedItemsDateMapRn);
        this.coreModule.sendEvent("history-heart-rate", payload);

        int fetchedItemsLength = consumedIds.size();
        int countFetches = (int)Math.ceil((double)fetchedItemsLength / 100);

        for(int i=0; i<countFetches; i++) {
            HeartRateHistoryRepository.addConsumptionDate(consumedIds.subList(
                    i*100,
                    Math.min(fetchedItemsLength, (i+1)*100)
            ));
        }
    }

    @Override
    public void getHistorySpO2(int maxNumDays) {
        // Uses the same day grouping as the heart-rate history. Each reading is sent with its raw
        // stored date string and its value under "spo2Value", and there is no current-hour split.
        List<OxygenationHistory> historyData = OxygenationHistoryRepository.getHistory();

        if (historyData.size() == 0) {
            WritableMap payload = Arguments.createMap();
            payload.putArray("historyspo2", Arguments.createArray());
            this.coreModule.sendEvent("history-spo2", payload);
            return;
        }

        Date defaultDate = new Date(0L);
        Map<Date, List<OxygenationHistory>> groupedItemsDate = historyData.stream().collect(
                Collectors.groupingBy(item -> {
                    Date parsedDate = defaultDate;
                    try {
                        parsedDate = DateHelpers.getStartOfDay(DateHelpers.parseISODate(item.date));
                    } catch (ParseException ignored) {
                    }

                    return parsedDate;
                })
        );

        groupedItemsDate.remove(defaultDate);

        List<Integer> consumedIds = new ArrayList<>();

        WritableArray groupedItemsDateMapRn = Arguments.createArray();
        for (Map.Entry<Date, List<OxygenationHistory>> entry : groupedItemsDate.entrySet()) {
            List<OxygenationHistory> items = entry.getValue();
            WritableArray itemsArray = Arguments.createArray();

            for (OxygenationHistory item : items) {
                WritableMap itemMap = Arguments.createMap();
                itemMap.putString("date", item.date);
                itemMap.putInt("spo2Value", item.value);
                itemsArray.pushMap(itemMap);

                consumedIds.add(item.id);
            }

            WritableMap resultMap = Arguments.createMap();
            resultMap.putArray("items", itemsArray);
            resultMap.putString("date", DateHelpers.formatDateOnlyISO(entry.getKey()));
            groupedItemsDateMapRn.pushMap(resultMap);
        }

        WritableMap payload = Arguments.createMap();
        payload.putArray("historyspo2", groupedItemsDateMapRn);
        this.coreModule.sendEvent("history-spo2", payload);

        // All SpO2 ids are marked consumed in a single call, without the 100-item batching used by
        // the other histories.
        OxygenationHistoryRepository.addConsumptionDate(consumedIds);
    }

    @Override
    public void getHistoryStress(int maxNumDays) {
        // Follows getHistoryHeartRate for stress readings. Rows are grouped by day, current-hour
        // readings go to "otherValues" and the rest to "avgValues", and everything is sent in one
        // "history-stress" event.
        List<StressHistory> historyData = StressHistoryRepository.getHistory();

        if (historyData.isEmpty()) {
            WritableMap payload = Arguments.createMap();
            payload.putArray("historystress", Arguments.createArray());
            this.coreModule.sendEvent("history-stress", payload);
            return;
        }

        Date defaultDate = new Date(0L);

        Map<Date, List<StressHistory>> groupedItemsDate = historyData.stream().collect(
                Collectors.groupingBy(item -> {
                    Date parsedDate = defaultDate;

                    try {
                        parsedDate = DateHelpers.getStartOfDay(DateHelpers.parseISODate(item.date));
                    } catch (ParseException ignored) {}

                    return parsedDate;
                })
        );

        groupedItemsDate.remove(defaultDate);

        String currentHour = DateHelpers.formatDate(new Date(), "yyyy-MM-dd'T'HH");
        List<Integer> consumedIds = new ArrayList<>();

        WritableArray groupedItemsDateMapRn = Arguments.createArray();
        for (Map.Entry<Date, List<StressHistory>> entry : groupedItemsDate.entrySet()) {
            List<StressHistory> items = entry.getValue();
            WritableArray itemsArray = Arguments.createArray();
            WritableArray currentHourMapRn = Arguments.createArray();

            for (StressHistory item : items) {
                consumedIds.add(item.id);
                Date parsedItemDate;
                try {
                    parsedItemDate = DateHelpers.parseISODate(item.date);
                } catch (ParseException e) {
                    continue;
                }

                WritableMap map = Arguments.createMap();
                map.putString("timestamp", DateHelpers.formatZonedDateISO(parsedItemDate));
                map.putInt("value", item.value);
                map.putInt("min", item.minValuePeriod);
                map.putInt("max", item.maxValuePeriod);

                if (item.date.startsWith(currentHour)) {
                    currentHourMapRn.pushMap(map);
                } else {
                    itemsArray.pushMap(map);
                }
            }

            WritableMap itemsMapRn = Arguments.createMap();
            itemsMapRn.putArray("avgValues", itemsArray);
            itemsMapRn.putArray("otherValues", currentHourMapRn);

            WritableMap resultMap = Arguments.createMap();
            resultMap.putMap("items", itemsMapRn);
            resultMap.putString("date", DateHelpers.formatDateOnlyISO(entry.getKey()));
            groupedItemsDateMapRn.pushMap(resultMap);
        }

        WritableMap payload = Arguments.createMap();
        payload.putArray("historystress", groupedItemsDateMapRn);
        this.coreModule.sendEvent("history-stress", payload);

        int fetchedItemsLength = consumedIds.size();
        int countFetches = (int)Math.ceil((double)fetchedItemsLength / 100);

        for(int i=0; i<countFetches; i++) {
            StressHistoryRepository.addConsumptionDate(consumedIds.subList(
                    i*100,
                    Math.min(fetchedItemsLength, (i+1)*100)
            ));
        }
    }

    @Override
    public void getHistorySleep() {
        // Sleep sessions arrive with their items attached. Each session is converted for JS, all
        // are sent in one "history-sleep" event, and then every session id is marked consumed.
        List<SleepHistoryWithItems> sleepHistory = SleepHistoryRepository.getSleepHistoryWithItems();

        List<Long> sleepHistoryIds = new ArrayList<>();
        WritableArray sleepHistoryRnFormatted = Arguments.createArray();
        for (SleepHistoryWithItems sleepHistoryWithItems : sleepHistory) {
            sleepHistoryIds.add(sleepHistoryWithItems.sleepHistory.id);
            sleepHistoryRnFormatted.pushMap(TechnosSleepMappers.convertSleepHistoryWithItemsToRnSleepHistory(sleepHistoryWithItems, null));
        }

        WritableMap payload = Arguments.createMap();
        payload.putArray("historysleep", sleepHistoryRnFormatted);
        this.coreModule.sendEvent("history-sleep", payload);

        SleepHistoryRepository.addConsumptionDate(sleepHistoryIds);
    }

    @Override
    public void getDeviceInfo() {

    }

    @Override
    public void getConnectedBluetoothDevices() {

    }

    @Override
    public void vibrateDevice() {

    }

    @Override
    public void updateEPOGPS() {

    }

    @Override
    public void getSportParameters(int sportId) {

    }

    @Override
    public void updateAGPS(String url, int type, boolean sentByUser) {

    }

    @Override
    public void syncGPSCycling(String altitude, String distance, String speed) {

    }

    @Override
    public void updateFirmware(String path) {

    }

    @Override
    public void updateFirmwareV2(ReadableMap firmware) {
        // While the firmware manager reports isUploadingFirmware, getUteBleConnection returns
        // null. Other commands and syncs therefore take their disconnected path until the upload
        // ends.
        UTEUpdateFirmwareManager.getInstance().startFirmwareUpdate(firmware, Shared.context);
    }

    @Override
    public void forceUnbind() {
        // Unlike disconnectCurrentDevice, this leaves the local database intact.
        uteBleConnectHelper.forceDisconnectionWithoutReset();
    }

    @Override
    public void getDeviceStatus() {

    }

    @Override
    public void onEnterForeground() {

    }

    @Override
    public void openCameraMode() {
        final UteBleConnection uteBleConnection = this.getUteBleConnection();
        if(uteBleConnection != null) {
            // The flag is raised before the watch is told to open camera mode. The watch's
            // resulting camera report is then treated as app-initiated by the notify listener and
            // is not sent to JS as "device-requested-camera-mode".
            this.cameraCalledByApp = true;
            uteBleConnection.setCameraStatus(1);
            uteBleConnection.setCameraStatus(0);
        }
    }

    @Override
    public void closeCameraMode() {
        final UteBleConnection uteBleConnection = this.getUteBleConnection();
        if(uteBleConnection != null) {
            // Nothing changes, and the flag stays set, when there is no connection.
            uteBleConnection.setCameraStatus(2);
            this.cameraCalledByApp = false;
        }
    }

    @Override
    public void deletedSavedData(List<String> data, int type) {

    }

    @Override
    public void enableSleepMode(ReadableMap data) {

    }

    @Override
    public void enableHeartRateMode(int interval) {

    }

    @Override
    public void disableHeartRateMode() {

    }

    @Override
    public void getPedometerData() {

    }

    @Override
    public void getLiveData() {

    }

    @Override
    public void getApplicationInstalled() {

    }

    @Override
    public void setWatchDial(int number) {

    }

    @Override
    public void startRunningPlanActivity(ReadableMap data, String startDate, int type) {

    }

    @Override
    public void pauseRunningPlanActivity() {

    }

    @Override
    public void resumeRunningPlanActivity() {

    }

    @Override
    public void stopRunningPlanActivity(ReadableMap bundle) {

    }

    @Override
    public void getFirmwareInfo() {
        // Only the system version is requested from the watch. getFirmwareInfo returns without any
        // event when there is no connection.
        DeviceInfoRequest deviceInfoRequest = new DeviceInfoRequest();
        deviceInfoRequest.setSystemVersion(true);

        UteBleConnection uteBleConnection = this.getUteBleConnection();
        if (uteBleConnection == null) return;

        Response<DeviceInfo> deviceInfo = uteBleConnection.getDeviceInfo(deviceInfoRequest);

        String systemVersion;
        if (deviceInfo.getData().getSystemVersion() != null && !deviceInfo.getData().getSystemVersion().isEmpty()) {
            // The last five characters of the version are reshaped into a dotted form: a version
            // ending in "12345" becomes "1.2.345". A missing or empty version is reported as
            // "99.99.999", and braceletType and platformCode are always sent as 0.
            systemVersion = deviceInfo.getData().getSystemVersion().substring(deviceInfo.getData().getSystemVersion().length() - 5);
            systemVersion = systemVersion.charAt(0) + "." + systemVersion.charAt(1) + "." + systemVersion.charAt(2) + systemVersion.charAt(3) + systemVersion.charAt(4);
        } else {
            systemVersion = "99.99.999";
        }

        WritableMap payload = Arguments.createMap();
        payload.putString("version", systemVersion);
        payload.putInt("braceletType", 0);
        payload.putInt("platformCode", 0);
        this.coreModule.sendEvent("firmware-info" , payload);
    }

    @Override
    public void updateFirmwareSequential(ReadableArray firmwares) {

    }

    @Override
    public void updateFirmware2in1(ReadableMap firmware) {

    }

    @Override
    public void getBloodPressure() {

    }

    @Override
    public void getTodayStressResume() {

    }

    @Override
    public void syncContactsOnWatch() {

    }

    @Override
    public void syncWeather(ReadableArray input) {
        // Does nothing without a connection or with an empty list. Element 0 describes today and
        // supplies the temperature, icon, location name, AQI, UV index and humidity.
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) return ;
        if (input.size() == 0) return;


        TodayWeatherConfig today = new TodayWeatherConfig();
        today.setCurrentTemperature(input.getMap(0).getInt("temperature"));
        today.setPhenomenon(this.getWeatherTypeByV3(input.getMap(0).getInt("icon")));
        today.setCityName(input.getMap(0).getString("locationName"));
        today.setUnit(0);
        today.setAqi(input.getMap(0).getInt("aqi"));
        today.setPm25(0);
        today.setUv(input.getMap(0).getInt("uvi"));
        today.setHum(input.getMap(0).getInt("humidity"));
        today.setPublishSource("AccuWeather");


        List<FutureWeatherConfig.DayWeather> dayWeatherList = new ArrayList<>();
        // The forecast is capped at seven days: a list of 10 entries sends 7 days, and a list of 3
        // sends 3. Element 0 serves both as today and as the first forecast day.
        int futureWeatherSize = Math.min(7, input.size());
        for (int i=0; i< futureWeatherSize; i++) {
            FutureWeatherConfig.DayWeather dayWeather = new FutureWeatherConfig.DayWeather();
            dayWeather.setPhenomenon(this.getWeatherTypeByV3(input.getMap(i).getInt("icon")));
            dayWeather.setHighestTemperature(input.getMap(i).getInt("max"));
            dayWeather.setLowestTemperature(input.getMap(i).getInt("min"));

            // Each forecast day is stamped with now plus i days in Unix seconds, cut to int,
            // rather than with a date taken from the input.
            Date addedDaysDate = DateHelpers.addDateDays(new Date(), i);
            dayWeather.setTimestamp((int) (addedDaysDate.getTime() / 1000));

            dayWeatherList.add(dayWeather);
        }

        FutureWeatherConfig futureWeatherConfig = new FutureWeatherConfig();
        futureWeatherConfig.setDayWeatherList(dayWeatherList);

        // The "datetime" of element 0 must match "yyyy-MM-dd HH:mm", or LocalDateTime.parse
        // throws. It is read as phone-local time, converted to GMT, and only the time of day is
        // kept. For example, 09:30 in a zone three hours behind GMT becomes 12:30 GMT and is sent
        // as 12 × 3600 + 30 × 60 = 45000 seconds.
        LocalTime updateDatetime = LocalDateTime.parse(
            input.getMap(0).getString("datetime"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        ).atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneId.of("GMT"))
            .toLocalTime();

        futureWeatherConfig.setWeatherUpdateTimeStamp(updateDatetime.toSecondOfDay());

        // Today's weather is sent before the forecast.
        uteBleConnection.setTodayWeather(today);
        uteBleConnection.setFutureWeather(futureWeatherConfig);
    }

    @Override
    public void setWaterReminder(String period) {

    }

    @Override
    public void getAlarmV3() {
        // Sends no event when disconnected or when the watch returns no list. Each alarm is mapped
        // together with its 0-based position in the watch's list, and all alarms go out in one
        // "history-reminders" event under "lembretes".
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) return ;

        Response<List<Alarm>> response = uteBleConnection.getAlarmList();
        List<Alarm> alarmList = response.getData();

        if (alarmList != null) {
            List<Object> alarmListMapped = new ArrayList<>();

            for(int i=0; i<alarmList.size(); i++) {
                alarmListMapped.add(UTEAlarmMappers.convertUTEAlarmToAlarmMap(alarmList.get(i), i));
            }

            WritableNativeArray alarmsArray = Arguments.makeNativeArray(alarmListMapped);
            WritableMap payload = Arguments.createMap();
            payload.putArray("lembretes", alarmsArray);

            this.coreModule.sendEvent("history-reminders", payload);
        }
    }

    @Override
    public void getBatteryStatus() {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) return;

        // The percentage is sent as text with a trailing percent sign; for example, 85 becomes
        // "85%".
        Response<BatteryInfo> battery = uteBleConnection.getBatteryInfo();

        WritableMap payload = Arguments.createMap();
        payload.putString("battery", battery.getData().getPercents() + "%");
        this.coreModule.sendEvent("battery-status", payload);

    }

    @Override
    public void setDeviceShortcuts(ReadableArray shortcuts, Promise promise) {
        promise.reject("-1", "Not supported.");
    }

    @Override
    public void sendNotification(TechnosSbNotification notification) {
        // The user's per-app config is checked before any connection lookup, so filtered
        // notifications never touch the watch.
        if (!notification.canSendNotification(notificationConfigRepository)) return;

        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) return;

        // Type 0 goes to the watch's incoming-call display with the title and text. Any other type
        // needs a known app, otherwise it is dropped.
        if (notification.getType() == 0) {
            uteBleConnection.notifyIncomingCall(notification.getTitle(), notification.getText());
            return;
        }
        if (notification.getApp() == null) return;

        MessageInfo message = new MessageInfo();
        message.setTitle(notification.getTitle());
        // The phone number and contact are left empty and the message vibrates. The app's first
        // bundle id, when it has any, is passed as the source package.
        message.setPhoneNumber("");
        message.setContact("");
        message.setContent(notification.getText());
        message.setVibrate(true);
        message.setType(notification.getApp().getUteType());
        message.setAppName(notification.getApp().getPrettyName());
        if (!notification.getApp().getBundleId().isEmpty()) {
            message.setSourcePackage(notification.getApp().getBundleId().get(0));
        }

        uteBleConnection.sendMessage(message);
    }

    @Override
    public void sendNotification(int type, String title, String body, String pkg) {

    }

    @Override
    public void setWatchFaceByName(String name, Promise promise) {
        // Rejects with "-1" when disconnected, including during a firmware upload. Otherwise the
        // watch face manager resolves or rejects the promise.
        if (getUteBleConnection() == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        UTEWatchFaceManager.setFixedWatchFace(name, promise);
    }

    @Override
    public void deleteWatchFaceByName(String name, Promise promise) {
        if (getUteBleConnection() == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        // The name "custom" selects the user's photo watch face, which is deleted through its own
        // routine. Any other name is deleted by name.
        if (name.equals("custom")) {
            UTEWatchFaceManager.deleteCustomWatchFace(promise);
        } else {
            UTEWatchFaceManager.deleteWatchFaceByName(name, promise);
        }
    }

    @Override
    public void changeWatchFace(ReadableMap face) {
        UTEWatchFaceManager.setGalleryWatchFace(face, coreModule);
    }

    @Override
    public void changeWatchPhotoV2(ReadableMap watchPhotoConfig) {
        UTEWatchFaceManager.changeCustomWatchFace(watchPhotoConfig);
    }

    @Override
    public void getWatchFaceInfo() {

    }

    @Override
    public void getListWatchFace(Promise promise) {
        if (getUteBleConnection() == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        UTEWatchFaceManager.getWatchFaceList(promise);
    }

    @Override
    public void changeWatchPhoto(ReadableMap url) {

    }

    @Override
    public void setHeartRateAutomaticCheck(boolean isActive, String startTime, String endTime, int period, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        // Only isActive is passed on; startTime, endTime and period are not used here.
        this.userSettingsManager.setHeartRateAutomaticCheck(uteBleConnection, isActive, promise);
    }

    @Override
    public void setStressAutomaticCheck(ReadableMap freqConfig, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        this.userSettingsManager.setStressAutomaticCheck(uteBleConnection, freqConfig, promise);
    }

    @Override
    public void setSpo2AutomaticCheck(ReadableMap freqConfig, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        this.userSettingsManager.setSpo2AutomaticCheck(uteBleConnection, freqConfig, promise);
    }

    @Override
    public void setWalkReminder(ReadableMap walkReminder, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        this.userSettingsManager.setWalkReminder(uteBleConnection, walkReminder, promise);
    }

    @Override
    public void setSedentaryMode(String range, String weekdays, Promise promise) {
        promise.reject("-1", "Not supported.");
    }

    @Override
    public void manageNotifications(ReadableMap notifications, boolean shouldOpenNotificationsModal, Promise promise) {
        // The notification-access prompt is skipped for packages whose name contains the checked
        // string. Otherwise, when the caller asks for it and notification listener access is off,
        // the shared dialog is shown unless it is already showing. A failure to show it is only
        // logged.
        if (!application.getPackageName().contains("mormaii")) {
            if (shouldOpenNotificationsModal) {
                if (!SDKUtils.isNotificationServiceEnabled(Shared.context) && Shared.activity != null) {
                    try {
                        if (Shared.enableNotificationListenerAlertDialog != null &&!Shared.enableNotificationListenerAlertDialog.isShowing()) {
                            Shared.enableNotificationListenerAlertDialog.show();
                        }
                    } catch (Exception e) {
                        Log.i("Dialog Error ", e.toString());
                    }
                }
            }
        }

        UteBleConnection uteBleConnection = getUteBleConnection();
        // The dialog step above runs even when this check then rejects the promise.
        if (notificationConfigRepository == null || uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection or notificationConfigRepository are null");
            return;
        }

        Map<String, Boolean> appNotifications = TechnosNotificationMappers.getNotificationMap(notifications);

        // Applies the same rule as init: this service is the listener target only while at least
        // one app is enabled. The config is then saved so the next init restores it.
        NotificationListener.main = appNotifications.containsValue(true) ? this : null;
        this.notificationConfigRepository.storeUserNotificationConfig(appNotifications);

        // Boolean.TRUE.equals turns a missing entry for the calls app into false instead of
        // failing on unboxing.
        boolean callsNotificationEnabled = Boolean.TRUE.equals(appNotifications.get(
                TechnosAvailableNotificationApps.INSTANCE.getCALLS().getAppName()
        ));

        // Watch notifications are always switched on; incoming-call alerts follow the calls
        // setting.
        NotificationConfig nikeNotificationConfig = new NotificationConfig();
        nikeNotificationConfig.setNotificationEnable(true);
        nikeNotificationConfig.setIncomingEnable(callsNotificationEnabled);
        uteBleConnection.setNotificationConfig(nikeNotificationConfig);
        promise.resolve(null);
    }

    @Override
    public void setAlarm(List<AlarmModel> alarmList, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        List<Alarm> uteAlarmList = new ArrayList<>();
        // The watch receives at most five alarms, numbered from 1. With seven alarms from the app,
        // only the first five are sent, as numbers 1 to 5; the rest are dropped and the promise
        // still resolves.
        int alarmListNormalizedLength = Math.min(alarmList.size(), 5);

        for (int i = 0; i < alarmListNormalizedLength; i++) {
            AlarmModel phoneAlarm = alarmList.get(i);
            uteAlarmList.add(UTEAlarmMappers.convertAlarmModelToUTEAlarm(phoneAlarm, i + 1));
        }

        uteBleConnection.setAlarmList(uteAlarmList);
        promise.resolve(null);
    }

    @Override
    public void setGestureControl(boolean isActive, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        this.userSettingsManager.setGestureControl(uteBleConnection, isActive, promise);
    }

    @Override
    public void setGestureControlV2(ReadableMap options, Promise promise) {
        promise.reject("-1", "Not supported.");
    }

    @Override
    public void setWaterReminderV2(ReadableMap options, Promise promise) {
        promise.reject("-1", "Not supported.");
    }

    @Override
    public void setHandWashingReminder(ReadableMap options, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void set12HourFormat(boolean isActive, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        this.userSettingsManager.set12HourFormat(uteBleConnection, isActive, promise);
    }

    @Override
    public void setDeviceUnits(ReadableMap options, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        this.userSettingsManager.setDeviceUnits(uteBleConnection, options, promise);
    }

    @Override
    public void setDistanceUnit(ReadableMap options, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        this.userSettingsManager.setDistanceUnit(uteBleConnection, options, promise);
    }

    @Override
    public void setSportPlate(ReadableMap sportPlates, Promise promise) {
        promise.reject("-1", "Not supported.");
    }

    @Override
    public void setSportParameter(ReadableMap options, Promise promise) {
        promise.resolve(null);
    }

    @Override
    public void setUserInfo(ReadableMap options, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        this.userSettingsManager.setUserInfo(uteBleConnection, options, promise);
    }

    @Override
    public void setHeartRateMax(ReadableMap options, Promise promise) {
        promise.reject("-1", "Not supported.");
    }

    @Override
    public void setAutomaticActivity(ReadableMap options, Promise promise) {
        promise.reject("-1", "Not supported.");
    }

    @Override
    public void setMenstrual(ReadableMap options, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        this.userSettingsManager.setMenstrual(uteBleConnection, options, promise);
    }

    @Override
    public void setNotDisturb(ReadableMap options, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        this.userSettingsManager.setNotDisturb(uteBleConnection, options, promise);
    }

    @Override
    public void setNotifications(boolean notificationsEnabled) {

    }

    @Override
    public void setAutomaticScreenBrightness(ReadableMap options, Promise promise) {
        promise.reject("-1", "Not supported.");
    }

    @Override
    public void manageMusicOption(ReadableMap musicOption, Promise promise) {
        // For packages whose name contains "basic", missing notification listener access opens the
        // shared dialog and returns before the music service starts.
        if (application.getPackageName().contains("basic")) {
            if (!SDKUtils.isNotificationServiceEnabled(Shared.context) && Shared.activity != null) {
                try {
                    if (Shared.enableNotificationListenerAlertDialog != null && !Shared.enableNotificationListenerAlertDialog.isShowing()) {
                        Shared.enableNotificationListenerAlertDialog.show();
                        promise.reject("-1", "Notification listener access is disabled");
                        return;
                    }
                } catch (Exception e) {
                    Log.i("Dialog Error ", e.toString());
                }
            }
        }

        // Without a shared activity the music service cannot be started, so the method returns
        // here.
        if(Shared.activity == null) {
            promise.reject("-1", "Shared.activity is null");
            return;
        }

        if (musicManager == null) {
            musicManager = new UTEMusicManager(this.musicControlHandler);
        }

        musicManager.startMusicService(Shared.activity);
        promise.resolve(null);
    }

    @Override
    public void setFindTelephoneControl(boolean enabled, Promise promise) {
        promise.resolve(null);
    }

    @Override
    public void setGoals(int calories, int distance, int step, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        this.userSettingsManager.setGoals(uteBleConnection, calories, distance, step, promise);
    }

    @Override
    public void setGoalsV2(ReadableMap options, Promise promise) {
        // Reads "calories", "distance" and "steps" from the map and calls setGoals, so the same
        // connection check and rejection apply.
        this.setGoals(
                options.getInt("calories"),
                options.getInt("distance"),
                options.getInt("steps"),
                promise
        );
    }

    @Override
    public void getDeviceGoals(Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void setScreenTime(int seconds, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        this.userSettingsManager.setScreenTime(uteBleConnection, seconds, promise);
    }

    @Override
    public void shareLogs(String zipFileName, boolean shareWithUser, Promise promise) {
        LogHelpers.shareLogWithUser(zipFileName, shareWithUser, promise);
    }

    @Override
    public void screenBrightness(int level) {

    }

    @Override
    public boolean isConnected(String macAddress) {
        // Reports the helper's single BLE connection state; the macAddress argument is not
        // consulted.
        return this.uteBleConnectHelper != null && this.uteBleConnectHelper.isConnectedBle();
    }

    @Override
    public void cancelCallNotification() {

    }

    @Override
    public void setAddressBook(ReadableArray contactList, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        UTEPhoneManager.setAddressBook(uteBleConnection, contactList, promise);
    }

    @Override
    public void setSOSContacts(ReadableArray contactList, Promise promise) {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            promise.reject("-1", "uteBleConnection is null");
            return;
        }

        UTEPhoneManager.setSOSContacts(uteBleConnection, contactList, promise);
    }

    @Override
    public void setWorldClock(ReadableArray worldClockList, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void setAutomaticRespiratoryRateCheck(ReadableMap options, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void setVoiceAssistant(boolean isEnabled, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void getCurrentRunningPlan(Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void finishRunningPlanByDate(String date, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    @Override
    public void syncRunningPlanWithDevice(ReadableMap runningPlan, Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }

    public RNTechnosWareCoreModule getCoreModule() {
        return this.coreModule;
    }

    public void registerCallbacks() {
        // Must run after a connection exists; without one it returns and no watch notifications
        // are handled. The listener keeps the connection captured at this moment and uses it for
        // replies such as the music-control response and the account setup.
        UteBleConnection uteBleConnection = getUteBleConnection();

        if (uteBleConnection == null) return ;

        uteBleConnection.setDeviceNotifyListener(new DeviceNotifyListener() {
            private Timer gpsTimerTest = new Timer();

            @Override
            public void onNotify(UteBleDevice uteBleDevice, Notify notifyData) {
                // Each notification is dispatched on its type code to JS events, the activity
                // manager, the music handler or the watch face manager. Types not listed here are
                // ignored.
                switch (notifyData.getType()) {
                    case 2817: // find my phone
                        FindMyPhoneNotify findMyPhoneNotify = (FindMyPhoneNotify) notifyData.getData();

                        WritableMap payload = Arguments.createMap();
                        // JS receives the ring request as the string "1" or "0", not as a boolean.
                        payload.putString("status", findMyPhoneNotify.getRingRequired() ? "1" : "0");
                        coreModule.sendEvent("find-phone", payload);
                        Log.d(TAG, "Find my phone - ring required: " + findMyPhoneNotify.getRingRequired());
                        break;
                    case 6403: // heart rate report
                        Log.d(TAG, "heart rate report!!! " + notifyData.getData().getClass().getName());
                        break;
                    case 6146: // GPS device param
                        GpsDeviceParam gpsDeviceParam = (GpsDeviceParam) notifyData.getData();
                        Log.d(TAG, "GPS_DEVICE_PARAM report!!! " + gpsDeviceParam.getGpsEnable());

                        if (gpsDeviceParam.getGpsEnable()) {
                            gpsTimerTest.schedule(new TimerTask() {
                                @Override public void run() {
                                    int now = (int) (System.currentTimeMillis() / 1000);
                                    int past = now - 1;

                                    GpsParamsConfig test = new GpsParamsConfig();
                                    test.setSpeed(now % 10);
                                    test.setDistance(now % 100);
                                    test.setAltitude(3);
                                    test.setTotalDistance(now % 200);
                                    test.setStartTime(past);
                                    test.setEndTime(now);
                                    test.setGpsLatitude(past);
                                    test.setGpsLongitude(now);
                                    test.setGcj02Latitude(10.0);
                                    test.setGcj02Longitude(10.0);
                                    test.setBearing(13.0);
                                    test.setAccuracy(40.0);

                                    List<GpsParamsConfig> list = Collections.singletonList(test);
                                    uteBleConnection.setGpsParams(list);
                                } }, 0, 3000);
                        } else {
                            gpsTimerTest.cancel();
                            gpsTimerTest = new Timer();
                        }
                        break;

                    case 5905: // workout real-time data
                        // Live workout data and device-operator changes are forwarded only while
                        // an activity manager exists, that is, after startActivityByTypeV2 has run
                        // once. Otherwise they are dropped.
                        if (uteActivityManagerV2 != null) {
                            WorkoutRealTimeDataReport data = (WorkoutRealTimeDataReport) notifyData.getData();
                            uteActivityManagerV2.onRealDataUpdated(data);
                        }
                        break;
                    case 5890: // device operator
                        if (uteActivityManagerV2 != null) {
                            DeviceOperatorReport operator = (DeviceOperatorReport) notifyData.getData();
                            uteActivityManagerV2.onDeviceOperatorHasChanged(operator.getOperatorType());
                        }
                        break;
                    case 264: // battery info
                        BatteryInfo batteryInfo = (BatteryInfo) notifyData.getData();
                        if (batteryInfo.getPercents() == 100 && Shared.context != null) {
                            String phoneModelName = Shared.context.getPackageName().contains("mormaii") ? "Mormaii" : "Technos";
                            TechnosNotificationLocalSender localSender = new TechnosNotificationLocalSender(Shared.context, "battery_level", phoneModelName, 232123);
                            localSender.sendMessageBatteryLow();
                        }
                        break;
                    case 604: // device paired state
                        DevicePairedState pairedState = (DevicePairedState) notifyData.getData();
                        // Paired state 1 sends the account config. Any other state calls
                        // disconnectCurrentDevice, which also erases the local database.
                        if (pairedState.getPairedState() == 1) {
                            HonorAccountConfig honor = new HonorAccountConfig();
                            honor.setCurrentHuid("technos-account-ute");
                            uteBleConnection.setHonorAccount(honor);
                        } else {
                            disconnectCurrentDevice();
                        }
                        break;
                    case 297: // camera control
                        CameraControl cameraControl = (CameraControl) notifyData.getData();

                        // Instruction 1 becomes "device-requested-camera-mode" only when the app
                        // did not open camera mode itself. Instruction 2 becomes "take-a-picture",
                        // instruction 3 clears cameraCalledByApp, and other values are ignored.
                        switch(cameraControl.getInstruction()) {
                            case 1:
                                if (!cameraCalledByApp) {
                                    coreModule.sendEvent("device-requested-camera-mode", null);
                                }
                                break;
                            case 2:
                                coreModule.sendEvent("take-a-picture", null);
                                break;
                            case 3:
                                cameraCalledByApp = false;
                                break;
                        }
                        break;
                    case 9475: // music control
                        // The watch is answered before the command is dispatched. Codes 1–6 map to
                        // play, pause, previous, next, volume up and volume down on the shared
                        // music handler. Code 100 is only logged, and other codes are ignored.
                        uteBleConnection.setResponseMusicControl();
                        MusicDeviceControl musicInfo = (MusicDeviceControl) notifyData.getData();
                        switch (musicInfo.getControl()) {
                            case 1:
                                musicControlHandler.playMusic();
                                break;
                            case 2:
                                musicControlHandler.pauseMusic();
                                break;
                            case 3:
                                musicControlHandler.goToPreviousMusic();
                                break;
                            case 4:
                                musicControlHandler.goToNextMusic();
                                break;
                            case 5:
                                musicControlHandler.volumeUp();
                                break;
                            case 6:
                                musicControlHandler.volumeDown();
                                break;
                            case 100:
                                Log.d(TAG, "CONTROL_VOLUME_NO " + musicInfo.getVolume());
                                break;
                        }
                        break;
                    case 10241: // file upload required
                        SingleFileRequired singleFileRequired = (SingleFileRequired) notifyData.getData();
                        // A watch request for the next file of a custom watch face resumes the
                        // transfer in UTEWatchFaceManager at the index the watch asked for. A
                        // transfer started by changeWatchPhotoV2 moves forward through these
                        // notifications.
                        UTEWatchFaceManager.continueChangeCustomWatchFaceAfterNotification(singleFileRequired.getIndex());
                        Log.d(TAG, "FILE_UPLOAD_REQUIRED data type " + notifyData.getData().getClass().getSimpleName());
                        break;
                }
            }
        });
    }

    /**
     * Maps a weather API v3 icon code to the watch's weather type by checking the WeatherAPIV3
     * code lists in order. The first list containing the code decides the result, so a code
     * present in two lists gets the earlier result, and a code in no list gets 99. Several lists
     * share one result; for example, the clear, clear-night and hot lists all give 0.
     */
    private int getWeatherTypeByV3(int apiV3Code) {
        if (WeatherAPIV3.ListWeatherAPIV3Clear.contains(apiV3Code) || WeatherAPIV3.ListWeatherAPIV3ClearNight.contains(apiV3Code) || WeatherAPIV3.ListWeatherAPIV3Hot.contains(apiV3Code)) {
            return 0;
        } else if (WeatherAPIV3.ListWeatherAPIV3Cloudy.contains(apiV3Code) || WeatherAPIV3.ListWeatherAPIV3CloudyNight.contains(apiV3Code) || WeatherAPIV3.ListWeatherAPIV3Breeze.contains(apiV3Code)) {
            return 1;
        } else if (WeatherAPIV3.ListWeatherAPIV3Haze.contains(apiV3Code)) {
            return 53;
        } else if (WeatherAPIV3.ListWeatherAPIV3OvercastSky.contains(apiV3Code) || WeatherAPIV3.ListWeatherAPIV3Cold.contains(apiV3Code)) {
            return 2;
        } else if (WeatherAPIV3.ListWeatherAPIV3Rain.contains(apiV3Code)) {
            return 7;
        } else if (WeatherAPIV3.ListWeatherAPIV3RainStorm.contains(apiV3Code)) {
            return 9;
        } else if (WeatherAPIV3.ListWeatherAPIV3Shower.contains(apiV3Code)) {
            return 3;
        } else if (WeatherAPIV3.ListWeatherAPIV3Snow.contains(apiV3Code)) {
            return 15;
        } else if (WeatherAPIV3.ListWeatherAPIV3Sleet.contains(apiV3Code)) {
            return 6;
        } else {
            return 99;
        }
    }

    public UteBleConnection getUteBleConnection() {
        // Acts as the single gate for device access. During a firmware upload every caller gets
        // null and takes its disconnected path, so nothing is sent to the watch through this
        // method until the upload ends.
        if (UTEUpdateFirmwareManager.getInstance().isUploadingFirmware) return null;
        return this.uteBleConnectHelper.getBleConnection();
    }

    public UteBleClient getBleClient() {
        return this.uteBleConnectHelper.getBleClient();
    }

    /**
     * Fetches the last seven days of steps, heart rate and SpO2 in one device call on a new
     * thread. All three category flags are marked done whether the connection is missing, the call
     * fails or the merge completes, so none of these outcomes leaves the sync waiting for the
     * timeout.
     */
    private void syncPedometerHeartRateSpo2() {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            progressSyncStep(UTESyncDataFlags.Flag.PEDOMETER);
            progressSyncStep(UTESyncDataFlags.Flag.HEART_RATE);
            progressSyncStep(UTESyncDataFlags.Flag.SPO2);
            return;
        }

        Date now = new Date();
        Date pastNumDays = DateHelpers.addDateDays(now, -7);
        // The time range is sent to the watch as Unix seconds cut to int. Seven days back is 7 ×
        // 86400 = 604800 seconds before now.
        int nowSeconds = (int) (now.getTime() / 1000);
        int pastSeconds = (int) (pastNumDays.getTime() / 1000);

        Thread syncThread = new Thread(() -> {
            Response<FitnessData> syncResponse = uteBleConnection.syncFitnessHistoryData(pastSeconds, nowSeconds);
            if (!syncResponse.isSuccess()) {
                progressSyncStep(UTESyncDataFlags.Flag.PEDOMETER);
                progressSyncStep(UTESyncDataFlags.Flag.HEART_RATE);
                progressSyncStep(UTESyncDataFlags.Flag.SPO2);
                return;
            }

            FitnessData data = syncResponse.getData();
            List<PedometerHistoryData> fetchedPedometerData = UTEPedometerMappers.convertUtePedometerItemsToTechnos(data.getStepData());
            List<HeartRateHistory> fetchedHeartRateData = UTEHeartRateMappers.convertUteHeartRateItemsToTechnos(data.getHeartRateData());
            List<OxygenationHistory> fetchedSpo2Data = UTESpo2Mappers.convertUteSpo2ItemsToTechnos(data.getOxygenData());

            List<PedometerHistoryData> storedPedometerData = PedometerHistoryRepository.getHistoryOfPeriod(pastNumDays, now);
            List<HeartRateHistory> storedHeartRateData = HeartRateHistoryRepository.getHistoryOfPeriod(pastNumDays, now);
            List<OxygenationHistory> storedSpo2Data = OxygenationHistoryRepository.getHistoryOfPeriod(pastNumDays, now);

            // Fetched pedometer and heart-rate readings are compared with the rows already stored
            // for the same seven-day window. The mapper splits them into rows to insert and rows
            // to update, and each list is written with its own repository call.
            ItemsInsertUpdate<PedometerHistoryData> insertUpdatePedometerData = UTEPedometerMappers.updateWithExistingItems(fetchedPedometerData, storedPedometerData);
            PedometerHistoryRepository.insert(insertUpdatePedometerData.itemsToInsert.toArray(new PedometerHistoryData[0]));
            PedometerHistoryRepository.update(insertUpdatePedometerData.itemsToUpdate.toArray(new PedometerHistoryData[0]));

            ItemsInsertUpdate<HeartRateHistory> insertUpdateHrData = UTEHeartRateMappers.updateWithExistingItems(fetchedHeartRateData, storedHeartRateData);
            HeartRateHistoryRepository.insert(insertUpdateHrData.itemsToInsert.toArray(new HeartRateHistory[0]));
            HeartRateHistoryRepository.update(insertUpdateHrData.itemsToUpdate.toArray(new HeartRateHistory[0]));

            // SpO2 is only appended: the readings returned by getNewSpo2 are inserted, and stored
            // readings are never updated.
            List<OxygenationHistory> newFetchedSpo2Data = UTESpo2Mappers.getNewSpo2(fetchedSpo2Data, storedSpo2Data);
            OxygenationHistoryRepository.insert(newFetchedSpo2Data.toArray(new OxygenationHistory[0]));

            progressSyncStep(UTESyncDataFlags.Flag.PEDOMETER);
            progressSyncStep(UTESyncDataFlags.Flag.HEART_RATE);
            progressSyncStep(UTESyncDataFlags.Flag.SPO2);
        });

        syncThread.start();
    }

    /**
     * Uses the same pattern for stress. One ranged device call runs on a new thread, the result is
     * split against stored rows into inserts and updates, and the STRESS flag is marked done on
     * both failure and success.
     */
    private void syncStressHistory() {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            progressSyncStep(UTESyncDataFlags.Flag.STRESS);
            return;
        }

        Date now = new Date();
        Date pastNumDays = DateHelpers.addDateDays(now, -7);
        int nowSeconds = (int) (now.getTime() / 1000);
        int pastSeconds = (int) (pastNumDays.getTime() / 1000);

        Thread syncThread = new Thread(() -> {
            Response<List<StressData>> syncResponse = uteBleConnection.syncStressHistoryData(pastSeconds, nowSeconds);
            if (!syncResponse.isSuccess()) {
                progressSyncStep(UTESyncDataFlags.Flag.STRESS);
                return;
            }

            List<StressHistory> fetchedStressData = UTEStressMappers.convertUteStressItemsToTechnos(syncResponse.getData());
            List<StressHistory> storedStressData = StressHistoryRepository.getHistoryOfPeriod(pastNumDays, now);
            ItemsInsertUpdate<StressHistory> insertUpdateStressData = UTEStressMappers.updateWithExistingItems(fetchedStressData, storedStressData);

            StressHistoryRepository.insert(insertUpdateStressData.itemsToInsert.toArray(new StressHistory[0]));
            StressHistoryRepository.update(insertUpdateStressData.itemsToUpdate.toArray(new StressHistory[0]));

            progressSyncStep(UTESyncDataFlags.Flag.STRESS);
        });

        syncThread.start();
    }

    /**
     * Fetches the last seven days of sleep sessions with their items and merges them with the
     * stored sessions of the same window. The SLEEP flag is marked done on failure as well as
     * after the writes.
     */
    private void syncSleepHistory() {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            progressSyncStep(UTESyncDataFlags.Flag.SLEEP);
            return;
        }

        Date now = new Date();
        Date pastNumDays = DateHelpers.addDateDays(now, -7);
        int nowSeconds = (int) (now.getTime() / 1000);
        int pastSeconds = (int) (pastNumDays.getTime() / 1000);

        Thread syncThread = new Thread(() -> {
            Response<List<SleepData>> syncResponse = uteBleConnection.syncSleepHistoryData(pastSeconds, nowSeconds);
            if (!syncResponse.isSuccess()) {
                progressSyncStep(UTESyncDataFlags.Flag.SLEEP);
                return;
            }

            List<SleepHistoryWithItems> fetchedSleepData = UTESleepMappers.convertUteSleepToTechnos(syncResponse.getData());
            List<SleepHistory> storedSleepData = SleepHistoryRepository.getSleepHistoryByPeriod(pastNumDays, now);
            ItemsInsertUpdate<SleepHistoryWithItems> insertUpdateSleepData = UTESleepMappers.updateWithExistingItems(fetchedSleepData, storedSleepData);

            List<SleepHistory> sleepHistoriesToInsert = insertUpdateSleepData.itemsToInsert.stream().map(item -> item.sleepHistory).collect(Collectors.toList());
            List<SleepHistory> sleepHistoriesToUpdate = insertUpdateSleepData.itemsToUpdate.stream().map(item -> item.sleepHistory).collect(Collectors.toList());

            // Sessions are written before their items, because the new ids of inserted sessions
            // are needed to link items to them. The returned ids are passed to
            // updateSleepIdsOfItems together with itemsToInsert.
            List<Long> insertedSleepHistoriesIds = SleepHistoryRepository.insert(sleepHistoriesToInsert.toArray(new SleepHistory[0]));
            SleepHistoryRepository.update(sleepHistoriesToUpdate.toArray(new SleepHistory[0]));

            List<Long> updatedSleepHistoryIds = sleepHistoriesToUpdate.stream().map(item -> item.id).collect(Collectors.toList());
            // Old items of each updated session are removed before its items are inserted again
            // below. Without this, an updated session would hold both the old and the new items.
            SleepHistoryItemRepository.deleteByIdsSleepHistory(sleepHistoriesToUpdate.stream().map(item -> item.id).collect(Collectors.toList()));

            UTESleepMappers.updateSleepIdsOfItems(insertUpdateSleepData.itemsToUpdate, updatedSleepHistoryIds);
            UTESleepMappers.updateSleepIdsOfItems(insertUpdateSleepData.itemsToInsert, insertedSleepHistoriesIds);

            // Items of inserted and updated sessions are written in a single call, after their
            // session ids have been set.
            SleepHistoryItem[] sleepHistoryItemsArray = Stream.concat(insertUpdateSleepData.itemsToInsert.stream(), insertUpdateSleepData.itemsToUpdate.stream())
                    .flatMap(item -> item.items.stream())
                    .toArray(SleepHistoryItem[]::new);

            SleepHistoryItemRepository.insert(sleepHistoryItemsArray);

            progressSyncStep(UTESyncDataFlags.Flag.SLEEP);
        });

        syncThread.start();
    }

    private void syncActivityHistory() {
        UteBleConnection uteBleConnection = getUteBleConnection();
        if (uteBleConnection == null) {
            progressSyncStep(UTESyncDataFlags.Flag.EXERCISE_HISTORY);
            return;
        }

        Date now = new Date();
        Date pastNumDays = DateHelpers.addDateDays(now, -7);
        int nowSeconds = (int) (now.getTime() / 1000);
        int pastSeconds = (int) (pastNumDays.getTime() / 1000);

        Thread syncThread = new Thread(() -> {
            Response<List<WorkoutData>> syncResponse = uteBleConnection.syncWorkoutHistoryData(pastSeconds, nowSeconds);
            if (!syncResponse.isSuccess()) {
                progressSyncStep(UTESyncDataFlags.Flag.EXERCISE_HISTORY);
                return;
            }

            // Workouts are converted with a fixed device name and the watch as their origin. They
            // are then split into inserts and updates against the stored activities of the same
            // seven days.
            List<ActivityHistoryData> fetchedActivityData = UTEActivityMappers.convertUteActivitiesToTechnos(syncResponse.getData(), AvailableDevices.TECHNOS_SPORTS_CALL.name, ActivityOrigin.WATCH);
            List<ActivityHistoryData> storedActivityData = ActivityHistoryRepository.getHistoryOfPeriod(pastNumDays, now);
            ItemsInsertUpdate<ActivityHistoryData> insertUpdateActivityData = UTEActivityMappers.updateWithExistingItems(fetchedActivityData, storedActivityData);

            ActivityHistoryRepository.insert(insertUpdateActivityData.itemsToInsert.toArray(new ActivityHistoryData[0]));
            ActivityHistoryRepository.update(insertUpdateActivityData.itemsToUpdate.toArray(new ActivityHistoryData[0]));
            progressSyncStep(UTESyncDataFlags.Flag.EXERCISE_HISTORY);
        });

        syncThread.start();
    }

    /**
     * Called once per category from the sync threads, or directly when disconnected. Under the
     * semaphore it records the flag only while a sync is active. When the last flag turns true, it
     * cancels the timer, clears the field so the timer task and later calls do nothing, and sends
     * "sync-finished".
     */
    private void progressSyncStep(UTESyncDataFlags.Flag flag) {
        try {
            this.semaphoreFinishSync.acquire();

            // This return still runs the finally block, so the permit is released on this path
            // too.
            if (finishSyncOnTimeoutTimer == null) return;

            this.syncFlags.updateFlagValue(flag, true);
            // For example, once pedometer, heart rate, SpO2, stress and sleep have reported, the
            // exercise-history call is the one that ends the sync.
            if (this.syncFlags.checkAllFlagsTrue()) {
                finishSyncOnTimeoutTimer.cancel();
                finishSyncOnTimeoutTimer = null;

                coreModule.sendEvent("sync-finished", null);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            this.semaphoreFinishSync.release();
        }
    }

    /**
     * Sends today's totals as three separate events with one field each, so the live pedometer,
     * calorie and distance listeners are updated from history data as well.
     */
    private void sendEventTodayPedometer(int pedometer, int calories, int distance) {
        WritableMap payload = Arguments.createMap();
        payload.putInt("pedometer", pedometer);
        this.coreModule.sendEvent("pedometer", payload);

        WritableMap caloriesPayload = Arguments.createMap();
        caloriesPayload.putInt("calorie", calories);
        this.coreModule.sendEvent("calories", caloriesPayload);

        WritableMap distancePayload = Arguments.createMap();
        distancePayload.putInt("distance", distance);
        this.coreModule.sendEvent("distance", distancePayload);
    }
}
