// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.ble.open;

import com.yc.utesdk.bean.*;
import com.yc.utesdk.listener.*;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


public class UteBleConnection {
    // What the watch holds and answers with (values set on the stand-in).
    public static boolean acceptsCommands = true;
    public static int battery = 80;
    public static String firmwareVersion = "LIFE_ULTRA_V1.0.0";
    public static final List<StepOneDayAllInfo> steps = new ArrayList<>();
    public static final List<SleepInfo> sleeps = new ArrayList<>();
    public static final List<HeartRateInfo> heartRates = new ArrayList<>();
    public static final List<MoodPressureFatigueInfo> stress = new ArrayList<>();
    public static final List<OxygenInfo> oxygen = new ArrayList<>();
    public static final List<SportsDataInfo> sports = new ArrayList<>();
    public static int currentSportsMode;
    // What the watch was sent.
    public static final List<Object> settings = new ArrayList<>();
    public static final List<AlarmClockInfo> alarms = new ArrayList<>();
    public static final List<String> notifications = new ArrayList<>();
    public static SevenDayWeatherInfo weather;
    public static MusicPushInfo song;
    public static SportsModeControlInfo sportsData;
    public static boolean cameraMode;
    public static boolean findPhone;
    public static int watchFaceMode;
    public static int whichWatchFace;
    public static String watchFaceFile;
    public static int resetCount;
    public static int callerInterfaceDisappearsCount;
    public static long syncedTime;

    int state;
    /** The watch answers on the SDK's Bluetooth thread, as a real SDK calls back (its listeners write the database). */
    private static final ExecutorService bluetoothThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BELBEDOR Bluetooth");
        thread.setDaemon(true);
        return thread;
    });
    private static final long CONNECTION_INTERVAL_MS = 30;
    private BleConnectStateListener connectStateListener;
    private SimpleCallbackListener simpleCallbackListener;
    private TodayTargetListener todayTargetListener;
    private HeartRateChangeListener heartRateChangeListener;
    private SleepChangeListener sleepChangeListener;
    private StepChangeListener stepChangeListener;
    private OxygenChangeListener oxygenChangeListener;
    private MoodPressureListener moodPressureListener;
    private DeviceMusicListener deviceMusicListener;
    private MultiSportsListener multiSportsListener;
    private MultiSportTargetListener multiSportTargetListener;
    private DeviceAlarmListener deviceAlarmListener;
    private DeviceCameraListener deviceCameraListener;
    private DeviceBatteryListener deviceBatteryListener;
    private CallSmsAppRemindListener callSmsAppRemindListener;
    private WatchFaceOnlineListener watchFaceOnlineListener;
    private WatchFaceCustomListener watchFaceCustomListener;

    void changeState(int newState) {
        state = newState;
        BleConnectStateListener listener = connectStateListener;
        if (listener != null) answer(() -> listener.onConnecteStateChange(newState));
    }

    /** An answer crosses the link one at a time, in order, no sooner than one connection interval after the packet before it. */
    private void answer(Runnable runnable) {
        bluetoothThread.execute(() -> {
            try {
                Thread.sleep(CONNECTION_INTERVAL_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            runnable.run();
        });
    }

    /** A setting command: the watch keeps it and answers with the command's status code. */
    private void setting(Object value, int status) {
        if (acceptsCommands) settings.add(value);
        boolean accepted = acceptsCommands;
        SimpleCallbackListener listener = simpleCallbackListener;
        if (listener != null) answer(() -> listener.onSimpleCallback(accepted, status));
    }

    public void setConnectStateListener(BleConnectStateListener l) { connectStateListener = l; }
    public void setSimpleCallbackListener(SimpleCallbackListener l) { simpleCallbackListener = l; }
    public void setTodayTargetListener(TodayTargetListener l) { todayTargetListener = l; }
    public void setHeartRateChangeListener(HeartRateChangeListener l) { heartRateChangeListener = l; }
    public void setSleepChangeListener(SleepChangeListener l) { sleepChangeListener = l; }
    public void setStepChangeListener(StepChangeListener l) { stepChangeListener = l; }
    public void setOxygenChangeListener(OxygenChangeListener l) { oxygenChangeListener = l; }
    public void setMoodPressureListener(MoodPressureListener l) { moodPressureListener = l; }
    public void setDeviceMusicListener(DeviceMusicListener l) { deviceMusicListener = l; }
    public void setMultiSportsListener(MultiSportsListener l) { multiSportsListener = l; }
    public void setMultiSportTargetListener(MultiSportTargetListener l) { multiSportTargetListener = l; }
    public void setDeviceAlarmListener(DeviceAlarmListener l) { deviceAlarmListener = l; }
    public void setDeviceCameraListener(DeviceCameraListener l) { deviceCameraListener = l; }
    public void setDeviceBatteryListener(DeviceBatteryListener l) { deviceBatteryListener = l; }
    public void setCallSmsAppRemindListener(CallSmsAppRemindListener l) { callSmsAppRemindListener = l; }
    public void setWatchFaceOnlineListener(WatchFaceOnlineListener l) { watchFaceOnlineListener = l; }
    public void setWatchFaceCustomListener(WatchFaceCustomListener l) { watchFaceCustomListener = l; }

    // Device
    public void syncDeviceTime() { syncedTime = System.currentTimeMillis(); }

    public void sendAccountId(int accountId) { settings.add("account:" + accountId); }

    /**
     * In this stub a factory reset only counts the call and clears alarms, while settings,
     * histories and the other fields stay; a reset through the SDK acts on the watch itself.
     */
    public void deviceFactoryDataReset() {
        resetCount++;
        alarms.clear();
    }

    public void queryDeviceBattery(DeviceBatteryListener listener) {
        int value = battery;
        answer(() -> {
            if (acceptsCommands) listener.queryDeviceBatterySuccess(value);
            else listener.queryDeviceBatteryFail();
        });
    }

    public void queryFirmwareVersion(DeviceFirmwareVersionListener listener) {
        String value = firmwareVersion;
        answer(() -> {
            if (acceptsCommands) listener.queryFirmwareVersionSuccess(value);
            else listener.queryFirmwareVersionFail();
        });
    }

    // History sync: each answers through its listener
    public void syncStepData(String since) {
        // Here since is ignored and the whole steps list is answered, copied at the time of the
        // call, as in the other sync methods below; the SDK reads the records from the watch over
        // Bluetooth instead.
        List<StepOneDayAllInfo> list = new ArrayList<>(steps);
        StepChangeListener l = stepChangeListener;
        if (l != null) answer(() -> l.onStepSyncSuccess(list));
    }

    public void syncSleepData(String since) {
        List<SleepInfo> list = new ArrayList<>(sleeps);
        SleepChangeListener l = sleepChangeListener;
        if (l != null) answer(() -> l.onSleepSyncSuccess(list));
    }

    public void syncHeartRateData(String since) {
        List<HeartRateInfo> list = new ArrayList<>(heartRates);
        HeartRateChangeListener l = heartRateChangeListener;
        if (l != null) answer(() -> l.onHeartRateSyncSuccess(list));
    }

    public void syncMoodPressureData(String since) {
        List<MoodPressureFatigueInfo> list = new ArrayList<>(stress);
        MoodPressureListener l = moodPressureListener;
        if (l != null) answer(() -> l.onMoodPressureSyncSuccess(list));
    }

    public void syncOxygenData(String since) {
        List<OxygenInfo> list = new ArrayList<>(oxygen);
        OxygenChangeListener l = oxygenChangeListener;
        if (l != null) answer(() -> l.onOxygenSyncSuccess(list));
    }

    public void syncMultipleSportsData(String since) {
        List<SportsDataInfo> list = new ArrayList<>(sports);
        MultiSportsListener l = multiSportsListener;
        if (l != null) answer(() -> l.onMultiSportsSyncSuccess(list));
    }

    public void activeMoodAlgorithm() { settings.add("moodAlgorithm"); }

    // Settings
    public void sedentaryRemind(SedentaryRemindInfo info) { setting(info, 18); }
    public void femaleMenstrualCycle(boolean enabled, String lastDate, int length, int cycle) { setting("menstrual:" + enabled + "," + lastDate + "," + length + "," + cycle, 23); }
    public void setDeviceUnitHourFormat(UnitHourFormatInfo info) { setting(info, 22); }
    public void doNotDisturb(DoNotDisturbInfo info) { setting(info, 21); }
    public void openDeviceFindPhone(boolean enabled) { if (acceptsCommands) findPhone = enabled; setting("findPhone:" + enabled, 15); }
    public void syncDeviceParameters(DeviceParametersInfo info) { setting(info, 13); }
    public void setMultiSportHeartRateWarning(MultiSportHeartRateWarningInfo info) { heartRateSetting(info); }
    public void setScreenOnTime(int seconds) { setting("screenOnTime:" + seconds, 30); }
    public void setHeartRateAutoTest(boolean enabled) { heartRateSetting("heartRateAuto:" + enabled); }

    public void setMoodPressureAutoTest(boolean enabled, int interval) {
        if (acceptsCommands) settings.add("stressAuto:" + enabled + "," + interval);
        boolean accepted = acceptsCommands;
        MoodPressureListener l = moodPressureListener;
        if (l != null) answer(() -> l.onMoodPressureStatus(accepted, 102));
    }

    public void setOxygenAutoTest(boolean enabled) {
        if (acceptsCommands) settings.add("spo2Auto:" + enabled);
        boolean accepted = acceptsCommands;
        OxygenChangeListener l = oxygenChangeListener;
        if (l != null) answer(() -> l.onOxygenStatus(accepted, 6));
    }

    /** A heart-rate setting: the watch answers on the heart-rate listener with flag 1. */
    private void heartRateSetting(Object value) {
        if (acceptsCommands) settings.add(value);
        boolean accepted = acceptsCommands;
        HeartRateChangeListener l = heartRateChangeListener;
        if (l != null) answer(() -> l.onHeartRateStatus(accepted, 1));
    }

    public void setDeviceAlarmClock(AlarmClockInfo info) {
        if (acceptsCommands) {
            alarms.removeIf(alarm -> alarm.alarmId == info.alarmId);
            alarms.add(info);
        }
        setting(info, 1);
        DeviceAlarmListener l = deviceAlarmListener;
        boolean accepted = acceptsCommands;
        if (l != null) answer(() -> l.onDeviceAlarmStatus(accepted, info.alarmId));
    }

    public void setTodayTarget(int type, boolean enabled, int value) {
        if (acceptsCommands) settings.add("target" + type + ":" + value);
        boolean accepted = acceptsCommands;
        TodayTargetListener l = todayTargetListener;
        if (l != null) answer(() -> l.onTodayTargetStatus(accepted, type));
    }

    /**
     * Weather here, like the song below, is only stored on a static field and sends nothing,
     * unlike the SDK, which pushes it to the watch.
     */
    public void setDeviceWeather(SevenDayWeatherInfo info) { weather = info; }

    public void setSongInformationToDevice(MusicPushInfo info) { song = info; }

    /** Shows a phone notification on the watch (type 0 is an incoming call). */
    public void sendNotificationToDevice(int type, String title, String content) {
        if (acceptsCommands) notifications.add(type + ":" + title + ":" + content);
    }

    public void callerInterfaceDisappears() { callerInterfaceDisappearsCount++; }

    public void openDeviceCameraMode(boolean open) {
        cameraMode = open;
        DeviceCameraListener l = deviceCameraListener;
        boolean accepted = acceptsCommands;
        if (l != null) answer(() -> l.onCameraStatus(accepted, open ? 1 : 0));
    }

    // Workout started from the phone
    public void startSports(int sportsMode, int interval) {
        boolean accepted = acceptsCommands;
        if (accepted) currentSportsMode = sportsMode;
        MultiSportsListener l = multiSportsListener;
        if (l != null) answer(() -> l.onMultiSportsStatus(accepted, 1, sportsMode));
    }

    public void pauseSports(SportsModeControlInfo info) { sportsStatus(info, 2); }
    public void continueSports(SportsModeControlInfo info) { sportsStatus(info, 3); }

    public void stopSports(int sportsMode) {
        currentSportsMode = 0;
        MultiSportsListener l = multiSportsListener;
        boolean accepted = acceptsCommands;
        if (l != null) answer(() -> l.onMultiSportsStatus(accepted, 4, sportsMode));
    }

    private void sportsStatus(SportsModeControlInfo info, int status) {
        sportsData = info;
        int mode = currentSportsMode;
        boolean accepted = acceptsCommands;
        MultiSportsListener l = multiSportsListener;
        if (l != null) answer(() -> l.onMultiSportsStatus(accepted, status, mode));
    }

    public void sendSportsDataToBle(SportsModeControlInfo info) { sportsData = info; }

    public void queryCurrentSports() {
        int mode = currentSportsMode;
        MultiSportsListener l = multiSportsListener;
        if (l != null) answer(() -> l.onQuerySportsMode(true, mode == 0 ? 0 : 1, mode));
    }

    public void setMultiSportTarget(int type, boolean enabled, int value) {
        if (acceptsCommands) settings.add("sportTarget" + type + ":" + value);
        boolean accepted = acceptsCommands;
        MultiSportTargetListener l = multiSportTargetListener;
        if (l != null) answer(() -> l.onMultiSportTargetStatus(accepted, type));
    }

    // Watch faces
    public void setWatchFaceMode(int mode) { watchFaceMode = mode; }
    public void setWhichWatchFace(int which) { whichWatchFace = which; }

    /** The watch reports its face slots; status 0: ready for a face of the mode set. */
    public void readDeviceWatchFaceConfiguration() {
        com.yc.utesdk.utils.open.SPUtil.getInstance().watchFaceConfigurationSuccess = true;
        WatchFaceOnlineListener l = watchFaceOnlineListener;
        if (l != null) answer(() -> l.onWatchFaceOnlineMaxCount(5));
        faceStatus(0);
    }

    /** The watch gets ready for a face file: status 2, or 1 when it refuses. */
    public void prepareSyncWatchFaceData() {
        faceStatus(acceptsCommands ? 2 : 1);
    }

    /** Answers a face status through the listener set for the face mode (1: custom, else online). */
    private void faceStatus(int status) {
        WatchFaceOnlineListener online = watchFaceOnlineListener;
        WatchFaceCustomListener custom = watchFaceCustomListener;
        if (watchFaceMode == 1 && custom != null) answer(() -> custom.onWatchFaceCustomStatus(status));
        else if (watchFaceMode != 1 && online != null) answer(() -> online.onWatchFaceOnlineStatus(status));
    }

    /** The face file goes over: progress, then status 5 once the watch shows it, 6 when it cannot take it. */
    public void syncWatchFaceOnlineData(String path) {
        // In this stub the path is only checked to be an existing file, never read or sent, and
        // the 100 progress answers come whatever its size; the SDK transfers the file to the
        // watch.
        WatchFaceOnlineListener l = watchFaceOnlineListener;
        if (l == null) return;
        if (!acceptsCommands || !new java.io.File(path).isFile()) {
            answer(() -> l.onWatchFaceOnlineStatus(6));
            return;
        }
        for (int progress = 1; progress <= 100; progress++) {
            int value = progress;
            answer(() -> l.onWatchFaceOnlineProgress(value));
        }
        answer(() -> {
            watchFaceFile = path;
            l.onWatchFaceOnlineStatus(5);
        });
    }

    /** Sends the custom face built by WatchFaceUtil. */
    public void sendCustomDial() {
        // No face data leaves the phone in this stub; it only plays 100 progress answers and then
        // status 5, where the SDK sends the custom dial to the watch.
        boolean accepted = acceptsCommands;
        WatchFaceCustomListener l = watchFaceCustomListener;
        if (l == null) return;
        if (!accepted) {
            answer(() -> l.onWatchFaceCustomStatus(6));
            return;
        }
        for (int progress = 1; progress <= 100; progress++) {
            int value = progress;
            answer(() -> l.onWatchFaceCustomProgress(value));
        }
        answer(() -> l.onWatchFaceCustomStatus(5));
    }

    // What the watch does by itself
    public void watchReportsSports(SportsRealDataInfo info) {
        MultiSportsListener l = multiSportsListener;
        if (l != null) answer(() -> l.onMultiSportsRealData(info));
    }

    public void watchPressesMusicKey(int type) {
        DeviceMusicListener l = deviceMusicListener;
        if (l != null) answer(() -> l.onDeviceMusicStatus(true, type));
    }

    public void watchPressesShutter() {
        DeviceCameraListener l = deviceCameraListener;
        if (l != null && cameraMode) answer(() -> l.onCameraStatus(true, 2));
    }

    public void watchChangesSportStatus(int sportState, int sportMode) {
        MultiSportsListener l = multiSportsListener;
        if (l != null) answer(() -> l.onSportStatusChange(sportState, sportMode));
    }

    public void watchRemindsCall(boolean enabled, int errorFlag) {
        CallSmsAppRemindListener l = callSmsAppRemindListener;
        if (l != null) answer(() -> l.onCallRemindStatus(enabled, errorFlag));
    }

    public void watchReportsBattery(int value) {
        DeviceBatteryListener l = deviceBatteryListener;
        if (l != null) answer(() -> l.queryDeviceBatterySuccess(value));
    }
}
