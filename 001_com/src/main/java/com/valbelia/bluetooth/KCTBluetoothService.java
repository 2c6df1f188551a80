package com.valbelia.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.telvanex.xplorao2o.fragment.home.device.xmove.MessageEvent;
import com.telvanex.xplorao2o.fragment.home.device.xmove.PreferencesUtils;
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveDBHelper;
import com.telvanex.xplorao2o.model.XmoveBloodOxygen;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.callback.IConnectListener;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.command.KCTBluetoothCommand;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The app's band service: bound by the application at start, it holds the phone's Bluetooth adapter for the
 * KCT band SDK; the RN adapter's KCTService and KCTReceiveListener keep it while a band is in use.
 */
public class KCTBluetoothService extends Service {

    private static final String TAG = "KCTBluetoothService";

    private final IBinder binder = new LocalBinder();
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private boolean dfuState;
    /** Sport records of the running sync, until the band's empty reply ends it. */
    private final ArrayList<java.util.HashMap<String, Object>> sports = new ArrayList<>();

    /** Hands the band's connect states and parsed replies to the band pages as MessageEvents. */
    private final IConnectListener bandListener = new IConnectListener() {
        @Override
        public void onScanDevice(BluetoothLeDevice device) {
        }

        @Override
        public void onConnectDevice(BluetoothDevice device) {
        }

        @Override
        public void onConnectState(int status, int newState) {
            EventBus.getDefault().post(new MessageEvent("connect_state", newState));
        }

        @Override
        public void onCommand_d2a(byte[] bytes) {
            EventBus.getDefault().post(new MessageEvent("receive_data", bytes));
            KCTBluetoothCommand.getInstance().d2a_command_Parse(KCTBluetoothService.this, bytes, (command, isSuccess, args) -> {
                if (!isSuccess) {
                    return;
                }
                if (command == 47 && args.length > 7) {
                    // the band's settings: alarms, sedentary, ..., do-not-disturb, ..., water
                    EventBus.getDefault().post(new MessageEvent("alarm_info", new ArrayList<>((ArrayList<?>) args[0])));
                    EventBus.getDefault().post(new MessageEvent("sedentary_info", args[1]));
                    EventBus.getDefault().post(new MessageEvent("disturb_info", args[4]));
                    EventBus.getDefault().post(new MessageEvent("water_info", args[7]));
                } else if (command == 19 && args.length > 2) {
                    // the band's firmware: version, bracelet type, platform code
                    EventBus.getDefault().post(new MessageEvent.FirmwareInfo((String) args[0], (Integer) args[1], (Integer) args[2]));
                } else if (command == 0x11) {
                    // the band's answer to the firmware-update command: it goes into DFU mode
                    EventBus.getDefault().post(new MessageEvent("ota", true));
                } else if (command == 0x47) {
                    // the band's shutter button
                    EventBus.getDefault().post(new MessageEvent("take_photo"));
                } else if (command == (byte) 0xA2) {
                    // the night's sleep: year, month, day and its records, or "" when the band has none
                    ArrayList<Object> sleep = new ArrayList<>(java.util.Arrays.asList(args));
                    if (sleep.size() > 3) sleep.set(3, new ArrayList<>((ArrayList<?>) sleep.get(3)));
                    EventBus.getDefault().post(new MessageEvent("sleep_info", sleep));
                } else if (command == (byte) 0xA5) {
                    // one sport record a reply, then "": the records go to the sports page at once
                    if (args.length > 0 && args[0] instanceof java.util.Map) {
                        java.util.HashMap<String, Object> sport = new java.util.HashMap<>((java.util.Map<String, Object>) args[0]);
                        sport.put("sportDistance", ((Number) sport.get("sportDistance")).longValue());
                        sport.put("sportCalorie", ((Number) sport.get("sportCalorie")).longValue());
                        sports.add(sport);
                    } else if (args.length > 0 && "".equals(args[0])) {
                        EventBus.getDefault().post(new MessageEvent("sports_data", new ArrayList<>(sports)));
                        sports.clear();
                    }
                } else if (command == (byte) 0xB1 && args.length > 1) {
                    // blood pressure measured on the band: high, low
                    EventBus.getDefault().post(new MessageEvent("blood_pressure", new ArrayList<>(java.util.Arrays.asList(args[0], args[1]))));
                } else if (command == (byte) 0xB2 && args.length > 0 && args[0] instanceof Integer) {
                    // blood oxygen measured on the band, kept in the band's database the oxygen page reloads from
                    XmoveBloodOxygen oxygen = new XmoveBloodOxygen();
                    java.util.Calendar now = java.util.Calendar.getInstance();
                    oxygen.setYear(now.get(java.util.Calendar.YEAR));
                    oxygen.setMonth(now.get(java.util.Calendar.MONTH) + 1);
                    oxygen.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
                    oxygen.setHour(now.get(java.util.Calendar.HOUR_OF_DAY));
                    oxygen.setMinute(now.get(java.util.Calendar.MINUTE));
                    oxygen.setSecond(now.get(java.util.Calendar.SECOND));
                    oxygen.setBlood((Integer) args[0]);
                    XmoveDBHelper db = XmoveDBHelper.Companion.getInstance(KCTBluetoothService.this);
                    db.insertBloodOxygen(oxygen, String.valueOf(PreferencesUtils.getAddress(KCTBluetoothService.this)));
                    db.close();
                    EventBus.getDefault().post(new MessageEvent("blood_oxygen", args[0]));
                } else if (command == (byte) 0xA4) {
                    // the parser reuses its list: the pages get a copy
                    EventBus.getDefault().post(new MessageEvent("heart_rate_info",
                            args.length > 0 && args[0] instanceof ArrayList ? new ArrayList<>((ArrayList<?>) args[0]) : ""));
                }
            });
        }
    };

    public class LocalBinder extends Binder {
        public KCTBluetoothService getService() {
            return KCTBluetoothService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Takes the phone's Bluetooth adapter.
     *
     * @return false when the phone has no Bluetooth
     */
    public boolean initialize() {
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        KCTBluetoothManager.getInstance().registerListener(bandListener);
        return true;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    /** Set while a firmware upgrade (DFU) runs; the RN adapter's DFU callback reports failures only then. */
    public void setDFUState(boolean dfuState) {
        this.dfuState = dfuState;
    }

    public boolean getDFUState() {
        return dfuState;
    }
}
