// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn;

import android.bluetooth.BluetoothDevice;
import com.crrepa.ble.conn.bean.*;
import com.crrepa.ble.conn.listener.*;
import com.crrepa.ble.conn.type.*;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;


public class CRPBleConnection {
    // What the watch holds and answers with (values set on the stand-in).
    public static int battery = 80;
    public static String firmwareVersion = "1.0.0";
    public static boolean acceptsCommands = true;
    public static CRPStepInfo liveSteps = new CRPStepInfo(0, 0, 0);
    public static final Map<CRPCategoryHistoryDay, List<Integer>> steps = new EnumMap<>(CRPCategoryHistoryDay.class);
    public static final Map<CRPCategoryHistoryDay, List<Integer>> distances = new EnumMap<>(CRPCategoryHistoryDay.class);
    public static final Map<CRPCategoryHistoryDay, List<Integer>> calories = new EnumMap<>(CRPCategoryHistoryDay.class);
    public static final Map<CRPHistoryDay, List<Integer>> heartRates = new EnumMap<>(CRPHistoryDay.class);
    public static final Map<CRPStressDate, List<Integer>> stress = new EnumMap<>(CRPStressDate.class);
    public static final List<CRPHistoryBloodOxygenInfo> bloodOxygen = new ArrayList<>();
    public static final List<CRPTrainingInfo> trainings = new ArrayList<>();
    public static CRPSleepInfo sleep = new CRPSleepInfo(0, new ArrayList<>());
    public static CRPWatchFaceLayoutInfo watchFaceLayout = new CRPWatchFaceLayoutInfo();
    public static int worldClockMaxCount = 4;
    // What the watch was sent.
    public static final List<CRPAlarmInfo> alarms = new ArrayList<>();
    public static final List<CRPMessageInfo> messages = new ArrayList<>();
    public static final List<CRPContactInfo> contacts = new ArrayList<>();
    public static final List<CRPWorldClockInfo> worldClocks = new ArrayList<>();
    public static CRPUserInfo userInfo;
    public static CRPDailyGoalsInfo dailyGoals;
    public static CRPTodayWeatherInfo todayWeather;
    public static CRPFutureWeatherInfo futureWeather;
    public static CRPPhysiologcalPeriodInfo physiologcalPeriod;
    public static CRPDrinkWaterPeriodInfo drinkWater;
    public static CRPPeriodTimeInfo doNotDisturb;
    public static CRPSedentaryReminderPeriodInfo sedentaryPeriod;
    public static boolean sedentaryReminder;
    public static boolean quickView;
    public static CRPPeriodTimeInfo quickViewTime = new CRPPeriodTimeInfo();
    public static boolean timingStress;
    public static int timingHeartRateInterval;
    public static byte timeSystem;
    public static byte metricSystem;
    public static int displayTime;
    public static int displayWatchFace;
    public static boolean cameraView;
    public static int findDeviceCount;
    public static boolean findingPhone;
    public static String songTitle;
    public static int musicPlayerState;
    public static int volume;
    public static int maxVolume;
    public static byte movementType;
    public static byte movementState;
    public static int callOffHookCount;
    public static long syncedTime;

    private final CRPBleDevice device;
    int state = 1;
    private CRPBleConnectionStateListener connectionStateListener;
    private CRPStepChangeListener stepChangeListener;
    private CRPStepsCategoryChangeListener stepsCategoryListener;
    private CRPCaloriesCategoryChangeListener caloriesCategoryListener;
    private CRPDistanceCategoryChangeListener distanceCategoryListener;
    private CRPTrainingChangeListener trainingListener;
    private CRPMovementStateListener movementStateListener;
    private CRPSleepChangeListener sleepChangeListener;
    private CRPHeartRateChangeListener heartRateChangeListener;
    private CRPDeviceBatteryListener deviceBatteryListener;
    private CRPBloodOxygenChangeListener bloodOxygenChangeListener;
    private CRPStressListener stressListener;
    private CRPPhoneOperationListener phoneOperationListener;
    private CRPFindPhoneListener findPhoneListener;
    private CRPCameraOperationListener cameraOperationListener;
    private CRPWorldClockListener worldClockListener;
    private CRPContactListener contactListener;

    CRPBleConnection(CRPBleDevice device) {
        this.device = device;
    }

    /** The watch answers on the SDK's Bluetooth thread, as the listeners expect (they read and write the database). */
    private static final java.util.concurrent.ExecutorService bluetoothThread = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CRP Bluetooth");
        thread.setDaemon(true);
        return thread;
    });

    /** The link's connection interval (Android's balanced one): one packet goes each way per connection event. */
    private static final long CONNECTION_INTERVAL_MS = 30;

    /**
     * The watch's reply comes over the link after the request has gone out: at least one connection interval after
     * it, in order, one at a time (each reply a connection interval after the one before).
     */
    private void answer(Runnable runnable) {
        // In this stub every reply, from all connections, waits a fixed 30 ms on one shared daemon
        // thread and runs in the order it was queued. An interrupted sleep drops that reply
        // without running it. No data crosses Bluetooth, so timing and order never depend on a
        // watch.
        bluetoothThread.execute(() -> {
            try {
                Thread.sleep(CONNECTION_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
            runnable.run();
        });
    }

    void changeState(int newState) {
        state = newState;
        CRPBleConnectionStateListener listener = connectionStateListener;
        if (listener != null) answer(() -> listener.onConnectionStateChange(newState));
    }

    public void setConnectionStateListener(CRPBleConnectionStateListener listener) {
        connectionStateListener = listener;
        // In this stub, setting the listener alone reports state 1 and then 2, marking the
        // connection connected about 60 ms later. No link is made; the state comes from these
        // queued replies, not from a watch.
        answer(() -> listener.onConnectionStateChange(1));
        answer(() -> {
            state = 2;
            listener.onConnectionStateChange(2);
        });
    }

    public void close() {
        connectionStateListener = null;
        state = 0;
    }

    public void reset() {
        alarms.clear();
        contacts.clear();
        changeState(0);
    }

    /**
     * In this stub removeBond does nothing and its argument is ignored, so any bond with the
     * device stays as it was.
     */
    public void removeBond(BluetoothDevice device) {
    }

    /**
     * In this stub only the phone's current time is stored; nothing is sent to a watch.
     */
    public void syncTime() {
        syncedTime = System.currentTimeMillis();
    }

    // Listeners
    public void setStepChangeListener(CRPStepChangeListener l) { stepChangeListener = l; }
    public void setStepsCategoryListener(CRPStepsCategoryChangeListener l) { stepsCategoryListener = l; }
    public void setCaloriesCategoryListener(CRPCaloriesCategoryChangeListener l) { caloriesCategoryListener = l; }
    public void setDistanceCategoryListener(CRPDistanceCategoryChangeListener l) { distanceCategoryListener = l; }
    public void setTrainingListener(CRPTrainingChangeListener l) { trainingListener = l; }
    public void setMovementStateListener(CRPMovementStateListener l) { movementStateListener = l; }
    public void setSleepChangeListener(CRPSleepChangeListener l) { sleepChangeListener = l; }
    public void setHeartRateChangeListener(CRPHeartRateChangeListener l) { heartRateChangeListener = l; }
    public void setDeviceBatteryListener(CRPDeviceBatteryListener l) { deviceBatteryListener = l; }
    public void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener l) { bloodOxygenChangeListener = l; }
    public void setStressListener(CRPStressListener l) { stressListener = l; }
    public void setPhoneOperationListener(CRPPhoneOperationListener l) { phoneOperationListener = l; }
    public void setFindPhoneListener(CRPFindPhoneListener l) { findPhoneListener = l; }
    public void setCameraOperationListener(CRPCameraOperationListener l) { cameraOperationListener = l; }
    public void setWorldClockListener(CRPWorldClockListener l) { worldClockListener = l; }
    public void setContactListener(CRPContactListener l) { contactListener = l; }

    // History queries, answered through the listeners
    public void syncStep() {
        CRPStepInfo info = liveSteps;
        if (stepChangeListener != null) answer(() -> stepChangeListener.onStepChange(info));
    }

    public void queryStepsCategory(CRPCategoryHistoryDay day) {
        CRPStepsCategoryInfo info = new CRPStepsCategoryInfo(day, 30, values(steps.get(day)));
        if (stepsCategoryListener != null) answer(() -> stepsCategoryListener.onStepsCategoryChange(info));
    }

    public void queryDistanceCategory(CRPCategoryHistoryDay day) {
        CRPDistanceCategoryInfo info = new CRPDistanceCategoryInfo(day, 30, values(distances.get(day)));
        if (distanceCategoryListener != null) answer(() -> distanceCategoryListener.onDistanceCategoryChange(info));
    }

    public void queryCaloriesCategory(CRPCategoryHistoryDay day) {
        CRPCaloriesCategoryInfo info = new CRPCaloriesCategoryInfo(day, 30, values(calories.get(day)));
        if (caloriesCategoryListener != null) answer(() -> caloriesCategoryListener.onCaloriesCategoryChange(info));
    }

    public void queryHistoryTraining() {
        List<CRPHistoryTrainingInfo> list = new ArrayList<>();
        for (CRPTrainingInfo training : trainings) list.add(new CRPHistoryTrainingInfo(training.getId(), training.getStartTime()));
        if (trainingListener != null) answer(() -> trainingListener.onHistoryTrainingChange(list));
    }

    public void queryTraining(int id) {
        for (CRPTrainingInfo training : trainings) {
            if (training.getId() == id || trainings.indexOf(training) == id && !hasTrainingId(id)) {
                if (trainingListener != null) answer(() -> trainingListener.onTrainingChange(training));
                return;
            }
        }
    }

    private static boolean hasTrainingId(int id) {
        for (CRPTrainingInfo training : trainings) if (training.getId() == id) return true;
        return false;
    }

    public void syncSleep() {
        CRPSleepInfo info = sleep;
        if (sleepChangeListener != null) answer(() -> sleepChangeListener.onSleepChange(info));
    }

    public void queryTodayHeartRate(int type) {
        queryHistoryTimingHeartRate(CRPHistoryDay.TODAY);
    }

    public void queryHistoryTimingHeartRate(CRPHistoryDay day) {
        CRPHeartRateInfo info = new CRPHeartRateInfo(day, 5, values(heartRates.get(day)));
        if (heartRateChangeListener != null) answer(() -> heartRateChangeListener.on24HourMeasureResult(info));
    }

    public void queryHistoryBloodOxygen() {
        List<CRPHistoryBloodOxygenInfo> list = new ArrayList<>(bloodOxygen);
        if (bloodOxygenChangeListener != null) answer(() -> bloodOxygenChangeListener.onHistoryBloodOxygen(list));
    }

    public void queryTimingStress(CRPStressDate date) {
        CRPTimingStressInfo info = new CRPTimingStressInfo(date, values(stress.get(date)));
        if (stressListener != null) answer(() -> stressListener.onTimingStressChange(info));
    }

    private static List<Integer> values(List<Integer> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    // Device
    public void queryDeviceBattery() {
        int value = battery;
        if (deviceBatteryListener != null) answer(() -> deviceBatteryListener.onDeviceBattery(value));
    }

    public void queryFrimwareVersion(CRPDeviceFirmwareVersionCallback callback) {
        String version = firmwareVersion;
        answer(() -> callback.onDeviceFirmwareVersion(version));
    }

    public void findDevice() {
        // In this stub finding the device only counts calls; no watch is signalled.
        findDeviceCount++;
    }

    public void startFindPhone() {
        findingPhone = true;
        if (findPhoneListener != null) answer(() -> findPhoneListener.onFindPhone());
    }

    public void enterCameraView() {
        cameraView = true;
    }

    public void exitCameraView() {
        cameraView = false;
    }

    public void sendCall0ffHook() {
        callOffHookCount++;
    }

    // Settings
    public void sendUserInfo(CRPUserInfo info) { if (acceptsCommands) userInfo = info; }
    public void sendDailyGoals(CRPDailyGoalsInfo info) { if (acceptsCommands) dailyGoals = info; }
    public void sendTimeSystem(byte value) { if (acceptsCommands) timeSystem = value; }
    public void sendMetricSystem(byte value) { if (acceptsCommands) metricSystem = value; }
    public void sendDisplayTime(int seconds) { if (acceptsCommands) displayTime = seconds; }
    public void sendDoNotDistrubTime(CRPPeriodTimeInfo info) { if (acceptsCommands) doNotDisturb = info; }
    public void sendDrinkWaterReminder(CRPDrinkWaterPeriodInfo info) { if (acceptsCommands) drinkWater = info; }
    public void sendPhysiologcalPeriod(CRPPhysiologcalPeriodInfo info) { if (acceptsCommands) physiologcalPeriod = info; }
    public void sendSedentaryReminderPeriod(CRPSedentaryReminderPeriodInfo info) { if (acceptsCommands) sedentaryPeriod = info; }
    public void sendSedentaryReminder(boolean enabled) { if (acceptsCommands) sedentaryReminder = enabled; }
    public void sendQuickView(boolean enabled) { if (acceptsCommands) quickView = enabled; }
    public void sendQuickViewTime(CRPPeriodTimeInfo info) { if (acceptsCommands) quickViewTime = info; }

    public void querySedentaryReminder(CRPSedentaryReminderCallback callback) {
        boolean value = sedentaryReminder;
        answer(() -> callback.onSedentaryReminder(value));
    }

    public void queryQuickView(CRPQuickViewCallback callback) {
        boolean value = quickView;
        answer(() -> callback.onQuickView(value));
    }

    public void queryQuickViewTime(CRPPeriodTimeCallback callback) {
        CRPPeriodTimeInfo value = quickViewTime;
        answer(() -> callback.onPeriodTime(0, value));
    }

    public void enableTimingStress() {
        if (acceptsCommands) timingStress = true;
    }

    public void disableTimingStress() {
        if (acceptsCommands) timingStress = false;
    }

    public void queryTimingStressState() {
        boolean value = timingStress;
        if (stressListener != null) answer(() -> stressListener.onTimingStressStateChange(value));
    }

    public void enableTimingMeasureHeartRate(int interval) {
        if (acceptsCommands) timingHeartRateInterval = interval;
    }

    public void disableTimingMeasureHeartRate() {
        if (acceptsCommands) timingHeartRateInterval = 0;
    }

    public void querySupportWorldClock() {
        CRPSupportWorldClockInfo info = new CRPSupportWorldClockInfo(worldClockMaxCount);
        if (worldClockListener != null) answer(() -> worldClockListener.onSupportWorldClock(info));
    }

    public void resetWorldClockList(byte[] ids) {
        worldClocks.clear();
    }

    public void sendWorldClock(CRPWorldClockInfo info) {
        if (!acceptsCommands) return;
        worldClocks.add(info);
        if (worldClockListener != null) answer(() -> worldClockListener.onWorldClock(info));
    }

    // Alarms, messages, weather, contacts
    public void deleteAllNewAlarm() { alarms.clear(); }
    public void sendNewAlarm(CRPAlarmInfo info) { if (acceptsCommands) alarms.add(info); }
    public void sendMessage(CRPMessageInfo info) { messages.add(info); }
    public void sendTodayWeather(CRPTodayWeatherInfo info) { todayWeather = info; }
    public void sendFutureWeather(CRPFutureWeatherInfo info) { futureWeather = info; }

    public void clearContact() {
        contacts.clear();
        answerContact(-1, true);
    }

    public void sendContact(CRPContactInfo info) {
        if (acceptsCommands) contacts.add(info);
        answerContact(info.getId(), acceptsCommands);
    }

    private void answerContact(int index, boolean saved) {
        CRPContactListener listener = contactListener;
        if (listener == null) return;
        answer(() -> {
            if (saved) listener.onSavedSuccess(index);
            else listener.onSavedFail(index);
        });
    }

    // Music
    public void sendSongTitle(String title) { songTitle = title; }
    public void setMusicPlayerState(int state) { musicPlayerState = state; }
    public void sendCurrentVolume(int value) { volume = value; }
    public void sendMaxVolume(int value) { maxVolume = value; }

    // Workout started from the phone
    public void startMovement(byte type) {
        movementType = type;
        CRPMovementStateListener listener = movementStateListener;
        if (listener == null) return;
        if (acceptsCommands) answer(() -> listener.onStartSuccess(type));
        else answer(() -> listener.onStartFailed(type));
    }

    public void setMovementState(byte newState) {
        movementState = newState;
        CRPMovementStateListener listener = movementStateListener;
        if (listener != null) answer(() -> listener.onMeasureState(newState & 0xFF));
    }

    // Watch faces
    public void sendDisplayWatchFace(byte id) { if (acceptsCommands) displayWatchFace = id; }

    public void sendJieliWatchFaceId(int id, boolean install) { displayWatchFace = id; }

    public void sendWatchFace(CRPWatchFaceInfo info, CRPWatchFaceTransListener listener, int timeoutSeconds) {
        transfer(info.getFile(), listener);
        // In this stub, success is reported whenever commands are accepted and the file is
        // non-null with nonzero length. No watch checks or installs the face. Because this runs
        // after transfer, the install reply is queued after that file's completion reply.
        if (acceptsCommands && info.getFile() != null && info.getFile().length() > 0) answer(() -> listener.onInstallStateChange(true));
    }

    public void queryWatchFaceLayout(CRPWatchFaceLayoutCallback callback) {
        CRPWatchFaceLayoutInfo info = watchFaceLayout;
        answer(() -> callback.onWatchFaceLayout(info));
    }

    public void sendWatchFaceBackground(CRPWatchFaceBackgroundInfo info, CRPFileTransListener listener) {
        // In this stub the background bitmap's contents are never read or sent. A null bitmap
        // gives a null file and so an error. Any other bitmap gives a placeholder file that only
        // lets the simulated transfer run.
        transfer(info.getBitmap() == null ? null : new java.io.File(""), listener);
    }

    public void sendWatchFaceLayout(CRPWatchFaceLayoutInfo info) {
        if (acceptsCommands) watchFaceLayout = info;
    }

    private void transfer(java.io.File file, CRPFileTransListener listener) {
        if (!acceptsCommands || file == null) {
            answer(() -> listener.onError(-1));
            return;
        }
        answer(listener::onTransProgressStarting);
        // In this stub progress is always 25, 50, 75 and 100, whatever the file's size. Each step
        // is queued as its own reply, so the four steps come roughly 30 ms apart.
        for (int progress = 25; progress <= 100; progress += 25) {
            int value = progress;
            answer(() -> listener.onTransProgressChanged(value));
        }
        answer(listener::onTransCompleted);
    }

    // What the watch does by itself
    public void watchPressesKey(int operation) {
        if (phoneOperationListener != null) answer(() -> phoneOperationListener.onOperationChange(operation));
    }

    public void watchTakesPhoto() {
        if (cameraOperationListener != null && cameraView) answer(() -> cameraOperationListener.onTakePhoto());
    }

    public void watchStopsFindingPhone() {
        findingPhone = false;
        if (findPhoneListener != null) answer(() -> findPhoneListener.onFindPhoneComplete());
    }

    public void watchReportsWorkout(CRPTrainingRealtimeInfo info) {
        if (trainingListener != null) answer(() -> trainingListener.onRealtimeTrainingChange(info));
    }

    public interface CRPDeviceFirmwareVersionCallback { void onDeviceFirmwareVersion(String version); }
    public interface CRPSedentaryReminderCallback { void onSedentaryReminder(boolean enabled); }
    public interface CRPQuickViewCallback { void onQuickView(boolean enabled); }
    public interface CRPPeriodTimeCallback { void onPeriodTime(int type, CRPPeriodTimeInfo info); }
    public interface CRPWatchFaceLayoutCallback { void onWatchFaceLayout(CRPWatchFaceLayoutInfo info); }
    public interface CRPPhoneOperationListener { void onOperationChange(int operation); }
}
