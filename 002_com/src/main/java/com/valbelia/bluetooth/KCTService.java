/*
 * Implements the SDK device interface for one watch family by turning each request into a packed
 * byte command and sending it through the KCTBluetoothManager singleton. Almost every device
 * method follows the same path: check the connection, build the command with a BLEBluetoothManager
 * pack call, skip it if the pack returns null, then send it. Replies that are not device commands
 * go back to the JavaScript side as events through coreManager.sendEvent or by settling the given
 * Promise. One shared instance holds the context, the core module, the activity state and a
 * scheduler, so init must run before any method that uses these.
 */
package com.valbelia.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.valbelia.bluetooth.callback.IDFUProgressCallback;
import com.valbelia.bluetooth.datastorage.KCTDataStorage;
import com.valbelia.command.BLEBluetoothManager;
import com.reactlibrary.AlarmModel;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.SDKService;
import com.reactlibrary.notificationmanager.NotificationListener;
import com.reactlibrary.notificationmanager.TechnosSbNotification;
import com.reactlibrary.utils.SDKUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Eagerly created singleton; every caller reaches it through getInstance. Methods that need
 * context, currentActivity or coreManager will fail with a null reference until init has been
 * called.
 */
public class KCTService implements SDKService {
    
    public static KCTBluetoothService mService;
    public RNTechnosWareCoreModule coreManager;
    public Activity currentActivity;
    private static final String TAG = KCTService.class.getSimpleName();
    public Context context;
    private static final String CHANNEL_ID = "Pareamento";
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    /**
     * Created when the class loads, so getInstance never returns null. Its fields stay unset until
     * init runs.
     */
    private static KCTService sharedInstance = new KCTService();
    // 0 = stopped, 1 = started, 4 = periodic activity sync
    public int activityStatus = 0;
    /**
     * Reset to 0 by stopActivity. Nothing else in this class reads or increments it.
     */
    public int numberOfActivities;
    public String updateFirmwarePath;
    /**
     * One callback object is created per instance and handed to the Bluetooth manager in init, so
     * the manager keeps a reference to this field's object.
     */
    private IDFUProgressCallback mDfuProgressListener = new KCTDFUProgressCallback();
    /**
     * Shared pattern for every sync timestamp sent to the device: year, month, day, hour, minute
     * and second separated by dashes. It is used on caller threads; the scheduler tick formats
     * with its own instance of the same pattern.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    /**
     * Runs the repeating activity sync that startActivity sets up. stopActivity replaces it
     * because an executor that has been shut down rejects new tasks.
     */
    public ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Returns the one eagerly built instance. There is no lazy creation and no locking.
     */
    public static KCTService getInstance() {
        return sharedInstance;
    }

    /**
     * Stores the three references, then prepares the Bluetooth manager and the data storage. The
     * manager gets the application context before the DFU progress listener is registered on it.
     * Storage is initialised with the activity, not with the context, before the receive listener
     * registers its storage callbacks. Calling init again replaces the stored references and
     * repeats the registrations.
     */
    public void init(Context appContext, RNTechnosWareCoreModule coreModule, Activity activity) {
        context = appContext;
        coreManager = coreModule;
        currentActivity = activity;
        KCTBluetoothManager.getInstance().init(appContext);
        KCTBluetoothManager.getInstance().registerDFUProgressListener(mDfuProgressListener);
        KCTDataStorage.init(activity);
        KCTReceiveListener.registerDataStorageCallbacks();
        Log.i(TAG, "START KCTDataStorage");
        if (mService == null) {
            // The band service holds the adapter and the DFU state; once bound, the connection
            // and receive listeners are handed to the Bluetooth manager.
            appContext.bindService(new Intent(appContext, KCTBluetoothService.class), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    mService = ((KCTBluetoothService.LocalBinder) binder).getService();
                    mService.initialize();
                    KCTBluetoothManager.getInstance().registerListener(new KCTConnectListener(new KCTReceiveListener(mService)));
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    mService = null;
                }
            }, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Starts a device scan and stops it 7000 ms later. The no-argument Handler binds to the
     * calling thread's Looper, so the caller must be on a thread that has one, such as the main
     * thread. Otherwise the Handler constructor throws.
     */
    @Override
    public void scan() {
        KCTBluetoothManager.getInstance().scanDevice(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KCTBluetoothManager.getInstance().scanDevice(false);
            }
        }, 7000);
    }

    /**
     * Connects to the device with the given Bluetooth address. Any origin containing "user", for
     * example "user-tap", sets the reconnection flag on KCTConnectListener. A null origin throws
     * before anything else happens. Any scan still running is stopped first, and the connect call
     * is posted 3000 ms later on the main looper, so this method returns before the connection
     * starts.
     */
    @Override
    public void pairDeviceWithOrigin(String deviceId, String name, String origin) {
        if (origin.contains("user")) {
            KCTConnectListener.userRequestReconnection = true;
        }
    
        // connect to device
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getRemoteDevice builds the device object from the address string alone, so a badly
        // formed address throws here rather than at connect time.
        final BluetoothDevice mBluetoothDevice = bluetoothManager.getAdapter().getRemoteDevice(deviceId);
        KCTBluetoothManager.getInstance().scanDevice(false);
    
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                KCTBluetoothManager.getInstance().connect(mBluetoothDevice, 1);
            }
        }, 3000);
    }

    /**
     * Cancels pending reconnection before checking the link. This means the reconnect flag is
     * cleared even when there is nothing to disconnect.
     */
    @Override
    public void disconnectCurrentDevice() {
        KCTConnectListener.cancelReconnection();
        if (KCTUtils.isConnected()) {
            KCTBluetoothManager.getInstance().disConnect_a2d();
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    /**
     * Sends the find-device command. Nothing is reported back to the caller in either branch.
     */
    @Override
    public void vibrateDevice() {
        if (KCTUtils.isConnected()) {
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_findDevice_pack();
            KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    /**
     * Sends the real-time data request with selector 2. The period argument does not change the
     * command that is built.
     */
    @Override
    public void enableHeartRateMode(int period) {
        if (KCTUtils.isConnected()) {
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_synRealData_pack(2);
            KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    /**
     * Keeps firmwarePath in the public field updateFirmwarePath and sends the update request
     * command. This method does not open or read the file. When the device is disconnected the
     * field is left unchanged.
     */
    @Override
    public void updateFirmware(String firmwarePath) {
        if (KCTUtils.isConnected()) {
            updateFirmwarePath = firmwarePath;
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_sendFirmwareUpdate_pack();
            KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    /**
     * Builds no command and ignores the parameters. It always emits "update-firmware-fail" with
     * status false and an error string, whatever the connection state.
     */
    @Override
    public void updateFirmwareV2(ReadableMap updateFirmwareParameters) {
        WritableMap response = Arguments.createMap();
        response.putString("error", "Not implemented yet");
        response.putBoolean("status",false);
        coreManager.sendEvent("update-firmware-fail", response);
    }

    @Override
    public void openCameraMode() {
        if (KCTUtils.isConnected()) {
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_setTakePhoto_pack(1);
            if (commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    /**
     * Starts a live session only when connected and activityStatus is 0, so a second call while a
     * session runs does nothing but log. It sends the real-time requests with selectors 3 and 2
     * and a data sync with selector 4 stamped with the current time. The three commands go out in
     * the order 3, sync, 2, not the order in which they were built. It then schedules the
     * repeating sync.
     */
    @Override
    public void startActivity() {
        if (KCTUtils.isConnected() && activityStatus == 0) {
            // Set before the pack results are checked, so a null pack leaves the status at 1 with
            // no scheduled task.
            activityStatus = 1;
            byte[] commandDataPedometer = BLEBluetoothManager.BLE_COMMAND_a2d_synRealData_pack(3);
            byte[] commandDataHeartRate = BLEBluetoothManager.BLE_COMMAND_a2d_synRealData_pack(2);
            byte[] commandDataActivity = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(4, simpleDateFormat.format(new Date()));
            if (commandDataPedometer != null && commandDataHeartRate != null && commandDataActivity != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandDataPedometer);
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandDataActivity);
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandDataHeartRate);
                KCTActivityManager.lastAvgHeartRate = 0;
                // Ticks every 5 seconds starting at once, on the single scheduler thread. Each
                // tick sends a fresh selector 4 sync stamped with the tick's own time, but only
                // while activityStatus is 4. With the status at 1, a tick only logs.
                scheduler.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG,"- Activity Status: " + activityStatus);
                        if (activityStatus == 4) {
                            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(4, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()));
                            if(commandData != null) {
                                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
                            }
                        }
                    }
                }, 0, 5, TimeUnit.SECONDS);
            }
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    /**
     * Requests the selector 4 data sync stamped with the current time. It is the same command a
     * scheduler tick sends.
     */
    @Override
    public void getHistoryActivity() {
        if (KCTUtils.isConnected()) {
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(4, simpleDateFormat.format(new Date()));
            if(commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    /**
     * Stamps the request with the current time moved back by days. For example, days = 7 sends the
     * moment one week ago, and days = 0 sends now. A negative value moves the stamp into the
     * future. The sync uses selector 3.
     */
    @Override
    public void getHistoryPedometer(int days) {
        if (KCTUtils.isConnected()) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -days);
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(3, simpleDateFormat.format(calendar.getTime()));
            if(commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    /**
     * Same date arithmetic as getHistoryPedometer, but with sync selector 2.
     */
    @Override
    public void getHistoryHeartRate(int days) {
        if (KCTUtils.isConnected()) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -days);
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(2, simpleDateFormat.format(calendar.getTime()));
            if(commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    /**
     * Expects start and end as "hour:minute". For example, "08:30" and "22:00" become startHour 8,
     * startMin 30, endHour 22 and endMin 0, sent with period as the interval. A string without a
     * colon throws ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException,
     * both inside the map initialiser. The Promise is not settled by this method.
     */
    @Override
    public void setHeartRateAutomaticCheck(boolean enable, String start, String end, int period, Promise promise) {
        if (KCTUtils.isConnected()) {
            // The anonymous HashMap subclass fills itself in an initializer block, which can only
            // read final locals. Hence these copies.
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_setAutoHeartData_pack(new HashMap<String, Object>() {{
                String[] startSplit = start.split(":");
                String[] endSplit = end.split(":");
                this.put("enable", enable);
                this.put("startHour", Integer.parseInt(startSplit[0]));
                this.put("startMin", Integer.parseInt(startSplit[1]));
                this.put("endHour", Integer.parseInt(endSplit[0]));
                this.put("endMin", Integer.parseInt(endSplit[1]));
                this.put("interval", period);
            }});
            if (commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    @Override
    public void getDeviceInfo() {
        if (KCTUtils.isConnected()) {
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_getBraceletSet_pack();
            if (commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    @Override
    public void getFirmwareInfo() {
        if (KCTUtils.isConnected()) {
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_getFirmwareData_pack();
            if (commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    @Override
    public void setNotifications(boolean enabled) {
        if (KCTUtils.isConnected()) {
            if(!SDKUtils.isNotificationServiceEnabled(context)){
                try {
                    SDKUtils.buildNotificationServiceAlertDialog(currentActivity).show();
                } catch(Exception e) {
                    Log.i("Dialog Error ", e.toString());
                }
            }
            NotificationListener.main = enabled ? this : null;
            KCTNotificationListener.main = enabled ? this : null;
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    /**
     * The string "never" sends a disabled setting with every field zeroed. Any other value must
     * parse as an integer and enables the reminder every day (repeat "1111111") between 8 and 20
     * with threshold 100. For example, "60" gives time 60, while "1h" throws
     * NumberFormatException. A null time throws before the map is built.
     */
    @Override
    public void setSedentaryMode(String time, String weekdays, Promise promise) {
        if (KCTUtils.isConnected()) {
            HashMap<String, Object> map = new HashMap<>();
            if (time.equals("never")) {
                map.put("repeat", "0");
                map.put("time", 0);
                map.put("enable", false);
                map.put("start", 0);
                map.put("end", 0);
                map.put("threshold", 0);
            } else {
                map.put("repeat", "1111111");
                map.put("time", Integer.parseInt(time));
                map.put("enable", true);
                map.put("start", 8);
                map.put("end", 20);
                map.put("threshold", 100);
            }

            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_setSedentary_pack(map);
            if (commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    /**
     * Converts every AlarmModel into one map with type fixed at 1 and sends all of them in a
     * single command, keeping the list order. An empty alarmsData still reaches the pack call,
     * with an empty list.
     */
    @Override
    public void setAlarm(List<AlarmModel> alarmsData, Promise promise) {
        if (KCTUtils.isConnected()) {
            List<HashMap<String,Object>> listAlarms = new ArrayList<>();
            for (AlarmModel entry : alarmsData) {
                HashMap<String, Object> alarm = new HashMap<>();
                alarm.put("enable", entry.isEnable());
                alarm.put("hour", entry.getHour());
                alarm.put("minute", entry.getMinute());
                alarm.put("repeat", entry.getRepeat());
                alarm.put("type", 1);
                listAlarms.add(alarm);
            }
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_setAlarmClock_pack(listAlarms);
            if (commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    /**
     * Only the on/off flag comes from the caller. The first and third pack arguments are fixed at
     * 0 and false.
     */
    @Override
    public void setGestureControl(boolean gesture, Promise promise) {
        if (KCTUtils.isConnected()) {
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_setGesture_pack(0, gesture, false);
            if (commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    /**
     * Three presets are recognised. "never" disables the reminder with zeroed times. "weekdays"
     * runs 8:00 to 22:00 every 120 minutes with repeat "1111100". "everyday" uses the same hours
     * with "1111111". Any other string leaves the map empty, and the isEmpty check then stops the
     * command from being sent, although the pack call still runs.
     */
    @Override
    public void setWaterReminder(String waterReminderOption) {
        if (KCTUtils.isConnected()) {

            HashMap<String, Object> map = new HashMap<>();
            if (waterReminderOption.equals("never")) {
                map.put("enable", false);
                map.put("startHour", 0);
                map.put("startMin", 0);
                map.put("endHour", 0);
                map.put("endMin", 0);
                map.put("repeat", "0000000");
                map.put("interval", 0);
            } else if (waterReminderOption.equals("weekdays")) {
                map.put("enable", true);
                map.put("startHour", 8);
                map.put("startMin", 0);
                map.put("endHour", 22);
                map.put("endMin", 0);
                map.put("repeat", "1111100");
                map.put("interval", 120);
            } else if (waterReminderOption.equals("everyday")) {
                map.put("enable", true);
                map.put("startHour", 8);
                map.put("startMin", 0);
                map.put("endHour", 22);
                map.put("endMin", 0);
                map.put("repeat", "1111111");
                map.put("interval", 120);
            }

            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_setDrink_pack(map);
            if (!map.isEmpty() && commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        } else {
            Log.i(TAG, "Not connected");
        }
    }

    @Override
    public void setWaterReminderV2(ReadableMap waterReminderConfig, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    /**
     * Sends the real-time request with selector 3, the same pedometer command that startActivity
     * sends first.
     */
    @Override
    public void getPedometerData() {
        if (KCTUtils.isConnected()) {
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_synRealData_pack(3);
            if (commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        } else {
            Log.i(TAG, "Not Connected");
        }
    }

    /**
     * Reports state 2 when connected and 0 otherwise through the "status-device" event. It never
     * reports any other value.
     */
    @Override
    public void getDeviceStatus() {
        WritableMap response = Arguments.createMap();
        if (KCTUtils.isConnected()) {
            response.putInt("state",STATE_CONNECTED);
        } else {
            response.putInt("state",STATE_DISCONNECTED);
        }
        KCTService.getInstance().coreManager.sendEvent("status-device", response);
    }

    /**
     * Lists the adapter's bonded devices by name and address, whether or not each one currently
     * has a live link. Any exception, such as a missing adapter, is logged, and the event is still
     * sent with whatever entries were collected, possibly none.
     */
    @Override
    public void getConnectedBluetoothDevices() {
        WritableMap response = Arguments.createMap();
        WritableArray pairedDeviceList = Arguments.createArray();
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            for (BluetoothDevice bt : bluetoothAdapter.getBondedDevices()) {
                WritableMap myMap = Arguments.createMap();
                myMap.putString("device_name", bt.getName());
                myMap.putString("mac_address", bt.getAddress());
                pairedDeviceList.pushMap(myMap);
            }
        } catch (Exception e) {
            Log.d(TAG, "Get connected Bluetooth devices Error: " + e.getMessage());
        }
        response.putArray("devices", pairedDeviceList);
        KCTService.getInstance().coreManager.sendEvent("connected-bluetooth-devices", response);
    }

    /**
     * Uses only the first element of weatherData. The bridge's toArrayList gives JavaScript
     * numbers as Double, so each value is cast and truncated by intValue; for example, 23.7
     * becomes 23. Formatting runs before the connection check, so an empty array or a missing key
     * throws even when no device is connected.
     */
    @Override
    public void syncWeather(ReadableArray weatherData) {
        Map<String,Object> weather = (Map<String,Object>) weatherData.toArrayList().get(0);
        Map<String,Object> weatherFormatted = new HashMap<String,Object>();
        weatherFormatted.put("lowTem", ((Double) weather.get("lowTem")).intValue());
        weatherFormatted.put("highTem", ((Double) weather.get("highTem")).intValue());
        weatherFormatted.put("code", ((Double) weather.get("code")).intValue());
        if (KCTUtils.isConnected()) {
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_synWeatherData_pack(weatherFormatted);  
            if (commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        } else {
            Log.i(TAG, "Not Connected");
        }
    }

    /**
     * Joins title and text as "title: text", or keeps title alone when text is null. Type 4 is
     * sent as an SMS, type 0 as a call, and every other type goes to the generic overload.
     * packageId is not used.
     */
    @Override
    public void sendNotification(int type, String title, String text, String packageId) {
        title = title + (text != null ? ": "+text : "");
        switch (type) {
            case 4:
                sendSMS(title);
                break;
            case 0:
                sendCall(title);
                break;
            default:
                sendNotification(title);
                break;
        }
    }

    /**
     * Clears the status first so that a tick already running sends nothing, then interrupts the
     * scheduler. It installs a new executor so a later startActivity can schedule again. Calling
     * this when no session exists has the same effect.
     */
    @Override
    public void stopActivity() {
        activityStatus = 0;
        scheduler.shutdownNow();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        numberOfActivities = 0;
    }

    /**
     * Unlike the interface methods, the three send helpers check getConnectState() == 3 instead of
     * KCTUtils.isConnected, and they return silently with no log when that check fails. This one
     * packs the message with category 10.
     */
    public void sendNotification(String msg) {
        if (KCTBluetoothManager.getInstance().getConnectState() == KCTBluetoothManager.STATE_CONNECTED) {
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_sendNotificationData_pack(10, msg);
            if (commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        }
    }

    /**
     * Packs the message with category 1. The gating is the same as in sendNotification(String).
     */
    public void sendSMS(String msg) {
        if (KCTBluetoothManager.getInstance().getConnectState() == KCTBluetoothManager.STATE_CONNECTED) {
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_sendNotificationData_pack(1, msg);
            if (commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        }
    }

    /**
     * Packs the text with category 0. The gating is the same as in the other two helpers.
     */
    public void sendCall(String text) {
        if (KCTBluetoothManager.getInstance().getConnectState() == KCTBluetoothManager.STATE_CONNECTED) {
            byte[] commandData = BLEBluetoothManager.BLE_COMMAND_a2d_sendNotificationData_pack(0, text);
            if (commandData != null) {
                KCTBluetoothManager.getInstance().sendCommand_a2d(commandData);
            }
        }
    }

    /**
     * Resolves with null without looking at the parameters or sending anything to the device.
     */
    @Override
    public void setSportParameter(ReadableMap sportsParameters, Promise promise) {
        promise.resolve(null);
    }

    /**
     * These Promise-taking methods all reject with code "-1" at once. They never check the
     * connection and never send a command.
     */
    @Override
    public void setWatchFaceByName(String param, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void getListWatchFace(Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }

    @Override
    public void setGoals(int caloriesGoal, int distanceGoal, int stepsGoal, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }
    public void setGoalsV2(ReadableMap sportsGoals, Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }
    public void getDeviceGoals(Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }
    public void setScreenTime(int time,Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }
    public void shareLogs(String zipFileName,boolean shareWithUser,Promise promise) {
        promise.reject("-1", "Not implemented for this device");
    }
    /**
     * A null argument asks whether any device is connected. Otherwise the result is true only when
     * the connected device's address equals address exactly, and the comparison is case-sensitive.
     * For example, "AA:BB" does not match "aa:bb".
     */
    public boolean isConnected(String address) {
        BluetoothDevice device = KCTBluetoothManager.getInstance().getConnectDevice();
        if (address == null){
            if (device != null) {
                return true;
            }
            return false;
        }
        return device != null && device.getAddress().equals(address);
    }
    /**
     * Each of these rejects at once with code "-1" and sends nothing to the device.
     */
    public void setAddressBook(ReadableArray contactList,Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }
    public void setSOSContacts(ReadableArray contactList,Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }
    public void syncRunningPlanWithDevice(ReadableMap runningPlan,Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }
    public void finishRunningPlanByDate(String plannedStartDate,Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }
    public void getCurrentRunningPlan(Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }
    public void setVoiceAssistant(boolean isEnabled,Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }
    public void setAutomaticRespiratoryRateCheck(ReadableMap respiratoryRateData,Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }
    public void setWorldClock(ReadableArray worldClockList,Promise promise) {
        promise.reject("-1", "Not implemented yet");
    }
    /**
     * The methods from here to the end of the class have empty bodies. They return without reading
     * their arguments, touching the connection or emitting any event.
     */
    public void cancelCallNotification() {}
    public void changeWatchFace(ReadableMap face) {}
    public void changeWatchPhoto(ReadableMap photoData) {}
    public void changeWatchPhotoV2(ReadableMap watchPhotoConfig) {}
    public void closeCameraMode() {}
    public void deleteWatchFaceByName(String name,Promise promise) {}
    public void deletedSavedData(List<String> deletedDatesArray,int category) {}
    public void disableHeartRateMode() {}
    public void enableSleepMode(ReadableMap option) {}
    public void forceUnbind() {}
    public void getAlarmV3() {}
    public void getApplicationInstalled() {}
    public void getBatteryStatus() {}
    public void getBloodPressure() {}
    public void getHistoryActivityMonitor() {}
    public void getHistoryActivityV2() {}
    public void getHistoryCalorie() {}
    public void getHistorySleep() {}
    public void getHistorySpO2(int daysBefore) {}
    public void getHistoryStress(int daysBefore) {}
    public void getLiveData() {}
    public void getSportParameters(int sportType) {}
    public void getTodayStressResume() {}
    public void getWatchFaceInfo() {}
    public void manageMusicOption(ReadableMap music,Promise promise) {}
    public void manageNotifications(ReadableMap notifications,boolean shouldShowNotificationModal,Promise promise) {}
    public void onEnterForeground() {}
    public void pairDevice(String deviceId,String name) {}
    public void pauseActivity() {}
    public void pauseActivityV2() {}
    public void pauseRunningPlanActivity() {}
    public void resetDevice() {}
    public void restartDevice() {}
    public void resumeActivity() {}
    public void resumeActivityV2() {}
    public void resumeRunningPlanActivity() {}
    public void screenBrightness(int brightness) {}
    public void sendNotification(TechnosSbNotification technosNotification) {}
    public void set12HourFormat(boolean enabled,Promise promise) {}
    public void setAutomaticActivity(ReadableMap automaticActivity,Promise promise) {}
    public void setAutomaticScreenBrightness(ReadableMap options,Promise promise) {}
    public void setDeviceShortcuts(ReadableArray deviceShortcuts,Promise promise) {}
    public void setDeviceUnits(ReadableMap deviceUnits,Promise promise) {}
    public void setDistanceUnit(ReadableMap distanceUnit,Promise promise) {}
    public void setFindTelephoneControl(boolean enabled,Promise promise) {}
    public void setGestureControlV2(ReadableMap gestureControlMap,Promise promise) {}
    public void setHandWashingReminder(ReadableMap handWashingReminder,Promise promise) {}
    public void setHeartRateMax(ReadableMap max,Promise promise) {}
    public void setMenstrual(ReadableMap menstrual,Promise promise) {}
    public void setNotDisturb(ReadableMap notDisturb,Promise promise) {}
    public void setSpo2AutomaticCheck(ReadableMap automaticSpo2,Promise promise) {}
    public void setSportPlate(ReadableMap sportPlateOptions,Promise promise) {}
    public void setStressAutomaticCheck(ReadableMap automaticStress,Promise promise) {}
    public void setUserInfo(ReadableMap userInfo,Promise promise) {}
    public void setWalkReminder(ReadableMap walkReminder,Promise promise) {}
    public void setWatchDial(int watchFaceSelected) {}
    public void startActivityByType(ReadableMap activityOptions) {}
    public void startActivityByTypeV2(ReadableMap activityOptions) {}
    public void startRunningPlanActivity(ReadableMap jsDayPlanContent,String startDate,int planType) {}
    public void stopActivityV2(ReadableMap finishActivityOptions) {}
    public void stopRunningPlanActivity(ReadableMap finishActivityOptions) {}
    public void syncContactsOnWatch() {}
    public void syncDataHistory() {}
    public void syncGPSCycling(String altitude,String distance, String speed) {}
    public void updateAGPS(String url,int type,boolean sentByUser) {}
    public void updateEPOGPS() {}
    public void updateFirmware2in1(ReadableMap twoInOneFiles) {}
    public void updateFirmwareSequential(ReadableArray firmwareFiles) {}
}
