/*
 * Keeps one device connection at a time and posts scan, state, device and command events to the
 * IConnectListener list on the main looper. BLE and ANDROID types connect through a BleConnection,
 * and MTK connects through WearableManager. A BLE connect runs connect, connectDevice, the
 * BleConnection callbacks, onConnectedState, an optional authenticateBond and then
 * scheduleConnect, which sets CONNECTED and requests compat info. Connection fields are guarded by
 * the BtHelper monitor, scan state by scanCallbackImpl, and listeners and client scans by their
 * own collections. It also carries cloud downloads, a block stream codec, flash pushes, dial
 * commands, notifications and DFU start-up.
 */
package com.valbelia.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.OperationCanceledException;
import androidx.core.util.Consumer;

import com.obvelio.fundo.request.BluetoothLeDeviceUtils;
import com.obvelio.fundo.request.DataUtils;
import com.obvelio.fundo.request.NotificationAppIds;
import com.obvelio.fundo.request.RequestBuilderFactory;
import com.obvelio.fundo.request.RequestManager;
import com.obvelio.fundo.request.ResponseCallback;
import com.obvelio.fundo.bean.ClockDial;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.bean.CustomClockDialCompatInfo;
import com.valbelia.bluetooth.bean.CustomClockDialItem;
import com.valbelia.bluetooth.bean.CustomClockDialStatus;
import com.valbelia.bluetooth.bean.MedicineRemindItem;
import com.valbelia.bluetooth.callback.ClockDialPushCallback;
import com.valbelia.bluetooth.callback.ConnectCallback;
import com.valbelia.bluetooth.callback.IConnectListener;
import com.valbelia.bluetooth.callback.IDFUProgressCallback;
import com.valbelia.bluetooth.callback.PushFlashDataCallback;
import com.valbelia.bluetooth.conn.BleConnection;
import com.valbelia.bluetooth.conn.ClockDialPushController;
import com.valbelia.bluetooth.conn.PushFlashDataController;
import com.valbelia.bluetooth.conn.SendTask;
import com.valbelia.bluetooth.kctmanager.DfuProgressForwarder;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;
import com.valbelia.bluetooth.pkt.FunDo.DataPacket;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPacket6;
import com.valbelia.bluetooth.pkt.FunDo.SettingPacket;
import com.valbelia.bluetooth.pkt.Packet;
import com.valbelia.bluetooth.utils.ApiResponse2;
import com.valbelia.bluetooth.utils.AuthedDevicePrefs;
import com.valbelia.bluetooth.utils.BluetoothBondUtils;
import com.valbelia.bluetooth.utils.ByteSwapUtils;
import com.valbelia.bluetooth.utils.HidProfileManager;
import com.valbelia.bluetooth.utils.HttpDownloader;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;
import com.mediatek.ctrl.music.RemoteMusicController;
import com.mediatek.ctrl.notification.NotificationController;
import com.mediatek.ctrl.notification.NotificationData;
import com.mediatek.ctrl.sync.DataSyncController;
import com.mediatek.wearable.WearableListener;
import com.mediatek.wearable.WearableManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.zip.DataFormatException;

import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BtHelper implements CallbackExecutor {


    /**
     * Scan settings used by the internal scan and returned by getDefaultScanSettings.
     * setLegacy(false) lets the scanner report extended advertisements as well. Mode 2 is
     * ScanSettings.SCAN_MODE_LOW_LATENCY, which scanModeName logs under that name.
     */
    private static final ScanSettings DEFAULT_SCAN_SETTINGS = new ScanSettings.Builder().setLegacy(false)
                                                                         .setScanMode(2).build();

    /**
     * main info and flags
     */
    private Context                    context;
    /**
     * Credentials put into the cloud request URLs. fetchAgpsData falls back to DEFAULT_APP_KEY and
     * DEFAULT_APP_SECRET when appKey is empty. checkDfuUpgrade, downloadDialItems and
     * downloadDialFile throw IllegalStateException when either value is empty. pushClockDial also
     * passes both to the connection.
     */
    private String                     appKey;
    private String                     appSecret;
    /**
     * Bit mask fixed at construction. Bit 0x100000000L enables the timeout replay in bondCallback,
     * and bit 0x10000L becomes the boolean option of each new BleConnection. The whole mask goes
     * to scan filter building and to every ScanResult conversion.
     */
    private long                       flags;
    private BluetoothManager           bluetoothManager;
    private BluetoothAdapter           bluetoothAdapter;
    /**
     * Adapter state receiver. It exists only while at least one connect listener is registered:
     * the first addConnectListener creates it, and it is unregistered when removeConnectListener
     * empties the list.
     */
    private StateReceiver              stateReceiver;
    /**
     * Non-null from the moment startScanTask starts the internal scan until stopScanTask stops it.
     * Both tasks test it, so a second start and a stop without a scan are both skipped.
     */
    private BluetoothLeScannerCompat   scanner;
    /**
     * Requested scan state, set by scanDevice. The delayed tasks and onScanResult re-read it, so a
     * task or a result that arrives after the request changed does nothing.
     */
    private boolean                    scanning;
    /**
     * State shown to listeners. It holds either this class's CONNECTING, CONNECTED and
     * DISCONNECTED values or KCTBluetoothManager codes such as the pairing and bond-auth states,
     * and every write happens under the BtHelper monitor.
     */
    private int                        connectState;
    /**
     * When true, two things change. Blind sends (tasks whose packet is not a FunDoPkt and that use
     * bondCallback) report their outcome to connectCallback. sendData also never requests an ack.
     */
    private boolean                    systemConnectEnabled = false;
    private ConnectCallback            connectCallback;
    /**
     * Read from byte 3 of the compat info reply and reset to 0 at each connect and link-up.
     * getAgpsData passes it as svid, so it returns null while the value is 0.
     */
    private int                        pairState;

    /**
     * SendTask.Listener impl
     */
    private SendTask.SimpleListener bondCallback = new SendTask.SimpleListener() {
        // bondCallback is the default listener that sendRequest installs on any task sent without
        // its own callback. It forwards FunDoPkt replies to listeners through dispatchPacket. When
        // systemConnectEnabled is set, it also turns the outcome of non-FunDoPkt sends into
        // connectCallback.onResult. Each handler takes the BtHelper monitor before touching shared
        // state.
        @Override
        public void onError(BleConnection conn, SendTask task, Throwable error) {
            // A FunDoPkt task is handled only on a TimeoutException while flag bit 0x100000000L is
            // set; any other FunDoPkt error is ignored here.
            if (task.getPacket() instanceof FunDoPkt) {
                if ((flags & 0x100000000L) != 0
                        && (error instanceof TimeoutException)) {
                    /**
                     * 如果启用了FLAG_FUNDO_BLE_COMPAT，那么在发送的数据包后面加上EXP=0
                     */
                    synchronized (BtHelper.this) {
                        // Replays what was sent as if it had been received. Every sent FunDoPkt
                        // except the last is dispatched unchanged; the last is re-encoded with bit
                        // 0x40 of byte 1 cleared. For sent packets A, B and C this dispatches A, B
                        // and then the altered C. dispatchPacket still drops them unless the
                        // connection is current and CONNECTED.
                        FunDoPkt lastAckPkt = null;
                        List<Packet> packetList = task.getSentPackets();
                        for (Packet packet : packetList) {
                            if (packet instanceof FunDoPkt) {
                                FunDoPkt fundoPkt = (FunDoPkt) packet;
                                if (lastAckPkt != null) {
                                    dispatchPacket(conn, lastAckPkt);
                                }
                                lastAckPkt = fundoPkt;
                            }
                        }
                        if (lastAckPkt != null) {
                            // toBytes must yield at least two bytes. The edited copy is re-parsed
                            // with FunDoPkt.Factory2 so listeners receive the changed bytes.
                            byte[] data = lastAckPkt.toBytes();
                            data[1] &= ~0x40;
                            dispatchPacket(conn, FunDoPkt.Factory2.parse(data));
                        }
                    }
                }

            }else {
                // A failed blind send reports false to connectCallback, and only while
                // systemConnectEnabled is set.
                synchronized (BtHelper.this) {
                    if (systemConnectEnabled) {
                        connectCallback.onResult(false);
                    }
                }
            }
        }

        // Only FunDoPkt replies reach listeners; other packet types in the reply list are skipped.
        @Override
        public void onPackets(BleConnection conn, SendTask task, List<Packet> packetList) {

            synchronized (BtHelper.this) {
                for (Packet packet : packetList) {
                    if (packet instanceof FunDoPkt) {
                        dispatchPacket(conn, packet);
                    }
                }
            }

        }

        // A flag on a non-FunDoPkt task counts as success for connectCallback; the isAck value is
        // not consulted.
        @Override
        public void onFlag(BleConnection conn, SendTask task, boolean isAck) {

            synchronized (BtHelper.this) {
                /**
                 * 盲发命令
                 */
                if (!(task.getPacket() instanceof FunDoPkt) && systemConnectEnabled) {
                    connectCallback.onResult(true);
                }
            }

        }
    };

    /**
     * Run by the handler 250 ms after scanDevice(true). It re-checks scanning under the
     * scanCallbackImpl lock, so a scanDevice(false) in the meantime cancels it. It starts a scan
     * only when scanner is null. If startScan throws, the error is logged but scanner stays set,
     * so the next stopScanTask still calls stopScan and clears it.
     */
    private Runnable startScanTask = new Runnable() {

        @Override
        public void run() {

            synchronized (scanCallbackImpl) {
                if (scanning) {
                    if (scanner == null) {

                        scanner = BluetoothLeScannerCompat.getScanner();
                        Log.d(TAG, "startScan");
                        try {
                            scanner.startScan(BluetoothLeDeviceUtils.buildScanFilters(flags),
                                              getDefaultScanSettings(), scanCallbackImpl);
                        } catch (Throwable e) {
                            Log.w(TAG, "BluetoothLeScannerCompat.startScan error: " + e.getMessage(), e);
                        }
                    }
                }
            }

        }
    };

    /**
     * Elapsed-realtime stamp of the last scanDevice(false) issued while the internal scanner was
     * running; connectDevice waits until 250 ms after it. For example, a stop at 10000 ms followed
     * by a connect request at 10100 ms delays conn.connectDevice by 150 ms.
     */
    private long             lastScanStopTime;
    /**
     * Mirror of startScanTask: it stops only when scanning is false and a scanner exists. It
     * clears scanner even when stopScan throws, so a later start creates a fresh scanner.
     */
    private Runnable stopScanTask    = new Runnable() {
        @Override
        public void run() {
            synchronized (scanCallbackImpl) {
                if (!scanning) {
                    if (scanner != null) {
                        Log.d(TAG, "stopScan");
                        try {
                                scanner.stopScan(scanCallbackImpl);
                        }catch (Throwable e) {
                            Log.w(TAG, "BluetoothLeScannerCompat.startScan error: " + e.getMessage(), e);
                        }
                        scanner = null;
                    }
                }
            }
        }
    };

    /**
     * direct bluetooth scanner
     */
    private final ScanCallback scanCallbackImpl = new ScanCallback() {


        // scanCallbackImpl receives the internal scan results and also serves as the lock for
        // scanning and scanner. Batched results are fed one by one through onScanResult with
        // callback type 0, so they pass the same scanning check as single results.
        @Override
        public void onBatchScanResults(@NonNull List<ScanResult> results) {
            for (ScanResult result : results) {
                onScanResult(0, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.e(TAG, "ScanCallback.onScanFailed(errorCode=" + errorCode + ")");
        }

        @Override
        public void onScanResult(int callbackType, @NonNull ScanResult result) {
            // scanning is read without the lock here. A result delivered just after
            // scanDevice(false) is dropped; one delivered just before may still be posted.
            if (!scanning) {
                return;
            }

            // Each result is converted with flags. Results that do not convert to a
            // BluetoothLeDevice are dropped.
            BluetoothLeDevice dev = BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(result, flags);
            if (dev != null) {
                // postScanDevice hops to the main looper, and notifyScanDevice then posts again
                // once per listener. Each listener therefore sees the device two handler turns
                // after the scan result.
                postScanDevice(dev);
            }
        }
    };

    /**
     * scanner map
     */
    private final Map<com.valbelia.bluetooth.callback.ScanCallback, BtHelper.ScanCallbackWrapper> scanCallbackMap
            = new HashMap<com.valbelia.bluetooth.callback.ScanCallback, BtHelper.ScanCallbackWrapper>();

    /**
     * WearableListener impl
     */
    private WearableListener wearableListener = new WearableListener() {
        // Receives classic-link events from the WearableManager singleton and turns them into
        // connectState changes, but only for an MTK activeDevice whose BluetoothDevice matches the
        // WearableManager remote device.
        @Override
        public void onConnectChange(int oldState, int newState) {

            Log.d(TAG, "WearableListener: onConnectChange: "
                    + WearableManager.getInstance().getRemoteDevice()
                    + " oldState: " + oldState + ", newState: " + newState);
            synchronized (BtHelper.this) {
                // With no active device, any non-idle link is unwanted, so the link is dropped and
                // nothing is notified.
                if (activeDevice == null) {
                    Log.i(TAG, "WearableListener: onConnectChange: "
                            + "oldState: " + oldState + ", newState: " + newState + " disconnected!");
                    if (newState != WearableManager.STATE_NONE) {
                        WearableManager.getInstance().disconnect();
                    }
                } else if (activeDevice.getDeviceType() != KCTBluetoothManager.DEVICE_MTK
                        || !WearableManager.getInstance().getRemoteDevice().equals(activeDevice.getDevice())) {
                    // The link also belongs to nobody when the active device is not MTK or its
                    // BluetoothDevice differs from the WearableManager remote device, so it is
                    // dropped the same way.
                    Log.i(TAG, "WearableListener: onConnectChange: oldState: " + oldState + ", newState: " + newState
                            + " device type changed!");
                    if (newState != WearableManager.STATE_NONE) {
                        WearableManager.getInstance().disconnect();
                    }
                } else {
                    // Each branch updates connectState, and sets dispatch to false when the value
                    // does not change. A repeated report from WearableManager therefore produces
                    // no second notification.
                    boolean dispatch = true;
                    switch (newState) {
                        case WearableManager.STATE_NONE:
                            if (connectState != KCTBluetoothManager.STATE_NONE) {
                                connectState = KCTBluetoothManager.STATE_NONE;
                            } else {
                                dispatch = false;
                            }
                            break;

                        case WearableManager.STATE_CONNECTING:
                            if (connectState != CONNECTING) {
                                connectState = CONNECTING;
                            } else {
                                dispatch = false;
                            }
                            break;

                        case WearableManager.STATE_CONNECTED:
                            if (connectState != CONNECTED) {
                                connectState = CONNECTED;
                                AuthedDevicePrefs.setAuthedDevice(context, activeDevice.getDevice());
                            } else {
                                dispatch = false;
                            }
                            break;

                        // States 4 and 5 both mark DISCONNECTED, clear activeDevice and drop the
                        // link, so later events from this link take the first branch above. State
                        // 6 marks DISCONNECTED but keeps activeDevice.
                        case 4:
                        case 5:
                            if (connectState != DISCONNECTED) {
                                connectState = DISCONNECTED;
                            } else {
                                dispatch = false;
                            }
                            activeDevice = null;
                            WearableManager.getInstance().disconnect();
                            break;

                        case 6:
                            if (connectState != DISCONNECTED) {
                                connectState = DISCONNECTED;
                            } else {
                                dispatch = false;
                            }
                            break;

                        // Any other wearable state stores the raw value 1 in connectState.
                        default:
                            if (connectState != 1) {
                                connectState = 1;
                            } else {
                                dispatch = false;
                            }
                            break;
                    }
                    Log.d(TAG, "WearableListener: onConnectChange: oldState: " + oldState + ", newState: " + newState
                            + ", state: " + connectState + ", despatch: " + dispatch);
                    if (dispatch) {
                        // Listeners get error -100 together with DISCONNECTED when the adapter is
                        // off, and error 0 in every other case.
                        int error = 0;
                        if (connectState==DISCONNECTED && !bluetoothAdapter.isEnabled()) {
                            error = -100;
                        }
                        notifyConnectState(error, connectState);
                    }
                }
            }

        }

        // Device changes go to listeners without the activeDevice checks that state changes pass
        // through.
        @Override
        public void onDeviceChange(BluetoothDevice bluetoothDevice) {
            BtHelper.this.notifyConnectDevice(bluetoothDevice);
        }

        @Override
        public void onModeSwitch(int mode) {

        }

        @Override
        public void onDeviceScan(BluetoothDevice bluetoothDevice) {

        }
    };

    /**
     * ClockDial related
     */
    private CustomClockDialCompatInfo[] compatInfo;

    private static final String TAG = "BtHelper";

    /**
     * handler & thread
     */

    public static class WeakHandler extends Handler {

        /**
         * What 1 carries command bytes for notifyCommand. What 0, used by the post helpers,
         * carries a Runnable to run on the main looper.
         */
        static final int MSG_COMMAND       = 1;

        /**
         * The handler refers to BtHelper only through this WeakReference. Once the owner has been
         * collected, incoming messages are dropped without running.
         */
        private WeakReference<BtHelper> ownerRef;

        private WeakHandler(BtHelper owner) {
            super(Looper.getMainLooper());
            ownerRef = new WeakReference<BtHelper>(owner);
        }

        public void postRunnable(Runnable runnable) {
            obtainMessage(0, runnable).sendToTarget();
        }

        public void postRunnableDelayed(Runnable runnable, long delayMillis) {
            sendMessageDelayed(obtainMessage(0, runnable), delayMillis);
        }

        /**
         * removeMessages matches the object by identity, so only the exact Runnable instance that
         * was posted is removed. startScanTask and stopScanTask are fields, which lets scanDevice
         * cancel whichever one is pending.
         */
        public void removeRunnable(Runnable runnable) {
            removeMessages(0, runnable);
        }

        @Override
        public void handleMessage(Message msg) {

            BtHelper owner = ownerRef.get();
            if (owner == null) {
                return;
            }

            switch (msg.what) {
                case 0:
                    ((Runnable) msg.obj).run();
                    break;

                // Command bytes arriving as a message are delivered to listeners in the same way
                // as packets from dispatchPacket.
                case MSG_COMMAND:
                    owner.notifyCommand((byte[]) msg.obj);
                    break;
            }

        }

    }

    /**
     * Created in a field initializer before the constructor body runs. The constructor and release
     * both hand this same instance to ExcdController.getInstance.
     */
    private WeakHandler handler = new WeakHandler(this);

    /**
     * Executor passed to each new BleConnection. It is used instead of the main-looper handler for
     * not-connected errors of requests whose isEnabled() returns false.
     */
    private final OtherThreadHandler<BtHelper> delayedExecutor = new OtherThreadHandler<BtHelper>(this);

    /**
     * main info and flags
     */
    private static final String DEFAULT_APP_KEY    = "YOUR_APP_KEY";
    private static final String DEFAULT_APP_SECRET = "YOUR_APP_SECRET";

    /**
     * Last device given to connect; nothing clears it. It decides which device sendToDevice
     * accepts and what getDeviceType reports.
     */
    private       BluetoothLeDevice pendingDevice;
    /**
     * Device of the current pairing. It survives link drops and is cleared only by disconnect with
     * removeBond. Because of that, connecting to the same device later takes the reconnect branch,
     * and bond removal acts on this device.
     */
    private       BluetoothLeDevice targetDevice;
    /**
     * Device with a live or pending link. disconnect, onDisconnected and wearable states 4 and 5
     * clear it, and the send, push and dial methods require it.
     */
    private       BluetoothLeDevice activeDevice;
    /**
     * Current BleConnection. It is set to null whenever it is dropped, so late callbacks from an
     * old object fail the conn != connection checks.
     */
    private       BleConnection     connection;
    /**
     * HID and bond helper. The first method that needs it creates it, and release closes it.
     */
    private       HidProfileManager bondHelper;
    /**
     * Taken from byte 4 of the compat info reply; it stays 1 until the device reports another
     * value.
     */
    private       int               deviceMode                             = 1;

    /**
     * Long notification support, taken from byte 6 of compat info. Null means not reported yet,
     * and getSupportLongMessagePush reads it as false.
     */
    @Nullable
    private Boolean supportLongMessagePush;

    /**
     * Any link the WearableManager singleton still holds is dropped before this instance adds its
     * controllers and listener. The result of initBluetooth is ignored; on failure
     * bluetoothAdapter stays null, and connect later returns false.
     */
    public BtHelper(Context context, String appKey, String appSecret, long flags) {

        this.context = context;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.flags = flags;

        Log.i(TAG, "Nimbus Bluetooth version is m1.8.15");

        this.initBluetooth();

        /**
         * attach listeners registered
         */
        WearableManager.getInstance().disconnect();
        WearableManager.getInstance().addController(ExcdController.getInstance(handler));
        WearableManager.getInstance().addController(DataSyncController.getInstance(context));
        WearableManager.getInstance().addController(RemoteMusicController.getInstance(context));
        WearableManager.getInstance().registerWearableListener(wearableListener);
    }

    /**
     * Looks up the manager and adapter only while bluetoothManager is still null. Logs and returns
     * false when either of them is unavailable.
     */
    private boolean initBluetooth() {

        String error = null;
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                error = "Unable to initialize BluetoothManager.";
            } else if ((bluetoothAdapter = bluetoothManager.getAdapter()) == null) {
                error = "Unable to obtain a BluetoothAdapter.";
            }
        }
        if (error != null) {
            Log.e(TAG, error);
            return false;
        }
        return true;
    }

    /**
     * Tears down in this order: wearable controllers and listener, the HID helper, the link with
     * bond removal, every connect listener (which also unregisters the state receiver), the DFU
     * listener, and finally the internal and client scans.
     */
    public synchronized void release() {

        WearableManager.getInstance().disconnect();
        WearableManager.getInstance().removeController(RemoteMusicController.getInstance(context));
        WearableManager.getInstance().removeController(DataSyncController.getInstance(context));
        WearableManager.getInstance().removeController(ExcdController.getInstance(handler));
        WearableManager.getInstance().unregisterWearableListener(wearableListener);

        if (bondHelper != null) {
            bondHelper.close();
        }
        disconnect(null, true);

        // Iterates a copy because removeConnectListener changes connectListeners.
        for (IConnectListener listener : new ArrayList<IConnectListener>(connectListeners)) {
            removeConnectListener(listener);
        }

        unregisterDfuListener();

        // scanDevice(false) only schedules stopScanTask 250 ms later. The scheduled copy is
        // removed and the task is run here, so the scanner is stopped before release returns.
        scanDevice(false);
        handler.removeRunnable(stopScanTask);
        stopScanTask.run();
        // Each client scan is stopped with the same wrapper object that started it, and the map is
        // emptied.
        synchronized (scanCallbackMap) {
            for (ScanCallbackWrapper scanCallbackWrapper : scanCallbackMap.values()) {
                BluetoothLeScannerCompat.getScanner().stopScan(scanCallbackWrapper);
            }
            scanCallbackMap.clear();
        }

        bondHelper = null;
    }

    /**
     * True on API level 28 (Android P) and below. isBondRequired and needsAuth take an extra HID
     * step on those versions.
     */
    private boolean isLegacyBluetooth() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return true;
        }
        return false;
    }

    /**
     * Lists the active device only when fully CONNECTED, so the list holds zero or one element.
     */
    public synchronized List<BluetoothLeDevice> getConnectedDevices() {
        List<BluetoothLeDevice> devices;
        if (connectState == CONNECTED && activeDevice != null) {
            devices = new ArrayList<BluetoothLeDevice>(1);
            devices.add(activeDevice);
        } else {
            devices = new ArrayList<BluetoothLeDevice>(0);
        }
        return devices;
    }

    public synchronized BluetoothLeDevice getPendingDevice() {
        return pendingDevice;
    }

    /**
     * Uses pendingDevice, which is never cleared, so the last requested device type is still
     * returned after a disconnect. DEVICE_NONE is returned only before the first connect.
     */
    public synchronized int getDeviceType() {

        BluetoothLeDevice dev = pendingDevice;
        return dev == null ? KCTBluetoothManager.DEVICE_NONE : dev.getDeviceType();
    }

    /**
     * Returns the current connection's chunk size, which compat info bytes 1 and 2 may have set.
     * Returns BleConnection.MAX_CHUNK_SIZE when there is no connection.
     */
    public synchronized int getLinkState() {

        BleConnection conn = connection;
        return conn == null ? BleConnection.MAX_CHUNK_SIZE : conn.getChunkSize();
    }

    /**
     * Falls back to 190 when no BleConnection exists.
     */
    public synchronized int getMaxPacketSize() {

        BleConnection conn = connection;
        return conn == null ? 190 : conn.getPacketSize();
    }

    /**
     * A null device yields true. Otherwise the result is whatever BluetoothBondUtils.unbond
     * returns. On API 28 and below, when unbond returns false, the result of bondHelper.disconnect
     * is used instead. bondHelper is created on first use.
     */
    public synchronized boolean isBondRequired(BluetoothDevice remoteDevice) {

        if (remoteDevice == null) {
            return true;
        }

        boolean needBond = true;
        if (bondHelper == null) {
            bondHelper = new HidProfileManager(context);
        }
        if (isLegacyBluetooth()) {
            needBond = BluetoothBondUtils.unbond(remoteDevice);
            if (!needBond) {
                needBond = bondHelper.disconnect(remoteDevice);
            }
        } else {
            needBond = BluetoothBondUtils.unbond(remoteDevice);
        }

        return needBond;
    }

    /**
     * A null device yields true; otherwise the result of BluetoothBondUtils.unbond on the device
     * is returned.
     */
    public synchronized boolean isIgnoredDevice(BluetoothDevice device) {

        if (device == null) {
            return true;
        }

        if (BluetoothBondUtils.unbond(device)) {
            return true;
        }

        return false;
    }

    /**
     * Adapts scanner-library callbacks to a client ScanCallback. Each ScanResult is converted with
     * the outer flags, and results that do not convert are dropped. A batch in which nothing
     * converts produces no callback. As an inner class it reads the current flags of its BtHelper.
     */
    public class ScanCallbackWrapper extends ScanCallback {

        private final com.valbelia.bluetooth.callback.ScanCallback callback;

        public ScanCallbackWrapper(com.valbelia.bluetooth.callback.ScanCallback callback) {

            this.callback = callback;
        }

        @Override
        public void onScanResult(int callbackType, @NonNull ScanResult result) {

            BluetoothLeDevice dev = BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(result, flags);
            if (dev != null) {
                callback.onScanResult(callbackType, dev);
            }
        }

        @Override
        public void onBatchScanResults(@NonNull List<ScanResult> results) {

            List<BluetoothLeDevice> devices = new ArrayList<BluetoothLeDevice>();
            for (ScanResult result : results) {
                BluetoothLeDevice dev = BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(result, flags);
                if (dev != null) {
                    devices.add(dev);
                }
            }
            if (!devices.isEmpty()) {
                callback.onBatchScanResults(devices);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {

            callback.onScanFailed(errorCode);
        }
    }

    /**
     * DFU
     */
    private DfuProgressForwarder dfuProgressListener;

    /**
     * ClockDial related
     */
    private final List<Consumer<CustomClockDialCompatInfo>> compatInfoConsumers = new ArrayList<Consumer<CustomClockDialCompatInfo>>();

    /**
     * IConnectListener
     */
    private final List<IConnectListener> connectListeners = new ArrayList<IConnectListener>();

    /**
     * Used only in the startScan log. A null settings object is logged as mode 0, which is
     * ScanSettings.SCAN_MODE_LOW_POWER. Unlisted modes are logged as SCAN_MODE_unknown.
     */
    private String scanModeName(int scanMode) {

        String scanModeName = "SCAN_MODE_unknown";
        switch (scanMode) {
            case ScanSettings.SCAN_MODE_OPPORTUNISTIC: {
                scanModeName = "SCAN_MODE_OPPORTUNISTIC";
                break;
            }

            case ScanSettings.SCAN_MODE_LOW_LATENCY: {
                scanModeName = "SCAN_MODE_LOW_LATENCY";
                break;
            }

            case ScanSettings.SCAN_MODE_LOW_POWER: {
                scanModeName = "SCAN_MODE_LOW_POWER";
                break;
            }

            case ScanSettings.SCAN_MODE_BALANCED: {
                scanModeName = "SCAN_MODE_BALANCED";
                break;
            }
        }

        return scanModeName;
    }

    /**
     * Forgets the saved authenticated device. The next handleBondState then treats every device as
     * not yet authenticated.
     */
    public void clearLastDevice() {

        AuthedDevicePrefs.setAuthedDevice(context, null);
    }

    /**
     * Client scans live in scanCallbackMap, keyed by the caller's callback, so the scanner is
     * stopped with the same wrapper instance that started it. The entry is removed first, so the
     * same callback can start a new scan afterwards. An unknown callback is only logged.
     */
    public void stopScan(@NonNull com.valbelia.bluetooth.callback.ScanCallback scanCallback) {

        synchronized (scanCallbackMap) {
            BtHelper.ScanCallbackWrapper scanCallbackWrapper = scanCallbackMap.remove(scanCallback);
            if (scanCallbackWrapper != null) {
                Log.v(TAG, "stopScan(scanCallback=" + scanCallback + ")");
                BluetoothLeScannerCompat.getScanner().stopScan(scanCallbackWrapper);
            } else {
                Log.d(TAG, "given scanCallback not started scan yet");
            }
        }
    }

    /**
     * Debounces the internal scan. Each call cancels the opposite pending task and schedules its
     * own 250 ms later, so quick toggles collapse into the last request. For example, enabling and
     * then disabling 100 ms apart removes the start task, and the stop task then finds no scanner
     * and does nothing.
     */
    public void scanDevice(boolean enable) {

        Log.d(TAG, "scanDevice(scan=" + enable + ")");
        synchronized (scanCallbackImpl) {
            if (enable) {
                scanning = true;
                handler.removeRunnable(stopScanTask);
                handler.postRunnableDelayed(startScanTask, 250);
            } else {
                scanning = false;
                if (scanner != null) {
                    // The stop time is recorded only when a scanner is actually running, so
                    // connectDevice waits only after a real scan.
                    lastScanStopTime = SystemClock.elapsedRealtime();
                }
                handler.removeRunnable(startScanTask);
                handler.postRunnableDelayed(stopScanTask, 250);
            }
        }

    }

    /**
     * send request(s) to device. When the device is not the pending device, the request's callback gets a
     * "not connect" error.
     *
     * @param device  BluetoothLeDevice to send to
     * @param request the request packets
     * @return always true
     */
    public synchronized boolean sendToDevice(
            BluetoothLeDevice device,
            final SendTask request) {

        // A match goes through sendToConnected, which checks the link itself. For any other
        // device, the error is delivered after this call returns: on the main looper for enabled
        // requests, and on delayedExecutor otherwise.
        if (device.equals(pendingDevice)) {
            return sendToConnected(request);
        }
        final SendTask.Listener listener = request.getActiveCallback();
        if (listener != null) {
            if (request.isEnabled()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(null, request, new IOException("not connect"));
                    }
                });
            } else {
                delayedExecutor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(null, request, new IOException("not connect"));
                    }
                });
            }
        }
        return true;
    }

    /**
     * we can only connect one device
     *
     * @param shouldPairBeforeConnectGatt whether pair first
     * @param encryptIfSupported          enable encryption if supported
     * @param boundAuthIfSupported        whether enable bound auth
     */
    public synchronized boolean connect(
            BluetoothLeDevice device, @Nullable Boolean shouldPairBeforeConnectGatt, boolean encryptIfSupported, boolean boundAuthIfSupported) {

        if (device == null) {
            Log.e(TAG, "connect: BluetoothLeDevice unspecified");
            return false;
        }

        Log.i(TAG, "connect(" + device.getDevice() + "(deviceType=" + device.getDeviceType() + ")"
                + ", shouldPairBeforeConnectGatt=" + shouldPairBeforeConnectGatt
                + ", encryptIfSupported=" + encryptIfSupported
                + ", boundAuthIfSupported=" + boundAuthIfSupported + ")");

        // Besides a null device, only BLE, MTK and ANDROID types are accepted; everything else
        // returns false.
        if (!(device.getDeviceType() == KCTBluetoothManager.DEVICE_BLE
                || device.getDeviceType() == KCTBluetoothManager.DEVICE_MTK
                || device.getDeviceType() == KCTBluetoothManager.DEVICE_ANDROID)) {
            Log.e(TAG, "deviceType not supported");
            return false;
        }

        // The options are written to the device object before the adapter checks, so they stay set
        // even when connect returns false. A non-null shouldPairBeforeConnectGatt goes through
        // setShouldPairBeforeConnectGatt2, encryptIfSupported through setVisible, and
        // boundAuthIfSupported through setConnectable.
        if (shouldPairBeforeConnectGatt != null) {
            device.setShouldPairBeforeConnectGatt2(shouldPairBeforeConnectGatt);
        }
        device.setVisible(encryptIfSupported);
        device.setConnectable(boundAuthIfSupported);

        if (bluetoothAdapter == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return false;
        }

        if (!bluetoothAdapter.isEnabled()) {
            Log.w(TAG, "BluetoothAdapter is not enable");
            return false;
        }

        // The same device and type may already be targeted and active. In that case a CONNECTING
        // state returns false and a CONNECTED state returns true, both without side effects. Any
        // other state falls through to a reconnect that keeps the existing connection object, if
        // there is one.
        if (targetDevice != null) {
            if (targetDevice.equals(device) && targetDevice.getDeviceType() == device.getDeviceType()) {
                if (activeDevice != null) {
                    /**
                     * already connect to it
                     */
                    if (connectState == CONNECTING) {
                        Log.i(TAG, "connect: " + device.getDevice() + ": already in connecting");
                        return false;
                    } else if (connectState == CONNECTED) {
                        Log.i(TAG, "connect: " + device.getDevice() + ": already connected");
                        return true;
                    }
                }

                /**
                 * last connected, connect again
                 */
                pendingDevice = targetDevice = activeDevice = device;
            } else {

                /**
                 * now we do not allow multi device-connection, so disconnect current
                 * to connect the given device.
                 */
                BluetoothLeDevice disconnectingDevice = targetDevice;

                // Switching devices: the fields move to the new device first. The old connection
                // is unhooked before disconnectDevice and close, so its late callbacks fail the
                // identity checks. Then the classic link is dropped, and the handshake values and
                // the saved authenticated device are reset.
                pendingDevice = targetDevice = activeDevice = device;
                if (connection != null) {
                    final BleConnection conn = connection;
                    connection = null;
                    conn.disconnectDevice();
                    conn.close();
                }
                WearableManager.getInstance().disconnect();

                resetState();
                clearLastDevice();

                // A previously targeted BLE or ANDROID device that is still bonded loses its bond;
                // MTK devices keep theirs.
                if ((disconnectingDevice.getDeviceType() == KCTBluetoothManager.DEVICE_BLE
                        || disconnectingDevice.getDeviceType() == KCTBluetoothManager.DEVICE_ANDROID)
                        && disconnectingDevice.getDevice().getBondState() == BluetoothDevice.BOND_BONDED) {
                    BluetoothBondUtils.removeBond(disconnectingDevice.getDevice());
                }
            }
        } else {
            /**
             * there is no last connected device, connect by the given device
             */
            pendingDevice = targetDevice = activeDevice = device;

            // First connect since construction, or since a bond-removing disconnect. Only the
            // handshake values are reset; the saved authenticated device is kept.
            resetState();
        }

        // CONNECTING is notified even if the state already was CONNECTING, because
        // notifyConnectState is called directly rather than through setConnectStateAndNotify.
        connectState = CONNECTING;
        notifyConnectState(0, connectState);
        // MTK devices use the classic link. Any BLE connection is closed and the WearableManager
        // singleton connects; later state arrives through wearableListener.
        if (activeDevice.getDeviceType() == KCTBluetoothManager.DEVICE_MTK) {
            /**
             * for classic bluetooth, delegate to Wearable
             */
            if(connection != null) {
                final BleConnection conn = connection;
                connection = null;
                conn.disconnectDevice();
                conn.close();
            }
            WearableManager.getInstance().setRemoteDevice(device.getDevice());
            WearableManager.getInstance().connect();

        } else {
            // BLE and ANDROID devices go through a BleConnection.
            connectDevice(device);
        }
        return true;
    }

    /**
     * Reuses the current BleConnection when a reconnect kept it. Otherwise it creates one bound to
     * delayedExecutor and connectionCallback, with flag bit 0x10000 as its boolean option.
     */
    private void connectDevice(BluetoothLeDevice device) {
        /**
         * for BLE
         */
        if (connection == null) {
            connection = new BleConnection(context, device, delayedExecutor, connectionCallback,
                    (flags & 0x10000L) != 0);

        }
        final BleConnection conn = connection;
        long delayTime = 0;
        // Waits until 250 ms after the last scan stop. A negative remainder means that moment has
        // passed, so the connect is posted with no delay.
        delayTime = lastScanStopTime + 250 - SystemClock.elapsedRealtime();
        if (delayTime < 0) {
            delayTime = 0;
        }
        handler.postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the identity check holds the monitor. conn.connectDevice runs outside it,
                // and a connection replaced during the delay is never started.
                synchronized (BtHelper.this) {
                    if (conn != connection) {
                        return;
                    }
                }
                conn.connectDevice();
            }
        }, delayTime);
    }

    /**
     * Routes BleConnection events into the synchronized handlers below. onProgress carries the
     * pairing reasons that onConnectError maps, and onPacketReceived goes to dispatchPacket.
     */
    private BleConnection.Listener connectionCallback = new BleConnection.Listener() {

        @Override
        public void onConnecting(BleConnection conn, int what) {
            BtHelper.this.onConnecting(conn, what);
        }

        @Override
        public void onProgress(BleConnection conn, int what) {
            onConnectError(conn, what);
        }

        @Override
        public void onConnected(BleConnection conn, int what) {
            onConnectedState(conn, what);
        }

        @Override
        public void onDisconnecting(BleConnection conn, int what) {
            onDeviceEvent(conn, what);
        }

        @Override
        public void onDisconnected(BleConnection conn, int oldState, int newState) {
            BtHelper.this.onDisconnected(conn, oldState, newState);
        }

        @Override
        public void onPacketReceived(BleConnection conn, Packet packet) {
            dispatchPacket(conn, packet);
        }

        @Override
        public void onDataReceived(BleConnection conn, byte[] data) {
            onRawData(conn, data);
        }

    };


    /**
     * Maps pairing progress reasons to KCTBluetoothManager pairing states and notifies only on
     * change; other reasons are ignored. A connection that is no longer current is asked to
     * disconnect.
     */
    @MainThread
    private synchronized void onConnectError(BleConnection conn, int what) {

        if (conn != connection) {
            Log.d(TAG, conn.getBluetoothDevice() + ": we do not connect this devices, maybe disconnected");
            conn.disconnectDevice();
            return;
        }

        switch (what) {
            case BleConnection.REASON_PAIRING:
                setConnectStateAndNotify(0, KCTBluetoothManager.STATE_PAIRING);
                break;

            case BleConnection.REASON_PAIRING_REQUEST:
                setConnectStateAndNotify(0, KCTBluetoothManager.STATE_PAIRING_REQUEST);
                break;

            case BleConnection.REASON_BONDED:
                setConnectStateAndNotify(0, KCTBluetoothManager.STATE_PAIR_SUCCESS);
                break;

            case BleConnection.REASON_DISCONNECTED:
                setConnectStateAndNotify(0, KCTBluetoothManager.STATE_PAIR_FAIL);
                break;
        }
    }

    /**
     * Clears the values learned from compat info. A new link therefore starts without the previous
     * device's pairState, deviceMode or long push support.
     */
    private void resetState() {

        pairState = 0;
        deviceMode = 1;
        supportLongMessagePush = null;
    }

    /**
     * A stale connection is just closed. For the current one, listeners get DISCONNECTED with
     * newState as the error code, or -2 when oldState was 4. activeDevice is cleared but
     * targetDevice is kept, so connecting to the same device again takes the reconnect branch.
     */
    @MainThread
    private synchronized void onDisconnected(BleConnection conn, int oldState, int newState) {

        final BleConnection c = connection;
        if (conn != c) {
            conn.close();
            return;
        }

        if (oldState == 4) {
            newState = -2;
        }

        c.close();
        connection = null;
        activeDevice = null;
        setConnectStateAndNotify(newState, DISCONNECTED);
    }

    /**
     * Passes the connection's state code through as the error argument of the CONNECTING
     * notification.
     */
    @MainThread
    private synchronized void onConnecting(BleConnection conn, int state) {

        if (conn != connection) {
            Log.d(TAG, conn.getBluetoothDevice() + ": we do not connect this devices, maybe disconnected");
            conn.disconnectDevice();
            return;
        }

        setConnectStateAndNotify(state, CONNECTING);
    }

    /**
     * Runs when the link comes up: handshake values are reset and listeners learn the device. A
     * device in DFU mode is reported CONNECTED at once and skips the handshake. Otherwise a
     * pair-required link goes through handleBondState, and the rest go straight to
     * scheduleConnect, which reports CONNECTED.
     */
    @MainThread
    private synchronized void onConnectedState(BleConnection conn, int state) {

        if (conn != connection) {
            Log.d(TAG, conn.getBluetoothDevice() + ": we do not connect this devices, maybe disconnected");
            conn.disconnectDevice();
            return;
        }

        pairState = 0;
        deviceMode = 1;
        supportLongMessagePush = null;

        notifyConnectDevice(conn.getBluetoothDevice());

        if (conn.getLeDevice().isDfuMode()) {
            /**
             * notify connect
             */
            setConnectStateAndNotify(state, CONNECTED);
            return;
        }

        if(conn.isPairRequired()) {
            handleBondState(conn);
        } else {
            scheduleConnect(conn);
        }
    }

    @MainThread
    private synchronized void onDeviceEvent(BleConnection conn, int what) {
    }

    /**
     * Notifies only on a real change. The error value becomes the first argument the listeners
     * receive.
     */
    public synchronized void setConnectStateAndNotify(int error, int state) {
        if (connectState != state) {
            connectState = state;
            notifyConnectState(error, state);
        }
    }

    /**
     * Packets reach listeners only from the current connection while CONNECTED, and only FunDoPkt
     * packets, passed as their raw bytes.
     */
    @MainThread
    private synchronized void dispatchPacket(BleConnection conn, Packet packet) {
        if (conn != connection) {
            return;
        }
        if (connectState != CONNECTED) {
            return;
        }
        if (packet instanceof FunDoPkt) {
            notifyCommand(packet.toBytes());
        }
    }

    /**
     * The device counts as authenticated when its address equals the saved authenticated address.
     * scheduleConnect and the wearable CONNECTED branch are where that address is saved.
     */
    private void handleBondState(BleConnection conn) {

        String deviceAddress = AuthedDevicePrefs.getAuthedDeviceAddress(context);
        authenticateBond(conn, conn.isSecureLink(), conn.getBluetoothDevice().getAddress().equals(deviceAddress));
    }

    /**
     * Finishes the handshake. It saves the device as authenticated, queues the compat info request
     * (setting sub type 20, ack, sequence 1) and reports CONNECTED without waiting for the reply.
     */
    private void scheduleConnect(final BleConnection conn) {

        AuthedDevicePrefs.setAuthedDevice(context, conn.getBluetoothDevice());

        sendBleRequest(conn, SendTask.builderFor(SettingPacket.create().setSubType(20))
                .setAck(Boolean.TRUE).setSequence(Integer.valueOf(1)).setCallback(new SendTask.SimpleListener() {
            @Override
            public void onError(BleConnection conn, SendTask request, Throwable error) {

                synchronized (BtHelper.this) {
                    // Replies that belong to a connection which has since been replaced are
                    // ignored.
                    if (BtHelper.this.connection != conn) return;
                }

                Log.v(TAG, conn.getBluetoothDevice() + ": COMPAT_INFO: onFailure: " + Utils.getErrorMessage(error));
            }

            @Override
            public void onPackets(BleConnection conn, SendTask request, List<Packet> packetList) {

                synchronized (BtHelper.this) {
                    if (BtHelper.this.connection != conn) return;
                }

                if (!packetList.isEmpty()) {
                    Packet packet = packetList.get(0);
                    if (packet instanceof SettingPacket) {
                        SettingPacket settingPacket = (SettingPacket) packet;
                        switch (settingPacket.getSubType()) {
                            // Compat info layout as read here: bytes 1 and 2 are a big-endian
                            // chunk size, byte 3 is pairState, byte 4 is deviceMode, and byte 6 is
                            // the long push flag (1 means supported). Bytes 0 and 5 are not read.
                            // Shorter payloads leave the later fields at their reset values.
                            case SUBTYPE_COMPAT_INFO: {
                                byte[] payload = settingPacket.getPayload();
                                if (payload.length >= 3) {
                                    // Sizes above 200 lose 3 bytes: a reported 244 becomes a chunk
                                    // size of 241, while 180 stays 180.
                                    int curChunkSize = ByteSwapUtils.BigEndian.readUnsignedShortAt(payload, 1);
                                    if (curChunkSize > 200) {
                                        curChunkSize = curChunkSize - 3;
                                    }
                                    conn.setChunkSize(curChunkSize);
                                }
                                // Written under the monitor because the getters that read these
                                // fields are synchronized.
                                synchronized (BtHelper.this) {
                                    if (payload.length >= 4) {
                                        pairState = payload[3] & 0xFF;
                                    }
                                    if (payload.length >= 5) {
                                        deviceMode = payload[4] & 0xFF;
                                    }
                                    if (payload.length >= 7) {
                                        supportLongMessagePush = (payload[6] & 0xFF) == 1;
                                    }
                                    Log.i(TAG, "COMPAT_INFO: supportLongMessagePush=" + supportLongMessagePush);
                                }
                                break;
                            }
                        }
                    }
                }
            }

        }));

        // CONNECTED is set before the reply arrives. Sends made right after connecting still see
        // the reset values, such as no long notification support.
        setConnectStateAndNotify(0, CONNECTED);
    }

    /**
     * The auth exchange is skipped only for an already authenticated device on a non-secure link.
     * Otherwise it sends data sub type 85 with a 15 s timeout and sequence 0. On a secure link the
     * payload is one byte (1 when authenticated, else 0); on a non-secure link there is no
     * payload.
     */
    private void authenticateBond(final BleConnection conn, boolean secureLink, boolean authed) {

        if (!secureLink && authed) {
            scheduleConnect(conn);
            return;
        }

        sendBleRequest(conn, SendTask.builderFor(DataPacket.create().setSubType(85)
                .setPayload(secureLink ? new byte[]{(byte) (authed ? 1 : 0)} : null))
                .setAck(Boolean.TRUE).setTimeout(Long.valueOf(15000)).setSequence(Integer.valueOf(0)).setCallback(new SendTask.SimpleListener() {
            @Override
            public void onError(BleConnection conn, SendTask request, Throwable error) {

                synchronized (BtHelper.this) {
                    if (BtHelper.this.connection != conn) return;
                }

                String reason;
                Boolean accept;
                // Cancellation, timeout and any error that is not an IOException accept the
                // device. An IOException whose message is disconnected or not connected yet does
                // nothing further. Any other IOException rejects the device and disconnects.
                if (error instanceof OperationCanceledException) {
                    reason = "canceled, default accept";
                    accept = Boolean.TRUE;
                } else if (error instanceof TimeoutException) {
                    reason = "timeout, default accept";
                    accept = Boolean.TRUE;
                } else {
                    accept = Boolean.TRUE;
                    if (error instanceof IOException) {
                        String message = error.getMessage();
                        if (!("disconnected".equals(message) || "not connected yet".equals(message))) {
                            accept = Boolean.FALSE;
                        } else {
                            accept = null;
                        }
                    }
                    reason = "onFailure: " + Utils.getErrorMessage(error);
                }

                Log.w(TAG, conn.getBluetoothDevice() + ": " + "BOND_AUTH: " + reason);
                if (accept == null) return;

                if (accept) {
                    scheduleConnect(conn);
                } else {
                    conn.disconnectDevice();
                }
            }

            @Override
            public void onPackets(BleConnection conn, SendTask request, List<Packet> packetList) {

                synchronized (BtHelper.this) {
                    if (BtHelper.this.connection != conn) return;
                }

                // A CODE_86 reply whose first byte is 1 accepts the device; any other first byte
                // reports STATE_BOND_AUTH_REJECTED and disconnects. An empty payload, another
                // packet type or an empty reply list falls through to a default accept.
                if (!packetList.isEmpty()) {
                    Packet packet = packetList.get(0);
                    if (packet instanceof DataPacket) {
                        DataPacket dataPacket = (DataPacket) packet;
                        switch (dataPacket.getSubType()) {
                            case DataPacket.CODE_86: {
                                byte[] payload = dataPacket.getPayload();
                                if (payload.length >= 1) {
                                    if (payload[0] == 1) {
                                        Log.i(TAG, conn.getBluetoothDevice() + ": BOND_AUTH: accept");
                                        scheduleConnect(conn);
                                        return;
                                    } else {
                                        Log.e(TAG, conn.getBluetoothDevice() + ": BOND_AUTH: rejected");

                                        setConnectStateAndNotify(0, KCTBluetoothManager.STATE_BOND_AUTH_REJECTED);
                                        conn.disconnectDevice();
                                        return;
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                Log.i(TAG, conn.getBluetoothDevice() + ": " + "BOND_AUTH: default accept");

                scheduleConnect(conn);
            }

            // A flag during the exchange moves the state to STATE_BOND_AUTH_IN_PROGRESS.
            @Override
            public void onFlag(BleConnection conn, SendTask request, boolean isAck) {

                setConnectStateAndNotify(0, KCTBluetoothManager.STATE_BOND_AUTH_IN_PROGRESS);
            }
        }));
    }

    @MainThread
    private void onRawData(BleConnection conn, byte[] data) {
    }

    /**
     * Builds the task and sends it on the given connection. No connection-state check is made
     * here, so callers must pass a live connection.
     */
    public void sendBleRequest(BleConnection conn, SendTask.Builder request) {
        sendRequest(conn, request.build());
    }

    /**
     * Tasks without a callback get bondCallback, which forwards their FunDoPkt replies to
     * listeners.
     */
    public void sendRequest(BleConnection conn, SendTask request) {
        if (request.getActiveCallback() == null) {
            request.setCallback(bondCallback);
        }
        conn.enqueueCommandAsync(request);
    }

    /**
     * Each notify method copies the listener list under its lock and posts one Runnable per
     * listener to the main looper. Listeners added or removed during a delivery only affect later
     * events.
     */
    public void notifyScanDevice(final BluetoothLeDevice device) {

        List<IConnectListener> listeners;
        synchronized (connectListeners) {
            listeners = new ArrayList<IConnectListener>(connectListeners);
        }

        for (final IConnectListener listener : listeners) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onScanDevice(device);
                }
            });
        }
    }

    private void postScanDevice(final BluetoothLeDevice device) {
        post(new Runnable(){
            @Override
            public void run() {
                notifyScanDevice(device);
            }
        });
    }

    /**
     * Listeners receive onConnectState(error, state): the parameter named state carries the error
     * code, and extra carries the connection state.
     */
    public void notifyConnectState(final int state, final int extra) {

        Log.d(TAG, "onConnectState(" + state + ", " + extra + ")");

        List<IConnectListener> listeners;
        synchronized (connectListeners) {
            listeners = new ArrayList<IConnectListener>(connectListeners);
        }

        for (final IConnectListener listener : listeners) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectState(state, extra);
                }
            });
        }
    }


    /**
     * Reached from wearableListener.onDeviceChange and from onConnectedState.
     */
    public void notifyConnectDevice(final BluetoothDevice device) {

        Log.d(TAG, "onConnectDevice(" + device + ")");

        List<IConnectListener> listeners;
        synchronized (connectListeners) {
            listeners = new ArrayList<IConnectListener>(connectListeners);
        }

        for (final IConnectListener listener : listeners) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectDevice(device);
                }
            });
        }
    }

    /**
     * Uses the same filters as the internal scan, built from flags.
     */
    public boolean startScan(@Nullable ScanSettings settings,
                @NonNull com.valbelia.bluetooth.callback.ScanCallback scanCallback) {

        return startScanWithFilters(BluetoothLeDeviceUtils.buildScanFilters(this.flags), settings, scanCallback);
    }

    /**
     * Throws IllegalArgumentException when the callback already has a scan in scanCallbackMap. If
     * the scanner's startScan throws, the callback is not recorded. Otherwise the method returns
     * true, and null settings are passed to the scanner unchanged.
     */
    public boolean startScanWithFilters(
            @Nullable List<ScanFilter> scanFilterList,
            @Nullable ScanSettings settings,
            @NonNull com.valbelia.bluetooth.callback.ScanCallback scanCallback) {

        synchronized (scanCallbackMap) {
            if (scanCallbackMap.get(scanCallback) != null) {
                throw new IllegalArgumentException("scanner already started with given scanCallback");
            }

            ScanCallbackWrapper scanCallbackWrapper = new ScanCallbackWrapper(scanCallback);
            BluetoothLeScannerCompat.getScanner().startScan(scanFilterList, settings, scanCallbackWrapper);

            Log.v(TAG, "startScan(" + scanModeName(settings != null ? settings.getScanMode() : 0)
                    + ", scanCallback=" + scanCallback + ")");

            scanCallbackMap.put(scanCallback, scanCallbackWrapper);
            return true;
        }
    }

    public static ScanSettings getDefaultScanSettings() {
        return DEFAULT_SCAN_SETTINGS;
    }

    /**
     * A null device means the current target; any other device is ignored. The live link is torn
     * down and activeDevice cleared, but targetDevice survives unless removeBond is set. With
     * removeBond, the saved authenticated device is forgotten, and for BLE and ANDROID any bond,
     * including one still bonding, is removed. DISCONNECTED is notified only when the state
     * changes.
     */
    public synchronized void disconnect(BluetoothLeDevice device, boolean removeBond) {
        Log.i(TAG, "disconnect([" + device + "], close=" + removeBond + ")");

        if (device != null && !device.equals(targetDevice)) {
            Log.w(TAG, "disconnect: [" + device + "] never connect, do nothing");
            return;
        }
        if (targetDevice == null) {
            return;
        }

        if (activeDevice != null) {
            activeDevice = null;
            if (connection != null) {
                final BleConnection conn = connection;
                connection = null;
                conn.disconnectDevice();
                conn.close();
            }
            WearableManager.getInstance().disconnect();
        }

        if (removeBond) {
            /**
             * clear bond states
             */
            clearLastDevice();

            if ((targetDevice.getDeviceType() == KCTBluetoothManager.DEVICE_BLE
                    || targetDevice.getDeviceType() == KCTBluetoothManager.DEVICE_ANDROID)
                    && (targetDevice.getDevice().getBondState() != BluetoothDevice.BOND_NONE)) {
                BluetoothBondUtils.removeBond(targetDevice.getDevice());
            }
            /**
             * clear targetDevice
             */
            targetDevice = null;
        }
        setConnectStateAndNotify(0, DISCONNECTED);
    }

    /**
     * Null, meaning compat info has not reported the flag, reads as false.
     */
    public synchronized boolean getSupportLongMessagePush() {
        return supportLongMessagePush == null ? false : supportLongMessagePush.booleanValue();
    }

    /**
     * The callback is stored as given; bondCallback uses it only while enabled is true.
     */
    public synchronized void setSystemConnectEnabled(boolean enabled, ConnectCallback callback) {
        this.systemConnectEnabled = enabled;
        this.connectCallback = callback;
    }

    /**
     * append packets for sending
     */
    public boolean sendRequestWrapper(SendTask.Builder request) {
        return sendToConnected(request.build());
    }

    /**
     * append packets for sending
     */
    public synchronized boolean sendToConnected(final SendTask request) {
        // Sending needs an active BLE or ANDROID device, the CONNECTED state and a connection, so
        // MTK devices never pass. The result is true either way. A failure reaches only the
        // request's callback, and only asynchronously.
        if (activeDevice == null
                || (activeDevice.getDeviceType() != KCTBluetoothManager.DEVICE_BLE && activeDevice.getDeviceType() != KCTBluetoothManager.DEVICE_ANDROID)
                || connectState != CONNECTED
                || connection == null) {

            Log.d(TAG, "bluetooth is not connected");

            final SendTask.Listener listener = request.getActiveCallback();
            if (listener != null) {
                if (request.isEnabled()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(null, request, new IOException("not connect"));
                        }
                    });
                } else {
                    delayedExecutor.schedule(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(null, request, new IOException("not connect"));
                        }
                    });
                }
            }
            return true;
        }

        sendRequest(connection, request);
        return true;
    }

    /**
     * Duplicates are ignored. The adapter state receiver is registered once, when the first
     * listener arrives.
     */
    public void addConnectListener(@NonNull IConnectListener listener) {
        synchronized (connectListeners) {
            if (!connectListeners.contains(listener)) {
                connectListeners.add(listener);
            }

            if (!connectListeners.isEmpty() && stateReceiver == null) {
                stateReceiver = new StateReceiver(context, this);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                context.registerReceiver(stateReceiver, intentFilter);
            }
        }
    }

    /**
     * Removing the last listener also unregisters the state receiver.
     */
    public void removeConnectListener(@NonNull IConnectListener listener) {

        synchronized (connectListeners) {
            connectListeners.remove(listener);

            if (connectListeners.isEmpty()) {
                if (stateReceiver != null) {
                    context.unregisterReceiver(stateReceiver);
                    stateReceiver = null;
                }
            }
        }
    }

    /**
     * Picks the transport under the monitor and sends outside it. An MTK device in CONNECTED gets
     * the bytes as text through sendCommandText; a BLE or ANDROID device with a connection gets
     * them parsed into a packet. Returns false when neither case applies.
     */
    public boolean sendData(byte[] commands, boolean requireAck, Long timeout, boolean enableSyncParcePkt) {
        boolean wasConnect = false;
        BleConnection conn = null;
        synchronized (this) {
            if (activeDevice == null) {
                Log.w(TAG, "bluetooth is not connected");
                return false;
            }
            if (activeDevice.getDeviceType() == KCTBluetoothManager.DEVICE_MTK && connectState == CONNECTED) {
                /**
                 * 使用传统蓝牙发送命令
                 */
                wasConnect = true;
            } else if ((activeDevice.getDeviceType() == KCTBluetoothManager.DEVICE_BLE || activeDevice.getDeviceType() == KCTBluetoothManager.DEVICE_ANDROID)
                    && connectState == CONNECTED
                    && connection != null) {
                /**
                 * 使用蓝牙发送命令
                 */
                wasConnect = true;
                conn = connection;
            }
        }

        if (!wasConnect) {
            Log.d(TAG, "bluetooth is not connected");
            return false;
        }

        if (conn == null) {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            sendCommandText(new String(commands));
            return true;
        }

        // An ack is requested only when requireAck is true and systemConnectEnabled is false.
        sendBleRequest(conn, SendTask.forPacket(Packet.PacketFactory.parse(commands, enableSyncParcePkt))
                .setAck(Boolean.valueOf(!systemConnectEnabled && requireAck)).setTimeout(timeout));
        return true;
    }

    /**
     * Sends a text command over the classic connection; the text after the fifth space is sent as the data part.
     */
    private void sendCommandText(String command) {
        // Everything up to and including the fifth space is the header; the rest is the body. For
        // "a b c d e rest" the header is "a b c d e " and the body bytes are "rest". With fewer
        // than five spaces, the whole text is header and the body is empty.
        String header = new String();
        String body = new String();
        int spaces = 0;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            if (spaces == 5) {
                body = body + c;
            } else {
                header = header + c;
                if (c == ' ') {
                    spaces++;
                }
            }
        }
        ExcdController.getInstance(handler).send(header, body.getBytes(), true, false, 0);
    }

    /**
     * Dispatches received command bytes to the listeners
     *
     * @param rdata received packet
     */
    public void notifyCommand(final byte[] rdata) {

        // The same rdata array goes to every listener's onCommand_d2a, each call in its own
        // main-looper post.
        List<IConnectListener> listeners;
        synchronized (connectListeners) {

            listeners = new ArrayList<IConnectListener>(connectListeners);
        }

        for (final IConnectListener listener : listeners) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onCommand_d2a(rdata);
                }
            });
        }
    }

    /**
     * All listener and callback posts go through the WeakHandler on the main looper. execute gives
     * CallbackExecutor users the same behaviour.
     */
    public void post(Runnable runnable) {
        handler.postRunnable(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postRunnableDelayed(runnable, delayMillis);
    }

    /**
     * check whether the device needs authentication
     */
    public synchronized boolean needsAuth(BluetoothDevice remoteDevice) {

        // A null device yields false. A device that bondHelper does not report as bonded gets
        // BluetoothBondUtils.bond, and that call's result is kept. On API 28 and below, the result
        // is then replaced by bondHelper.connect's. A bonded device on newer API levels yields
        // true.
        if (remoteDevice == null) {
            return false;
        }

        if (bondHelper == null) {
            bondHelper = new HidProfileManager(context);
        }

        boolean needAuth = true;
        if (!bondHelper.isBonded(remoteDevice)) {
            needAuth = BluetoothBondUtils.bond(remoteDevice);
        }
        if (isLegacyBluetooth()) {
            needAuth = bondHelper.connect(remoteDevice);
        }
        return needAuth;
    }

    /**
     * Collects consumers of compat info and runs at most one firmware info request at a time;
     * callers arriving while one is in flight are only queued. Absent or non-BLE targets get a
     * default CustomClockDialCompatInfo at once. A BLE target that is not yet connected also gets
     * a default, 50 ms later. A connected one sends getFirmwareInfo, and complete runs from its
     * callback.
     */
    public void loadCompatInfo(final Consumer<CustomClockDialCompatInfo> consumer) {

        final CustomClockDialCompatInfo[] result = new CustomClockDialCompatInfo[1];
        // Takes the stored result, or a default when the slot was reset. It hands that result to
        // all queued consumers and resets the slot to null, so the next call asks again. If the
        // slot is an array whose element is still null, the consumers stay queued for the next
        // round.
        final Runnable complete = new Runnable() {
            @Override
            public void run() {

                int delayMillis = 0;
                List<Consumer<CustomClockDialCompatInfo>> consumers = null;
                synchronized (BtHelper.this) {
                    if (compatInfo == null) {
                        delayMillis = 1;
                        result[0] = new CustomClockDialCompatInfo();
                    } else {
                        result[0] = compatInfo[0];
                    }
                    if (result[0] != null) {
                        consumers = new ArrayList<Consumer<CustomClockDialCompatInfo>>(compatInfoConsumers);
                        compatInfoConsumers.clear();
                    }
                    compatInfo = null;
                }

                if (result[0] != null) {
                    final List<Consumer<CustomClockDialCompatInfo>> list = consumers;

                    // Delivery waits 50 ms when a default replaced a reset slot, and 0 ms
                    // otherwise. Each consumer then gets its own main-looper post.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            for (final Consumer<CustomClockDialCompatInfo> consumer : list) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        consumer.accept(result[0]);
                                    }
                                });
                            }

                        }

                    }, delayMillis == 0 ? 0 : 50);
                }
            }
        };

        // compatInfo is a one-element slot with three states: null means no request is running, an
        // array with a null element means a request is in flight, and a filled element is a result
        // waiting for delivery. compatInfoConsumers holds the waiting consumers without
        // duplicates. Both are guarded by this monitor.
        synchronized (this) {
            if (consumer != null && !compatInfoConsumers.contains(consumer)) {
                compatInfoConsumers.add(consumer);
            }

            // A slot that already holds a result skips the request, and complete below delivers
            // that result.
            if (compatInfo != null) {
                if (compatInfo[0] == null) {
                    /**
                     * a request is still pending
                     */
                    return;
                }
            } else {
                compatInfo = new CustomClockDialCompatInfo[1];
                if (targetDevice == null) {
                    Log.w(TAG, "customClockDialGetCompatInfo: not connect any device");
                    compatInfo[0] = new CustomClockDialCompatInfo();
                } else if (targetDevice.getDeviceType() != KCTBluetoothManager.DEVICE_BLE) {
                    Log.w(TAG, "customClockDialGetCompatInfo: this device not supported this operation");
                    compatInfo[0] = new CustomClockDialCompatInfo();
                } else if (!(connectState == CONNECTED && connection != null)) {
                    Log.w(TAG, "customClockDialGetCompatInfo: not yet connected");
                    compatInfo = null;
                } else {
                    RequestBuilderFactory.getInstance(BtHelper.this).getFirmwareInfo()
                            .setTargetConnection(connection)
                            .sendWith(new FirmwareInfoCallback(BtHelper.this, connection, complete));
                    return;
                }
            }
            // The synchronous paths run complete while still holding the monitor; its nested
            // synchronized block re-enters the lock.
            complete.run();
        }
    }

    /**
     * Package-level access to the compat info slot for code outside this class.
     */
    static CustomClockDialCompatInfo[] getCompatInfo(BtHelper helper) {
        return helper.compatInfo;
    }

    static void setCompatInfo(BtHelper helper, CustomClockDialCompatInfo[] compatInfo) {
        helper.compatInfo = compatInfo;
    }

    /**
     * The consumer gets a status once the request finishes, or at once when no request is sent. A
     * default CustomClockDialStatus stands in for any failure. On the paths where no request is
     * sent, the consumer is called synchronously while this method holds the monitor.
     */
    public void getDialStatus(final Consumer<CustomClockDialStatus> consumer) {

        final CustomClockDialStatus[] result = {null};
        final Runnable complete = new Runnable() {
            @Override
            public void run() {
                if (consumer != null) {
                    if (result[0] == null) {
                        result[0] = new CustomClockDialStatus();
                    }
                    consumer.accept(result[0]);
                }
            }
        };

        synchronized (this) {
            String message;
            if (targetDevice == null) {
                message = "customClockDialGetStatus: not connect any device";
            } else if (targetDevice.getDeviceType() != KCTBluetoothManager.DEVICE_BLE) {
                message = "customClockDialGetStatus: this device not supported this operation";
            } else if (connectState == CONNECTED && connection != null) {
                RequestBuilderFactory.getInstance(this).customClockDialGetStatus().setTargetConnection(connection)
                        .sendWith(new ResponseCallback<ClockDial.Status>() {
                    @Override
                    public void onSuccessWithResponse(@NonNull BluetoothLeDevice targetDevice, @NonNull BleConnection connection,
                            @NonNull SendTask request, @NonNull List<Packet> packets, @Nullable ClockDial.Status status) {

                        Log.v(TAG, "customClockDialGetStatus: customClockDialGetStatus: " + status);
                        if (status == null) {
                            Log.w(TAG, "customClockDialGetStatus: customClockDialGetStatus: device invalid response");
                        } else if (!status.supportCustom) {
                            Log.i(TAG, "customClockDialGetStatus: customClockDialGetStatus: device not supportCustom");
                        } else {
                            boolean customDial = status.customDial;
                            int dialId = status.dialId;
                            // Custom is reported only for dial ids of 65536 and above. Id 70000
                            // with customDial true gives custom; id 1234 never does.
                            boolean custom = dialId < 65536 ? false : customDial;
                            result[0] = new CustomClockDialStatus(dialId, custom);
                        }
                        complete.run();
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice targetDevice, @Nullable BleConnection connection,
                            @NonNull SendTask request, @NonNull Throwable error) {

                        Log.w(TAG, "customClockDialGetStatus: customClockDialGetStatus: onFailure: " + Utils.getErrorMessage(error));
                        complete.run();
                    }

                    // A reply without a decoded response is treated as unsupported and yields the
                    // default status.
                    @Override
                    public void onSuccess(@NonNull BluetoothLeDevice targetDevice, @NonNull BleConnection connection,
                            @NonNull SendTask request, @NonNull List<Packet> packets) {

                        Log.w(TAG, "customClockDialGetStatus: customClockDialGetStatus: onUnsupported");
                        complete.run();
                    }
                });
                return;
            } else {
                message = "customClockDialGetStatus: not yet connected";
            }
            Log.w(TAG, message);
            complete.run();
        }
    }

    /**
     * Reads blocks, each a 4-byte header followed by data. Bit 0 of header byte 0 marks an
     * encrypted block, and bytes 1 to 3 hold the big-endian data length. For example, header 01 00
     * 00 10 means 16 encrypted bytes, which are decrypted with password before writing. Unflagged
     * blocks are copied as they are.
     */
    public void decodeStream(InputStream input, OutputStream output, int password) throws IOException, DataFormatException {
        byte[] intBuffer = new byte[4];
        while (true) {
            // End of stream at a block boundary ends decoding. The header must come back from a
            // single read of exactly 4 bytes; otherwise DataFormatException is thrown.
            int size = input.read(intBuffer);
            if (size <= 0) {
                break;
            }
            if (size != 4) {
                throw new DataFormatException("invalid subblock header");
            }

            int enc = intBuffer[0] & 0x01;
            int len = ByteSwapUtils.BigEndian.readUnsignedMediumAt(intBuffer, 1);
            byte[] buffer = new byte[len];
            int read = 0;
            // The data loop tolerates short reads but throws when the stream ends inside a block.
            while (read < len) {
                int n = input.read(buffer, read, len - read);
                if (n < 0) {
                    throw new DataFormatException("invalid subblock data");
                }
                read += n;
            }

            if (enc != 0) {
                buffer = decryptPayload(buffer, password);
                output.write(buffer);
            } else {
                output.write(buffer);
            }
        }
        output.flush();
    }

    /**
     * Cuts the input into chunks of up to blockSize bytes and runs each through encryptPayload. A
     * result shorter than its chunk is written with flag 1 and its own length; otherwise the raw
     * chunk is written with flag 0. This is the header format decodeStream reads. A 4096-byte
     * chunk that shrinks to 1000 bytes is written as 01 00 03 E8 followed by those bytes.
     */
    public void encodeStream(InputStream input, OutputStream output, int blockSize) throws IOException {
        byte[] intBuffer = new byte[4];
        byte[] readBuffer = new byte[blockSize];
        while (true) {
            int size = input.read(readBuffer);
            if (size <= 0) {
                break;
            }

            byte[] buffer;
            // A full chunk reuses readBuffer. A short one is copied, so encryptPayload sees only
            // the bytes actually read.
            if (size == blockSize) {
                buffer = readBuffer;
            } else {
                buffer = new byte[size];
                System.arraycopy(readBuffer, 0, buffer, 0, size);
            }
            byte[] encpayload = encryptPayload(buffer);
            if (encpayload.length < buffer.length) {
                intBuffer[0] = 1; // encoded block flag
                ByteSwapUtils.BigEndian.writeUnsignedMedium(intBuffer, 1/* offset */, encpayload.length);
                output.write(intBuffer);
                output.write(encpayload);
            } else {
                intBuffer[0] = 0; // encoded block flag
                ByteSwapUtils.BigEndian.writeUnsignedMedium(intBuffer, 1/* offset */, buffer.length);
                output.write(intBuffer);
                output.write(buffer);
            }
        }
        output.flush();
    }

    /**
     * supported dial table
     *
     * @param product
     */
    public int[] getDialPanelIds(int product) {

        return RequestManager.getInstance(context).getDialPanelIds(product);
    }

    public int[] getDialPanelList(int product, int project) {

        return RequestManager.getInstance(context).getDialPanelList(product, project);
    }

    /**
     * Network errors from httpGet propagate. A JSON parse failure or a missing key only prints the
     * trace and yields an empty description.
     */
    public String getDialDescription(int panelId) throws Exception {
        String description = "";
        String json = HttpDownloader.httpGet(RequestManager.getInstance(context).getDialUrlPrefix() + panelId);
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jo = new JSONObject(json);
                description = jo.getString(RequestManager.getInstance(context).getDescriptionKey());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return description;
    }

    /**
     * custom clock dial
     *
     * @param panelId
     * @return
     * @throws Exception
     */
    public String getDialName(int panelId) throws Exception {

        // Downloads the file at the panel's data URL through downloadFirmware and returns that
        // call's result. Returns an empty string when the JSON or the URL is empty; JSON errors
        // propagate.
        String json = HttpDownloader.httpGet(RequestManager.getInstance(context).getDialUrlPrefix() + panelId);
        if (!TextUtils.isEmpty(json)) {
            JSONObject jo = new JSONObject(json);
            String url = jo.getString(RequestManager.getInstance(context).getDataKey());
            if (!TextUtils.isEmpty(url)) {
                return HttpDownloader.downloadFirmware(context, url);
            }
        }
        return "";
    }

    /**
     * need AGPS data
     *
     * @param svid
     * @return data
     * @throws Exception
     */
    public byte[] fetchAgpsData(int svid) throws Exception {


        // svid 0 returns null without any request. An empty appKey switches to the built-in
        // defaults, while a key without a secret throws IllegalStateException.
        if (svid == 0) {
            return null;
        }
        String appKey = this.appKey;
        String appSecret = this.appSecret;
        if (TextUtils.isEmpty(appKey)) {
            appKey = DEFAULT_APP_KEY;
            appSecret = DEFAULT_APP_SECRET;
        } else if (TextUtils.isEmpty(appSecret)) {
            Log.e(TAG, "getAGPS_data: no appSecret)");
            throw new IllegalStateException("No appSecret. Please init with appKey and appSecret");
        }

        // The response must carry a data string naming the AGPS file. An empty response, an empty
        // data string and malformed JSON all end in an Exception; the file's bytes are downloaded
        // last.
        String json = HttpDownloader.httpGet(RequestManager.getInstance(context).getAgpsUrl(appKey, appSecret, svid));
        if (TextUtils.isEmpty(json)) {
            throw new Exception("no AGPS data found");
        }

        /**
         * AGPS data
         */
        String dataUrl;
        try {
            dataUrl = ApiResponse2.getDataString(json);
            if (TextUtils.isEmpty(dataUrl)) {
                throw new Exception("there is no AGPS data");
            }
        } catch (JSONException e) {
            throw new Exception("server error");
        }

        // download AGPS data
        return HttpDownloader.downloadBytes(dataUrl);
    }

    /**
     * This method encodes packet payload
     *
     * @param src source bytes
     * @return encoded bytes
     */
    public byte[] encryptPayload(byte[] src) {

        // Delegates to RequestManager. encodeStream keeps the result only when it is shorter than
        // its input.
        return RequestManager.getInstance(context).encrypt(src);
    }

    /**
     * This method decodes packet payload
     *
     * @param src       encoded bytes
     * @param publicKey key
     * @return decoded bytes
     */
    public byte[] decryptPayload(byte[] src, int publicKey) {

        return RequestManager.getInstance(context).decrypt(src, publicKey);
    }

    /**
     * DFU
     */

    /**
     * dfu a device
     *
     * @param brEdrAddress
     * @param foreground       true = foreground service is used to perform DFU
     * @return
     */
    public KCTDFUServiceController startDfu(@Nullable Uri zipFile, @Nullable File datFile, @NonNull String brEdrAddress, boolean foreground) {

        // Resolves the address through the adapter and continues with the device overload.
        return startDfu(zipFile, datFile, bluetoothAdapter.getRemoteDevice(brEdrAddress), foreground);
    }

    /**
     * dfu a device
     *
     * @param bleDevice
     * @param foreground true = foreground service is used to perform DFU
     * @return
     */
    public KCTDFUServiceController startDfu(@Nullable Uri zipFile, @Nullable File datFile, @NonNull BluetoothDevice bleDevice, boolean foreground) {

        // Passes the device address and name on to the private overload.
        return startDfu(zipFile, datFile, bleDevice.getAddress(), bleDevice.getName(), foreground);
    }

    private KCTDFUServiceController startDfu(@Nullable Uri zipFile, @Nullable File datFile, @NonNull String address, @Nullable String name, boolean foreground) {

        // The DFU service runs with keepBond off, optionally in the foreground, from the zip URI
        // plus an optional init file path. The returned controller wraps the started service.
        final DfuServiceInitiator starter = new DfuServiceInitiator(address)
                .setDeviceName(name)
                .setKeepBond(false)
                .setForeground(foreground)
                .setZip(zipFile, datFile == null ? null : datFile.getAbsolutePath());

        return new KCTDFUServiceController(starter.start(context, KCTDFUService.class));
    }

    /**
     * The forwarder is built only on the first call, so a listener passed on later calls is
     * ignored until unregisterDfuListener clears the forwarder. The existing forwarder is
     * registered again on each call.
     */
    public synchronized void registerDfuListener(IDFUProgressCallback listener) {

        if (dfuProgressListener == null) {
            dfuProgressListener = new DfuProgressForwarder(this, listener);
        }
        DfuServiceListenerHelper.registerProgressListener(context, dfuProgressListener);
    }

    public synchronized void unregisterDfuListener() {

        if (dfuProgressListener != null) {
            DfuServiceListenerHelper.unregisterProgressListener(context, dfuProgressListener);
            dfuProgressListener = null;
        }
    }

    /**
     * Both HID helpers create bondHelper on first use.
     */
    public synchronized boolean connectHid(BluetoothDevice device) {
        if (bondHelper == null) {
            bondHelper = new HidProfileManager(context);
        }
        return bondHelper.connect(device);
    }

    public synchronized boolean disconnectHid(BluetoothDevice device) {
        if (bondHelper == null) {
            bondHelper = new HidProfileManager(context);
        }
        return bondHelper.disconnect(device);
    }

    /**
     * Returns null, after logging, when the data does not follow the decodeStream block format.
     */
    public byte[] decompress(byte[] data, int password) {
        java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();
        try {
            decodeStream(new java.io.ByteArrayInputStream(data), output, password);
        } catch (IOException | DataFormatException e) {
            Log.w(TAG, "decompress: " + Utils.getErrorMessage(e));
            return null;
        }
        return output.toByteArray();
    }

    /**
     * Uses 4096-byte chunks and returns null on IOException.
     */
    public byte[] compress(byte[] data) {
        java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();
        try {
            encodeStream(new java.io.ByteArrayInputStream(data), output, 4096);
        } catch (IOException e) {
            return null;
        }
        return output.toByteArray();
    }

    /**
     * A positive maxLength keeps only the first maxLength bytes: 3000 bytes with a limit of 1024
     * gives 1024. A zero or negative limit returns the data unchanged.
     */
    public byte[] getAgpsData(int maxLength) throws Exception {
        byte[] data = getAgpsData();
        if (data != null && maxLength > 0 && data.length > maxLength) {
            byte[] cut = new byte[maxLength];
            System.arraycopy(data, 0, cut, 0, maxLength);
            return cut;
        }
        return data;
    }

    /**
     * The firmware the cloud offers for the connected band, as the cloud's data text (null when
     * there is none).
     */
    public String checkDfuUpgrade(int langCode) throws Exception {
        // Needs both credentials. Sends the app version name and langCode, and returns the
        // response's data string, or null for an empty response.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            throw new IllegalStateException("No appKey. Please init with appKey and appSecret");
        }
        String json = HttpDownloader.httpGet(RequestManager.getInstance(context).getDfuCheckUrl(appKey, appSecret,
                com.valbelia.command.Utils.getVersionName(), langCode));
        return TextUtils.isEmpty(json) ? null : ApiResponse2.getDataString(json);
    }

    /** ECG samples are not kept by this SDK: no band reply carries them. */
    public int[] getEcgData(int maxHeartRateNum) {
        return null;
    }

    public int[] getEcgData(int failureTimes, int maxLength) {
        return null;
    }

    public byte[] getBackgroundBytes() throws Exception {
        return HttpDownloader.downloadBytes(RequestManager.getInstance(context).getBackgroundUrl());
    }

    /**
     * Uses pairState from compat info as the svid, so it returns null until a non-zero value has
     * been reported.
     */
    public byte[] getAgpsData() throws Exception {
        return fetchAgpsData(pairState);
    }

    /**
     * Same lookup as getDialName, but returns the raw bytes, or null when the JSON or the URL is
     * empty.
     */
    public byte[] fetchDialData(int panelId) throws Exception {
        String json = HttpDownloader.httpGet(RequestManager.getInstance(context).getDialUrlPrefix() + panelId);
        if (!TextUtils.isEmpty(json)) {
            JSONObject jo = new JSONObject(json);
            String url = jo.getString(RequestManager.getInstance(context).getDataKey());
            if (!TextUtils.isEmpty(url)) {
                return HttpDownloader.downloadBytes(url);
            }
        }
        return null;
    }

    /**
     * Needs both credentials. A null data array yields an empty list. A missing or mistyped field
     * in any item turns into a generic Exception.
     */
    public List<CustomClockDialItem> downloadDialItems(CustomClockDialCompatInfo compatInfo) throws Exception {

        if (TextUtils.isEmpty(appKey)) {
            Log.e(TAG, "downloadDialItemList: no appKey)");
            throw new IllegalStateException("No appKey. Please init with appKey and appSecret");
        } else if (TextUtils.isEmpty(appSecret)) {
            Log.e(TAG, "downloadDialItemList: no appSecret)");
            throw new IllegalStateException("No appSecret. Please init with appKey and appSecret");
        }
        String dataBase64 = compatInfo.getDataBase64();
        String json = HttpDownloader.httpGet(RequestManager.getInstance(context).getDialItemsUrl(appKey, appSecret,
                compatInfo.dialId, dataBase64, "Cw=="));

        if (TextUtils.isEmpty(json)) {
            throw new Exception("no data response");
        }

        try {
            List<CustomClockDialItem> list = new ArrayList<CustomClockDialItem>();
            JSONArray array = ApiResponse2.getDataArray(json);
            if (array == null) {
                return list;
            }

            for (int i = 0; i < array.length(); i++) {
                JSONObject jo = array.getJSONObject(i);
                int dialPanelId = jo.getInt("dialPanelId");
                String name = jo.getString("name");
                String dialFeaturesRaw = jo.getString("dialFeaturesRaw");
                int width = jo.getInt("width");
                int height = jo.getInt("height");
                long dialSize = jo.getLong("dialSize");
                // The item's flag is the negation of the JSON screenType value.
                boolean screenType = !jo.getBoolean("screenType");
                list.add(new CustomClockDialItem(dialPanelId, name, dialFeaturesRaw, width, height, dialSize, screenType));
            }
            return list;
        } catch (JSONException e) {
            throw new Exception("invalid response from server");
        }
    }

    /**
     * Needs both credentials and downloads the dial file straight into file.
     */
    public void downloadDialFile(CustomClockDialItem item, File file, String publicKeyStr) throws Exception {

        if (TextUtils.isEmpty(appKey)) {
            Log.e(TAG, "customClockDialDownloadFile: no appKey)");
            throw new IllegalStateException("No appKey. Please init with appKey and appSecret");
        } else if (TextUtils.isEmpty(appSecret)) {
            Log.e(TAG, "customClockDialDownloadFile: no appSecret)");
            throw new IllegalStateException("No appSecret. Please init with appKey and appSecret");
        }

        HttpDownloader.downloadToFile(RequestManager.getInstance(context).getDialFileUrl(appKey, appSecret, item.dialId, publicKeyStr), file);
    }

    /**
     * pusher
     */
    public synchronized PushFlashDataController pushFlashData(
            int dataTypeId, int dataObjectId, InputStream source, boolean enableEnc,
            long addressOffset, Integer maxRetryCount, Long retryTimeout, final PushFlashDataCallback callback) throws IOException {

        // Requires an active BLE device (ANDROID is not accepted) in CONNECTED with a connection.
        // Failures are thrown rather than reported through the callback.
        final BluetoothLeDevice dev = activeDevice;
        if (dev == null) {
            Log.w(TAG, "pushFlashData: not connect any device");
            throw new IOException("not connect any device");
        }

        if (dev.getDeviceType() != KCTBluetoothManager.DEVICE_BLE) {
            Log.w(TAG, "pushFlashData: this device not supported this operation");
            throw new UnsupportedOperationException("this device not supported this operation");
        }

        if (connectState != CONNECTED || connection == null) {
            Log.w(TAG, "pushFlashData: not yet connected");
            throw new IOException("not yet connected");
        }

        return connection.pushFlashData(dataTypeId, dataObjectId, source,
                enableEnc, addressOffset, maxRetryCount, retryTimeout, callback, true);
    }

    /**
     * Builds the medicine reminder table (time points, per-weekday medicine lists and medicine names)
     * and pushes it as flash data.
     */
    @SuppressWarnings("unchecked")
    public PushFlashDataController pushMedicineReminds(PushFlashDataCallback callback, MedicineRemindItem[] items) throws IOException {

        Calendar calendar = Calendar.getInstance();
        List<Integer> timePoints = new ArrayList<Integer>();
        List<String> medicines = new ArrayList<String>();
        Map<Integer, ArrayList<String>[]> weekTable = new HashMap<Integer, ArrayList<String>[]>();
        // Only items with a non-empty medicine, a time point and at least one of the seven low
        // repeat bits count. Bit n of getRepeat selects day slot n.
        for (MedicineRemindItem item : items) {
            String medicine = item.medicine;
            if (medicine != null && !medicine.isEmpty() && item.timePoint != null && (item.getRepeat() & 0x7f) != 0) {
                if (!medicines.contains(item.medicine)) {
                    medicines.add(item.medicine);
                }
                calendar.setTime(item.timePoint);
                // The time key is hour << 8 | minute in the default time zone, so 08:30 gives
                // 0x081E. Items with equal keys share one week table, and duplicate names per day
                // are dropped.
                int time = calendar.get(Calendar.HOUR_OF_DAY) << 8 | calendar.get(Calendar.MINUTE);
                if (!timePoints.contains(time)) {
                    timePoints.add(Integer.valueOf(time));
                }
                ArrayList<String>[] days = weekTable.get(time);
                if (days == null) {
                    days = new ArrayList[7];
                    weekTable.put(time, days);
                }
                for (int day = 0; day < 7; day++) {
                    if ((item.getRepeat() & 1 << day) != 0) {
                        ArrayList<String> dayList = days[day];
                        if (dayList == null) {
                            dayList = new ArrayList<String>();
                            days[day] = dayList;
                        }
                        if (!dayList.contains(item.medicine)) {
                            dayList.add(item.medicine);
                        }
                    }
                }
            }
        }

        byte[] data;
        if (timePoints.isEmpty()) {
            // With no usable item, the data is just a zero byte followed by a count of zero.
            data = new byte[]{0, 0};
        } else {
            // Names are sorted and packed once each, as a 2-byte little-endian length followed by
            // the UTF-8 bytes. nameOffsets keeps each name's position in that blob.
            Collections.sort(medicines);
            Map<String, Integer> nameOffsets = new HashMap<String, Integer>();
            ByteArrayOutputStream names = new ByteArrayOutputStream();
            for (String name : medicines) {
                nameOffsets.put(name, names.size());
                byte[] bytes = name.getBytes("UTF-8");
                names.write(bytes.length & 0xff);
                names.write(bytes.length >> 8 & 0xff);
                names.write(bytes);
            }
            Collections.sort(timePoints);
            // Layout for n time points: 2 header bytes, n entries of 6 bytes, n week tables of 28
            // bytes, then the day lists and the names. For n = 1 the entry sits at offset 2, the
            // table spans 8 to 35, and the lists start at 36. Byte 1 holds n modulo 256.
            int headerSize = timePoints.size() * 6 + 2;
            int tableEnd = timePoints.size() * 28 + headerSize;
            byte[] header = new byte[tableEnd];
            header[0] = 0;
            header[1] = (byte) (timePoints.size() & 0xff);
            ByteArrayOutputStream lists = new ByteArrayOutputStream();
            int tableStart = timePoints.size() * 6 + 2;
            int listOffset = timePoints.size() * 28 + tableStart;
            Map<Integer, Integer> namePointers = new HashMap<Integer, Integer>();
            for (int index = 0; index < timePoints.size(); index++) {
                int time = timePoints.get(index);
                int entry = index * 6;
                // Each entry is the time as two big-endian bytes, then a little-endian pointer to
                // that time's week table.
                header[entry + 2] = (byte) (time >> 8 & 0xff);
                header[entry + 3] = (byte) (time & 0xff);
                ByteSwapUtils.LittleEndian.writeUnsignedIntAt(header, entry + 4, (long) (index * 28 + tableStart));
                ArrayList<String>[] days = weekTable.get(time);
                for (int day = 0; day < 7; day++) {
                    ArrayList<String> dayList = days[day];
                    // Each of the seven 4-byte little-endian slots points at that day's list, or
                    // holds 0 when no medicine falls on that day.
                    ByteSwapUtils.LittleEndian.writeUnsignedIntAt(header, (index * 7 + day) * 4 + tableStart,
                            (long) (dayList != null && !dayList.isEmpty() ? listOffset : 0));
                    // A day list is a count byte followed by one 4-byte pointer per name. The
                    // pointers are written as zeros and their positions noted, because the names'
                    // absolute offset is known only after all lists are built.
                    if (dayList != null && !dayList.isEmpty()) {
                        lists.write(dayList.size() & 0xff);
                        listOffset++;
                        for (String name : dayList) {
                            Integer nameOffset = nameOffsets.get(name);
                            namePointers.put(lists.size(), nameOffset);
                            lists.write(0);
                            lists.write(0);
                            lists.write(0);
                            lists.write(0);
                            listOffset += 4;
                        }
                    }
                }
            }
            byte[] listBytes = lists.toByteArray();
            int namesStart = listBytes.length + tableEnd;
            // Patches each zero pointer with the name's offset plus namesStart. With n = 1 and one
            // 5-byte list, the names start at 41, so the first name's pointer becomes 41.
            for (Map.Entry<Integer, Integer> pointer : namePointers.entrySet()) {
                ByteSwapUtils.LittleEndian.writeUnsignedIntAt(listBytes, pointer.getKey().intValue(),
                        (long) (pointer.getValue().intValue() + namesStart));
            }
            int namesOffset = lists.size() + tableEnd;
            int totalSize = names.size() + namesOffset;
            ByteArrayOutputStream output = new ByteArrayOutputStream(totalSize);
            output.write(header);
            output.write(listBytes);
            output.write(names.toByteArray());
            data = output.toByteArray();
        }
        // Pushed unencrypted at address offset 0 with null retry settings, as data type 8 and
        // object 1.
        return pushFlashData(8, 1, new ByteArrayInputStream(data), false, 0L, null, null, callback);
    }


    public synchronized ClockDialPushController pushClockDial(
            @Nullable Integer dataTypeId, @Nullable InputStream binSource, boolean enableEnc,
            @Nullable Bitmap dialImageBitmap, @Nullable Bitmap thumbnailBitmap, boolean isCirclewatch, boolean isOldDial,
            final ClockDialPushCallback callback) throws IOException {

        // Same preconditions as pushFlashData; the dial push also receives appKey and appSecret.
        final BluetoothLeDevice dev = activeDevice;
        if (dev == null) {
            Log.w(TAG, "pushClockDial: not connect any device");
            throw new IOException("not connect any device");
        }

        if (dev.getDeviceType() != KCTBluetoothManager.DEVICE_BLE) {
            Log.w(TAG, "pushClockDial: this device not supported this operation");
            throw new UnsupportedOperationException("this device not supported this operation");
        }

        final BleConnection target = connection;
        if (connectState != CONNECTED || target == null) {
            Log.w(TAG, "pushClockDial: not yet connected");
            throw new IOException("not yet connected");
        }
        return target.pushClockDial(dataTypeId, binSource, enableEnc,
                                         dialImageBitmap, thumbnailBitmap, isCirclewatch, isOldDial, callback, true, appKey, appSecret);
    }

    /**
     * Same preconditions as pushFlashData. The callback gets true only for a response of 1. Any
     * other value, a reply without a response, or a failure gives false.
     */
    public synchronized void deleteDialBackground(final Consumer<Boolean> callback) throws IOException {

        final BluetoothLeDevice dev = activeDevice;
        if (dev == null) {
            Log.w(TAG, "deleteDialBackground: not connect any device");
            throw new IOException("not connect any device");
        }

        if (dev.getDeviceType() != KCTBluetoothManager.DEVICE_BLE) {
            Log.w(TAG, "deleteDialBackground: this device not supported this operation");
            throw new UnsupportedOperationException("this device not supported this operation");
        }

        if (!(connectState == CONNECTED && connection != null)) {
            Log.w(TAG, "deleteDialBackground: not yet connected");
            throw new IOException("not yet connected");
        }

        RequestBuilderFactory.getInstance(BtHelper.this).customClockDialDeleteBackground()
                .setTargetConnection(connection)
                .sendWith(new ResponseCallback<Integer>() {
                    @Override
                    public void onSuccessWithResponse(@NonNull BluetoothLeDevice targetDevice, @NonNull BleConnection connection,
                            @NonNull SendTask request, @NonNull List<Packet> packetList, @Nullable Integer response) {

                        Log.v(TAG, "deleteDialBackground: customClockDialDeleteBackground: onDone: " + response);
                        if (response != null && response == 1) {
                            if (callback != null) {
                                callback.accept(true);
                            }
                        } else {
                            if (callback != null) {
                                callback.accept(false);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull BluetoothLeDevice targetDevice, @NonNull BleConnection connection,
                            @NonNull SendTask request, @NonNull List<Packet> packetList) {

                        Log.w(TAG, "deleteDialBackground: customClockDialDeleteBackground: onUnsupported");
                        if (callback != null) {
                            callback.accept(false);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice targetDevice, @Nullable BleConnection connection,
                            @NonNull SendTask request, @NonNull Throwable error) {

                        Log.w(TAG, "deleteDialBackground: customClockDialDeleteBackground: onFailure: " + Utils.getErrorMessage(error));
                        if (callback != null) {
                            callback.accept(false);
                        }
                    }

                });
    }

    /**
     * Same checks and result rule as deleteDialBackground, applied to switching to panelId.
     */
    public synchronized void switchDial(final int panelId, final Consumer<Boolean> callback) throws IOException {

        final BluetoothLeDevice dev = activeDevice;
        if (dev == null) {
            Log.w(TAG, "customClockDialSwitchTo(" + panelId + "): not connect any device");
            throw new IOException("not connect any device");
        }

        if (dev.getDeviceType() != KCTBluetoothManager.DEVICE_BLE) {
            Log.w(TAG, "customClockDialSwitchTo(" + panelId + "): this device not supported this operation");
            throw new UnsupportedOperationException("this device not supported this operation");
        }

        if (!(connectState == CONNECTED && connection != null)) {
            Log.w(TAG, "customClockDialSwitchTo(" + panelId + "): not yet connected");
            throw new IOException("not yet connected");
        }

        RequestBuilderFactory.getInstance(this).customClockDialSwitchTo(panelId).setTargetConnection(connection).sendWith(new ResponseCallback<Integer>() {

            @Override
            public void onSuccessWithResponse(@NonNull BluetoothLeDevice targetDevice, @NonNull BleConnection connection,
                    @NonNull SendTask request, @NonNull List<Packet> packets, @Nullable Integer response) {

                Log.v(TAG, "customClockDialSwitchTo(" + panelId + "): customClockDialSwitchTo: " + response);
                if (response != null && response == 1) {
                    if (callback != null) {
                        callback.accept(true);
                    }
                } else {
                    if (callback != null) {
                        callback.accept(false);
                    }
                }
            }

            @Override
            public void onSuccess(@NonNull BluetoothLeDevice targetDevice, @NonNull BleConnection connection, @NonNull SendTask request,
                    @NonNull List<Packet> packets) {

                Log.w(TAG, "customClockDialSwitchTo(" + panelId + "): customClockDialSwitchTo: onUnsupported");
                if (callback != null) {
                    callback.accept(false);
                }
            }

            @Override
            public void onFailure(@NonNull BluetoothLeDevice targetDevice, @Nullable BleConnection connection,
                    @NonNull SendTask request, @NonNull Throwable error) {

                Log.w(TAG, "customClockDialSwitchTo(" + panelId + "): customClockDialSwitchTo: onFailure: " + Utils.getErrorMessage(error));
                if (callback != null) {
                    callback.accept(false);
                }
            }

        });
    }

    /**
     * Same checks and result rule as deleteDialBackground, applied to deleting panelId.
     */
    public synchronized void deleteDial(final int panelId, final Consumer<Boolean> callback) throws IOException {

        final BluetoothLeDevice dev = activeDevice;
        if (dev == null) {
            Log.w(TAG, "customClockDialDeleteDial(" + panelId + "): not connect any device");
            throw new IOException("not connect any device");
        }

        if (dev.getDeviceType() != KCTBluetoothManager.DEVICE_BLE) {
            Log.w(TAG, "customClockDialDeleteDial(" + panelId + "): this device not supported this operation");
            throw new UnsupportedOperationException("this device not supported this operation");
        }

        if (!(connectState == CONNECTED && connection != null)) {
            Log.w(TAG, "customClockDialDeleteDial(" + panelId + "): not yet connected");
            throw new IOException("not yet connected");
        }

        RequestBuilderFactory.getInstance(this).customClockDialDeleteDial(panelId).setTargetConnection(connection).sendWith(new ResponseCallback<Integer>() {

            @Override
            public void onSuccessWithResponse(@NonNull BluetoothLeDevice targetDevice, @NonNull BleConnection connection,
                    @NonNull SendTask request, @NonNull List<Packet> packets, @Nullable Integer response) {

                Log.v(TAG, "customClockDialDeleteDial(" + panelId + "): customClockDialDeleteBackground: " + response);
                if (response != null && response == 1) {
                    if (callback != null) {
                        callback.accept(true);
                    }
                } else {
                    if (callback != null) {
                        callback.accept(false);
                    }
                }
            }

            @Override
            public void onSuccess(@NonNull BluetoothLeDevice targetDevice, @NonNull BleConnection connection, @NonNull SendTask request,
                    @NonNull List<Packet> packets) {

                Log.w(TAG, "customClockDialDeleteDial(" + panelId + "): customClockDialDeleteBackground: onUnsupported");
                if (callback != null) {
                    callback.accept(false);
                }
            }

            @Override
            public void onFailure(@NonNull BluetoothLeDevice targetDevice, @Nullable BleConnection connection,
                    @NonNull SendTask request, @NonNull Throwable error) {

                Log.w(TAG, "customClockDialDeleteDial(" + panelId + "): customClockDialDeleteBackground: onFailure: " + Utils.getErrorMessage(error));
                if (callback != null) {
                    callback.accept(false);
                }
            }

        });
    }

    public void sendNotification(@Nullable Integer type, String packageName, String title, String content,
            @Nullable final Consumer<Boolean> callback) {

        String titleText = title;
        String contentText = content;
        // At least one of type and packageName is needed; otherwise the call returns without
        // invoking the callback.
        if (type == null && packageName == null) {
            Log.w(TAG, "sendNotification: type and packageName both null");
            return;
        }

        boolean longMessage;
        boolean connected;
        BleConnection conn;
        // Picks the transport under the monitor. MTK goes through the classic notification
        // controller, BLE and ANDROID through the current connection, and other types fail. Each
        // failure here is posted to the callback as false on the main looper.
        synchronized (this) {
            BluetoothLeDevice dev = activeDevice;
            if (dev == null) {
                Log.w(TAG, "sendNotification: not connect any device");
                if (callback != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.accept(Boolean.FALSE);
                        }
                    });
                }
                return;
            }
            if (dev.getDeviceType() == KCTBluetoothManager.DEVICE_MTK) {
                connected = connectState == CONNECTED;
                longMessage = false;
                conn = null;
            } else {
                if (activeDevice.getDeviceType() != KCTBluetoothManager.DEVICE_BLE && activeDevice.getDeviceType() != KCTBluetoothManager.DEVICE_ANDROID) {
                    Log.w(TAG, "sendNotification: this device not supported this operation");
                    if (callback != null) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.accept(Boolean.FALSE);
                            }
                        });
                    }
                    return;
                }
                if (connectState == CONNECTED && (conn = connection) != null) {
                    longMessage = getSupportLongMessagePush();
                    connected = true;
                } else {
                    longMessage = false;
                    connected = false;
                    conn = null;
                }
            }
        }

        if (!connected) {
            Log.w(TAG, "sendNotification: not yet connected");
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.accept(Boolean.FALSE);
                    }
                });
            }
            return;
        }

        // Classic path: the app id is type as decimal text or, without a type,
        // packageName.hashCode(). The callback is not called on this path.
        if (conn == null) {
            /**
             * classic bluetooth: send through the notification controller
             */
            NotificationData data = new NotificationData();
            data.setTextList(new String[]{title, content});
            data.setPackageName(packageName);
            data.setTickerText(content);
            data.setGroupKey("");
            data.setAppID((type != null ? type.intValue() : packageName.hashCode()) + "");
            data.setTag("");
            data.setWhen(System.currentTimeMillis());
            data.setMsgId(121);
            data.setActionsList(null);
            NotificationController.getInstance(context).sendNotfications(data);
            return;
        }

        // Without a type, the app id comes from NotificationAppIds for packageName, and falls back
        // to 10 when there is no match.
        Integer notifyType;
        if (type == null) {
            notifyType = NotificationAppIds.getAppId(packageName);
        } else {
            notifyType = type;
        }
        if (notifyType == null) {
            notifyType = 10;
            Log.i(TAG, "sendNotification: " + packageName + " not match only type, use other type: " + notifyType);
        }

        FunDoPkt.Builder packet;
        // Long format payload: type byte, package name, a zero byte, title, a zero byte, content,
        // all in UTF-8, sent with sub type 103. Titles over 100 chars become their first 99 chars
        // plus an ellipsis.
        if (longMessage) {
            byte[] packageBytes = new byte[0];
            byte[] titleBytes = new byte[0];
            byte[] contentBytes = new byte[0];
            try {
                packageBytes = (packageName == null ? "" : packageName).getBytes("UTF-8");
                if (title == null) {
                    titleText = "";
                }
                if (titleText.length() > 100) {
                    Log.i(TAG, "sendNotification: title length " + titleText.length() + " --> 100");
                    titleText = titleText.substring(0, 99) + "\u2026";
                }
                titleBytes = titleText.getBytes("UTF-8");
                if (content == null) {
                    contentText = "";
                }
                // Content is capped so the payload stays within 1024 bytes. With a 20-byte package
                // name and a 30-byte title, the content gets 971 bytes.
                int maxContentLength = 1022 - packageBytes.length - titleBytes.length - 1;
                contentBytes = contentText.getBytes("UTF-8");
                String truncated = contentText;
                for (; contentBytes.length > maxContentLength; contentBytes = truncated.getBytes("UTF-8")) {
                    // Each round cuts (excess + 5) / 6 + 1 chars, appends an ellipsis and
                    // re-encodes; 13 excess bytes cut 4 chars. The loop repeats until the bytes
                    // fit, and each round's cut also removes the previous ellipsis.
                    truncated = truncated.substring(0, truncated.length() - (contentBytes.length - maxContentLength + 5) / 6 - 1) + "\u2026";
                }
                // Identity comparison: true only when the loop replaced the text.
                if (truncated != contentText) {
                    Log.i(TAG, "sendNotification: content length " + contentText.length() + " --> " + (truncated.length() - 1));
                }
            } catch (UnsupportedEncodingException e) {
            }
            byte[] payload = new byte[packageBytes.length + 2 + titleBytes.length + 1 + contentBytes.length];
            payload[0] = notifyType.byteValue();
            System.arraycopy(packageBytes, 0, payload, 1, packageBytes.length);
            System.arraycopy(titleBytes, 0, payload, packageBytes.length + 2, titleBytes.length);
            System.arraycopy(contentBytes, 0, payload, packageBytes.length + 2 + titleBytes.length + 1, contentBytes.length);
            packet = FunDoPacket6.createDescriptor().setSubType(103).setPayload(payload);
        } else {
            // Short format: "title: content", or the content alone when there is no title, encoded
            // as UTF-16 with sub type 96. It fits (packetSize - 14) / 2 chars, so a 190-byte
            // packet allows 88. Longer text becomes 87 chars plus an ellipsis.
            String text = (!TextUtils.isEmpty(title) ? "" + title + ": " : "") + content;
            int maxChars = (conn.getPacketSize() - 14) / 2;
            byte[] textBytes = DataUtils.stringToUtf16Bytes(text.length() > maxChars ? text.substring(0, maxChars - 1) + "\u2026" : text);
            byte[] payload = new byte[textBytes.length + 1];
            payload[0] = notifyType.byteValue();
            System.arraycopy(textBytes, 0, payload, 1, textBytes.length);
            packet = FunDoPacket6.createDescriptor().setSubType(96).setPayload(payload);
        }

        // Sent without ack, and longMessage marks the task as long data. The outcome is posted to
        // the callback on the main looper.
        sendBleRequest(conn, new SendTask.Builder(packet).setAck(Boolean.FALSE).setLongData(Boolean.valueOf(longMessage))
                .setCallback(new SendTask.SimpleListener() {
            @Override
            public void onError(BleConnection conn, SendTask request, Throwable error) {
                Log.v(TAG, "sendNotification: ble: onFailure: " + Utils.getErrorMessage(error));
                if (callback != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.accept(Boolean.FALSE);
                        }
                    });
                }
            }

            @Override
            public void onPackets(BleConnection conn, SendTask request, List<Packet> packetList) {
                Log.v(TAG, "sendNotification: ble: onDone");
                if (callback != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.accept(Boolean.TRUE);
                        }
                    });
                }
            }
        }));
    }

    // DeviceSetting compat info response sub type
    private static final int SUBTYPE_COMPAT_INFO                                     = 0x15;

    /**
     * connect states
     */
    private static final int CONNECTING                                              = 2;
    /**
     * Local state values kept in connectState alongside the KCTBluetoothManager state codes; the
     * default wearable branch stores 1.
     */
    private static final int CONNECTED                                               = 3;
    private static final int DISCONNECTED                                            = 4;

    /**
     * These getters are synchronized, so readers see the values the compat info handler wrote
     * under the same monitor.
     */
    public synchronized int getPairState() {
        return pairState;
    }

    public synchronized int getConnectState() {
        return connectState;
    }

    public synchronized int getDeviceMode() {
        return deviceMode;
    }

}
