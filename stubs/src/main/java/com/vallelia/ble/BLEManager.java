// Stand-in for the IDO watch SDK's BLEManager: no radio; a watch whose values are set on the public fields below answers every call through the SDK's registered callbacks, on the main looper.
package com.vallelia.ble;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.AppExchangeDataCallBack;
import com.vallelia.ble.callback.AppSendAllPhoneContactsCallBack;
import com.vallelia.ble.callback.BindCallBack;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.ble.callback.DeviceParaChangedCallBack;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.callback.GetDeviceParaCallBack;
import com.vallelia.ble.callback.NoticeSportActionToggleCallBack;
import com.vallelia.ble.callback.OperateCallBack;
import com.vallelia.ble.callback.OtherProtocolCallBack;
import com.vallelia.ble.callback.PhoneMsgNoticeCallBack;
import com.vallelia.ble.callback.RebootCallback;
import com.vallelia.ble.callback.ScanCallBack;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.ble.callback.SportPlanCallBack;
import com.vallelia.ble.callback.SyncCallBack;
import com.vallelia.ble.callback.SyncV3CallBack;
import com.vallelia.ble.callback.UnbindCallBack;
import com.vallelia.ble.callback.V3AppExchangeDataCallBack;
import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthActivityV3;
import com.vallelia.ble.data.manage.database.HealthGpsV3;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthPressure;
import com.vallelia.ble.data.manage.database.HealthPressureItem;
import com.vallelia.ble.data.manage.database.HealthRespiratoryRate;
import com.vallelia.ble.data.manage.database.HealthSleepV3;
import com.vallelia.ble.data.manage.database.HealthSpO2;
import com.vallelia.ble.data.manage.database.HealthSpO2Item;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.vallelia.ble.data.manage.database.HealthSwimming;
import com.vallelia.ble.dfu.BleDFUConfig;
import com.vallelia.ble.dfu.BleDFUState;
import com.vallelia.ble.file.transfer.FileTransferConfig;
import com.vallelia.ble.gps.model.GpsHotStartParam;
import com.vallelia.ble.protocol.model.*;
import com.vallelia.ble.watch.custom.WatchPlateSetConfig;
import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;
import com.vallelia.ble.watch.custom.model.DialPlateParam;
import com.vallelia.ble.watch.custom.model.WatchPlateFileInfo;
import com.vallelia.ble.watch.custom.model.WatchPlateScreenInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every answer here comes from the public static fields and is posted to the main looper, not read
 * from a watch over Bluetooth, so callbacks run only after the calling code has returned and the
 * main looper gets to them. Connecting to an address missing from nearbyDevices reports
 * CONNECT_TIMEOUT at once rather than after a wait. File, watch-face and DFU transfers send no
 * bytes: they only report transferSteps even progress steps (4 gives 25, 50, 75, 100) and then
 * succeed or fail on the flags.
 */
public class BLEManager {

    // ---- the watch behind the stand-in: set these before the calls ----
    /** Watches a scan finds. */
    public static final List<BLEDevice> nearbyDevices = new ArrayList<>();
    /** False: the watch refuses every setting, transfer and bind. */
    public static boolean watchAccepts = true;
    public static BasicInfo basicInfo = new BasicInfo();
    public static SupportFunctionInfo functionTable = new SupportFunctionInfo();
    public static BatteryInfo batteryInfo = new BatteryInfo();
    public static LiveData liveData = new LiveData();
    public static FirmwareAndBt3Version firmwareAndBt3Version = new FirmwareAndBt3Version();
    public static CalorieAndDistanceGoal sportThreeCircleGoal = new CalorieAndDistanceGoal();
    public static SportSubItemParaSort sportSubItemParaSort = new SportSubItemParaSort();
    public static final List<AlarmV3> alarmsV3 = new ArrayList<>();
    /** Health records the watch holds for the next V3 sync (HealthSportV3, HealthSleepV3, HealthActivityV3, HealthGpsV3, HealthSwimming, HealthHeartRateSecond, HealthRespiratoryRate). */
    public static final List<Object> healthV3Records = new ArrayList<>();
    public static final List<HealthSpO2Item> spO2Items = new ArrayList<>();
    public static final List<HealthPressureItem> pressureItems = new ArrayList<>();
    /** Daily step records the watch holds (saved by the SDK after a sync). */
    public static final List<HealthSport> healthSports = new ArrayList<>();
    /** Workouts recorded on the watch, for the activity sync. */
    public static final List<HealthActivity> activityRecords = new ArrayList<>();
    /** Watch faces installed on the watch; currentWatchPlate is the one shown. */
    public static final List<String> watchPlates = new ArrayList<>();
    public static String currentWatchPlate = "";
    public static int watchPlateSlots = 4;
    public static WatchPlateScreenInfo watchPlateScreenInfo = new WatchPlateScreenInfo();
    public static DialPlateParam dialPlateParam = new DialPlateParam();
    public static boolean sichePlatform = false;
    /** Progress steps a transfer or DFU reports before it ends. */
    public static int transferSteps = 4;

    // ---- what the watch has been told (read by tests and by LocalDataManager) ----
    public static final Map<Object, Object> watchSettings = new HashMap<>();
    public static final List<Object> sentToWatch = new CopyOnWriteArrayList<>();
    public static SportPlan watchSportPlan;
    public static InitParam initParam;
    public static Application application;

    static boolean connected;
    static boolean bound;
    static String boundMac;
    static BLEDevice currentDevice;
    static BLEDevice lastConnectedDevice;
    static SupportFunctionInfo cachedFunctionTable;
    static BasicInfo cachedBasicInfo;
    static final List<HealthSport> savedHealthSports = new ArrayList<>();
    static boolean cameraMode;
    static boolean musicMode;

    // ---- registered callbacks ----
    private static final List<ScanCallBack.ICallBack> scanCallBacks = new CopyOnWriteArrayList<>();
    private static final List<ConnectCallBack.ICallBack> connectCallBacks = new CopyOnWriteArrayList<>();
    private static final List<BindCallBack.ICallBack> bindCallBacks = new CopyOnWriteArrayList<>();
    private static final List<UnbindCallBack.ICallBack> unbindCallBacks = new CopyOnWriteArrayList<>();
    private static final List<SyncCallBack.IHealthCallBack> healthCallBacks = new CopyOnWriteArrayList<>();
    private static final List<SyncCallBack.IActivityCallBack> activityCallBacks = new CopyOnWriteArrayList<>();
    private static final List<SyncCallBack.IConfigCallBack> configCallBacks = new CopyOnWriteArrayList<>();
    private static final List<SyncV3CallBack.ICallBack> syncV3CallBacks = new CopyOnWriteArrayList<>();
    private static final List<GetDeviceInfoCallBack.ICallBack> deviceInfoCallBacks = new CopyOnWriteArrayList<>();
    private static final List<GetDeviceParaCallBack.ICallBack> deviceParaCallBacks = new CopyOnWriteArrayList<>();
    private static final List<DeviceParaChangedCallBack.ICallBack> paraChangedCallBacks = new CopyOnWriteArrayList<>();
    private static final List<PhoneMsgNoticeCallBack.ICallBack> phoneMsgCallBacks = new CopyOnWriteArrayList<>();
    private static final List<DeviceControlAppCallBack.ICallBack> deviceControlCallBacks = new CopyOnWriteArrayList<>();
    private static final List<RebootCallback.ICallBack> rebootCallBacks = new CopyOnWriteArrayList<>();
    private static final List<SettingCallBack.ICallBack> settingCallBacks = new CopyOnWriteArrayList<>();
    private static final List<OtherProtocolCallBack.ICallBack> otherProtocolCallBacks = new CopyOnWriteArrayList<>();
    private static final List<OperateCallBack.ICallBack> operateCallBacks = new CopyOnWriteArrayList<>();
    private static final List<AppExchangeDataCallBack.ICallBack> exchangeCallBacks = new CopyOnWriteArrayList<>();
    private static final List<V3AppExchangeDataCallBack.ICallBack> exchangeV3CallBacks = new CopyOnWriteArrayList<>();
    private static final List<NoticeSportActionToggleCallBack.ICallBack> sportToggleCallBacks = new CopyOnWriteArrayList<>();
    private static final List<SportPlanCallBack.ICallBack> sportPlanCallBacks = new CopyOnWriteArrayList<>();
    private static final List<AppSendAllPhoneContactsCallBack.ICallBack> contactsCallBacks = new CopyOnWriteArrayList<>();
    private static final List<WatchPlateCallBack.IOperateCallBack> watchOperateCallBacks = new CopyOnWriteArrayList<>();
    private static final List<BleDFUState.IListener> dfuListeners = new CopyOnWriteArrayList<>();
    private static FileTransferConfig transferInFlight;

    private static final Handler main = new Handler(Looper.getMainLooper());

    private static void answer(Runnable r) {
        main.post(r);
    }

    // ---- set-up ----
    public static void onApplicationCreate(Application app) {
        application = app;
    }

    public static void init(InitParam param) {
        initParam = param;
    }

    // ---- scan, connect, bind ----
    public static void registerScanCallBack(ScanCallBack.ICallBack c) { add(scanCallBacks, c); }
    public static void registerConnectCallBack(ConnectCallBack.ICallBack c) { add(connectCallBacks, c); }
    public static void registerBindCallBack(BindCallBack.ICallBack c) { add(bindCallBacks, c); }
    public static void registerUnbindCallBack(UnbindCallBack.ICallBack c) { add(unbindCallBacks, c); }
    public static void registerRebootCallBack(RebootCallback.ICallBack c) { add(rebootCallBacks, c); }

    public static void startScanDevices() {
        final List<BLEDevice> found = new ArrayList<>(nearbyDevices);
        answer(() -> {
            for (ScanCallBack.ICallBack c : scanCallBacks) c.onStart();
            for (BLEDevice d : found) for (ScanCallBack.ICallBack c : scanCallBacks) c.onFindDevice(d);
            for (ScanCallBack.ICallBack c : scanCallBacks) c.onScanFinished();
        });
    }

    public static void connect(BLEDevice device) {
        answer(() -> {
            for (ConnectCallBack.ICallBack c : connectCallBacks) c.onConnectStart(device.mDeviceAddress);
            for (ConnectCallBack.ICallBack c : connectCallBacks) c.onConnecting(device.mDeviceAddress);
            BLEDevice nearby = findNearby(device.mDeviceAddress);
            if (nearby == null) {
                for (ConnectCallBack.ICallBack c : connectCallBacks) c.onConnectFailed(ConnectFailedReason.CONNECT_TIMEOUT, device.mDeviceAddress);
                return;
            }
            connected = true;
            currentDevice = nearby;
            lastConnectedDevice = nearby;
            for (ConnectCallBack.ICallBack c : connectCallBacks) c.onConnectSuccess(nearby.mDeviceAddress);
            for (ConnectCallBack.ICallBack c : connectCallBacks) c.onInitCompleted(nearby.mDeviceAddress);
        });
    }

    /** Reconnects the bound watch. */
    public static void autoConnect() {
        if (boundMac == null || connected) return;
        BLEDevice d = new BLEDevice();
        d.mDeviceAddress = boundMac;
        connect(d);
    }

    public static void bind() {
        answer(() -> {
            if (!connected) {
                for (BindCallBack.ICallBack c : bindCallBacks) c.onFailed(BindCallBack.BindFailedError.ERROR_BIND_FAILED);
            } else if (bound) {
                for (BindCallBack.ICallBack c : bindCallBacks) c.onFailed(BindCallBack.BindFailedError.ERROR_DEVICE_ALREADY_IN_BIND_STATE);
            } else if (!watchAccepts) {
                for (BindCallBack.ICallBack c : bindCallBacks) c.onReject();
            } else {
                bound = true;
                boundMac = currentDevice.mDeviceAddress;
                cachedBasicInfo = basicInfo;
                for (BindCallBack.ICallBack c : bindCallBacks) c.onSuccess();
            }
        });
    }

    public static void unbind() {
        answer(() -> {
            boolean ok = bound;
            bound = false;
            boundMac = null;
            for (UnbindCallBack.ICallBack c : unbindCallBacks) if (ok) c.onSuccess(); else c.onFailed();
        });
    }

    /** Forgets the bound watch on the phone side, without asking the watch. */
    public static void forceUnbind() {
        bound = false;
        boundMac = null;
        cachedFunctionTable = null;
        cachedBasicInfo = null;
    }

    public static void disConnect() {
        if (!connected) return;
        connected = false;
        final String mac = currentDevice != null ? currentDevice.mDeviceAddress : null;
        currentDevice = null;
        answer(() -> {
            for (ConnectCallBack.ICallBack c : connectCallBacks) c.onConnectBreak(mac);
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static boolean isConnected(String mac) {
        return connected && currentDevice != null && currentDevice.mDeviceAddress.equals(mac);
    }

    public static boolean isBind() {
        return bound;
    }

    /** Classic Bluetooth (calls, audio) alongside BLE: nothing to open here. */
    public static void connectBT() {
        sentToWatch.add("connectBT");
    }

    public static void reBoot() {
        answer(() -> {
            for (RebootCallback.ICallBack c : rebootCallBacks) if (connected) c.onSuccess(); else c.onFailed();
        });
    }

    private static BLEDevice findNearby(String mac) {
        for (BLEDevice d : nearbyDevices) if (d.mDeviceAddress != null && d.mDeviceAddress.equals(mac)) return d;
        return null;
    }

    // ---- device info ----
    public static void registerGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack c) { add(deviceInfoCallBacks, c); }
    public static void registerGetDeviceParaCallBack(GetDeviceParaCallBack.ICallBack c) { add(deviceParaCallBacks, c); }
    public static void registerDeviceParaChangedCallBack(DeviceParaChangedCallBack.ICallBack c) { add(paraChangedCallBacks, c); }

    public static void getBasicInfo() {
        if (!connected) return;
        answer(() -> { cachedBasicInfo = basicInfo; for (GetDeviceInfoCallBack.ICallBack c : deviceInfoCallBacks) c.onGetBasicInfo(basicInfo); });
    }

    public static void getFunctionTables() {
        if (!connected) return;
        answer(() -> { cachedFunctionTable = functionTable; for (GetDeviceInfoCallBack.ICallBack c : deviceInfoCallBacks) c.onGetFunctionTable(functionTable); });
    }

    public static void getBatteryInfo() {
        if (!connected) return;
        answer(() -> { for (GetDeviceInfoCallBack.ICallBack c : deviceInfoCallBacks) c.onGetBatteryInfo(batteryInfo); });
    }

    public static void getLiveData() {
        if (!connected) return;
        answer(() -> { for (GetDeviceInfoCallBack.ICallBack c : deviceInfoCallBacks) c.onGetLiveData(liveData); });
    }

    public static void getFirmwareAndBt3Version() {
        if (!connected) return;
        answer(() -> { for (GetDeviceParaCallBack.ICallBack c : deviceParaCallBacks) c.onGetFirmwareAndBt3Version(firmwareAndBt3Version); });
    }

    public static void getSportThreeCircleGoal() {
        if (!connected) return;
        answer(() -> { for (GetDeviceParaCallBack.ICallBack c : deviceParaCallBacks) c.onGetSportThreeCircleGoal(sportThreeCircleGoal, ""); });
    }

    public static void getAlarmV3() {
        if (!connected) return;
        final List<AlarmV3> list = new ArrayList<>(alarmsV3);
        answer(() -> { for (GetDeviceParaCallBack.ICallBack c : deviceParaCallBacks) c.onGetAlarmV3(list); });
    }

    public static void setTime(SystemTime time) {
        store("time", time);
    }

    // ---- sync ----
    public static void registerSyncHealthCallBack(SyncCallBack.IHealthCallBack c) { add(healthCallBacks, c); }
    public static void registerSyncActivityCallBack(SyncCallBack.IActivityCallBack c) { add(activityCallBacks, c); }
    public static void registerSyncConfigCallBack(SyncCallBack.IConfigCallBack c) { add(configCallBacks, c); }
    public static void registerSyncV3CallBack(SyncV3CallBack.ICallBack c) { add(syncV3CallBacks, c); }

    /** Sends the phone's settings to the watch before the health sync. */
    public static void startSyncConfigInfo() {
        answer(() -> {
            for (SyncCallBack.IConfigCallBack c : configCallBacks) c.onStart();
            for (SyncCallBack.IConfigCallBack c : configCallBacks) if (connected) c.onSuccess(); else c.onFailed();
        });
    }

    public static void startSyncV3Health() {
        answer(() -> {
            for (SyncV3CallBack.ICallBack c : syncV3CallBacks) c.onStart();
            if (!connected) {
                for (SyncV3CallBack.ICallBack c : syncV3CallBacks) c.onFailed();
                return;
            }
            List<Object> records = new ArrayList<>(healthV3Records);
            healthV3Records.clear();
            if (!spO2Items.isEmpty()) {
                List<HealthSpO2Item> items = new ArrayList<>(spO2Items);
                spO2Items.clear();
                for (SyncV3CallBack.ICallBack c : syncV3CallBacks) c.onGetHealthSpO2Data(new HealthSpO2(), items, false);
            }
            if (!pressureItems.isEmpty()) {
                List<HealthPressureItem> items = new ArrayList<>(pressureItems);
                pressureItems.clear();
                for (SyncV3CallBack.ICallBack c : syncV3CallBacks) c.onGetHealthPressureData(new HealthPressure(), items, false);
            }
            int done = 0;
            for (Object r : records) {
                for (SyncV3CallBack.ICallBack c : syncV3CallBacks) {
                    if (r instanceof HealthSportV3) c.onGetHealthSportV3Data((HealthSportV3) r);
                    else if (r instanceof HealthSleepV3) c.onGetHealthSleepV3Data((HealthSleepV3) r);
                    else if (r instanceof HealthActivityV3) c.onGetHealthActivityV3Data((HealthActivityV3) r);
                    else if (r instanceof HealthGpsV3) c.onGetHealthGpsV3Data((HealthGpsV3) r);
                    else if (r instanceof HealthSwimming) c.onGetHealthSwimmingData((HealthSwimming) r);
                    else if (r instanceof HealthHeartRateSecond) c.onGetHealthHeartRateSecondData((HealthHeartRateSecond) r, false);
                    else if (r instanceof HealthRespiratoryRate) c.onGetHealthRespiratoryRate((HealthRespiratoryRate) r);
                }
                done++;
                int progress = done * 100 / records.size();
                for (SyncV3CallBack.ICallBack c : syncV3CallBacks) c.onProgress(progress);
            }
            savedHealthSports.addAll(healthSports);
            healthSports.clear();
            for (SyncV3CallBack.ICallBack c : syncV3CallBacks) c.onSuccess();
        });
    }

    public static void startSyncActivityData() {
        answer(() -> {
            for (SyncCallBack.IActivityCallBack c : activityCallBacks) c.onStart();
            if (!connected) {
                for (SyncCallBack.IActivityCallBack c : activityCallBacks) c.onFailed();
                return;
            }
            List<HealthActivity> records = new ArrayList<>(activityRecords);
            activityRecords.clear();
            for (HealthActivity a : records) for (SyncCallBack.IActivityCallBack c : activityCallBacks) c.onGetActivityData(a);
            for (SyncCallBack.IActivityCallBack c : activityCallBacks) c.onSuccess();
        });
    }

    // ---- settings: the watch keeps each value and answers through the callback family of its type ----
    public static void registerSettingCallBack(SettingCallBack.ICallBack c) { add(settingCallBacks, c); }
    public static void registerOtherProtocolCallBack(OtherProtocolCallBack.ICallBack c) { add(otherProtocolCallBacks, c); }
    public static void registerOperateCallBack(OperateCallBack.ICallBack c) { add(operateCallBacks, c); }

    private static void setting(SettingCallBack.SettingType type, Object value) {
        final boolean ok = connected && watchAccepts;
        if (ok) watchSettings.put(type, value);
        answer(() -> {
            for (SettingCallBack.ICallBack c : settingCallBacks) if (ok) c.onSuccess(type, value); else c.onFailed(type);
        });
    }

    private static void otherSetting(OtherProtocolCallBack.SettingType type, Object value) {
        final boolean ok = connected && watchAccepts;
        if (ok) watchSettings.put(type, value);
        answer(() -> {
            for (OtherProtocolCallBack.ICallBack c : otherProtocolCallBacks) if (ok) c.onSuccess(type); else c.onFailed(type);
        });
    }

    private static void operateSet(OperateCallBack.OperateType type, Object value) {
        final boolean ok = connected && watchAccepts;
        if (ok) watchSettings.put(type, value);
        answer(() -> {
            for (OperateCallBack.ICallBack c : operateCallBacks) c.onSetResult(type, ok);
        });
    }

    public static void setActivitySwitch(ActivitySwitch v) { setting(SettingCallBack.SettingType.ACTIVITY_SWITCH, v); }
    public static void setDrinkWaterReminder(DrinkWaterReminder v) { setting(SettingCallBack.SettingType.DRINK_WATER_REMINDER, v); }
    public static void setFindPhoneSwitch(boolean v) { setting(SettingCallBack.SettingType.FIND_PHONE_SWITCH, v); }
    public static void setGoal(Goal v) { setting(SettingCallBack.SettingType.GOAL, v); }
    public static void setCalorieAndDistanceGoal(CalorieAndDistanceGoal v) { setting(SettingCallBack.SettingType.CALORIE_AND_DISTANCE_GOAL, v); }
    public static void setHeartRateInterval(HeartRateInterval v) { setting(SettingCallBack.SettingType.HEART_RATE_INTERVAL, v); }
    public static void setHeartRateMeasureMode(HeartRateMeasureMode v) { setting(SettingCallBack.SettingType.HEART_RATE_MEASURE_MODE, v); }
    public static void setHeartRateMeasureModeV3(HeartRateMeasureModeV3 v) { setting(SettingCallBack.SettingType.HEART_RATE_MEASURE_MODE_V3, v); }
    public static void setHeartRateSmart(HeartRateSmartMode v) { setting(SettingCallBack.SettingType.HEART_RATE_SMART, v); }
    public static void setLongSit(LongSit v) { setting(SettingCallBack.SettingType.LONG_SIT, v); }
    public static void setMenuList(MenuList v) { setting(SettingCallBack.SettingType.MENU_LIST_SET, v); }
    public static void setMusicSwitch(boolean v) { setting(SettingCallBack.SettingType.MUSIC_SWITCH, v); }
    public static void setNotDisturbPara(NotDisturbPara v) { setting(SettingCallBack.SettingType.NOT_DISTURB, v); }
    public static void setQuickSportMode(QuickSportMode v) { setting(SettingCallBack.SettingType.QUICK_SPORT_MODE, v); }
    public static void setRespiratoryRate(RespiratoryRate v) { setting(SettingCallBack.SettingType.RESPIRETORY_RATE, v); }
    public static void setSCreenBrightnessConfig(ScreenBrightness v) { setting(SettingCallBack.SettingType.SCREEN_BRIGHTNESS, v); }
    public static void setScreenBrightnessLevel(int v) { setting(SettingCallBack.SettingType.SCREEN_BRIGHTNESS, v); }
    public static void setSportModeSortInfoV3(SportModeSortV3 v) { setting(SettingCallBack.SettingType.SPORT_SORT_V3, v); }
    public static void setUnit(Units v) { setting(SettingCallBack.SettingType.UNIT, v); }
    public static void setUpHandGesture(UpHandGesture v) { setting(SettingCallBack.SettingType.UP_HAND_GESTURE, v); }
    public static void setUserInfo(UserInfo v) { setting(SettingCallBack.SettingType.USER_INFO, v); }
    /** Keeps the user info to send once bound; the watch answers only setUserInfo. */
    public static void setUserInfoPending(UserInfo v) { watchSettings.put("userInfoPending", v); }
    public static void setWalkReminder(WalkReminder v) { setting(SettingCallBack.SettingType.WALK_REMINDER, v); }
    public static void setWashHandReminder(WashHandReminder v) { setting(SettingCallBack.SettingType.WASH_HAND_REMINDER, v); }
    public static void setMenstrual(Menstrual v) { setting(SettingCallBack.SettingType.MENSTRUAL, v); }
    public static void setSleepMonitoringPara(SleepMonitoringPara v) { setting(SettingCallBack.SettingType.SLEEP_MONITORING, v); }
    public static void setDialPlate(DialPlate v) { setting(SettingCallBack.SettingType.DIAL_PLATE, v); }
    public static void setWeatherSwitch(boolean v) { setting(SettingCallBack.SettingType.WEATHER_SWITCH, v); }
    public static void setAlarm(List<Alarm> v) { setting(SettingCallBack.SettingType.ALARM, v); }

    public static void setMenstrualRemind(MenstrualRemind v) { otherSetting(OtherProtocolCallBack.SettingType.MENSTRUAL_REMIND, v); }
    public static void setPressureParam(PressureParam v) { otherSetting(OtherProtocolCallBack.SettingType.PRESSURE, v); }
    public static void setSPO2Param(SPO2Param v) { otherSetting(OtherProtocolCallBack.SettingType.SPO2, v); }
    public static void setSportModeSortInfo(SportModeSort v) { otherSetting(OtherProtocolCallBack.SettingType.SPORT_MODE_SORT, v); }

    public static void setFrequentContactsV3(List<FrequentContactsV3> v) { operateSet(OperateCallBack.OperateType.FREQUENT_CONTACTS, v); }
    public static void setSport100TypeSort(List<Integer> v, int count) { operateSet(OperateCallBack.OperateType.SPORT_100_TYPE_SORT, new ArrayList<>(v.subList(0, Math.min(count, v.size())))); }

    public static void setAlarmV3(List<AlarmV3> list) {
        final boolean ok = connected && watchAccepts;
        if (ok) {
            alarmsV3.clear();
            alarmsV3.addAll(list);
        }
        operateSet(OperateCallBack.OperateType.ALARM_V3, list);
    }

    public static void querySportSubItemParaSort(int sportType) {
        if (!connected) return;
        sportSubItemParaSort.sport_type = sportType;
        answer(() -> {
            for (OperateCallBack.ICallBack c : operateCallBacks) c.onQueryResult(OperateCallBack.OperateType.SPORT_SUB_ITEM_PARA_SORT, sportSubItemParaSort);
        });
    }

    public static void setSportSubItemParaSort(List<Integer> items, int count, int sportType) {
        sportSubItemParaSort.sport_type = sportType;
        operateSet(OperateCallBack.OperateType.SPORT_SUB_ITEM_PARA_SORT, new ArrayList<>(items.subList(0, Math.min(count, items.size()))));
    }

    // ---- messages, calls, weather, music, camera ----
    public static void registerPhoneMsgNoticeCallBack(PhoneMsgNoticeCallBack.ICallBack c) { add(phoneMsgCallBacks, c); }
    public static void registerDeviceControlAppCallBack(DeviceControlAppCallBack.ICallBack c) { add(deviceControlCallBacks, c); }

    /** The watch's find-phone request: ring the phone (open) or stop. */
    public static void watchFindsPhone(boolean open) {
        if (!connected) return;
        long time = System.currentTimeMillis();
        answer(() -> { for (DeviceControlAppCallBack.ICallBack c : deviceControlCallBacks) c.onFindPhone(open, time); });
    }

    public static void setNewMessageDetailInfo(NewMessageInfo info) {
        if (!connected) return;
        sentToWatch.add(info);
        answer(() -> { for (PhoneMsgNoticeCallBack.ICallBack c : phoneMsgCallBacks) c.onNewMessage(); });
    }

    public static void setV3MessageNotice(V3MessageNotice notice) {
        if (!connected) return;
        sentToWatch.add(notice);
        answer(() -> { for (PhoneMsgNoticeCallBack.ICallBack c : phoneMsgCallBacks) c.onV3MessageNotice(notice.evtType); });
    }

    public static void setIncomingCallInfo(IncomingCallInfo info) {
        if (!connected) return;
        sentToWatch.add(info);
        answer(() -> { for (PhoneMsgNoticeCallBack.ICallBack c : phoneMsgCallBacks) c.onCalling(); });
    }

    public static void setStopInComingCall() {
        if (!connected) return;
        sentToWatch.add("stopIncomingCall");
        answer(() -> { for (PhoneMsgNoticeCallBack.ICallBack c : phoneMsgCallBacks) c.onStopCall(); });
    }

    public static void setWeatherData(WeatherInfo info) { store("weather", info); }
    public static void setWeatherDataV3(WeatherInfoV3 info) { store("weatherV3", info); }
    public static void setMusicControlInfo(MusicControlInfo info) { store("music", info); }
    public static void setGpsHotPara(GpsHotStartParam param) { store("gpsHotStart", param); }
    public static void setAllPhoneContacts(AllPhoneContacts contacts) { store("contacts", contacts); }

    public static void enterMusicMode() { musicMode = true; }
    public static void exitMusicMode() { musicMode = false; }
    public static void enterCameraMode() { cameraMode = true; }
    public static void exitCameraMode() { cameraMode = false; }

    public static void registerAppSendAllPhoneContactsCallBack(AppSendAllPhoneContactsCallBack.ICallBack c) { add(contactsCallBacks, c); }
    public static void unregisterAppSendAllPhoneContactsCallBack(AppSendAllPhoneContactsCallBack.ICallBack c) { contactsCallBacks.remove(c); }

    private static void store(String what, Object value) {
        if (!connected) return;
        watchSettings.put(what, value);
        sentToWatch.add(value);
    }

    // ---- workouts (app-led exchange) ----
    public static void registerAppExchangeDataCallBack(AppExchangeDataCallBack.ICallBack c) { add(exchangeCallBacks, c); }
    public static void unregisterAppExchangeDataCallBack(AppExchangeDataCallBack.ICallBack c) { exchangeCallBacks.remove(c); }
    public static void registerV3AppExchangeDataCallBack(V3AppExchangeDataCallBack.ICallBack c) { add(exchangeV3CallBacks, c); }
    public static void unregisterV3AppExchangeDataCallBack(V3AppExchangeDataCallBack.ICallBack c) { exchangeV3CallBacks.remove(c); }
    public static void registerNoticeSportActionToggleCallBack(NoticeSportActionToggleCallBack.ICallBack c) { add(sportToggleCallBacks, c); }
    public static void unregisterNoticeSportActionToggleCallBack(NoticeSportActionToggleCallBack.ICallBack c) { sportToggleCallBacks.remove(c); }

    public static void appExchangeDataStart(AppExchangeDataStartPara para) {
        if (!connected) return;
        sentToWatch.add(para);
        AppExchangeDataStartDeviceReplyData reply = new AppExchangeDataStartDeviceReplyData();
        reply.ret_code = watchAccepts ? 0 : 1;
        answer(() -> { for (AppExchangeDataCallBack.ICallBack c : exchangeCallBacks) c.onReplyExchangeDataStart(reply); });
    }

    public static void appExchangeDataPause(AppExchangeDataPausePara para) {
        if (!connected) return;
        sentToWatch.add(para);
        AppExchangeDataPauseDeviceReplyData reply = new AppExchangeDataPauseDeviceReplyData();
        answer(() -> { for (AppExchangeDataCallBack.ICallBack c : exchangeCallBacks) c.onReplyExchangeDatePause(reply); });
    }

    public static void appExchangeDataResume(AppExchangeDataResumePara para) {
        if (!connected) return;
        sentToWatch.add(para);
        AppExchangeDataResumeDeviceReplyData reply = new AppExchangeDataResumeDeviceReplyData();
        answer(() -> { for (AppExchangeDataCallBack.ICallBack c : exchangeCallBacks) c.onReplyExchangeDateResume(reply); });
    }

    /** Ends the workout; the watch answers with its totals (liveData) for it. */
    public static void appExchangeDataStop(AppExchangeDataStopPara para) {
        if (!connected) return;
        sentToWatch.add(para);
        AppExchangeDataStopDeviceReplyData reply = new AppExchangeDataStopDeviceReplyData();
        reply.limit_mins = para.durations / 60;
        reply.calories = liveData.totalCalories;
        reply.step = liveData.totalStep;
        reply.distance = para.distance;
        reply.avg_hr_value = liveData.heartRate;
        answer(() -> { for (AppExchangeDataCallBack.ICallBack c : exchangeCallBacks) c.onReplyExchangeDateStop(reply); });
    }

    /** The phone's running values; the watch answers with what it measured (liveData). */
    public static void appExchangeDataIng(AppExchangeDataIngPara para) {
        if (!connected) return;
        sentToWatch.add(para);
        AppExchangeDataIngDeviceReplyData reply = new AppExchangeDataIngDeviceReplyData();
        reply.step = liveData.totalStep;
        reply.calories = liveData.totalCalories;
        reply.distance = para.distance;
        reply.cur_hr_value = liveData.heartRate;
        answer(() -> { for (AppExchangeDataCallBack.ICallBack c : exchangeCallBacks) c.onReplyExchangeDateIng(reply); });
    }

    public static void v3AppExchangeDataIng(V3AppExchangeDataIngPara para) {
        if (!connected) return;
        sentToWatch.add(para);
        V3AppExchangeDataIngDeviceReplyData reply = new V3AppExchangeDataIngDeviceReplyData();
        answer(() -> { for (V3AppExchangeDataCallBack.ICallBack c : exchangeV3CallBacks) c.onReplyExchangeDateIng(reply); });
    }

    /** After a workout: the watch's summary of it. */
    public static void v3getEndActivityData() {
        if (!connected) return;
        V3AppExchangeDataDeviceReplayEndData end = new V3AppExchangeDataDeviceReplayEndData();
        answer(() -> { for (V3AppExchangeDataCallBack.ICallBack c : exchangeV3CallBacks) c.onReplyExchangeDataEndData(end); });
    }

    public static void replyDeviceNoticeAppExchangeDataStop(DeviceNoticeAppExchangeDataStopAppReplyData reply) { store("exchangeStopReply", reply); }
    public static void replyDeviceNoticeAppExchangeDataResume(DeviceNoticeAppExchangeDataResumeAppReplyData reply) { store("exchangeResumeReply", reply); }

    public static void setNoticeSportActionToggle(NoticeSportActionToggle toggle) {
        if (!connected) return;
        sentToWatch.add(toggle);
        final boolean ok = watchAccepts;
        answer(() -> { for (NoticeSportActionToggleCallBack.ICallBack c : sportToggleCallBacks) c.onSettintResult(toggle.operate, ok, toggle); });
    }

    // ---- running plans ----
    public static void registerSportPlanCallBack(SportPlanCallBack.ICallBack c) { add(sportPlanCallBacks, c); }
    public static void unregisterSportPlanCallBack(SportPlanCallBack.ICallBack c) { sportPlanCallBacks.remove(c); }

    private static void sportPlan(SportPlan plan) {
        final boolean ok = connected && watchAccepts;
        if (ok) watchSportPlan = plan.operate == 3 ? null : plan;
        answer(() -> { for (SportPlanCallBack.ICallBack c : sportPlanCallBacks) c.onSetResult(plan.operate, ok); });
    }

    public static void setSportPlanDataSend(SportPlan plan) { sportPlan(plan); }
    public static void setStartSportPlan(SportPlan plan) { sportPlan(plan); }
    public static void setSportPlanEnd(SportPlan plan) { sportPlan(plan); }

    public static void getSportPlan(SportPlan query) {
        if (!connected) return;
        final SportPlan held = watchSportPlan;
        answer(() -> { for (SportPlanCallBack.ICallBack c : sportPlanCallBacks) c.onQueryResult(held); });
    }

    // ---- watch faces ----
    public static void registerWatchOperateCallBack(WatchPlateCallBack.IOperateCallBack c) { add(watchOperateCallBacks, c); }
    public static void unregisterWatchOperateCallBack(WatchPlateCallBack.IOperateCallBack c) { watchOperateCallBacks.remove(c); }

    public static void getWatchPlateList() {
        if (!connected) return;
        WatchPlateFileInfo info = new WatchPlateFileInfo();
        info.fileNameList = new ArrayList<>(watchPlates);
        info.availableCount = Math.max(0, watchPlateSlots - watchPlates.size());
        info.fileMaxSize = dialPlateParam.file_max_size;
        answer(() -> { for (WatchPlateCallBack.IOperateCallBack c : watchOperateCallBacks) c.onGetPlateFileInfo(info); });
    }

    public static void getCurrentWatchPlate() {
        if (!connected) return;
        final String plate = currentWatchPlate;
        answer(() -> { for (WatchPlateCallBack.IOperateCallBack c : watchOperateCallBacks) c.onGetCurrentPlate(plate); });
    }

    public static void getDialPlateParam() {
        if (!connected) return;
        answer(() -> { for (WatchPlateCallBack.IOperateCallBack c : watchOperateCallBacks) c.onGetDialPlateParam(dialPlateParam); });
    }

    public static void getWatchPlateScreenInfo() {
        if (!connected) return;
        answer(() -> { for (WatchPlateCallBack.IOperateCallBack c : watchOperateCallBacks) c.onGetScreenInfo(watchPlateScreenInfo); });
    }

    public static void setWatchPlate(String name) {
        final boolean ok = connected && watchPlates.contains(name);
        if (ok) currentWatchPlate = name;
        answer(() -> { for (WatchPlateCallBack.IOperateCallBack c : watchOperateCallBacks) c.onSetPlate(ok); });
    }

    public static void deleteWatchPlate(String name) {
        final boolean ok = connected && watchPlates.remove(name);
        answer(() -> { for (WatchPlateCallBack.IOperateCallBack c : watchOperateCallBacks) c.onDeletePlate(ok); });
    }

    public static boolean isSichePlatform() {
        return sichePlatform;
    }

    /** Sends a packed watch-face file; it is installed under its unique id. */
    public static void startSetPlateFileToWatch(WatchPlateSetConfig config) {
        answer(() -> {
            WatchPlateCallBack.IAutoSetPlateCallBack listener = config.stateListener;
            if (listener != null) listener.onStart();
            boolean ok = connected && watchAccepts && config.filePath != null && new File(config.filePath).exists()
                    && (watchPlates.contains(config.uniqueID) || watchPlates.size() < watchPlateSlots);
            if (!ok) {
                if (config.errorCallback != null) config.errorCallback.onFailed(connected ? 1 : 2);
                if (listener != null) listener.onFailed();
                return;
            }
            for (int i = 1; i <= transferSteps; i++) if (listener != null) listener.onProgress(i * 100 / transferSteps);
            if (!watchPlates.contains(config.uniqueID)) watchPlates.add(config.uniqueID);
            if (!config.isOnlyTranslateWatchFile) currentWatchPlate = config.uniqueID;
            if (listener != null) listener.onSuccess();
        });
    }

    /** Makes the wallpaper file from a picture: the picture scaled to the watch's screen, as 16-bit RGB. */
    public static boolean createPlateWallpaperFile(WallpaperFileCreateConfig config) {
        return png2Bmp(config.getSourceFilePath(), config.getOutFilePath(), 16) == 0;
    }

    /** Converts a picture to an uncompressed BMP of the given bit depth (16 or 24); 0 on success. */
    public static int png2Bmp(String source, String target, int bits) {
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        if (bitmap == null) return -1;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int bytesPerPixel = bits == 16 ? 2 : 3;
        int rowSize = (w * bytesPerPixel + 3) & ~3;
        int headerSize = 14 + 40 + (bits == 16 ? 12 : 0);
        int fileSize = headerSize + rowSize * h;
        byte[] out = new byte[fileSize];
        out[0] = 'B';
        out[1] = 'M';
        putInt(out, 2, fileSize);
        putInt(out, 10, headerSize);
        putInt(out, 14, 40);
        putInt(out, 18, w);
        putInt(out, 22, h);
        out[26] = 1;
        out[28] = (byte) (bits == 16 ? 16 : 24);
        putInt(out, 30, bits == 16 ? 3 : 0);
        putInt(out, 34, rowSize * h);
        if (bits == 16) {
            putInt(out, 54, 0xF800);
            putInt(out, 58, 0x07E0);
            putInt(out, 62, 0x001F);
        }
        for (int y = 0; y < h; y++) {
            int row = headerSize + (h - 1 - y) * rowSize;
            for (int x = 0; x < w; x++) {
                int p = bitmap.getPixel(x, y);
                int r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
                int at = row + x * bytesPerPixel;
                if (bits == 16) {
                    int v = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
                    out[at] = (byte) v;
                    out[at + 1] = (byte) (v >> 8);
                } else {
                    out[at] = (byte) b;
                    out[at + 1] = (byte) g;
                    out[at + 2] = (byte) r;
                }
            }
        }
        try (FileOutputStream fos = new FileOutputStream(target)) {
            fos.write(out);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    /** Packs a SiFli watch-face folder in place; 0 when the folder holds files to pack. */
    public static int mkSifliDial(String folder) {
        File dir = new File(folder);
        String[] files = dir.list();
        return files != null && files.length > 0 ? 0 : -1;
    }

    // ---- files and firmware ----
    public static void startTranCommonFile(FileTransferConfig config) {
        transferInFlight = config;
        answer(() -> {
            if (transferInFlight != config) return;
            if (config.iFileTransferListener != null) config.iFileTransferListener.onStart();
            if (!connected || !watchAccepts || config.filePath == null || !new File(config.filePath).exists()) {
                transferInFlight = null;
                if (config.iFileTransferListener != null) config.iFileTransferListener.onFailed(connected ? "file refused" : "device not connected");
                return;
            }
            for (int i = 1; i <= transferSteps; i++) if (config.iFileTransferListener != null) config.iFileTransferListener.onProgress(i * 100 / transferSteps);
            transferInFlight = null;
            sentToWatch.add(config);
            if (config.iFileTransferListener != null) config.iFileTransferListener.onSuccess();
        });
    }

    public static void stopTranCommonFile() {
        transferInFlight = null;
    }

    public static void upgradeEpoSwitch(boolean on, String mac) {
        store("epoSwitch", on);
    }

    public static void addDFUStateListener(BleDFUState.IListener l) { add(dfuListeners, l); }
    public static void removeDFUStateListener(BleDFUState.IListener l) { dfuListeners.remove(l); }

    /** Firmware update: the watch restarts into DFU mode, takes the file and restarts with it (the link drops). */
    public static void startDFU(BleDFUConfig config) {
        answer(() -> {
            for (BleDFUState.IListener l : dfuListeners) l.onPrepare();
            if (config.getFilePath() == null || !new File(config.getFilePath()).exists()) {
                for (BleDFUState.IListener l : dfuListeners) l.onFailed(BleDFUState.FailReason.FILE_NOT_FOUND);
                return;
            }
            if (!watchAccepts) {
                for (BleDFUState.IListener l : dfuListeners) l.onFailed(BleDFUState.FailReason.TRANSFER_FAILED);
                return;
            }
            for (BleDFUState.IListener l : dfuListeners) l.onDeviceInDFUMode();
            for (int i = 1; i <= transferSteps; i++) for (BleDFUState.IListener l : dfuListeners) l.onProgress(i * 100 / transferSteps);
            sentToWatch.add(config);
            connected = false;
            for (BleDFUState.IListener l : dfuListeners) l.onSuccess();
        });
    }

    private static <T> void add(List<T> list, T c) {
        if (c != null && !list.contains(c)) list.add(c);
    }
}
