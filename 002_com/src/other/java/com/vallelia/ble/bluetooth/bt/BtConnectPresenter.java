/*
 * Drives a classic Bluetooth connection to the device whose address is fetched asynchronously,
 * with bounded retries and a broadcast receiver that reports when it is done. connect or
 * forceConnect resets the try count and asks drizzle_2 for the address. onMacAddressObtained then
 * stops, fails, or passes the address to scanAndConnect, whose scan callback leads to startConnect
 * and connectDevice. bondReceiver, registered once by getInstance, watches bond and ACL broadcasts
 * for currentMac. It posts MSG_CONNECT_DONE eight seconds after bonding and calls connectDevice
 * again when the ACL link drops. All state is static, so the singleton's methods and the static
 * receiver share the flags and the try count, and every handler runs on the main looper.
 */
package com.vallelia.ble.bluetooth.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.BTConnectCallBack;
import com.vallelia.ble.callback.BaseGetDeviceParamCallback;
import com.vallelia.ble.logs.LogTool;
import com.vallelia.ble.protocol.model.BtA2dpHfpStatus;

public class BtConnectPresenter {

    private static BtConnectPresenter instance = null;
    /**
     * Retry budget shared by retryConnect and the ACL-disconnect branch of bondReceiver; both
     * increment currentTryTimes, which only connect and forceConnect reset to 0.
     */
    private static int maxTryTimes = 3;
    private static int currentTryTimes = 0;
    private static final int MSG_SPARE = 1;
    private static final int MSG_CONNECT_DONE = 2;
    /**
     * Address last passed to startConnect. bondReceiver ignores broadcasts unless the stored
     * pairing address equals it, and for bonding also unless the broadcast device matches it.
     */
    private static String currentMac;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Calls BTConnectCallBack.onConnectComplete on the main thread; only MSG_CONNECT_DONE is
     * handled, and it is always sent with an 8000 ms delay after bonding succeeds.
     */
    private final static Handler connectHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CONNECT_DONE) {
                BTConnectCallBack.onConnectComplete();
                LogTool.p("BT_CONNECT", "[BTConnectPresenter] onConnectComplete.");
            }
        }
    };
    /**
     * Set by connect and forceConnect, and cleared by startConnect, onConnectFailed,
     * onConnectSuccess and the already-paired path; while it is true, connect returns without
     * doing anything.
     */
    private static boolean connecting = false;
    private static boolean stopConnect = false;
    /**
     * Set on ACL_CONNECTED only when com.vallelia.ble.bluetooth.acorn_2.inkwell() is true; it gates the
     * reconnect in the ACL_DISCONNECTED branch.
     */
    private static boolean aclConnected = false;

    private static void startConnect(String mac) {
        if (stopConnect) {
            connecting = false;
            LogTool.p("BT_CONNECT", "[BTConnectPresenter] isStopConnect:" + stopConnect);
        } else {
            if (TextUtils.isEmpty(mac)) {
                LogTool.p("BT_CONNECT", "[BTConnectPresenter] connect mac null");
                return;
            }
            LogTool.p("BT_CONNECT", "[BTConnectPresenter] connect " + mac);
            // connecting is cleared before the pairing attempt, so a later connect call is
            // accepted while bonding is still pending.
            connecting = false;
            currentMac = mac;
            connectDevice(mac);
        }
    }

    private void onMacAddressObtained(String mac) {
        LogTool.p("BT_CONNECT", "[BTConnectPresenter] getBTMacAddressOK, mac is " + mac);
        if (!TextUtils.isEmpty(mac)) {
            // When basilisk.ember_2.cobalt(mac) is true, no scan is made: connecting is reset and
            // a log follows, with no completion callback.
            if (!basilisk.ember_2.cobalt(mac)) {
                if (!stopConnect) {
                    this.scanAndConnect(mac);
                    return;
                } else {
                    connecting = false;
                    LogTool.p("BT_CONNECT", "[BTConnectPresenter] isStopConnect." + stopConnect);
                    return;
                }
            }
            connecting = false;
            LogTool.p("BT_CONNECT", "[BTConnectPresenter] has paired.");
        } else {
            // An empty address ends the attempt at once and notifies onConnectComplete.
            onConnectFailed();
        }
    }

    /**
     * Returns false on every path, so its result cannot signal success; its effect is the call to
     * basilisk.ember_2.acorn(device), made only when basilisk.cobalt_2.glacier().harpoon() is
     * true.
     */
    public static boolean connectDevice(String mac) {

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (TextUtils.isEmpty(mac)) {
            LogTool.d("btconnect", "strAddr null");
            return false;
        }
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        if (null == device) {
            return false;
        }
        if (!basilisk.cobalt_2.glacier().harpoon()) {
            LogTool.d("btconnect", "is bind false \uff0cnot connect bt");
            return false;
        }
        LogTool.d("btconnect", device.getName() + " pair false(" + device.getAddress() + ")");
        basilisk.ember_2.acorn(device);
        return false;
    }

    private void scanAndConnect(final String mac) {
        LogTool.p("BT_CONNECT", "[BTConnectPresenter] scanBtDevice");
        // Both callbacks end in startConnect with the original address; the one given a device
        // first stores its name through acorn_2.venus().ember.
        basilisk_2.basilisk().acorn(mac, new ember_2() {

            @Override
            public void acorn() {
                startConnect(mac);
            }

            @Override
            public void acorn(BluetoothDevice device) {
                com.vallelia.ble.data.manage.sp.acorn_2.venus().ember(device.getName());
                startConnect(mac);
                LogTool.p("BT_CONNECT", "[BTConnectPresenter] scanBtDevice result:" + device.getName());
            }
        });
    }

    /**
     * Unregisters before registering so the callback is never held twice; the callback then
     * unregisters itself on its first status reply.
     */
    private void checkDevicePairedState() {
        LogTool.p("BT_CONNECT", "[BTConnectPresenter] checkDevicePairedState");
        com.vallelia.ble.protocol.cmd.acorn_2.umbra();
        BLEManager.unregisterGetDeviceParaCallBack(deviceParamCallback);
        BLEManager.registerGetDeviceParaCallBack(deviceParamCallback);
    }

    private void onConnectFailed() {
        connecting = false;
        LogTool.p("BT_CONNECT", "[BTConnectPresenter] failed.");
        // Failure reports through the same onConnectComplete callback as success, so listeners
        // learn only that the attempt ended.
        BTConnectCallBack.onConnectComplete();
    }

    private void requestBtMacAddress() {
        LogTool.p("BT_CONNECT", "[BTConnectPresenter] getBTMacAddress. ");
        drizzle_2.basilisk().acorn(
                new drizzle_2.basilisk_2() {
                    @Override
                    public void acorn(String mac) {
                        onMacAddressObtained(mac);
                    }
                }
        );
    }

    public static BtConnectPresenter getInstance() {
        if (null == instance) {
            // The receiver is registered once, on the first call, before the instance exists; it
            // is static and touches only static state.
            registerReceiver();
            instance = new BtConnectPresenter();
        }
        return instance;
    }

    private static final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            BluetoothDevice mDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            String action = intent.getAction();
            String deviceMac = currentMac;

            String paringmac = com.vallelia.ble.data.manage.sp.acorn_2.venus().obelisk();
            // Broadcasts are handled only while the stored pairing address from
            // acorn_2.venus().obelisk() is non-empty and equal to currentMac; in any other case
            // the receiver only logs.
            if (!TextUtils.isEmpty(paringmac) && paringmac.equals(deviceMac)) {

                LogTool.p("BT_CONNECT", "onReceive mac is " + mDevice.getAddress() + ";action=" + action + "isbind--" + com.vallelia.ble.bluetooth.acorn_2.inkwell());

                if (!action.equals("android.bluetooth.device.action.ACL_CONNECTED")) {
                    if (!action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                        int bondState;
                        if (action.equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
                            bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
                            LogTool.p("BT_CONNECT", "onReceive bondState is " + bondState);
                            // 12 is BluetoothDevice.BOND_BONDED
                            if (bondState != 12) {

                                return;
                            }
                            LogTool.p("BT_CONNECT", "createBond success, mac is" + mDevice.getAddress());

                            // A bonded broadcast for another device is ignored even after the
                            // filter above, because that filter compares stored addresses, not the
                            // broadcast device.
                            if (!mDevice.getAddress().equals(currentMac)) {

                                return;
                            }
                            connectHandler.sendEmptyMessageDelayed(MSG_CONNECT_DONE, 8000);
                            LogTool.p("BT_CONNECT", "[BTConnectPresenter] sucess.");
                        }
                        return;
                    }
                    LogTool.p("BT_CONNECT", "onReceive ACTION_ACL_DISCONNECTED ");
                    // If inkwell() is false at disconnect, aclConnected is cleared first, so no
                    // reconnect follows.
                    if (!com.vallelia.ble.bluetooth.acorn_2.inkwell()) {
                        aclConnected = false;
                    }
                    // Reconnects draw on the same budget as retryConnect. For example, with
                    // maxTryTimes 3 and a count of 1 from one earlier retry, the count goes to 2
                    // and then 3, so only two ACL reconnects remain.
                    if (aclConnected && currentTryTimes < maxTryTimes) {
                        currentTryTimes++;
                        LogTool.p("BT_CONNECT", "reconnnect:" + currentMac);
                        BtConnectPresenter.connectDevice(currentMac);
                    }

                } else if (com.vallelia.ble.bluetooth.acorn_2.inkwell()) {
                    aclConnected = true;
                    LogTool.p("BT_CONNECT", "onReceive ACTION_ACL_CONNECTED ");
                }
            } else {
                LogTool.p("BT_CONNECT", "current_bt is null ");
            }

        }
    };

    private final BaseGetDeviceParamCallback deviceParamCallback = new BaseGetDeviceParamCallback() {

        public void onGetBtA2dpHfpStatus(BtA2dpHfpStatus btA2dpHfpStatus) {
            super.onGetBtA2dpHfpStatus(btA2dpHfpStatus);
            // Unregistered on the first reply, so each registration handles exactly one status.
            BLEManager.unregisterGetDeviceParaCallBack(deviceParamCallback);
            if (btA2dpHfpStatus != null) {
                // A bt_connect_states value of 85 is taken as connected; any other value leads to
                // removing the phone's bond and retrying.
                if (btA2dpHfpStatus.bt_connect_states == 85) {
                    LogTool.p("BT_CONNECT", "[BTConnectPresenter] bt connected!");
                    onConnectSuccess();
                    return;
                }
                String btmac = BLEManager.getBtMacAddress();
                LogTool.p("BT_CONNECT", "[BTConnectPresenter] bt not connected, mac = " + btmac);
                // With no BT address, the callback stops here without retrying or notifying, and
                // connecting keeps its value.
                if (TextUtils.isEmpty(btmac)) {
                    return;
                }
                LogTool.p("BT_CONNECT", "[BTConnectPresenter] remove bound status and rebound...");
                BLEManager.removeBondStatusFromPhoneBluetoothPairedList(btmac);
                BtConnectPresenter.this.retryConnect();
            } else {
                LogTool.p("BT_CONNECT", "[BTConnectPresenter] btA2dpHfpStatus = null");
            }

        }
    };

    private static void registerReceiver() {
        LogTool.p("BT_CONNECT", "init ");

        IntentFilter localIntentFilter = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");
        localIntentFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        localIntentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        com.vallelia.ble.basilisk_2.basilisk().registerReceiver(bondReceiver, localIntentFilter);
    }

    /**
     * Each retry waits 2000 ms and restarts from requestBtMacAddress. For example, after connect
     * sets the count to 0, calls raise it to 1, 2 and 3; the fourth call finds 3 < 3 false and
     * reports failure.
     */
    private void retryConnect() {
        if (stopConnect) {
            LogTool.p("BT_CONNECT", "[BTConnectPresenter] isStopConnect:" + stopConnect);
        } else {
            LogTool.p("BT_CONNECT", "[BTConnectPresenter] reconnect...");
            if (currentTryTimes < maxTryTimes) {
                ++currentTryTimes;
                LogTool.p("BT_CONNECT", "[BTConnectPresenter] retry connect currentTryTimes:" + currentTryTimes);
                // stopConnect is not checked again when the posted runnable runs; a stop issued
                // during the 2 s wait is caught later in onMacAddressObtained.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestBtMacAddress();
                    }
                }, 2000);
            } else {
                onConnectFailed();
            }
        }
    }

    private void onConnectSuccess() {
        connecting = false;
        LogTool.p("BT_CONNECT", "[BTConnectPresenter] sucess.");
    }

    /**
     * Clears stopConnect even when an attempt is already running, so any connect call undoes an
     * earlier stop.
     */
    public void connect() {
        stopConnect = false;
        if (connecting) {
            LogTool.p("BT_CONNECT", "[BTConnectPresenter] isconnecting");
            return;
        }
        connecting = true;
        currentTryTimes = 0;
        LogTool.p("BT_CONNECT", "[BTConnectPresenter] connect. currentTryTimes:" + currentTryTimes);
        requestBtMacAddress();
    }

    /**
     * Unlike connect, skips the connecting check, so it starts a new address request even while
     * another attempt is in progress.
     */
    public void forceConnect() {
        connecting = true;
        stopConnect = false;
        currentTryTimes = 0;
        LogTool.p("BT_CONNECT", "[BTConnectPresenter] forceConnect. currentTryTimes:" + currentTryTimes);
        requestBtMacAddress();
    }

    /**
     * Only sets the flag; pending handler work, such as a delayed MSG_CONNECT_DONE or a posted
     * retry, still runs.
     */
    public void stopConnect() {
        stopConnect = true;
        LogTool.p("BT_CONNECT", "[BTConnectPresenter] stopConnect. ");
    }

}
