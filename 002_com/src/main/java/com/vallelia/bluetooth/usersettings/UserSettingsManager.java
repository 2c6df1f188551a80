/*
 * Bridges React Native setting calls to the BLE SDK. Each public method turns a ReadableMap or
 * plain arguments into an SDK model object, queues the caller's Promise with TechnosQueueManager
 * under the SettingType or OperateType the SDK reports back, and then sends the write through
 * BLEManager. The three callback objects installed by registerUserSettingsCallback later resolve
 * or reject the queued promise by matching that type. Feature support is chosen by testing
 * Shared.lastPairedModel against the IDODeviceList sets. Unsupported models and local parsing
 * errors reject the promise at once, without any device round trip.
 */
package com.vallelia.bluetooth.usersettings;

import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.OperateCallBack;
import com.vallelia.ble.callback.OtherProtocolCallBack;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.ble.protocol.model.ActivitySwitch;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.vallelia.ble.protocol.model.DrinkWaterReminder;
import com.vallelia.ble.protocol.model.FrequentContactsV3;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.HeartRateInterval;
import com.vallelia.ble.protocol.model.HeartRateMeasureMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureModeV3;
import com.vallelia.ble.protocol.model.HeartRateSmartMode;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.MenuList;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.PressureParam;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.RespiratoryRate;
import com.vallelia.ble.protocol.model.SPO2Param;
import com.vallelia.ble.protocol.model.ScreenBrightness;
import com.vallelia.ble.protocol.model.SportModeSort;
import com.vallelia.ble.protocol.model.SportModeSortV3;
import com.vallelia.ble.protocol.model.SportSubItemParaSort;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.ble.protocol.model.WalkReminder;
import com.vallelia.ble.protocol.model.WashHandReminder;
import com.vallelia.bluetooth.IDODeviceList;
import com.vallelia.bluetooth.IDOService;
import com.vallelia.bluetooth.MenstrualModel;
import com.vallelia.bluetooth.MenstrualReminderModel;
import com.vallelia.bluetooth.activitypropertiesmanager.ActivityPropertiesManager;
import com.vallelia.bluetooth.activitytypes.ActivityTypeService;
import com.vallelia.bluetooth.music.IDOMusicController;
import com.reactlibrary.Shared;
import com.reactlibrary.mappers.TechnosNotificationMappers;
import com.reactlibrary.notificationmanager.NotificationListener;
import com.reactlibrary.notificationmanager.userConfig.UserNotificationConfigRepository;
import com.reactlibrary.promiseManager.TechnosQueueManager;
import com.reactlibrary.promiseManager.TechnosRequestQueueModel;
import com.reactlibrary.utils.SDKUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One instance holds the callbacks and the lazily built music controller, so every setter and
 * every SDK reply on this object share the same ActivityPropertiesManager and the same
 * IDOMusicController.
 */
public class UserSettingsManager {
    /**
     * Used only to read the app package name, which decides whether the notification-listener
     * dialog may be shown.
     */
    private final Application application;
    private static final String TAG = UserSettingsManager.class.getSimpleName();
    /**
     * Shared between setSportParameter/getSportParameters, which start requests, and
     * onQueryResult, which hands the sub-item sort reply back to the same instance.
     */
    private final ActivityPropertiesManager mActivityPropertiesManager = new ActivityPropertiesManager();

    /**
     * Stays null until the first manageMusicOption call made while Shared.activity is set; after
     * that the same controller is reused.
     */
    private IDOMusicController musicController;

    public UserSettingsManager(Application application) {
        this.application = application;
    }

    /**
     * Must run before any setter is used, because these three callbacks are the only code here
     * that settles queued requests. Setting-type, other-protocol and operate replies each arrive
     * through a different SDK callback family.
     */
    public void registerUserSettingsCallback() {
        BLEManager.registerSettingCallBack(settingCallBack);
        BLEManager.registerOtherProtocolCallBack(mOtherSettingsCallback);
        BLEManager.registerOperateCallBack(mOperateCallback);
    }

    /**
     * Maps a repeat object with the keys "monday" through "sunday" to a seven-slot array, with
     * Monday at index 0 and Sunday at index 6. Every key must be present: a missing key gives
     * null, and calling toString on it throws, which the calling setter's catch turns into a
     * rejection.
     */
    private boolean[] weekDayToBoolByDay(HashMap<String, Object> weekDay) {
        boolean[] weeks = new boolean[7];

        String[] weekdayStrings = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

        for (int i = 0; i <= 6; i++) {
            // Boolean.valueOf(String) yields true only for the text "true" in any case. A Boolean
            // true from toHashMap prints as "true" and maps to true; false, or any other text,
            // maps to false.
            weeks[i] = Boolean.valueOf(weekDay.get(weekdayStrings[i]).toString());
        }

        return weeks;
    }

    /**
     * Reads a digit string one character per slot, where only '1' sets a day. For example
     * "1100000" sets indexes 0 and 1. A shorter string leaves the remaining slots false. The
     * string must have at most seven characters, or the write past index 6 throws.
     */
    private boolean[] weekDayToBool(String weekDay) {
        boolean[] weeks = new boolean[7];

        char[] weekDayArray = weekDay.toCharArray();

        for (int i = 0; i < weekDayArray.length; i++) {
            String dayItem = Character.toString(weekDayArray[i]);
            if (dayItem.equals("1")) {
                weeks[i] = true;
            } else {
                weeks[i] = false;
            }
        }

        return weeks;
    }

    /**
     * Lenient parse for hour and minute fields. Any NumberFormatException, including null input or
     * text with spaces such as " 8", yields 0 instead of failing the whole setting.
     */
    private int parseToInt(String timeArrayItem) {
        int value = 0;
        try {
            value = Integer.parseInt(timeArrayItem);
        } catch (NumberFormatException ignored) {

        }
        return value;
    }

    /**
     * Handles replies for every SettingCallBack.SettingType queued by the setters. On success the
     * reply object is only logged by type and not inspected; the type alone picks the promise.
     */
    private final SettingCallBack.ICallBack settingCallBack = new SettingCallBack.ICallBack() {

        @Override
        public void onSuccess(SettingCallBack.SettingType type, Object object) {
            Log.i(TAG, "Success: " + type);

            // Resolves the waiting request whose queued type equals this type. This is why each setter
            // queues with exactly the type the SDK will report for that write.
            TechnosQueueManager.resolvePromise(type);

        }

        @Override
        public void onFailed(SettingCallBack.SettingType type) {
            Log.i(TAG, "Error Callback ST" + type);

            TechnosQueueManager.rejectPromise(type);
        }
    };

    /**
     * Same routing for the other-protocol family, which covers PRESSURE, SPO2, SPORT_MODE_SORT and
     * MENSTRUAL_REMIND as queued below.
     */
    private final OtherProtocolCallBack.ICallBack mOtherSettingsCallback = new OtherProtocolCallBack.ICallBack() {
        @Override
        public void onSuccess(OtherProtocolCallBack.SettingType type) {
            Log.i(TAG, "Success: " + type);

            TechnosQueueManager.resolvePromise(type);

        }

        @Override
        public void onFailed(OtherProtocolCallBack.SettingType type) {
            Log.i(TAG, "Failed: " + type);

            TechnosQueueManager.rejectPromise(type);
        }
    };

    /**
     * Operate replies. Only set results and sub-item sort queries are acted on here. Set results
     * serve SPORT_100_TYPE_SORT and FREQUENT_CONTACTS.
     */
    private final OperateCallBack.ICallBack mOperateCallback = new OperateCallBack.ICallBack() {
        @Override
        public void onSetResult(OperateCallBack.OperateType type, boolean isOk) {
            // The SDK reports set operations as a flag rather than separate success and failure
            // methods, so the flag picks between resolve and reject.
            if (isOk) {

                TechnosQueueManager.resolvePromise(type);
            } else {
                TechnosQueueManager.rejectPromise(type);
            }
        }

        // Add, delete and modify results are ignored because no method here queues a request for
        // them.
        @Override
        public void onAddResult(OperateCallBack.OperateType type, boolean isOk) {
        }

        @Override
        public void onDeleteResult(OperateCallBack.OperateType type, boolean isOk) {
        }

        @Override
        public void onModifyResult(OperateCallBack.OperateType type, boolean isOk) {
        }

        @Override
        public void onQueryResult(OperateCallBack.OperateType type, Object response) {
            // Only the sport sub-item parameter sort query is forwarded; other query types fall
            // through with no action and settle nothing.
            switch (type) {
                case SPORT_SUB_ITEM_PARA_SORT:
                    mActivityPropertiesManager.onQueryResult((SportSubItemParaSort) response);
            }
        }
    };

    /**
     * Chooses among three device protocols by model. The V3 list gets one
     * HEART_RATE_MEASURE_MODE_V3 write using the given hours. Every other model gets an all-day
     * HEART_RATE_MEASURE_MODE write. Two model lists then also get a HEART_RATE_SMART write,
     * queued with the same promise.
     */
    public void setHeartRateAutomaticCheck(boolean enabled, String startHour, String endHour, int interval, Promise promise) {


        try {

            // The V3 protocol is used only for models in SPORTS_MAX or MORMAII_LIFE_GPS.
            if (IDODeviceList.SPORTS_MAX.contains(Shared.lastPairedModel) || IDODeviceList.MORMAII_LIFE_GPS.contains(Shared.lastPairedModel)) {
                HeartRateMeasureModeV3 heartRateMeasureModeV3 = new HeartRateMeasureModeV3();

                // Empty strings fall back to 08:00–22:00. Here Integer.parseInt is strict, so
                // "8:3x" or a value without a colon throws. The catch below then rejects the
                // promise, unlike the parseToInt paths elsewhere.
                if (startHour.isEmpty()) startHour = "08:00";
                if (endHour.isEmpty()) endHour = "22:00";

                String[] startHourSplit = startHour.split(":");
                String[] endHourSplit = endHour.split(":");

                int updateTime = IDODeviceList.MORMAII_LIFE_GPS.contains(Shared.lastPairedModel) ? ((int) (System.currentTimeMillis() / 1000)) : (int) (System.currentTimeMillis());

                heartRateMeasureModeV3.hasTimeRange = 1;
                heartRateMeasureModeV3.startHour = Integer.parseInt(startHourSplit[0]);
                heartRateMeasureModeV3.startMinute = Integer.parseInt(startHourSplit[1]);
                heartRateMeasureModeV3.endHour = Integer.parseInt(endHourSplit[0]);
                heartRateMeasureModeV3.endMinute = Integer.parseInt(endHourSplit[1]);
                // The V3 interval is written as 5 * 60 = 300, while the older protocol below
                // writes 5.
                heartRateMeasureModeV3.measurementInterval = 5 * 60;
                heartRateMeasureModeV3.updateTime = updateTime;

                if (enabled) {
                    heartRateMeasureModeV3.mode = 0xCC;
                } else {
                    heartRateMeasureModeV3.mode = 0x55;
                }

                // Queued before the BLE write so that the type-keyed callback finds this promise
                // when the reply for HEART_RATE_MEASURE_MODE_V3 arrives. Every setter below keeps
                // this queue-then-send order.
                TechnosQueueManager
                        .addRequestToQueue(
                                new TechnosRequestQueueModel(promise, SettingCallBack.SettingType.HEART_RATE_MEASURE_MODE_V3)
                        );

                BLEManager.setHeartRateMeasureModeV3(heartRateMeasureModeV3);


            } else {
                // The older protocol ignores the given hours and always covers 00:00–23:59.
                HeartRateMeasureMode heartRateMeasureMode = new HeartRateMeasureMode();

                heartRateMeasureMode.hasTimeRange = 1;
                heartRateMeasureMode.startHour = 0;
                heartRateMeasureMode.startMinute = 0;
                heartRateMeasureMode.endHour = 23;
                heartRateMeasureMode.endMinute = 59;
                heartRateMeasureMode.measurementInterval = 5;

                if (enabled) {
                    heartRateMeasureMode.mode = 0x88;
                } else {
                    heartRateMeasureMode.mode = 0x55;
                }

                TechnosQueueManager
                        .addRequestToQueue(
                                new TechnosRequestQueueModel(promise, SettingCallBack.SettingType.HEART_RATE_MEASURE_MODE)
                        );

                BLEManager.setHeartRateMeasureMode(heartRateMeasureMode);

                // For these models a second write follows. The caller's promise is queued under
                // both HEART_RATE_MEASURE_MODE and HEART_RATE_SMART.
                if (IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel) || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
                    HeartRateSmartMode heartRateSmartMode = new HeartRateSmartMode();

                    // The smart mode uses its own defaults, 00:01–23:59, when a string is empty.
                    // Because the V3 branch is not taken here, the strings are still the caller's
                    // originals at this point.
                    if (startHour.isEmpty()) startHour = "00:01";
                    if (endHour.isEmpty()) endHour = "23:59";

                    String[] startHourSplit = startHour.split(":");
                    String[] endHourSplit = endHour.split(":");

                    heartRateSmartMode.start_hour = Integer.parseInt(startHourSplit[0]);
                    heartRateSmartMode.start_minute = Integer.parseInt(startHourSplit[1]);
                    heartRateSmartMode.end_hour = Integer.parseInt(endHourSplit[0]);
                    heartRateSmartMode.end_minute = Integer.parseInt(endHourSplit[1]);

                    // The high, low and notify fields are always 0x55 whatever the enabled flag.
                    // Only mode follows the flag: 0xaa when enabled, 0x55 otherwise.
                    heartRateSmartMode.high_heart_mode = 0x55;
                    heartRateSmartMode.low_heart_mode = 0x55;
                    heartRateSmartMode.notify_flag = 0x55;

                    if (enabled) {
                        heartRateSmartMode.mode = 0xaa;
                    } else {
                        heartRateSmartMode.mode = 0x55;
                    }

                    TechnosQueueManager
                            .addRequestToQueue(
                                    new TechnosRequestQueueModel(promise, SettingCallBack.SettingType.HEART_RATE_SMART)
                            );
                    BLEManager.setHeartRateSmart(heartRateSmartMode);
                }


            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            // Settles the caller's promise straight away, without waiting for a device reply.
            // Every setter's catch uses this so parse or SDK exceptions still reach JavaScript.
            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Sends a PressureParam for four model lists and otherwise rejects without any write. The map
     * must hold startHour, endHour, enabled, excessiveStressEnabled, interval and a full repeat
     * map. A missing value throws and is caught.
     */
    public void setStressAutomaticCheck(ReadableMap automaticStress, Promise promise) {


        try {

            if (IDODeviceList.SPORTS_MAX.contains(Shared.lastPairedModel) || IDODeviceList.MORMAII_LIFE_ULTRA.contains(Shared.lastPairedModel) || IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel) || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {

                String startHour = automaticStress.getString("startHour");
                String endHour = automaticStress.getString("endHour");

                if (startHour.isEmpty()) startHour = "08:00";
                if (endHour.isEmpty()) endHour = "22:00";

                String[] startHourSplit = startHour.split(":");
                String[] endHourSplit = endHour.split(":");

                PressureParam pressureParam = new PressureParam();

                boolean isEnable = automaticStress.getBoolean("enabled");
                boolean isEnableExcessStressAlert = automaticStress.getBoolean("excessiveStressEnabled");
                int interval = automaticStress.getInt("interval");

                pressureParam.onOff = isEnable ? 0xaa : 0x55;
                pressureParam.startHour = parseToInt(startHourSplit[0]);
                pressureParam.startMinute = parseToInt(startHourSplit[1]);
                pressureParam.endHour = parseToInt(endHourSplit[0]);
                pressureParam.endMinute = parseToInt(endHourSplit[1]);
                pressureParam.remindOnOff = isEnableExcessStressAlert ? 0x01 : 0x00;
                // An interval of 0 is replaced by 5; any other value is sent as given.
                pressureParam.interval = interval == 0 ? 5 : interval;
                // The excess-stress alert drives two fields: remindOnOff becomes 0x01 or 0x00, and
                // notifyFlag becomes 0x01 or 0x03. Both thresholds are fixed at 60.
                pressureParam.notifyFlag = isEnableExcessStressAlert ? 0x01 : 0x03;
                pressureParam.highThreshold = 60;
                pressureParam.stress_threshold = 60;

                pressureParam.setWeekRepeat(weekDayToBoolByDay(automaticStress.getMap("repeat").toHashMap()));

                TechnosQueueManager
                        .addRequestToQueue(
                                new TechnosRequestQueueModel(promise, OtherProtocolCallBack.SettingType.PRESSURE)
                        );

                BLEManager.setPressureParam(pressureParam);


            } else {
                TechnosQueueManager.rejectPromiseDirectly(promise, "Error - Feature is supported?");
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Sends an SPO2Param for three model lists and rejects the rest. The measurement window is
     * fixed at all day, and only the on/off state, the low alert flag and its threshold come from
     * the map.
     */
    public void setSpo2AutomaticCheck(ReadableMap automaticSpo2, Promise promise) {

        try {
            if (IDODeviceList.MORMAII_LIFE_ULTRA.contains(Shared.lastPairedModel) || IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel) || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
                SPO2Param spo2Param = new SPO2Param();

                boolean isMeasureSpo2Enabled = automaticSpo2.getBoolean("automaticSpo2Enabled");
                boolean isSpo2AlertEnabled = automaticSpo2.getBoolean("spo2AlertEnabled");
                int spo2Value = automaticSpo2.getInt("spo2Value");

                spo2Param.onOff = isMeasureSpo2Enabled ? 0xaa : 0x55;
                spo2Param.startHour = 0;
                spo2Param.startMinute = 0;
                spo2Param.endHour = 23;
                spo2Param.endMinute = 59;
                // As with stress, the alert flag sets lowSpo2OnOff (0x01 or 0x00) and notifyFlag
                // (0x01 or 0x03). The spo2Value is passed through unchecked.
                spo2Param.lowSpo2OnOff = isSpo2AlertEnabled ? 0x01 : 0x00;
                spo2Param.notifyFlag = isSpo2AlertEnabled ? 0x01 : 0x03;
                spo2Param.lowSpo2OnValue = spo2Value;

                TechnosQueueManager.addRequestToQueue(
                        new TechnosRequestQueueModel(
                                promise,
                                OtherProtocolCallBack.SettingType.SPO2
                        )
                );

                BLEManager.setSPO2Param(spo2Param);
            } else {
                TechnosQueueManager.rejectPromiseDirectly(promise, "Error - Feature is supported?");
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * The model check runs outside the try, so an unsupported model rejects with code "-1" through
     * promise.reject instead of through the queue manager.
     */
    public void setWalkReminder(ReadableMap walkReminderOptions, Promise promise) {

        if (IDODeviceList.SPORTS_MAX.contains(Shared.lastPairedModel) || IDODeviceList.MORMAII_LIFE_GPS.contains(Shared.lastPairedModel) || IDODeviceList.MORMAII_LIFE_ULTRA.contains(Shared.lastPairedModel) || IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel) || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
            try {

                WalkReminder walkReminder = new WalkReminder();

                // requireNonNull turns a missing hour into a NullPointerException, which the catch
                // converts into a rejection. A value without a colon fails on index 1 in the same
                // way.
                String[] startHour = Objects.requireNonNull(walkReminderOptions.getString("startHour")).split(":");
                String[] endHour = Objects.requireNonNull(walkReminderOptions.getString("endHour")).split(":");

                // Optional keys use defaults: 100 steps when stepPerHour is absent and notify type
                // 2 when notifyType is absent. The goal time is set only when movementHourTimeGoal
                // is present.
                int stepPerHour = walkReminderOptions.hasKey("stepPerHour") ? walkReminderOptions.getInt("stepPerHour") : 100;
                int notifyType = walkReminderOptions.hasKey("notifyType") ? walkReminderOptions.getInt("notifyType") : 2;

                walkReminder.setOnOff(walkReminderOptions.getBoolean("onOff") ? 1 : 0);
                walkReminder.setStartHour(parseToInt(startHour[0]));
                walkReminder.setStartMinute(parseToInt(startHour[1]));
                walkReminder.setEndHour(parseToInt(endHour[0]));
                walkReminder.setEndMinute(parseToInt(endHour[1]));
                walkReminder.setGoalStep(stepPerHour);

                walkReminder.setNotifyFlag(notifyType);

                if (walkReminderOptions.hasKey("movementHourTimeGoal")) {
                    walkReminder.setGoalTime(walkReminderOptions.getInt("movementHourTimeGoal"));
                }

                boolean[] weeks = new boolean[7];
                Arrays.fill(weeks, false);

                // Weekdays are read from repeat only when notifyType is 1. For any other type
                // every day is sent as false, and repeat is not read at all.
                if (notifyType == 1) {
                    walkReminder.setWeeks(weekDayToBoolByDay(walkReminderOptions.getMap("repeat").toHashMap()));
                } else {
                    walkReminder.setWeeks(weeks);
                }

                TechnosQueueManager.addRequestToQueue(
                        new TechnosRequestQueueModel(
                                promise,
                                SettingCallBack.SettingType.WALK_REMINDER
                        )
                );

                BLEManager.setWalkReminder(walkReminder);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());

                TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
            }
        } else {
            promise.reject("-1", "Relógio não suportado.");
        }
    }

    /**
     * Updates the stored per-app notification switches and whether NotificationListener forwards
     * to IDOService. No BLE write is made, so the promise is resolved here and never queued.
     */
    public void manageNotifications(UserNotificationConfigRepository notificationConfigRepository, ReadableMap notifications, boolean isToShowModal, Promise promise) {

        // The permission dialog is shown only if the package name lacks "mormaii", the caller
        // asked for it, notification access is off, an activity exists, and a dialog exists that
        // is not already showing. Dialog errors are logged and never block saving.
        if (!application.getPackageName().contains("mormaii")) {
            if (isToShowModal) {
                if (
                        !SDKUtils.isNotificationServiceEnabled(Shared.context)
                                &&
                                Shared.activity != null
                ) {
                    try {
                        if (Shared.enableNotificationListenerAlertDialog != null &&
                                !Shared.enableNotificationListenerAlertDialog.isShowing()) {
                            Shared.enableNotificationListenerAlertDialog.show();
                        }
                    } catch (Exception e) {
                        Log.i("Dialog Error ", e.toString());
                    }
                }

            }
        }


        // With no repository the call ends here, before anything is mapped or stored.
        if (notificationConfigRepository == null) {
            TechnosQueueManager.rejectPromiseDirectly(promise, "Notification config repository unavailable");
            return;
        }


        Map<String, Boolean> convertedNotificationMap = TechnosNotificationMappers.getNotificationMap(notifications);
        boolean isAnyNotificationActive = convertedNotificationMap.containsValue(true);
        // NotificationListener.main points to the service when at least one mapped entry is true,
        // and is cleared to null when all are false or the map is empty.
        NotificationListener.main = isAnyNotificationActive ? IDOService.getInstance() : null;

        notificationConfigRepository.storeUserNotificationConfig(convertedNotificationMap);


        promise.resolve(null);
    }

    /**
     * Range is either "never" or a decimal number sent as the LongSit interval. For example "60"
     * gives interval 60, while a non-numeric value such as "often" throws and rejects. The active
     * window is fixed at 08:00–22:00.
     */
    public void setSedentaryMode(String range, String weekdays, Promise promise) {
        try {
            LongSit longSit = new LongSit();

            if (range.equals("never")) {
                longSit.setOnOff(false);
            } else {
                longSit.setOnOff(true);

                longSit.setStartHour(8);
                longSit.setStartMinute(0);
                longSit.setEndHour(22);
                longSit.setEndMinute(0);
                longSit.setInterval(Integer.parseInt(range));

                // Even with a numeric range, a null or empty weekday string switches the reminder
                // off, so no weeks are set.
                if (weekdays == null || weekdays.equals("")) {
                    longSit.setOnOff(false);
                } else {
                    longSit.setWeeks(this.weekDayToBool(weekdays));
                }

            }

            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            SettingCallBack.SettingType.LONG_SIT
                    )
            );

            BLEManager.setLongSit(longSit);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Only the switch comes from the caller. Time range is always 0x00 and showSecond is always 5.
     */
    public void setGestureControl(boolean enable, Promise promise) {
        try {

            UpHandGesture upHandGesture = new UpHandGesture();
            upHandGesture.onOff = enable ? 0xaa : 0x55;
            upHandGesture.hasTimeRange = 0x00;
            upHandGesture.showSecond = 5;

            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(promise, SettingCallBack.SettingType.UP_HAND_GESTURE)
            );

            BLEManager.setUpHandGesture(upHandGesture);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Empty start or end strings fall back to 08:00–22:00. A null string, however, throws on
     * isEmpty and rejects. The repeat map and interval are required.
     */
    public void setWaterReminderV2(ReadableMap waterReminderOptions, Promise promise) {
        try {
            String startHour = waterReminderOptions.getString("startHour");
            String endHour = waterReminderOptions.getString("endHour");

            if (startHour.isEmpty()) startHour = "08:00";
            if (endHour.isEmpty()) endHour = "22:00";

            String[] startHourSplit = startHour.split(":");
            String[] endHourSplit = endHour.split(":");
            DrinkWaterReminder drinkWaterReminder = new DrinkWaterReminder();

            boolean isEnabled = waterReminderOptions.getBoolean("enabled");

            drinkWaterReminder.setOnOff(isEnabled);

            drinkWaterReminder.setStartHour(parseToInt(startHourSplit[0]));
            drinkWaterReminder.setStartMinute(parseToInt(startHourSplit[1]));
            drinkWaterReminder.setEndHour(parseToInt(endHourSplit[0]));
            drinkWaterReminder.setEndMinute(parseToInt(endHourSplit[1]));

            drinkWaterReminder.setWeeks(weekDayToBoolByDay(waterReminderOptions.getMap("repeat").toHashMap()));
            drinkWaterReminder.setInterval(waterReminderOptions.getInt("interval"));
            // notifyFlag follows the enabled state: 0x01 when on, 0x03 when off.
            drinkWaterReminder.notifyFlag = isEnabled ? 0x01 : 0x03;

            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            SettingCallBack.SettingType.DRINK_WATER_REMINDER
                    )
            );

            BLEManager.setDrinkWaterReminder(drinkWaterReminder);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Limited to three model lists. The default window differs from the water reminder: an empty
     * end string becomes 20:00, not 22:00.
     */
    public void setHandWashingReminder(ReadableMap handWashingReminderOptions, Promise promise) {
        try {
            if (IDODeviceList.MORMAII_LIFE_ULTRA.contains(Shared.lastPairedModel) || IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel) || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
                WashHandReminder washHandReminder = new WashHandReminder();

                String startHour = handWashingReminderOptions.getString("startHour");
                String endHour = handWashingReminderOptions.getString("endHour");

                if (startHour.isEmpty()) startHour = "08:00";
                if (endHour.isEmpty()) endHour = "20:00";

                String[] startHourSplit = startHour.split(":");
                String[] endHourSplit = endHour.split(":");

                boolean isEnable = handWashingReminderOptions.getBoolean("enabled");

                // onOff is written as 0x01 or 0x00 here, not the 0xaa/0x55 pair used by several
                // other settings.
                washHandReminder.onOff = isEnable ? 0x01 : 0x00;
                washHandReminder.startHour = parseToInt(startHourSplit[0]);
                washHandReminder.startMinute = parseToInt(startHourSplit[1]);
                washHandReminder.endHour = parseToInt(endHourSplit[0]);
                washHandReminder.endMinute = parseToInt(endHourSplit[1]);

                washHandReminder.setWeeks(weekDayToBoolByDay(handWashingReminderOptions.getMap("repeat").toHashMap()));
                washHandReminder.interval = handWashingReminderOptions.getInt("interval");

                TechnosQueueManager.addRequestToQueue(
                        new TechnosRequestQueueModel(
                                promise,
                                SettingCallBack.SettingType.WASH_HAND_REMINDER
                        )
                );

                BLEManager.setWashHandReminder(washHandReminder);
            } else {
                TechnosQueueManager.rejectPromiseDirectly(promise, "Error - Feature is supported?");
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Sends a Units with only language (0x17) and timeMode set. timeMode is 0x02 for 12-hour and
     * 0x01 for 24-hour. Every other Units field keeps whatever a new instance holds.
     */
    public void set12HourFormat(boolean isEnabled, Promise promise) {

        try {
            Units unit = new Units();

            unit.language = 0x17;

            if (isEnabled) {
                unit.timeMode = 0x02;
            } else {
                unit.timeMode = 0x01;
            }


            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            SettingCallBack.SettingType.UNIT
                    )
            );

            BLEManager.setUnit(unit);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Starts from a full set of 0x01 unit defaults and 71 for both strides, then overrides them
     * from the map. Unit strings are tested by substring: "lb" switches weight, "miles" switches
     * distance, cycling and walking/running together, and any "f" switches temperature, so
     * "fahrenheit" gives 0x02 and "celsius" keeps 0x01.
     */
    public void setDeviceUnits(ReadableMap deviceUnitsOptions, Promise promise) {

        try {

            String weightUnit = deviceUnitsOptions.getString("weight_unit");
            String distanceUnit = deviceUnitsOptions.getString("distance_unit");
            String tempUnit = deviceUnitsOptions.getString("temp_unit");
            // A missing am_pm_format key counts as false, and a missing stride key counts as 71.
            int _12HourFormat = deviceUnitsOptions.hasKey("am_pm_format") ? (deviceUnitsOptions.getBoolean("am_pm_format") ? 1 : 0) : 0;
            int strideRun = deviceUnitsOptions.hasKey("stride_run") ? (deviceUnitsOptions.getInt("stride_run")) : 71;
            int stride = deviceUnitsOptions.hasKey("stride_walk") ? (deviceUnitsOptions.getInt("stride_walk")) : 71;

            Units unit = new Units();

            unit.language = 0x17;
            unit.weight = 0x01;
            unit.dist = 0x01;
            unit.cyclingUnit = 0x01;
            unit.walkingRunningUnit = 0x01;
            unit.temp = 0x01;
            unit.timeMode = 0x01;
            unit.strideRun = 71;
            unit.stride = 71;
            unit.weekStartDate = 0x01;

            if (weightUnit != null && weightUnit.contains("lb")) {
                unit.weight = 0x02;
            }

            if (distanceUnit != null && distanceUnit.contains("miles")) {
                unit.dist = 0x02;
                unit.cyclingUnit = 0x02;
                unit.walkingRunningUnit = 0x02;
            }

            if (tempUnit != null && tempUnit.contains("f")) {
                unit.temp = 0x02;
            }

            if (_12HourFormat != 0) {
                unit.timeMode = 0x02;
            }

            // A stride of 0 keeps the default 71. For example stride_run 0 sends 71, while 80
            // sends 80.
            if (strideRun != 0) {
                unit.strideRun = strideRun;
            }

            if (stride != 0) {
                unit.stride = stride;
            }

            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            SettingCallBack.SettingType.UNIT
                    )
            );

            BLEManager.setUnit(unit);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Writes only language and distance. Any distance_unit without "km" selects 0x02, and a null
     * value throws on contains and rejects.
     */
    public void setDistanceUnit(ReadableMap distanceUnits, Promise promise) {

        try {

            String distanceUnit = distanceUnits.getString("distance_unit");

            Units unit = new Units();

            unit.language = 0x17;

            // Unlike setDeviceUnits, the test here is for "km", so an unrecognised string such as
            // "mi" also selects 0x02.
            if (distanceUnit.contains("km")) {
                unit.dist = 0x01;
            } else {
                unit.dist = 0x02;
            }

            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            SettingCallBack.SettingType.UNIT
                    )
            );

            BLEManager.setUnit(unit);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * ActivityTypeService builds a model-specific payload from the plates. Its runtime type picks
     * both the SDK method and the reply type to queue under. Each type belongs to a different
     * callback family, so the matching callback above settles it.
     */
    public void setSportPlate(ReadableMap sportPlateOptions, Promise promise) {
        try {
            ReadableArray plates = sportPlateOptions.getArray("plates");

            // When plates is absent the method returns here, before any queueing or write.
            if (plates == null) {
                TechnosQueueManager.rejectPromiseDirectly(promise, "Missing plates");
                return;
            }

            Object parameterObject = ActivityTypeService.getSportsPlatesByModel(Shared.lastPairedModel, plates);

            if (parameterObject instanceof QuickSportMode) {
                TechnosQueueManager.addRequestToQueue(
                        new TechnosRequestQueueModel(
                                promise,
                                SettingCallBack.SettingType.QUICK_SPORT_MODE
                        )
                );
                BLEManager.setQuickSportMode((QuickSportMode) parameterObject);
            } else if (parameterObject instanceof SportModeSort) {
                TechnosQueueManager.addRequestToQueue(
                        new TechnosRequestQueueModel(
                                promise,
                                OtherProtocolCallBack.SettingType.SPORT_MODE_SORT
                        )
                );
                BLEManager.setSportModeSortInfo((SportModeSort) parameterObject
                );
            } else if (parameterObject instanceof SportModeSortV3) {
                TechnosQueueManager.addRequestToQueue(
                        new TechnosRequestQueueModel(
                                promise,
                                SettingCallBack.SettingType.SPORT_SORT_V3
                        )
                );
                BLEManager.setSportModeSortInfoV3((SportModeSortV3) parameterObject
                );

            } else if (parameterObject instanceof List) {

                List sport100TypeList = (List) parameterObject;

                // The list form is answered through mOperateCallback.onSetResult, so success
                // depends on its isOk flag. The list size is passed along as the count.
                TechnosQueueManager.addRequestToQueue(
                        new TechnosRequestQueueModel(
                                promise,
                                OperateCallBack.OperateType.SPORT_100_TYPE_SORT
                        )
                );
                BLEManager.setSport100TypeSort(sport100TypeList, sport100TypeList.size());
            } else {
                Log.d(TAG, "Response Object Error!");
                TechnosQueueManager.rejectPromiseDirectly(promise, "Response Object Error. Check lastPairedDeviceModel and sent plates");
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Delegates to the shared ActivityPropertiesManager. Its sub-item sort query replies come back
     * through onQueryResult on this class.
     */
    public void setSportParameter(ReadableMap sportPlateParameterOptions, Promise promise) {
        mActivityPropertiesManager.setSportParameter(sportPlateParameterOptions, promise);
    }

    /**
     * Starts the query only; the result arrives later through mOperateCallback.onQueryResult for
     * SPORT_SUB_ITEM_PARA_SORT.
     */
    public void getSportParameters(int activityTypeCode) {
        mActivityPropertiesManager.getSportParameters(activityTypeCode);
    }

    /**
     * Builds the watch menu order from JavaScript numbers. Order is kept as given.
     */
    public void setDeviceShortcuts(ReadableArray deviceShortcutOptions, Promise promise) {
        try {

            MenuList menuList = new MenuList();

            for (Object item : deviceShortcutOptions.toArrayList()) {
                // React Native hands numbers over as Double, so each item is unboxed to double and
                // then truncated to int; for example 3.0 becomes 3. A non-number item throws
                // ClassCastException and rejects the promise.
                double doubleNumber = (double) item;
                menuList.items.add(((int) doubleNumber));
            }

            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            SettingCallBack.SettingType.MENU_LIST_SET
                    )
            );

            BLEManager.setMenuList(menuList);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Copies year, month, day, weight and height as integers. Each key is required; a missing one
     * throws and rejects.
     */
    public void setUserInfo(ReadableMap userInfoOptions, Promise promise) {
        try {
            UserInfo userInfo = new UserInfo();

            userInfo.year = userInfoOptions.getInt("year");
            userInfo.month = userInfoOptions.getInt("month");
            userInfo.day = userInfoOptions.getInt("day");
            userInfo.weight = userInfoOptions.getInt("weight");
            userInfo.height = userInfoOptions.getInt("height");
            // Gender becomes 0 when the text starts with "m" and 1 otherwise. A missing gender throws
            // through requireNonNull.
            userInfo.gender = Objects.requireNonNull(userInfoOptions.getString("gender")).startsWith("m") ? 0 : 1;

            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            SettingCallBack.SettingType.USER_INFO
                    )
            );

            // Both calls receive the same object, and only the USER_INFO reply settles the
            // promise.
            BLEManager.setUserInfoPending(userInfo);
            BLEManager.setUserInfo(userInfo);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Only the maximum rate and the max-alert switch come from the caller. The zone thresholds 45,
     * 54, 62, 72 and 81, a zero minimum, and an alert window of 00:01–23:59 are always sent.
     */
    public void setHeartRateMax(ReadableMap heartRateMaxOptions, Promise promise) {
        try {
            HeartRateInterval heartRateInterval = new HeartRateInterval();

            heartRateInterval.setUserMaxHR(heartRateMaxOptions.getInt("max"));
            heartRateInterval.setBurnFatThreshold(54);
            heartRateInterval.setAerobicThreshold(62);
            heartRateInterval.setLimintThreshold(81);
            heartRateInterval.setWarmUpThreshold(45);
            heartRateInterval.setAnaerobicThreshold(72);
            heartRateInterval.setMinHr(0);

            heartRateInterval.setMinHrRemind(0);
            heartRateInterval.setRemindStartHour(0);
            heartRateInterval.setRemindStartMinute(1);
            heartRateInterval.setRemindStopHour(23);
            heartRateInterval.setRemindStopMinute(59);
            heartRateInterval.setMaxHrRemind(heartRateMaxOptions.getBoolean("enable") ? 1 : 0);

            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            SettingCallBack.SettingType.HEART_RATE_INTERVAL
                    )
            );

            BLEManager.setHeartRateInterval(heartRateInterval);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Walk, run and bicycle detection are always read from the map. The auto-pause and auto-end
     * switches default to 0x00 and are read only for the models checked below.
     */
    public void setAutomaticActivity(ReadableMap automaticActivityOptions, Promise promise) {
        try {
            ActivitySwitch activitySwitch = new ActivitySwitch();


            activitySwitch.autoIdentifySportWalk = automaticActivityOptions.getBoolean("walk") ? 0x01 : 0x00;
            activitySwitch.autoIdentifySportRun = automaticActivityOptions.getBoolean("run") ? 0x01 : 0x00;
            activitySwitch.autoIdentifySportBicycle = automaticActivityOptions.getBoolean("bicycle") ? 0x01 : 0x00;
            activitySwitch.autoPauseOnOff = 0x00;
            activitySwitch.autoEndRemindOnOffOnOff = 0x00;

            // Elliptical and rowing are read only for these two lists. For other models the keys
            // are not required and those fields are left untouched.
            if (IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel) || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
                activitySwitch.autoIdentifySportElliptical = automaticActivityOptions.getBoolean("elliptical") ? 0x01 : 0x00;
                activitySwitch.autoIdentifySportRowing = automaticActivityOptions.getBoolean("rowing") ? 0x01 : 0x00;
            }

            // Pause and end are read for three lists. Because these lists include the two above,
            // those models must supply all seven keys.
            if (IDODeviceList.MORMAII_LIFE_ULTRA.contains(Shared.lastPairedModel) || IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel) || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
                activitySwitch.autoPauseOnOff = automaticActivityOptions.getBoolean("pause") ? 0x01 : 0x00;
                activitySwitch.autoEndRemindOnOffOnOff = automaticActivityOptions.getBoolean("end") ? 0x01 : 0x00;
            }

            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            SettingCallBack.SettingType.ACTIVITY_SWITCH
                    )
            );

            BLEManager.setActivitySwitch(activitySwitch);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Sends two writes built from the same options map. Only the reminder write is queued, so the
     * MENSTRUAL_REMIND reply alone settles the promise.
     */
    public void setMenstrual(ReadableMap menstrualOptions, Promise promise) {
        try {

            Log.d(TAG, "Saving menstrual cycle...");

            MenstrualModel menstrualModel = new MenstrualModel(menstrualOptions);
            // This write has no queued request, so its outcome never reaches the caller.
            BLEManager.setMenstrual(menstrualModel);

            Log.d(TAG, "Saving menstrual reminder...");

            MenstrualReminderModel menstrualReminderModel = new MenstrualReminderModel(menstrualOptions);
            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            OtherProtocolCallBack.SettingType.MENSTRUAL_REMIND
                    )
            );
            BLEManager.setMenstrualRemind(menstrualReminderModel);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * When disabled, only the on/off field is set (0x55). When enabled it is 0xaa, and the window
     * and weekdays are filled in.
     */
    public void setNotDisturb(ReadableMap notDisturbOptions, Promise promise) {

        try {
            NotDisturbPara notDisturbPara = new NotDisturbPara();

            boolean isEnabled = notDisturbOptions.getBoolean("enabled");
            int turnOnOffValue = isEnabled ? 0xaa : 0x55;

            if (isEnabled) {
                String startHour = notDisturbOptions.getString("startHour");
                String endHour = notDisturbOptions.getString("endHour");
                ReadableMap weekDayOptions = notDisturbOptions.getMap("repeat");


                // Null or empty times fall back to 00:01–23:59. Both cases are tested here, unlike
                // setters that call isEmpty directly.
                if (startHour == null || startHour.isEmpty()) startHour = "00:01";
                if (endHour == null || endHour.isEmpty()) endHour = "23:59";

                String[] startHourSplit = startHour.split(":");
                String[] endHourSplit = endHour.split(":");

                notDisturbPara.onOFf = turnOnOffValue;
                notDisturbPara.startHour = parseToInt(startHourSplit[0]);
                notDisturbPara.startMinute = parseToInt(startHourSplit[1]);
                notDisturbPara.endHour = parseToInt(endHourSplit[0]);
                notDisturbPara.endMinute = parseToInt(endHourSplit[1]);

                // A missing repeat map means every day; a present one must hold all seven day
                // keys.
                if (weekDayOptions != null) {
                    notDisturbPara.setWeeks(weekDayToBoolByDay(weekDayOptions.toHashMap()));
                } else {
                    notDisturbPara.setWeeks(new boolean[]{true, true, true, true, true, true, true});
                }
            } else {
                notDisturbPara.onOFf = turnOnOffValue;
            }

            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            SettingCallBack.SettingType.NOT_DISTURB
                    )
            );

            BLEManager.setNotDisturbPara(notDisturbPara);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Enabled sends mode 0x01 with night auto-adjust 0x03, night level 1 and the given window,
     * with empty strings defaulting to 00:01–23:59. Disabled sends mode 0x00 and auto-adjust 0x01
     * with no window.
     */
    public void setAutomaticScreenBrightness(ReadableMap automaticScreenBrightnessOptions, Promise promise) {
        try {
            ScreenBrightness screenBrightness = new ScreenBrightness();

            boolean enabled = automaticScreenBrightnessOptions.getBoolean("enabled");

            if (enabled) {
                String startHour = automaticScreenBrightnessOptions.getString("startHour");
                String endHour = automaticScreenBrightnessOptions.getString("endHour");

                if (startHour.isEmpty()) startHour = "00:01";
                if (endHour.isEmpty()) endHour = "23:59";

                String[] startHourSplit = startHour.split(":");
                String[] endHourSplit = endHour.split(":");

                screenBrightness.mode = 0x01;
                screenBrightness.autoAdjustNight = 0x03;
                screenBrightness.nightLevel = 1;

                screenBrightness.startHour = parseToInt(startHourSplit[0]);
                screenBrightness.startMinute = parseToInt(startHourSplit[1]);
                screenBrightness.endHour = parseToInt(endHourSplit[0]);
                screenBrightness.endMinute = parseToInt(endHourSplit[1]);

            } else {
                screenBrightness.mode = 0x00;
                screenBrightness.autoAdjustNight = 0x01;
            }

            // The brightness level is 50 in both branches.
            screenBrightness.level = 50;

            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            SettingCallBack.SettingType.SCREEN_BRIGHTNESS
                    )
            );

            BLEManager.setSCreenBrightnessConfig(screenBrightness);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }

    /**
     * Shows the same notification-access dialog as manageNotifications under the same conditions,
     * except that the music switch being turned on replaces the modal flag. It then toggles the
     * watch's music switch and the phone-side controller together.
     */
    public void manageMusicOption(ReadableMap musicOption, Promise promise) {

        //if enabled == true AND isMormaii != true
        boolean enabled = musicOption.getBoolean("enable");


        if (!application.getPackageName().contains("mormaii")) {
            if (enabled) {
                if (
                        !SDKUtils.isNotificationServiceEnabled(Shared.context)
                                &&
                                Shared.activity != null
                ) {
                    try {
                        if (Shared.enableNotificationListenerAlertDialog != null &&
                                !Shared.enableNotificationListenerAlertDialog.isShowing()) {
                            Shared.enableNotificationListenerAlertDialog.show();
                        }
                    } catch (Exception e) {
                        Log.i("Dialog Error ", e.toString());
                    }
                }

            }
        }


        try {
            // The controller is built only once and only while an activity is known; later calls
            // reuse it.
            if (musicController == null && Shared.activity != null) {
                musicController = new IDOMusicController(Shared.activity);
            }

            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            SettingCallBack.SettingType.MUSIC_SWITCH
                    )
            );

            // The switch write is sent first, then playback control starts or exits in the same
            // call when a controller exists. The promise still waits for the MUSIC_SWITCH reply.
            BLEManager.setMusicSwitch(enabled);
            if (musicController != null) {
                if (enabled) {
                    musicController.startMusic();
                } else {
                    musicController.exitMusic();
                }
            }

            Log.d(TAG, "MUSIC CONTROLE");

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

            TechnosQueueManager.rejectPromiseDirectly(promise, e.getMessage());
        }
    }


    /**
     * No try block here, so an exception from queueing or from the SDK call propagates to the
     * caller and is not turned into a rejection.
     */
    public void setFindTelephoneControl(boolean enable, Promise promise) {
        TechnosQueueManager.addRequestToQueue(
                new TechnosRequestQueueModel(
                        promise,
                        SettingCallBack.SettingType.FIND_PHONE_SWITCH
                )
        );

        BLEManager.setFindPhoneSwitch(enable);

        Log.i(TAG, "LOCALIZAR TELEFONE: " + enable);
    }


    /**
     * Two writes are sent, but only GOAL is queued, so the step goal's reply alone settles the
     * promise. An exception rejects with code "-1" and the exception itself, not through the queue
     * manager.
     */
    public void setGoals(int calories, int distance, int steps, Promise promise) {
        try {
            Log.d(TAG, "SETCALORIESANDISTANCEGOAL");
            CalorieAndDistanceGoal calorieAndDistanceGoal = new CalorieAndDistanceGoal();
            calorieAndDistanceGoal.calorie = calories;
            calorieAndDistanceGoal.distance = distance;
            // Sent without a queued request; its reply is not tied to any promise.
            BLEManager.setCalorieAndDistanceGoal(calorieAndDistanceGoal);

            Log.d(TAG, "SETSTEPSGOAL");
            Goal goal = new Goal();
            goal.sport_step = steps;
            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            SettingCallBack.SettingType.GOAL
                    )
            );
            BLEManager.setGoal(goal);
        } catch (Exception e) {
            promise.reject("-1", e);
        }
    }

    /**
     * Extends setGoals with movement and exercise targets. All five keys are required. Calories
     * are bounded by fixed limits of 5 and 2320 sent alongside the goal.
     */
    public void setGoalsV2(
            ReadableMap goals,
            Promise promise
    ) {
        try {
            int calories = goals.getInt("calories");
            int distanceInKm = goals.getInt("distance");
            int numberOfSteps = goals.getInt("steps");

            int movementTimeInHours = goals.getInt("movementTimeInHours");
            int exerciseTimeInMinutes = goals.getInt("exerciseTimeInMinutes");

            CalorieAndDistanceGoal calorieAndDistanceGoal = new CalorieAndDistanceGoal();
            calorieAndDistanceGoal.calorie = calories;
            calorieAndDistanceGoal.calorie_min = 5;
            calorieAndDistanceGoal.calorie_max = 2320;

            calorieAndDistanceGoal.distance = distanceInKm;

            // Minutes are converted to seconds in long arithmetic; for example 30 minutes becomes
            // 1800. Movement hours are sent unconverted.
            calorieAndDistanceGoal.mid_high_time_goal = 60L * exerciseTimeInMinutes;
            calorieAndDistanceGoal.walk_goal_time = movementTimeInHours;

            BLEManager.setCalorieAndDistanceGoal(calorieAndDistanceGoal);

            Goal goal = new Goal();
            goal.sport_step = numberOfSteps;

            TechnosQueueManager.addRequestToQueue(
                    new TechnosRequestQueueModel(
                            promise,
                            SettingCallBack.SettingType.GOAL
                    )
            );

            BLEManager.setGoal(goal);

        } catch (Exception e) {
            promise.reject("-1", e);
        }
    }

    /**
     * Only on_off is set: 0xaa when enabled, 0x55 otherwise. With no try block, a missing
     * "enabled" key throws to the caller instead of rejecting.
     */
    public void setAutomaticRespiratoryRateCheck(ReadableMap respiratoryRateOptions, Promise promise) {
        boolean enabled = respiratoryRateOptions.getBoolean("enabled");
        RespiratoryRate respiratoryRate = new RespiratoryRate();
        respiratoryRate.on_off = enabled ? 0xaa : 0x55;

        TechnosQueueManager.addRequestToQueue(
                new TechnosRequestQueueModel(
                        promise,
                        SettingCallBack.SettingType.RESPIRETORY_RATE
                )
        );

        BLEManager.setRespiratoryRate(respiratoryRate);
    }

    /**
     * Sends at most the first 20 contacts; for example, 25 entries give 20. Entries past the cap
     * are never read, so even malformed ones cannot fail the call.
     */
    public void setAddressBook(ReadableArray contactListMaps, Promise promise) {
        List<FrequentContactsV3> contacts = new ArrayList<>();
        int contactListMapsSize = contactListMaps.size();
        for (int i = 0; i < Math.min(20, contactListMapsSize); i++) {

            ReadableMap currentMap = contactListMaps.getMap(i);

            String name = currentMap.getString("name");
            // Every non-digit is removed, so "(12) 345-6789" becomes "123456789". A missing
            // phoneNumber throws through requireNonNull, and with no try block that exception
            // reaches the caller.
            String phoneNumber = Objects.requireNonNull(currentMap.getString("phoneNumber")).replaceAll("\\D", "");

            FrequentContactsV3 contact = new FrequentContactsV3();

            contact.name = name;
            contact.phone = phoneNumber;

            contacts.add(contact);
        }

        // Answered through mOperateCallback.onSetResult, where the isOk flag decides between
        // resolve and reject.
        TechnosQueueManager.addRequestToQueue(
                new TechnosRequestQueueModel(
                        promise,
                        OperateCallBack.OperateType.FREQUENT_CONTACTS
                )
        );

        BLEManager.setFrequentContactsV3(contacts);
    }

}
