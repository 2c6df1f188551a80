/*
 * Turns connection callbacks from the Bluetooth SDK into React Native events and drives automatic
 * reconnection. onConnectState maps each raw state to a code for JavaScript and arms or disarms
 * reconnection. onConnectDevice saves the device in the "bluetooth" preferences, which
 * setReconnection and onScanDevice read back later. In DFU mode, a connect failure starts a scan,
 * and onScanDevice matches what it finds against the saved address to start the firmware upgrade.
 * The reconnection timer and its flags are static, so every instance shares one reconnection loop.
 */
package com.valbelia.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.callback.IConnectListener;
import com.valbelia.command.BLEBluetoothManager;
import com.valbelia.command.KCTBluetoothCommand;
import com.reactlibrary.SDKService;

import java.util.Timer;
import java.util.TimerTask;

public class KCTConnectListener implements IConnectListener {

    private static final String TAG = KCTConnectListener.class.getSimpleName();
    /**
     * Resolved once when the class is first loaded, so KCTService must already have an instance
     * with its context set; all instances and the static reconnection code share this context.
     */
    private static final Context mContext = KCTService.getInstance().context;
    /**
     * When true, a connect failure rescans instead of arming reconnection, and scan results are
     * matched for the upgrade instead of being reported.
     */
    private boolean isDFU;
    private KCTReceiveListener receiveCallback;
    /**
     * Holds the raw SDK state code from the latest onConnectState call, before it is mapped.
     */
    public int stateDevice;


    /**
     * Set true when the reconnection task is scheduled and reset when a connected state cancels
     * the timer; while true, no further task is scheduled.
     */
    private static boolean autoReconnectEnabled = false;
    /**
     * A failure arms reconnection only while this is true; cancelReconnection clears it and
     * nothing in this class sets it back.
     */
    public static boolean userRequestReconnection = true;

    // Timer que agenda as tentativas de reconexão automática
    static Timer counter = new Timer();

    public KCTConnectListener(KCTReceiveListener receiveCallback) {
        this.receiveCallback = receiveCallback;
    }

    public void setDFU(boolean DFU) {
        isDFU = DFU;
    }

    public boolean getDFU() {
        return isDFU;
    }

    /**
     * Maps the raw state to the code sent to JavaScript: 2 gives 1, 3 gives 2, 4 gives 0 (or -2 in
     * DFU mode), anything else -1. For example, a failure with isDFU false sends 0 and arms
     * reconnection, and a later 3 sends 2 and stops it.
     */
    @Override
    public void onConnectState(int status, int state) {
        WritableMap map = Arguments.createMap();
        Integer stateInt = null;
        stateDevice = state;
        // DFU mode is the band service's state, set when the band answered the firmware-update command
        setDFU(KCTService.mService.getDFUState());

        switch (state) {
            case KCTBluetoothManager.STATE_CONNECTING:
                Log.d("RECONNECTION", "KCTBluetoothManager.STATE_CONNECTING");

                stateInt = SDKService.STATE_CONNECTING;
                break;
            case KCTBluetoothManager.STATE_CONNECTED:
                Log.d("RECONNECTION", "KCTBluetoothManager.STATE_CONNECTED");

                stateInt = SDKService.STATE_CONNECTED;
                setReconnection(false, state);
                break;
            case KCTBluetoothManager.STATE_CONNECT_FAIL:
                Log.d("RECONNECTION", "KCTBluetoothManager.STATE_CONNECT_FAIL");

                // A failed connect during DFU does not arm reconnection; the calling thread blocks
                // two seconds, then a scan starts so onScanDevice can find the device again.
                if (isDFU) {
                    setReconnection(false, state);
                    stateInt = SDKService.STATE_IN_DFU;
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    KCTBluetoothManager.getInstance().scanDevice(true);
                } else {
                    stateInt = SDKService.STATE_DISCONNECTED;
                    setReconnection(true, state);
                }
                break;
            default:
                Log.d("RECONNECTION", "SDKService.STATE_UNKNOWN");

                setReconnection(false, state);
                stateInt = SDKService.STATE_UNKNOWN;
                break;
        }
        // Every branch assigns stateInt, so an event is sent for each state change.
        if (stateInt != null) {
            map.putInt("state", stateInt);
            KCTService.getInstance().coreManager.sendEvent("connect-state-changed", map);
        }
    }

    /**
     * Stores the address and name at once, then three seconds later on the main thread sends the
     * time packet followed by the system data packet.
     */
    @Override
    public void onConnectDevice(final BluetoothDevice device) {


        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] data = BLEBluetoothManager.BLE_COMMAND_a2d_settime_pack();
                KCTBluetoothManager.getInstance().sendCommand_a2d(data);
                data = BLEBluetoothManager.BLE_COMMAND_a2d_setSystemData_pack(mContext);
                KCTBluetoothManager.getInstance().sendCommand_a2d(data);

            }
        }, 3000);

        SharedPreferences settings = mContext.getSharedPreferences("bluetooth", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("address", device.getAddress());
        editor.putString("addressName", device.getName());
        // commit writes synchronously, so the address is saved before this callback returns.
        editor.commit();
    }

    @Override
    public void onScanDevice(BluetoothLeDevice device) {
        if (isDFU) {
            SharedPreferences settings = mContext.getSharedPreferences("bluetooth", Context.MODE_PRIVATE);
            String address = settings.getString("address", "");
            if (!TextUtils.isEmpty(address)) {
                // The saved address goes through KCTUtils.getNewMac before the compare, and
                // upgrade_DFU gets that converted value; an empty saved address skips matching.
                address = KCTUtils.getNewMac(address);
                if (address.equals(device.getDevice().getAddress())) {
                    Log.i(TAG, "address = " + device.getDevice().getAddress());
                    Log.e(TAG, "upgrade_DFU");
                    String path = KCTService.getInstance().updateFirmwarePath;
                    KCTBluetoothManager.getInstance().upgrade_DFU(path, address);

                }
            }
        } else {
            // Outside DFU, every named device is reported with its address and RSSI; unnamed
            // devices are dropped.
            BluetoothDevice ble = device.getDevice();
            if (ble.getName() == null) {
                return;
            }
            WritableMap map = Arguments.createMap();
            map.putString("name", ble.getName());
            map.putString("deviceId", ble.getAddress());
            map.putInt("RSSI", device.getRssi());
            KCTService.getInstance().coreManager.sendEvent("scanned-device", map);
        }
    }

    /**
     * Passes every raw packet from the device to the command parser together with receiveCallback.
     */
    @Override
    public void onCommand_d2a(byte[] bytes) {

        KCTBluetoothCommand.getInstance().d2a_command_Parse(mContext, bytes, receiveCallback);
    }

    /**
     * Arms only when not connected, no task is scheduled, the state is not 3, and the user has not
     * cancelled; disarms only when a task is scheduled and the state is 3. The first attempt comes
     * one second after arming, then one every 40 seconds.
     */
    private static void setReconnection(boolean isDeviceNotConnected, int state) {
        if ((isDeviceNotConnected && !autoReconnectEnabled && state != KCTBluetoothManager.STATE_CONNECTED) && userRequestReconnection) {
            try {
                Log.d("RECONNECTION", "Configurando reconexão automática");
                SharedPreferences settings = mContext.getSharedPreferences("bluetooth", Context.MODE_PRIVATE);
                // Read once when the task is armed, so every retry uses the same address and name.
                String address = settings.getString("address", "defaultValue");
                String name = settings.getString("addressName", "defaultValue2");

                KCTService service = KCTService.getInstance();

                TimerTask tarefa = new TimerTask() {
                    @Override
                    public void run() {
                        Log.d("RECONNECTION", "Iniciando reconexão automática");

                        // Ativar reconexão automática
                        autoReconnectEnabled = true;

                        // Reconectar ao dispositivo
                        service.pairDeviceWithOrigin(address, name, "core");
                    }

                };

                // Agendar a tarefa para ser executada a cada 40 segundos
                counter.schedule(tarefa, 1000, 40000);
                autoReconnectEnabled = true;




            } catch (Exception error) {
                // An exception while arming is only logged, and no retry is scheduled.
                Log.d("RECONNECTION", "ERROR: " + error.getMessage());
            }
        } else if (autoReconnectEnabled && state == KCTBluetoothManager.STATE_CONNECTED) {
            Log.d("RECONNECTION", "Reconexão automática desativada");
            // A cancelled Timer cannot schedule again, so a fresh one replaces it for the next
            // arming.
            counter.cancel();
            autoReconnectEnabled = false;
            counter = new Timer();
        }
    }

    /**
     * Blocks all later arming and, by passing state 3, stops a running reconnection task if one
     * exists.
     */
    public static void cancelReconnection() {
        Log.d("RECONNECTION", "USUÁRIO SOLICITOU O DESPAREAMENTO");
        userRequestReconnection = false;
        setReconnection(false, KCTBluetoothManager.STATE_CONNECTED);
    }

}
