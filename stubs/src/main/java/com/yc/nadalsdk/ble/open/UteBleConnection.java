// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.ble.open;

import com.yc.nadalsdk.bean.*;
import com.yc.nadalsdk.listener.*;
import com.yc.nadalsdk.watchface.bean.*;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


/**
 * Answers each SDK call from the static fields above instead of from a watch, and no GATT traffic
 * or byte protocol takes place. Request methods wait in overTheLink and return a Response whose
 * success, and for most calls whose data, follow acceptsCommands. Setters record what was sent in
 * the public lists and fields. What the watch reports by itself (connection state changes,
 * contact-sync steps, upload progress and notifies) runs in order on the one daemon thread through
 * later.
 */
public class UteBleConnection {
    // What the watch holds and answers with (values set on the stand-in).
    public static boolean acceptsCommands = true;
    public static int battery = 80;
    public static String systemVersion = "A21V000100123";
    public static int deviceMonitorState;
    public static final List<StepData> steps = new ArrayList<>();
    public static final List<HeartRateData> heartRates = new ArrayList<>();
    public static final List<OxygenData> oxygen = new ArrayList<>();
    public static final List<StressData> stress = new ArrayList<>();
    public static final List<SleepData> sleeps = new ArrayList<>();
    public static final List<WorkoutData> workouts = new ArrayList<>();
    public static final List<Alarm> alarms = new ArrayList<>();
    public static final List<WatchFaceInfo.WatchFace> watchFaces = new ArrayList<>();
    public static final List<ImageWatchFaceConfig.ImageInfoConfig> images = new ArrayList<>();
    public static int imageMaxCount = 5;
    public static int watchFaceCount = 5;
    public static int screenType;
    // What the watch was sent.
    public static final List<MessageInfo> messages = new ArrayList<>();
    public static final List<ContactsInfo> contacts = new ArrayList<>();
    public static final List<SosCallInfo> sosContacts = new ArrayList<>();
    public static final List<Object> settings = new ArrayList<>();
    public static final List<GpsParamsConfig> gpsParams = new ArrayList<>();
    public static WorkoutRealTimeData workoutRealTimeData;
    public static DeviceOperatorConfig deviceOperator;
    public static TodayWeatherConfig todayWeather;
    public static FutureWeatherConfig futureWeather;
    public static int cameraStatus;
    public static boolean cameraPermission;
    public static boolean findPhoneSwitch;
    public static int resetCount;

    int state;
    /** The watch answers on the SDK's Bluetooth thread, as a real SDK calls back (its listeners write the database). */
    private static final ExecutorService bluetoothThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "UTE Bluetooth");
        thread.setDaemon(true);
        return thread;
    });
    /** A packet crosses the link no sooner than one connection interval after the one before it. */
    private static final long CONNECTION_INTERVAL_MS = 30;
    private static final Object link = new Object();
    private BleConnectStateListener connectStateListener;
    private DeviceNotifyListener deviceNotifyListener;
    private GattCallbackListener gattCallbackListener;

    void changeState(int newState) {
        state = newState;
        BleConnectStateListener listener = connectStateListener;
        if (listener != null) later(() -> listener.onConnecteStateChange(newState));
    }

    /** The link carries one packet at a time: the caller waits its turn and one connection interval. */
    private static void overTheLink() {
        synchronized (link) {
            try {
                Thread.sleep(CONNECTION_INTERVAL_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** What the watch sends by itself comes on the SDK's Bluetooth thread, in order, each over the link. */
    private static void later(Runnable callback) {
        bluetoothThread.execute(() -> {
            overTheLink();
            callback.run();
        });
    }

    /** The SDK's call returns once the watch's reply has come back over the link after the request went out. */
    private static <T> Response<T> answer(T data) {
        overTheLink();
        return new Response<>(acceptsCommands, acceptsCommands ? data : null);
    }

    private static Response<Boolean> store(Object setting) {
        if (acceptsCommands) settings.add(setting);
        return answer(acceptsCommands);
    }

    public void setConnectStateListener(BleConnectStateListener listener) { connectStateListener = listener; }
    public void setDeviceNotifyListener(DeviceNotifyListener listener) { deviceNotifyListener = listener; }
    /**
     * The listener is stored but never called here, since no GATT characteristic ever changes or
     * is written.
     */
    public void setOnGattCallbackListener(GattCallbackListener listener) { gattCallbackListener = listener; }

    // Device
    public Response<BatteryInfo> getBatteryInfo() { return answer(new BatteryInfo(battery)); }
    public Response<DeviceInfo> getDeviceInfo(DeviceInfoRequest request) { return answer(new DeviceInfo(request.isSystemVersion() ? systemVersion : null)); }
    public Response<DeviceOperator> getDeviceOperatorState() { return answer(new DeviceOperator(deviceMonitorState)); }
    public Response<Boolean> resetFactory(int type) { resetCount++; return store(type); }
    public Response<Boolean> setTimeClock(TimeClock config) { return store(config); }
    public Response<Boolean> setHonorAccount(HonorAccountConfig config) { return store(config); }

    // History
    public Response<FitnessData> syncFitnessHistoryData(int fromSeconds, int toSeconds) {
        return answer(new FitnessData(between(steps, fromSeconds, toSeconds), between(heartRates, fromSeconds, toSeconds), between(oxygen, fromSeconds, toSeconds)));
    }

    public Response<List<StressData>> syncStressHistoryData(int fromSeconds, int toSeconds) { return answer(between(stress, fromSeconds, toSeconds)); }
    public Response<List<SleepData>> syncSleepHistoryData(int fromSeconds, int toSeconds) { return answer(between(sleeps, fromSeconds, toSeconds)); }
    public Response<List<WorkoutData>> syncWorkoutHistoryData(int fromSeconds, int toSeconds) { return answer(new ArrayList<>(workouts)); }

    private static <T extends TimedData> List<T> between(List<T> items, int fromSeconds, int toSeconds) {
        List<T> result = new ArrayList<>();
        for (T item : items) if (item.getTime() >= fromSeconds && item.getTime() <= toSeconds) result.add(item);
        return result;
    }

    // Settings
    public Response<Boolean> setUserPhysicalInfo(UserPhysicalInfo info) { return store(info); }
    public Response<Boolean> setMotionGoal(MotionGoalConfig config) { return store(config); }
    public Response<Boolean> setTimeDisplay(TimeDisplay config) { return store(config); }
    public Response<Boolean> setLengthUnits(int unit) { return store("length:" + unit); }
    public Response<Boolean> setTemperatureUnit(int unit) { return store("temperature:" + unit); }
    public Response<Boolean> setDoNotDisturb(DoNotDisturbInfo info) { return store(info); }
    public Response<Boolean> setMenstrualCycleData(MenstrualCycleData data) { return store(data); }
    public Response<Boolean> setScreenOnDuration(int seconds) { return store("screen:" + seconds); }
    public Response<Boolean> setScreenAutoLight(boolean enabled) { return store("autoLight:" + enabled); }
    public Response<Boolean> setActivityRemind(ActivityRemind remind) { return store(remind); }
    public Response<Boolean> setContinuousHeartRate(boolean enabled) { return store("heartRate:" + enabled); }
    public Response<Boolean> setContinuousBloodOxygen(boolean enabled) { return store("spo2:" + enabled); }
    public Response<Boolean> setAutoStress(AutoStressConfig config) { return store(config); }
    public Response<Boolean> setNotificationConfig(NotificationConfig config) { return store(config); }

    // Alarms
    public Response<List<Alarm>> getAlarmList() { return answer(new ArrayList<>(alarms)); }

    public Response<Boolean> setAlarmList(List<Alarm> list) {
        if (acceptsCommands) {
            alarms.clear();
            alarms.addAll(list);
        }
        return answer(acceptsCommands);
    }

    // Messages, calls, weather, camera, find phone
    public Response<Boolean> sendMessage(MessageInfo info) {
        if (acceptsCommands) messages.add(info);
        return answer(acceptsCommands);
    }

    public Response<Boolean> notifyIncomingCall(int state) { return store("call:" + state); }
    public Response<Boolean> notifyIncomingCall(String name, String number) { return store("call:" + name + "," + number); }
    public Response<Boolean> setTodayWeather(TodayWeatherConfig config) { todayWeather = config; return answer(true); }
    public Response<Boolean> setFutureWeather(FutureWeatherConfig config) { futureWeather = config; return answer(true); }
    public Response<Boolean> setCameraStatus(int status) { cameraStatus = status; return answer(acceptsCommands); }
    public Response<Boolean> sendCameraPermission(boolean granted) { cameraPermission = granted; return answer(true); }
    public Response<Boolean> sendFindPhoneSwitchStatus(boolean enabled) { findPhoneSwitch = enabled; return answer(true); }
    public Response<Boolean> setResponseMusicControl() { return answer(true); }

    // Contacts
    public void syncContactsInfoToDevice(List<ContactsInfo> list, ContactsSyncListener listener) {
        if (acceptsCommands) {
            contacts.clear();
            contacts.addAll(list);
        }
        boolean accepted = acceptsCommands;
        later(() -> listener.onContactsSyncState(1));
        later(() -> listener.onContactsSyncProgress(100));
        later(() -> listener.onContactsSyncState(accepted ? 2 : 3));
    }

    public Response<Boolean> syncSosCallInfo(List<SosCallInfo> list) {
        if (acceptsCommands) {
            sosContacts.clear();
            sosContacts.addAll(list);
        }
        return answer(acceptsCommands);
    }

    // Workout
    /** Operator 1 starts a workout on the watch, which then reports that it began (operator 5). */
    public Response<Boolean> setDeviceOperator(DeviceOperatorConfig config) {
        if (acceptsCommands) deviceOperator = config;
        Response<Boolean> reply = answer(acceptsCommands);
        if (acceptsCommands && config.getOperatorType() == 1) watchNotifies(5890, new DeviceOperatorReport(5));
        return reply;
    }

    public Response<Boolean> setWorkoutRealTimeData(WorkoutRealTimeData data) { workoutRealTimeData = data; return answer(true); }

    public Response<Boolean> setGpsParams(List<GpsParamsConfig> list) { gpsParams.addAll(list); return answer(true); }

    // Watch faces
    public Response<WatchFaceInfo> getWatchFaceInfo(int type) { return answer(new WatchFaceInfo(new ArrayList<>(watchFaces))); }

    public Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace apply) {
        WatchFaceInfo.WatchFace face = null;
        for (WatchFaceInfo.WatchFace each : watchFaces) if (each.getId().equals(apply.getId())) face = each;
        overTheLink();
        if (face == null || !acceptsCommands) return new Response<>(false, null);
        if (apply.getOperate() == 2) {
            watchFaces.remove(face);
        } else {
            for (WatchFaceInfo.WatchFace each : watchFaces) each.setType(each.getType() & ~1);
            face.setType(face.getType() | 1);
        }
        return new Response<>(true, apply);
    }

    public Response<WatchFaceParams> getWatchFaceParams() { return answer(new WatchFaceParams(screenType, watchFaceCount)); }

    public Response<ImageWatchFace> getImageWatchFace() { return answer(new ImageWatchFace(new ArrayList<>(images), imageMaxCount, 0, watchFaceCount)); }

    public Response<Boolean> setImageWatchFace(ImageWatchFaceConfig config) {
        if (acceptsCommands) {
            images.clear();
            images.addAll(config.getImageInfoConfigList());
        }
        return answer(acceptsCommands);
    }

    public void uploadWatchFace(WatchFaceFile file, FileService.Callback callback) {
        upload(file.getFile(), callback, () -> watchFaces.add(new WatchFaceInfo.WatchFace(file.getWatchFaceId(), 0)));
    }

    public void uploadImageWatchFace(File file, int id, FileService.Callback callback) {
        upload(file, callback, () -> { });
    }

    /**
     * Unlike a real transfer, no bytes are read or sent: progress comes in four fixed quarters of
     * the file length, so 1000 bytes gives 250, 500, 750 and 1000, then onStored runs and
     * onCompleted follows. An empty file counts as a total of 1, so its progress still reaches the
     * total (0, 0, 0, 1).
     */
    private void upload(File file, FileService.Callback callback, Runnable onStored) {
        if (!acceptsCommands || file == null || !file.isFile()) {
            later(() -> callback.onFail(1, new java.io.IOException("file not accepted")));
            return;
        }
        int total = (int) Math.max(file.length(), 1);
        for (int part = 1; part <= 4; part++) {
            int sent = total * part / 4;
            later(() -> callback.onProgress(sent, total));
        }
        later(() -> {
            onStored.run();
            callback.onCompleted();
        });
    }

    // What the watch does by itself (a notify of the given type carrying its data)
    public void watchNotifies(int type, Object data) {
        DeviceNotifyListener listener = deviceNotifyListener;
        if (listener != null) later(() -> listener.onNotify(new UteBleDevice(UteBleClient.getUteBleClient().getBluetoothDevice()), new Notify(type, data)));
    }
}
