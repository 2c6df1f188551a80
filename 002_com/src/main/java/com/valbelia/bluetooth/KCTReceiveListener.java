/*
 * Turns command callbacks from the band SDK into React Native maps and sends them as named events
 * through KCTService's coreManager. It also runs an activity state machine kept in
 * KCTService.activityStatus. A real-time pedometer packet at status 1 stores baselines and moves
 * to 2. An empty history-activity marker moves 2 to 3. The next heart-rate packet moves 3 to 4,
 * after which pedometer deltas are reported, and a later history batch of a different size resets
 * everything to 0. The static storage callbacks send stored activity history to JS, but only after
 * registerDataStorageCallbacks has been called.
 */
package com.valbelia.bluetooth;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.valbelia.bluetooth.datastorage.KCTDataService;
import com.valbelia.bluetooth.datastorage.KCTDataStorage;
import com.valbelia.command.IReceiveListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class KCTReceiveListener implements IReceiveListener {

    private static final String TAG = "KCTBluetoothService::KCTReceiveListener";

    /**
     * Counts the non-empty history-activity records in the current batch while at status 4. It is
     * compared with the count KCTService gathered at status 2 and is reset to 0 at every end
     * marker.
     */
    private int numberOfActivities;
    /**
     * These baselines are captured at status 1 and subtracted at status 4. They are boxed so they
     * can be nulled when an activity completes. Unboxing them at status 4 requires that status 1
     * ran earlier on this same listener instance.
     */
    private Integer initialActivityPedometer;
    private Float initialActivityCalorie;
    private Float initialActivityDistance;

    /**
     * Used only by the OTA command, to flag DFU state.
     */
    private KCTBluetoothService bluetoothService;

    /**
     * A single static instance is shared by every listener, so registering it more than once hands
     * storage the same object.
     */
    private static final KCTDataService dataStorageCallbacks = new KCTDataService() {
        @Override
        public void onGetHistoryActivity(WritableMap writableMap) {
            // After the stored activity is sent, lastAvgHeartRate is cleared, so a value recorded
            // during status 4 does not carry over.
            Log.i(TAG, ">>> " + writableMap.toString());
            KCTService.getInstance().coreManager.sendEvent("history-activity", writableMap);

            KCTActivityManager.lastAvgHeartRate = 0;
        }

        @Override
        public void onFinishedInsert() {
            // Once an insert finishes, the stored activity data is requested again rather than the
            // inserted rows being sent directly.
            KCTDataStorage.getActivityData();
        }
    };

    public KCTReceiveListener(KCTBluetoothService bluetoothService) {
        this.bluetoothService = bluetoothService;
    }

    /**
     * Must be called before storage results can reach JS; onReceive does not register anything
     * itself.
     */
    public static void registerDataStorageCallbacks() {
        KCTDataStorage.registerCallbacks(dataStorageCallbacks);
    }

    // Activity status values: 0 idle, 1 starting, 2 synchronizing, 3 synchronized, 4 in progress
    @Override
    public void onReceive(int command, boolean isSuccess, Object... args) {
        // A failed command sends no event and leaves the activity status unchanged.
        if (!isSuccess) {
            return;
        }

        // Command codes not listed here fall to default and are ignored.
        switch (command) {
            case 19: // firmware info
                Log.i(TAG, "+++FIRMWARE INFO+++");
                WritableMap firmwareInfo = Arguments.createMap();
                // replaceAll removes every lowercase 'v' in the string, not just a leading one;
                // for example "v1.2" becomes "1.2". args[1] and args[2] must be Integer objects
                // for the (int) casts.
                String firmwareVersion = (String) args[0];
                firmwareVersion = firmwareVersion.replaceAll("v","");
                firmwareInfo.putString("version", firmwareVersion);
                int braceletType = (int) args[1];
                firmwareInfo.putInt("braceletType", braceletType);
                int platformCode = (int) args[2];
                firmwareInfo.putInt("platformCode", platformCode);
                KCTService.getInstance().coreManager.sendEvent("firmware-info", firmwareInfo);
                Log.i(TAG, "Firmware Info");
                break;
            case 47: // device configuration
                Log.i(TAG, "+++DEVICE INFO+++");
                WritableMap deviceInfo = Arguments.createMap();
                WritableMap automaticmonitoring = Arguments.createMap();

                // Only args 0, 1, 5, 7 and 9 are read. Every key fetched from these maps must be
                // present, because unboxing a null value throws NullPointerException.
                Map autoMonitoring = (Map) args[5];
                boolean autoHrMonitoringEnabled = (boolean) autoMonitoring.get("enable");
                automaticmonitoring.putBoolean("enabled", autoHrMonitoringEnabled);
                int autoHrMonitoringTimeInterval = (int) autoMonitoring.get("interval");
                automaticmonitoring.putInt("interval", autoHrMonitoringTimeInterval);
                int autoHrMonitoringStartHour = (int) autoMonitoring.get("startHour");
                int autoHrMonitoringStartMin = (int) autoMonitoring.get("startMin");
                // Hour and minute are joined as zero-padded HH:mm; for example, 8 and 5 give
                // "08:05". Locale.ENGLISH keeps the digits ASCII.
                automaticmonitoring.putString("startHour", String.format(Locale.ENGLISH, "%02d:%02d", autoHrMonitoringStartHour, autoHrMonitoringStartMin));
                int autoHrMonitoringEndHour = (int) autoMonitoring.get("endHour");
                int autoHrMonitoringEndMin = (int) autoMonitoring.get("endMin");
                automaticmonitoring.putString("endHour", String.format(Locale.ENGLISH, "%02d:%02d", autoHrMonitoringEndHour, autoHrMonitoringEndMin));

                WritableArray alarmArray = Arguments.createArray();
                List<Map> alarms = (ArrayList<Map>) args[0];
                for(int i = 0; i < alarms.size(); i++){
                    WritableMap alarmMap = Arguments.createMap();
                    Map alarm = (HashMap<String, Object>) alarms.get(i);
                    int alarmHour = (int) alarm.get("hour");
                    alarmMap.putInt("hour", alarmHour);
                    int alarmMinute = (int) alarm.get("minute");
                    alarmMap.putInt("minute", alarmMinute);
                    String alarmRepeat = (String) alarm.get("repeat");
                    // repeatCorrection forces the repeat mask to exactly seven characters before
                    // it is sent to JS.
                    alarmMap.putString("repeat", KCTUtils.repeatCorrection(alarmRepeat));
                    int alarmType = (int) alarm.get("type");
                    alarmMap.putInt("type", alarmType);
                    boolean alarmEnabled = (boolean) alarm.get("enable");
                    alarmMap.putBoolean("enable", alarmEnabled);
                    alarmArray.pushMap(alarmMap);
                }

                WritableMap sedentary = Arguments.createMap();
                Map sitRemind = (Map) args[1];
                boolean sitRemindEnabled = (boolean) sitRemind.get("enable");
                sedentary.putBoolean("enable", sitRemindEnabled);
                int sitRemindStart = (int) sitRemind.get("start");
                sedentary.putInt("start", sitRemindStart);
                int sitRemindEnd = (int) sitRemind.get("end");
                sedentary.putInt("end", sitRemindEnd);
                String sitRemindRepeat = (String) sitRemind.get("repeat");
                sedentary.putString("repeat", KCTUtils.repeatCorrection(sitRemindRepeat));
                int sitRemindTime = (int) sitRemind.get("time");
                sedentary.putInt("time", sitRemindTime);
                int sitRemindThreshold = (int) sitRemind.get("threshold");
                sedentary.putInt("threshold", sitRemindThreshold);

                WritableMap waterReminder = Arguments.createMap();
                Map waterRemind = (Map) args[7];
                boolean waterRemindEnabled = (boolean) waterRemind.get("enable");
                waterReminder.putBoolean("enable", waterRemindEnabled);
                int waterRemindStart = (int) waterRemind.get("startHour");
                waterReminder.putInt("start", waterRemindStart);
                int waterRemindEnd = (int) waterRemind.get("endHour");
                waterReminder.putInt("end", waterRemindEnd);
                String waterRemindRepeat = (String) waterRemind.get("repeat");
                waterReminder.putString("repeat", KCTUtils.repeatCorrection(waterRemindRepeat));
                int waterRemindInterval = (int) waterRemind.get("interval");
                waterReminder.putInt("interval", waterRemindInterval);

                // gesture settings may be absent
                WritableMap gesture = Arguments.createMap();
                Map gestureMap = (Map) args[9];
                // When the gesture map is null, an empty map is still put under "gesture". The
                // wrist boolean is sent as the integer "flip", with 1 for true and 0 for false.
                if (gestureMap != null){
                    int hand = (int) gestureMap.get("hand");
                    gesture.putInt("hand", hand);
                    boolean raise = (boolean) gestureMap.get("raise");
                    gesture.putBoolean("raise", raise);
                    boolean wrist = (boolean) gestureMap.get("wrist");
                    int wristCorrection = (wrist == true) ? 1 : 0;
                    gesture.putInt("flip", wristCorrection);
                }

                // All five sections are always present in the device-info event, even when one of
                // them is empty.
                deviceInfo.putMap("automaticmonitoring", automaticmonitoring);
                deviceInfo.putMap("sedentary", sedentary);
                deviceInfo.putArray("alarm", alarmArray);
                deviceInfo.putMap("gesture", gesture);
                deviceInfo.putMap("water", waterReminder);
                Log.i(TAG, "Device Info Return >>> " + deviceInfo.toString());
                KCTService.getInstance().coreManager.sendEvent("device-info", deviceInfo);

                break;
            case 17: // OTA
                Log.i(TAG, "ota");
                // No event is sent; only the service's DFU flag changes.
                bluetoothService.setDFUState(true);
                break;
            case 70: // camera mode
                Log.i(TAG, "Open Camera Mode");
                // The camera and find-device commands send their event names with a null payload.
                KCTService.getInstance().coreManager.sendEvent("open-camera-mode", null);
                break;
            case 71: // take a picture
                Log.i(TAG, "Take a Picture Pressed");
                KCTService.getInstance().coreManager.sendEvent("take-a-picture", null);
                break;
            case 81: // find device
                Log.i(TAG, "+++FIND DEVICE+++");
                KCTService.getInstance().coreManager.sendEvent("find-device", null);
                break;
            case -84: // real-time pedometer
                // args[0] must be an Integer, and args[1] and args[2] must be Float objects.
                int pedometer = (int) args[0];
                float calorie = (float) args[1];
                float distance = (float) args[2];

                switch (KCTService.getInstance().activityStatus) {
                    case 0:
                        // While idle, each value goes out as a separate single-key event.
                        WritableMap pedometerWritableMap = Arguments.createMap();
                        pedometerWritableMap.putInt("pedometer", pedometer);
                        WritableMap calorieWritableMap = Arguments.createMap();
                        calorieWritableMap.putDouble("calorie", calorie);
                        WritableMap distanceWritableMap = Arguments.createMap();
                        distanceWritableMap.putDouble("distance", distance);
                        KCTService.getInstance().coreManager.sendEvent("pedometer", pedometerWritableMap);
                        KCTService.getInstance().coreManager.sendEvent("calories", calorieWritableMap);
                        KCTService.getInstance().coreManager.sendEvent("distance", distanceWritableMap);
                        Log.i(TAG, "pedometer = " + pedometer + " ; calorie = " + calorie + " ;  distance = " + distance);
                        break;
                    case 1:
                        // The first packet after an activity is requested becomes the baseline.
                        // Moving to status 2 makes the following packets wait until
                        // history-activity reports the end of its sync.
                        initialActivityPedometer = pedometer;
                        initialActivityCalorie = calorie;
                        initialActivityDistance = distance;
                        KCTService.getInstance().activityStatus = 2;

                        KCTService.getInstance().coreManager.sendEvent("activity-sync", null);

                        Log.i(TAG, "Start sync history and heartrate data...");
                        break;
                    // Packets that arrive during the history sync are dropped, so they never
                    // change the baseline.
                    case 2:
                    case 3:
                        Log.i(TAG, "Waiting for history and heartrate data...");
                        break;
                    case 4:
                        // Each reading is reported relative to the baseline; for example, a
                        // baseline of 1000 steps and a current 1250 gives 250.
                        int activityPedometer = pedometer - initialActivityPedometer;
                        float activityCalorie = calorie - initialActivityCalorie;
                        float activityDistance = distance - initialActivityDistance;

                        WritableMap pedometerActivityWM = Arguments.createMap();
                        pedometerActivityWM.putInt("pedometer", activityPedometer);

                        WritableMap calorieActivityWM = Arguments.createMap();
                        calorieActivityWM.putDouble("calorie", activityCalorie);

                        WritableMap distanceActivityWM = Arguments.createMap();
                        distanceActivityWM.putDouble("distance", activityDistance);

                        Log.i(TAG, "++ACTIVITY++ pedometer = " + activityPedometer + " ; calorie = " + activityCalorie + " ;  distance = " + activityDistance);
                        KCTService.getInstance().coreManager.sendEvent("pedometer-activity", pedometerActivityWM);
                        KCTService.getInstance().coreManager.sendEvent("calories-activity", calorieActivityWM);
                        KCTService.getInstance().coreManager.sendEvent("distance-activity", distanceActivityWM);
                        break;
                    default:
                        // Any status outside 0 to 4 stops processing with an exception.
                        throw new IllegalStateException();
                }
                break;
            case -85: // real-time heart rate
                // args[0] must be an Integer.
                int heartrate = (int) args[0];
                Log.i(TAG, "heartrate: " + heartrate);

                WritableMap heartrateWritableMap = Arguments.createMap();
                heartrateWritableMap.putInt("heartrate", heartrate);

                switch (KCTService.getInstance().activityStatus) {
                    case 0:
                        KCTService.getInstance().coreManager.sendEvent("heart-rate", heartrateWritableMap);
                    case 1:
                    case 2:
                        Log.i(TAG, "Nothing to do here...");
                        break;
                    case 3:
                        // The first heart-rate packet after the history sync has finished starts
                        // the activity. Moving to status 4 switches pedometer and heart-rate
                        // packets to their activity events.
                        Log.i(TAG, "Activity started!" + new Date().toString());
                        KCTService.getInstance().activityStatus = 4;
                        KCTService.getInstance().coreManager.sendEvent("activity-started", null);
                        break;
                    case 4:
                        Log.d("BPM","Adicionando esse bpm: " + heartrate);
                        // Only positive readings are stored, so a 0 reading keeps the last valid
                        // value. The event is sent either way.
                        if(heartrate > 0) KCTActivityManager.lastAvgHeartRate = heartrate;
                        KCTService.getInstance().coreManager.sendEvent("heart-rate-activity", heartrateWritableMap);
                        break;
                    default:
                        throw new IllegalStateException();
                }
                break;
            case -93: // history pedometer
                WritableMap historyPedometerWM = Arguments.createMap();
                // An empty string in args[0] marks a day with no data, and an empty array is still
                // sent so JS receives a reply.
                if (args[0] instanceof String && ((String) args[0]).equals("")) {
                    Log.i(TAG, "History Pedometer Empty data!");
                    historyPedometerWM.putArray("historypedometer", Arguments.createArray());
                    KCTService.getInstance().coreManager.sendEvent("history-pedometer", historyPedometerWM);
                }else{
                    List<Map<String, Object>> pedometersHistory = (List<Map<String, Object>>) args[0];
                    WritableMap pedometerHistoryWritableMap = Arguments.createMap();
                    WritableArray pedometerArray = Arguments.createArray();

                    Date dateNow;
                    try {
                        Calendar c = Calendar.getInstance();
                        c.setTime(new Date());
                        // Formatting and then re-parsing with an hour-only pattern cuts the
                        // current time down to the hour; 14:37 becomes 14:00. Both this parse and
                        // the per-entry parse use the default time zone, so equals() can match. A
                        // parse failure returns without sending any event.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH");
                        String dateNowStr = dateFormat.format(c.getTime());
                        dateNow = dateFormat.parse(dateNowStr);
                    } catch (Exception e) {
                        return;
                    }

                    // values are cumulative, so each entry reports the difference to the previous one
                    int lastSteps = 0;
                    double lastCalorie = 0;
                    double lastDistance = 0;
                    for (Map<String,Object> dataMap : pedometersHistory) {
                        WritableMap map = Arguments.createMap();
                        // step must be an Integer, while calorie and distance must be Double
                        // objects.
                        int totalSteps = (int) dataMap.get("step");
                        double totalCalorie = (double) dataMap.get("calorie");
                        double totalDistance = (double) dataMap.get("distance");
                        // Minutes and seconds are always 00. The date parser reads only the
                        // "dd/MM/yyyy HH" prefix and ignores the ":00:00" that follows.
                        String strDate = String.format(Locale.ENGLISH, "%02d/%02d/%04d %02d:%02d:%02d", dataMap.get("day"), dataMap.get("month"), dataMap.get("year"), dataMap.get("hour"), 0, 0);

                        Date date;
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH");
                            date = simpleDateFormat.parse(strDate);
                        } catch (Exception e) {
                            return;
                        }

                        // A drop in any running total means the entry cannot be used. It is
                        // skipped without moving the baseline, so the next entry is compared with
                        // the last accepted totals; for example, with a baseline of 500, an entry
                        // of 300 is skipped and the baseline stays 500. If the bad entry is the
                        // current hour, the loop ends instead.
                        if (totalSteps < lastSteps || totalCalorie < lastCalorie || totalDistance < lastDistance) {
                            if (date.equals(dateNow)) {
                                break;
                            } else {
                                continue;
                            }
                        }

                        // Deltas against the previous accepted entry; for example, a previous
                        // 500/20.0/0.4 and a current 800/32.5/0.6 give 300/12.5/0.2.
                        map.putInt("pedometer", totalSteps - lastSteps);
                        map.putDouble("calorie", totalCalorie - lastCalorie);
                        map.putDouble("distance", totalDistance - lastDistance);
                        map.putString("date", strDate);

                        // Hours with no change in distance are left out of the array, but they
                        // still update the baseline below.
                        if ((totalDistance - lastDistance) != 0) {
                            pedometerArray.pushMap(map);
                        }

                        // The current hour is the last entry processed, so any entries after it
                        // are never read.
                        if (date.equals(dateNow)) {
                            break;
                        }

                        lastSteps = totalSteps;
                        lastCalorie = totalCalorie;
                        lastDistance = totalDistance;
                    }
                    pedometerHistoryWritableMap.putArray("historypedometer", pedometerArray);
                    KCTService.getInstance().coreManager.sendEvent("history-pedometer", pedometerHistoryWritableMap);
                    Log.i(TAG, "History run");
                }
                break;
            case -92: // history heart rate
                WritableMap heartHistoryWritableMap = Arguments.createMap();
                if (args[0] instanceof String && ((String) args[0]).equals("")) {
                    Log.i(TAG, "History Heart Empty data!");
                    heartHistoryWritableMap.putArray("historyheartrate", Arguments.createArray());
                    KCTService.getInstance().coreManager.sendEvent("history-heart-rate", heartHistoryWritableMap);
                } else {
                    // Every field must be an Integer. Each entry keeps its full hour, minute and
                    // second in the date string.
                    List<Map<String, Integer>> heartDataMapList = (List<Map<String, Integer>>) args[0];
                    WritableMap heartWritableMap = Arguments.createMap();
                    WritableArray heartArray = Arguments.createArray();
                    for (Map<String, Integer> heartDataMap : heartDataMapList) {
                        WritableMap map = Arguments.createMap();
                        int heart = heartDataMap.get("heart");
                        map.putInt("heart", heart);
                        String dateStr = String.format(Locale.ENGLISH, "%02d/%02d/%04d %02d:%02d:%02d", heartDataMap.get("day"), heartDataMap.get("month"), heartDataMap.get("year"), heartDataMap.get("hour"), heartDataMap.get("minute"), heartDataMap.get("second"));

                        map.putString("date", dateStr);
                        heartArray.pushMap(map);
                    }

                    heartWritableMap.putArray("historyheartrate", heartArray);
                    KCTService.getInstance().coreManager.sendEvent("history-heart-rate", heartWritableMap);
                    Log.i(TAG, "History heart");
                }
                break;
            case -91: // history activity
                switch (KCTService.getInstance().activityStatus) {
                    case 0:
                        // While idle, records are handed to storage. Once insertion finishes,
                        // onFinishedInsert reloads them and they are sent as history-activity.
                        KCTDataStorage.addActivityData(args);
                        Log.i(TAG, "History Activity - Append data to list.");
                        break;
                    case 1:
                    case 3:
                        Log.i(TAG, "Nothing to do here...");
                        break;
                    case 2:
                        // The empty-string marker ends the sync and moves to status 3. Each
                        // non-empty record before it adds one to the service-wide count that
                        // status 4 compares against.
                        if (args[0] instanceof String && ((String) args[0]).equals("")) {
                            Log.i(TAG, "History data is synced");
                            KCTService.getInstance().activityStatus = 3;
                        } else {
                            KCTService.getInstance().numberOfActivities++;
                        }
                        break;
                    case 4:
                        if (args[0] instanceof String && ((String) args[0]).equals("")) {
                            // A batch whose size differs from the one counted at status 2 means
                            // the activity is complete; for example, 3 records during sync and 4
                            // now completes it, while 3 again keeps it running. Completion resets
                            // the status and counts, cancels pending scheduler tasks and replaces
                            // the executor, and clears the baselines.
                            if (KCTService.getInstance().numberOfActivities != numberOfActivities) {
                                KCTService.getInstance().activityStatus = 0;

                                KCTService.getInstance().scheduler.shutdownNow();
                                KCTService.getInstance().scheduler = Executors.newSingleThreadScheduledExecutor();
                                KCTService.getInstance().numberOfActivities = 0;

                                initialActivityPedometer = null;
                                initialActivityCalorie = null;
                                initialActivityDistance = null;

                                KCTService.getInstance().coreManager.sendEvent("activity-completed", null);
                                Log.i(TAG, "Activity completed!");
                            }
                            // The local count restarts for every batch, whether or not the
                            // activity completed.
                            numberOfActivities = 0;
                        } else {
                            numberOfActivities++;
                        }
                        break;
                    default:
                        throw new IllegalStateException();
                }
                break;
            default:
                break;
        }
    }
}
