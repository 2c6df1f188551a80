/*
 * Exposes one process-wide facade over a Bluetooth helper. A lazily created singleton holds the
 * application Context and a BtHelper, and almost every public method validates its arguments,
 * reads the helper under the instance lock and forwards the call to it. init must run first: it
 * sets up logging, resolves the app key and secret from the arguments or from manifest meta-data,
 * initialises the WearableManager and LocalBluetoothLEManager singletons, and only then creates
 * the helper. destroy releases the helper so that a later init can build a new one. Before init or
 * after destroy, most calls log an error and return false, null, 0 or a fixed size, while the
 * clock-dial, notification, medicine-reminder and flash-push calls throw IllegalStateException;
 * the logging methods depend only on the stored Context.
 */
package com.valbelia.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.os.OperationCanceledException;
import androidx.core.util.Consumer;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.bean.CustomClockDialCompatInfo;
import com.valbelia.bluetooth.bean.CustomClockDialItem;
import com.valbelia.bluetooth.bean.CustomClockDialStatus;
import com.valbelia.bluetooth.bean.MedicineRemindItem;
import com.valbelia.bluetooth.callback.ClockDialPushCallback;
import com.valbelia.bluetooth.callback.DialogCallback;
import com.valbelia.bluetooth.callback.IConnectListener;
import com.valbelia.bluetooth.callback.IDFUProgressCallback;
import com.valbelia.bluetooth.callback.ILogger;
import com.valbelia.bluetooth.callback.PushFlashDataCallback;
import com.valbelia.bluetooth.callback.ScanCallback;
import com.valbelia.bluetooth.conn.ClockDialPushController;
import com.valbelia.bluetooth.conn.PushFlashDataController;
import com.valbelia.bluetooth.conn.SendTask;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;
import com.mediatek.leprofiles.LocalBluetoothLEManager;
import com.mediatek.wearable.WearableManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.DataFormatException;

/**
 * getInstance returns a shared instance. The instance monitor guards helper and context, and each
 * forwarding method holds it only long enough to copy the helper reference.
 */
public class KCTBluetoothManager {

    /**
     * Bits 0 to 3 choose which device kinds a scan covers and are combined with |, so
     * INIT_MODE_SCAN_DEFAULT is 1 | 4 = 5.
     */
    public static final long INIT_MODE_SCAN_CONTAIN_BLE = 1L << 0;

    public static final long INIT_MODE_SCAN_CONTAIN_Android = 1L << 1;

    public static final long INIT_MODE_SCAN_CONTAIN_MTK = 1L << 2;

    /**
     * With all four scan bits set, INIT_MODE_SCAN_FULL evaluates to 0b1111 = 15, and
     * INIT_MODE_FULL carries that same value.
     */
    public static final long INIT_MODE_SCAN_CONTAIN_HENG_YUN = 1L << 3;

    /**
     * default scan mode, include {@link #INIT_MODE_SCAN_CONTAIN_BLE}, {@link #INIT_MODE_SCAN_CONTAIN_MTK}.
     */
    public static final long INIT_MODE_SCAN_DEFAULT = INIT_MODE_SCAN_CONTAIN_BLE | INIT_MODE_SCAN_CONTAIN_MTK;

    /**
     * full scan mode, include {@link #INIT_MODE_SCAN_CONTAIN_Android}, {@link #INIT_MODE_SCAN_CONTAIN_BLE}, {@link #INIT_MODE_SCAN_CONTAIN_MTK} and {@link #INIT_MODE_SCAN_CONTAIN_HENG_YUN}
     */
    public static final long INIT_MODE_SCAN_FULL = INIT_MODE_SCAN_DEFAULT | INIT_MODE_SCAN_CONTAIN_Android | INIT_MODE_SCAN_CONTAIN_MTK | INIT_MODE_SCAN_CONTAIN_HENG_YUN;

    /**
     * No method in this class reads this bit; it is stored in initMode and handed to BtHelper with
     * the rest of the mask.
     */
    public static final long INIT_MODE_RETRY_CONNECT_ON_GATT_133_ERROR = 1L << 16;

    /**
     * include: {@link #INIT_MODE_SCAN_DEFAULT}
     */
    public static final long INIT_MODE_DEFAULT = INIT_MODE_SCAN_DEFAULT;

    /**
     * include: {@link #INIT_MODE_SCAN_FULL}
     */
    public static final long INIT_MODE_FULL = INIT_MODE_SCAN_FULL;

    /**
     * This is the only mode bit init reads itself. When it is set, default-file logging is
     * switched off instead of on; for example, INIT_MODE_DEFAULT |
     * INIT_MODE_DISABLE_LOG_TO_DEFAULT_FILE keeps scan bits 5 and disables the file log.
     */
    public static final long INIT_MODE_DISABLE_LOG_TO_DEFAULT_FILE = 1L << 48;


    /**
     * The 1L literal matters here: an int 1 << 32 shifts by 32 & 31 = 0 and yields 1, which would
     * collide with INIT_MODE_SCAN_CONTAIN_BLE. Like the retry bit, this flag only travels to
     * BtHelper through initMode.
     */
    public static final long INIT_MODE_DISPATCH_DATA_ON_CMD_TIMEOUT = 1L << 32;

    /**
     * getDeviceType returns these codes, and it returns DEVICE_NONE before init.
     */
    public static final int DEVICE_NONE = 0;
    public static final int DEVICE_BLE = 1;
    public static final int DEVICE_MTK = 2;
    public static final int DEVICE_ANDROID = 3;
    private static final String TAG = "KCTBluetoothManager";

    /**
     * volatile makes a reference written inside the synchronized block visible, fully constructed,
     * to threads that take the unlocked fast path in getInstance.
     */
    private static volatile KCTBluetoothManager instance;

    /**
     * Double-checked locking: the outer null test skips the class lock once the instance exists,
     * and the inner test stops two threads that both saw null from each creating an instance. The
     * lock is the class object, not the instance monitor used by the other methods.
     */
    public static KCTBluetoothManager getInstance() {
        if (instance == null) {
            synchronized (KCTBluetoothManager.class) {
                if (instance == null) {
                    instance = new KCTBluetoothManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each init that finds no helper sets this field. While a helper exists, calling init with a
     * different mode changes nothing, and destroy does not reset it.
     */
    private long initMode;

    /**
     * init sets this and nothing clears it. The logging methods test it instead of helper, so they
     * return false before the first init and keep working after destroy.
     */
    private Context context;
    /**
     * Null means not initialised. Every forwarding method copies this field under the lock and
     * bails out when the copy is null.
     */
    private BtHelper helper;


    /**
     * init in KCT SDK and MTK SDK
     */
    public void init(Context context) {
        // Passes a null key and secret, so the full init looks both up in manifest meta-data, and
        // the chain adds INIT_MODE_DEFAULT.
        init(context, null, null);
    }

    public void init(Context context, String appKey, String appSecret) {
        // Uses INIT_MODE_DEFAULT, value 5, so BLE and MTK scanning are selected.
        init(context, appKey, appSecret, INIT_MODE_DEFAULT);
    }

    public synchronized void init(Context context, long mode) {
        init(context, null, null, mode);
    }

    public synchronized void init(Context context, String appKey, String appSecret, long mode) {
        // Setup runs only while no helper exists, so repeated init calls do nothing until destroy.
        // The whole body holds the instance lock, which makes forwarding methods wait until setup
        // finishes.
        if (helper == null) {
            Log.i(TAG, "init");
            // Stores the application context rather than the caller's, so an Activity passed in is
            // not kept alive by the singleton.
            this.context = context.getApplicationContext();
            initMode = mode;
            // Both log switches come after this.context is assigned, because each returns false
            // while context is null.
            setLogToConsole(true);
            // File logging stays on unless the disable bit is set. For mode 5, 5 & (1L << 48) is
            // 0, so the argument is true.
            setLogToDefaultFile((mode & INIT_MODE_DISABLE_LOG_TO_DEFAULT_FILE) == 0L);

            // Only missing credentials are looked up. An explicit argument keeps priority over the
            // manifest, and the key and the secret are resolved independently.
            if (appKey == null || appSecret == null) {
                try {
                    // GET_META_DATA is needed or metaData stays null. If the manifest declares no
                    // meta-data at all, metaData is still null, getString throws, and control
                    // lands in the catch below.
                    ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (appKey == null) {
                        appKey = applicationInfo.metaData.getString("com.obvelio.fundo.sdk.appKey");
                        // A missing value is logged at info level and an empty one at warning
                        // level. Neither stops init, and the value, possibly null or empty, is
                        // later given to BtHelper as it stands.
                        if (appKey == null) {
                            Log.i(TAG, "init: meta-data: com.obvelio.fundo.sdk.appKey is null");
                        } else if (appKey.isEmpty()) {
                            Log.w(TAG, "init: meta-data: com.obvelio.fundo.sdk.appKey is empty");
                        }
                    }

                    if (appSecret == null) {
                        appSecret = applicationInfo.metaData.getString("com.obvelio.fundo.sdk.appSecret");
                        if (appSecret == null) {
                            Log.i(TAG, "init: meta-data: com.obvelio.fundo.sdk.appSecret is null");
                        } else if (appSecret.isEmpty()) {
                            Log.w(TAG, "init: meta-data: com.obvelio.fundo.sdk.appSecret is empty");
                        }
                    }
                } catch (Exception e) {
                    // The failure is logged once for each credential that is still unresolved.
                    // init then carries on, so the helper can receive a null key, a null secret or
                    // both.
                    if (appKey == null) {
                        Log.w(TAG, "init: meta-data: com.obvelio.fundo.sdk.appkey error: " + android.util.Log.getStackTraceString(e));
                    }

                    if (appSecret == null) {
                        Log.w(TAG, "init: meta-data: com.obvelio.fundo.sdk.appSecret error: " + android.util.Log.getStackTraceString(e));
                    }
                }
            }

            // 加载默认配置
            WearableManager.getInstance().init(Boolean.TRUE, this.context, "we had", Utils.getResourceId(this.context, "xml", "wearable_config"));
            // Both library singletons are initialised with the application context before BtHelper
            // is constructed. The 0x01FF argument is passed through unchanged.
            LocalBluetoothLEManager.getInstance().init(this.context, 0x01FF);

            // A working mode of 0 is switched once here. The check repeats on every init that
            // builds a helper, including an init after destroy.
            if (WearableManager.getInstance().getWorkingMode() == 0) {
                WearableManager.getInstance().switchMode();
            }
            // Assigned last, so helper marks a completed setup. If any earlier step throws, helper
            // stays null and the next init repeats the whole setup, although context and initMode
            // keep the values already written.
            helper = new BtHelper(this.context, appKey, appSecret, initMode);
        }
    }

    /**
     * Releases only when a helper exists, so destroy before init, or twice in a row, just logs.
     * context and initMode are left in place.
     */
    public synchronized void destroy() {
        Log.i(TAG, "destroy KctBluetooth");

        if (helper != null) {
            helper.release();
            helper = null;

            // WearableManager is destroyed after the helper is released and nulled, inside the
            // same lock. A forwarding call that starts after this block finds helper null.
            WearableManager.getInstance().destroy();
        }
    }

    /**
     * This pattern recurs below. The helper is copied inside synchronized and the method returns
     * early on null; the helper is then called outside the lock, so a slow helper call does not
     * hold the manager's monitor and stall init or destroy.
     */
    public void registerListener(IConnectListener callback) {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return;
            }
        }

        helper.addConnectListener(callback);
    }

    public void unregisterListener(IConnectListener callback) {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return;
            }
        }

        helper.removeConnectListener(callback);
    }

    /**
     * Defaults: pair is passed as null, ensureBond is false and autoReconnect is false.
     */
    public void connect(BluetoothLeDevice device) {
        connect(device, false, false);
    }

    public void connect(BluetoothLeDevice device, boolean ensureBond, boolean autoReconnect) {
        connect(device, null, ensureBond, autoReconnect);
    }

    /**
     * pair is tri-state, and null reaches BtHelper unchanged, while the BluetoothDevice overloads
     * always pass an explicit true or false. A null device is checked before the init test, so it
     * only logs a warning even when uninitialised.
     */
    public void connect(BluetoothLeDevice device, @Nullable Boolean pair, boolean ensureBond, boolean autoReconnect) {
        if (device == null) {
            Log.w(TAG, "BluetoothLeDevice is null");
            return;
        }

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return;
            }
        }

        helper.connect(device, pair, ensureBond, autoReconnect);
    }

    /**
     * Wraps the raw device with the given mode; autoboxing turns pair into a non-null Boolean.
     */
    public void connect(BluetoothDevice device, int mode, boolean pair, boolean ensureBond, boolean autoReconnect) {
        connect(new BluetoothLeDevice(device, mode), pair, ensureBond, autoReconnect);
    }

    public void connect(BluetoothDevice device, int mode, boolean pair) {
        connect(new BluetoothLeDevice(device, mode), pair, false, false);
    }

    public void connect(BluetoothDevice device, int mode) {
        connect(device, mode, false);
    }

    /**
     * Uses mode 1, the same number as DEVICE_BLE; the mode is given to the BluetoothLeDevice
     * constructor as it stands.
     */
    public void connect(BluetoothDevice device) {
        connect(device, 1);
    }

    public void disConnect_a2d() {
        disConnect_a2d(null);
    }

    /**
     * This method reads the helper into a local under the lock and uses that copy afterwards. A
     * null device is passed through to the helper as-is.
     */
    public void disConnect_a2d(BluetoothLeDevice device) {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return;
            }
        }

        Log.i(TAG, "disConnect_a2d");
        // The second argument is false here and true in close(); apart from the log line, that is
        // the only difference between the two calls.
        helper.disconnect(device, false);
    }

    /**
     * Targets the device the helper treats as connected. Returns false for a null task or before
     * init, otherwise the helper's result.
     */
    public boolean sendTask(SendTask cmd) {
        if (cmd == null) {
            Log.d(TAG, "the cmd is null");
            return false;
        }

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        return helper.sendToConnected(cmd);
    }

    /**
     * The device is checked first and the command second, both before the init test, so null
     * arguments return false without touching the helper.
     */
    public boolean sendTask(BluetoothLeDevice device, SendTask cmd) {
        if (device == null) {
            Log.d(TAG, "the BluetoothLeDevice is null");
            return false;
        }

        if (cmd == null) {
            Log.d(TAG, "the cmd is null");
            return false;
        }

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        return helper.sendToDevice(device, cmd);
    }

    /**
     * The default chain sets needCallback to true, then ackTimeout to null, then connectedToSend
     * to true, and ends in the four-argument form.
     */
    public boolean sendCommand_a2d(byte[] data) {
        return sendCommand_a2d(data, true);
    }

    /**
     * Old protocol version of commands. {@link #sendCommand_a2d(byte[], boolean, Long)}
     */
    public boolean sendCommand_a2d(byte[] data, boolean needCallback) {
        return sendCommand_a2d(data, needCallback, null);
    }

    public boolean sendCommand_a2d(byte[] data, boolean needCallback, Long ackTimeout) {
        return sendCommand_a2d(data, needCallback, ackTimeout, true);
    }

    /**
     * Lets callers choose connectedToSend without a timeout; ackTimeout is passed on as null.
     */
    public boolean sendCommand_a2d(byte[] data, boolean needCallback, boolean connectedToSend) {
        return sendCommand_a2d(data, needCallback, null, connectedToSend);
    }

    /**
     * Null and zero-length arrays are refused before the init test, so an empty payload returns
     * false even when a helper exists. This method hands the same array reference to the helper.
     */
    public boolean sendCommand_a2d(byte[] data, boolean needAckCallback, Long ackTimeout, boolean connectedToSend) {
        if (data == null) {
            Log.d(TAG, "the data is null");
            return false;
        }
        if (data.length == 0) {
            Log.d(TAG, "the data is empty");
            return false;
        }

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        return helper.sendData(data, needAckCallback, ackTimeout, connectedToSend);
    }


    /**
     * Hands the builder itself, not a built task, to the helper; a null builder returns false.
     */
    public boolean sendBuilder(SendTask.Builder cmdBuilder) {
        if (cmdBuilder == null) {
            Log.d(TAG, "the cmdBuilder is null");
            return false;
        }

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        return helper.sendRequestWrapper(cmdBuilder);
    }

    /**
     * Forwards enable and the callback to setSystemConnectEnabled without checking the callback
     * for null.
     */
    public void setDilog(boolean enable, DialogCallback option) {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return;
            }
        }

        helper.setSystemConnectEnabled(enable, option);
    }

    /**
     * Unlike the connection calls, a missing init throws IllegalStateException instead of
     * returning. type and consumer may be null and are forwarded as given.
     */
    public void sendNotification(@Nullable Integer type, String title, String subtitle, String message,
                                 @Nullable Consumer<Boolean> consumer) {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "sendNotification: not init. please call init(Context context)");
                throw new IllegalStateException("not init. please call init(Context context)");
            }
        }

        helper.sendNotification(type, title, subtitle, message, consumer);
    }

    /**
     * Like disConnect_a2d, the helper is read into a local under the lock and used afterwards.
     */
    public void cleanBondAuthInfo() {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return;
            }
        }

        Log.i(TAG, "cleanBondAuthInfo()");
        helper.clearLastDevice();
    }

    public void scanDevice(boolean isScanMtkDevice) {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return;
            }
        }

        helper.scanDevice(isScanMtkDevice);
    }

    /**
     * Returns DEVICE_NONE (0) before init, otherwise the code the helper reports.
     */
    public int getDeviceType() {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return DEVICE_NONE;
            }
        }

        return helper.getDeviceType();
    }


    /**
     * Returns the helper's getPairState value, or 0 before init.
     */
    public int getGPSChipType() {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return 0;
            }
        }

        return helper.getPairState();
    }


    /**
     * Returns the helper's getDeviceMode value, or 0 before init.
     */
    public int getWeatherSupportType() {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return 0;
            }
        }

        return helper.getDeviceMode();
    }

    /**
     * Returns false before init, otherwise the helper's result for the given device; hidDisConnect
     * below follows the same pattern.
     */
    public boolean hidConnect(BluetoothDevice mtkDevice) {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        return helper.connectHid(mtkDevice);
    }

    public boolean hidDisConnect(BluetoothDevice mtkDevice) {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        return helper.disconnectHid(mtkDevice);
    }

    /**
     * Before init this only logs, so a listener registered too early is never handed to the helper
     * and has to be registered again after init.
     */
    public void registerDFUProgressListener(IDFUProgressCallback listener) {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return;
            }
        }
        helper.registerDfuListener(listener);
    }

    /**
     * Passes no listener, so the helper decides what to remove.
     */
    public void unregisterDFUProgressListener() {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return;
            }
        }
        helper.unregisterDfuListener();
    }

    /**
     * Returns null both before init and when the helper returns null, so the result alone cannot
     * tell those cases apart. Exceptions from the helper propagate.
     */
    @Nullable
    public String checkDFU_upgrade(int langCodes) throws Exception {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return null;
            }
        }

        return helper.checkDfuUpgrade(langCodes);
    }

    /**
     * Forwards to fetchDialData. Returns null before init, and helper exceptions pass through
     * unchanged.
     */
    @Nullable
    public byte[] getDFU_data(int langCode) throws Exception {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return null;
            }
        }

        return helper.fetchDialData(langCode);
    }

    /**
     * The upgrade_DFU overloads funnel into two paths: BluetoothDevice targets go to dfuByDevice
     * and address strings go to dfuByAddress. String paths become File objects, and
     * disableNotification defaults to false.
     */
    public KCTDFUServiceController upgrade_DFU(@NonNull Uri dialUri, @NonNull BluetoothDevice device) {
        return upgrade_DFU(dialUri, device, false);
    }

    public KCTDFUServiceController upgrade_DFU(@NonNull Uri dialUri, @NonNull BluetoothDevice device, boolean disableNotification) {
        return dfuByDevice(dialUri, null, device, disableNotification);
    }

    public KCTDFUServiceController upgrade_DFU(@NonNull String dialPath, @NonNull BluetoothDevice device) {
        return upgrade_DFU(dialPath, device, false);
    }

    public KCTDFUServiceController upgrade_DFU(@NonNull String dialPath, @NonNull BluetoothDevice device, boolean disableNotification) {
        // new File does not check that the path exists, so a missing file reaches the helper as a
        // non-null File.
        return upgrade_DFU(new File(dialPath), device, disableNotification);
    }

    public KCTDFUServiceController upgrade_DFU(@NonNull String dialPath, @NonNull String deviceAddress) {
        return upgrade_DFU(dialPath, deviceAddress, false);
    }

    public KCTDFUServiceController upgrade_DFU(@NonNull String dialPath, @NonNull String deviceAddress, boolean disableNotification) {
        return upgrade_DFU(new File(dialPath), deviceAddress, disableNotification);
    }

    public KCTDFUServiceController upgrade_DFU(@NonNull File dialFile, @NonNull BluetoothDevice device) {
        return upgrade_DFU(dialFile, device, false);
    }

    public KCTDFUServiceController upgrade_DFU(@NonNull File dialFile, @NonNull BluetoothDevice device, boolean disableNotification) {
        return dfuByDevice(null, dialFile, device, disableNotification);
    }

    public KCTDFUServiceController upgrade_DFU(@NonNull File dialFile, @NonNull String bluetoothAddress) {
        return upgrade_DFU(dialFile, bluetoothAddress, false);
    }

    public KCTDFUServiceController upgrade_DFU(@NonNull File dialFile, @NonNull String bluetoothAddress,
                                               boolean disableNotification) {
        return dfuByAddress(null, dialFile, bluetoothAddress, disableNotification);
    }

    public KCTDFUServiceController upgrade_DFU(@NonNull Uri dialUri, @NonNull String bluetoothAddress) {
        return upgrade_DFU(dialUri, bluetoothAddress, false);
    }

    public KCTDFUServiceController upgrade_DFU(@NonNull Uri dialUri, @NonNull String bluetoothAddress,
                                               boolean disableNotification) {
        return dfuByAddress(dialUri, null, bluetoothAddress, disableNotification);
    }

    /**
     * The public overloads fill one of dialUri or dialFile and pass null for the other. If the
     * caller's value is also null, both are null and this returns null. An empty or null address
     * also returns null, since TextUtils.isEmpty covers both, as does a missing init.
     */
    private KCTDFUServiceController dfuByAddress(@Nullable Uri dialUri, @Nullable File dialFile,
                                                 @NonNull String bluetoothAddress, boolean disableNotification) {
        if (dialUri == null && dialFile == null) {
            Log.e(TAG, "one of Uri and File must non null");
            return null;
        }

        if (TextUtils.isEmpty(bluetoothAddress)) {
            Log.e(TAG, "address is empty");
            return null;
        }

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return null;
            }
        }

        return helper.startDfu(dialUri, dialFile, bluetoothAddress, disableNotification);
    }

    private KCTDFUServiceController dfuByDevice(@Nullable Uri dialUri, @Nullable File dialFile,
                                                @NonNull BluetoothDevice device, boolean disableNotification) {
        if (dialUri == null && dialFile == null) {
            Log.e(TAG, "one of Uri and File must non null");
            return null;
        }

        if (device == null) {
            Log.e(TAG, "device is null");
            return null;
        }

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return null;
            }
        }

        return helper.startDfu(dialUri, dialFile, device, disableNotification);
    }

    /**
     * get the bluetooth MTU
     * return 23 if not init.
     */
    public int getBluetoothGattMtu(){

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return 23;
            }
        }

        // Adds 3 to the helper's getLinkState value. A value of 20 gives 23, the figure returned
        // before init, and 244 gives 247.
        return 3 + helper.getLinkState();
    }

    /**
     * Falls back to 190 before init; afterwards the helper's own value is returned.
     */
    public int getMaxPacketSize() {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return 190;
            }
        }

        return helper.getMaxPacketSize();
    }


    /**
     * Returns null before init, otherwise the helper's decompressed bytes for the given password.
     */
    public byte[] decompress(byte[] data, int password) {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return null;
            }
        }
        return helper.decompress(data, password);
    }

    /**
     * Before init this returns normally without reading input or writing output, so the caller
     * sees no exception and an untouched output, and still owns both streams.
     */
    public void decompress(InputStream input, OutputStream output, int password) throws
            IOException, DataFormatException {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return;
            }
        }
        helper.decodeStream(input, output, password);
    }

    /**
     * Returns null before init, otherwise the helper's compressed bytes.
     */
    public byte[] compress(byte[] data) {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return null;
            }
        }
        return helper.compress(data);
    }

    /**
     * blockSize is passed through unchanged. As with the stream decompress, a missing init leaves
     * both streams untouched and throws nothing.
     */
    public void compress(InputStream input, OutputStream output, int blockSize) throws
            IOException {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return;
            }
        }
        helper.encodeStream(input, output, blockSize);
    }

    /**
     * Forwards to getBackgroundBytes. Returns null before init, and helper exceptions propagate.
     */
    public byte[] getFlash_data() throws Exception {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return null;
            }
        }
        return helper.getBackgroundBytes();
    }

    /**
     * The no-argument form calls the helper's getAgpsData without a limit; the overload below
     * passes maxLength through.
     */
    public byte[] getAGPS_data() throws Exception {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return null;
            }
        }
        return helper.getAgpsData();
    }

    /**
     * get AGPS data
     */
    public byte[] getAGPS_data(int maxLength) throws Exception {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return null;
            }
        }
        return helper.getAgpsData(maxLength);
    }

    /**
     * Each getEcgData overload maps to the helper's matching form, and both return null before
     * init.
     */
    public int[] getEcgData(int maxHeartRateNum) {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return null;
            }
        }
        return helper.getEcgData(maxHeartRateNum);
    }

    public int[] getEcgData(int failureTimes, int maxLength) {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return null;
            }
        }
        return helper.getEcgData(failureTimes, maxLength);
    }

    /**
     * Returns the helper's getDialName result for the language code, or null before init.
     */
    public String getDFU_dataForBK(int langCode) throws Exception {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return null;
            }
        }
        return helper.getDialName(langCode);
    }

    /**
     * Returns null both before init and when no device is pending, otherwise the BluetoothDevice
     * wrapped in the BluetoothLeDevice.
     */
    public BluetoothDevice getConnectDevice() {
        BluetoothLeDevice pendingDevice = getConnectLeDevice();
        if (pendingDevice != null) {
            return pendingDevice.getDevice();
        }
        return null;
    }

    /**
     * Returns 0 before init, which equals STATE_NONE.
     */
    public int getConnectState() {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return 0;
            }
        }

        return helper.getConnectState();
    }

    /**
     * get connect device info
     *
     * @return BLE connect info {@link BluetoothLeDevice}
     */
    public BluetoothLeDevice getConnectLeDevice() {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return null;
            }
        }

        return helper.getPendingDevice();
    }

    /**
     * Disconnects with a null device and true as the second argument, where disConnect_a2d passes
     * false.
     */
    public void close() {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return;
            }
        }

        helper.disconnect(null, true);
    }

    /**
     * Returns null rather than an empty list before init, so callers must handle both cases.
     */
    public List<BluetoothLeDevice> getConnectedDevices() {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return null;
            }
        }
        return helper.getConnectedDevices();
    }

    /**
     * Returns false before init, otherwise the helper's flag.
     */
    public boolean supportLongMessagePush() {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        return helper.getSupportLongMessagePush();
    }

    /**
     * Returns the helper's isIgnoredDevice result for the device, or false before init.
     */
    public boolean unPair(BluetoothDevice bluetoothDevice) {

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        return helper.isIgnoredDevice(bluetoothDevice);
    }

    /**
     * Convenience form that passes true for both autoSwitch and overwrite.
     */
    public ClockDialPushController customClockDialPushDial(int dialId, ClockDialPushCallback callback) throws IOException {
        return customClockDialPushDial(dialId, true, true, callback);
    }

    /**
     * The id is validated before the init test, so a bad id throws IllegalArgumentException even
     * before init. For example, 100 fails, 65536 passes, and -1 masks to 4294967295 and passes.
     */
    public ClockDialPushController customClockDialPushDial(int dialId, boolean autoSwitch, boolean overwrite,
                                                           ClockDialPushCallback callback) throws IOException {
        // dial ids are compared unsigned; anything below 0x10000 is rejected
        if ((dialId & 0xffffffffL) < 65536L) {
            Log.d(TAG, "customClockDialPushDial: the dialId invalid");
            throw new IllegalArgumentException("the dialId invalid");
        }

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "customClockDialPushDial: not init. please call init(Context context)");
                throw new IllegalStateException("not init. please call init(Context context)");
            }
        }

        // Only the dial id slot is filled and the bitmap slot is null, the reverse of
        // customClockDialPushBackground.
        return helper.pushClockDial(Integer.valueOf(dialId), null, false, null, null, autoSwitch, overwrite, callback);
    }

    public ClockDialPushController customClockDialPushDial(CustomClockDialItem item, ClockDialPushCallback callback)
            throws IOException {
        return customClockDialPushDial(item, true, true, callback);
    }

    /**
     * item must be non-null, because its dialId field is read before any check; a null item throws
     * NullPointerException.
     */
    public ClockDialPushController customClockDialPushDial(CustomClockDialItem item, boolean autoSwitch, boolean overwrite,
                                                           ClockDialPushCallback callback) throws IOException {
        return customClockDialPushDial(item.dialId, autoSwitch, overwrite, callback);
    }

    /**
     * The bitmap is checked before the init test, so a null bitmap throws IllegalArgumentException
     * either way. The push passes false for both autoSwitch and overwrite.
     */
    public ClockDialPushController customClockDialPushBackground(Bitmap bitmap, ClockDialPushCallback callback)
            throws IOException {
        if (bitmap == null) {
            Log.d(TAG, "pushClockDialBackground: the background bitmap is null");
            throw new IllegalArgumentException("the background bitmap is null");
        }

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "customClockDialPushBackground: not init. please call init(Context context)");
                throw new IllegalStateException("not init. please call init(Context context)");
            }
        }

        return helper.pushClockDial(null, null, false, bitmap, null, false, false, callback);
    }

    /**
     * The consumer is forwarded as it stands. A missing init throws instead of calling the
     * consumer.
     */
    public void customClockDialDeleteBackground(Consumer<Boolean> consumer) throws IOException {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "customClockDialDeleteBackground: not init. please call init(Context context)");
                throw new IllegalStateException("not init. please call init(Context context)");
            }
        }

        helper.deleteDialBackground(consumer);
    }

    public void customClockDialDeleteDial(int dialId, Consumer<Boolean> consumer) throws IOException {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "customClockDialDeleteDial: not init. please call init(Context context)");
                throw new IllegalStateException("not init. please call init(Context context)");
            }
        }

        helper.deleteDial(dialId, consumer);
    }

    /**
     * Declares Exception, so any helper failure, checked or not, reaches the caller; a missing
     * init throws IllegalStateException.
     */
    public List<CustomClockDialItem> customClockDialDownloadDialItemList(CustomClockDialCompatInfo info)
            throws Exception {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "customClockDialDownloadDialItemList: not init. please call init(Context context, String appKey)");
                throw new IllegalStateException("not init. please call init(Context context, String appKey)");
            }
        }

        return helper.downloadDialItems(info);
    }

    public void customClockDialDownloadDialPreview(CustomClockDialItem item, File file) throws Exception {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "customClockDialDownloadDialPreview: not init. please call init(Context context, String appKey)");
                throw new IllegalStateException("not init. please call init(Context context, String appKey)");
            }
        }

        // Passes the fixed kind "preview" to downloadDialFile, with the caller's file as the
        // target.
        helper.downloadDialFile(item, file, "preview");
    }

    /**
     * The result arrives through the consumer, not as a return value, while a missing init throws
     * synchronously; customClockDialGetStatus works the same way.
     */
    public void customClockDialGetCompatInfo(Consumer<CustomClockDialCompatInfo> consumer) {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "customClockDialGetCompatInfo: not init. please call init(Context context)");
                throw new IllegalStateException("not init. please call init(Context context)");
            }
        }

        helper.loadCompatInfo(consumer);
    }

    public void customClockDialGetStatus(Consumer<CustomClockDialStatus> consumer) {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "customClockDialGetStatus: not init. please call init(Context context)");
                throw new IllegalStateException("not init. please call init(Context context)");
            }
        }

        helper.getDialStatus(consumer);
    }

    public void customClockDialSwitchTo(int dialId, Consumer<Boolean> consumer) throws IOException {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "customClockDialSwitchTo: not init. please call init(Context context)");
                throw new IllegalStateException("not init. please call init(Context context)");
            }
        }

        helper.switchDial(dialId, consumer);
    }

    /**
     * The varargs items reach the helper as an array, which is empty, not null, when the method is
     * called with no items.
     */
    public PushFlashDataController medicineRemindPush(PushFlashDataCallback callback, MedicineRemindItem... items)
            throws IOException {
        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "medicineRemindPush: not init. please call init(Context context)");
                throw new IllegalStateException("not init. please call init(Context context)");
            }
        }

        return helper.pushMedicineReminds(callback, items);
    }

    /**
     * Adapts two plain consumers to PushFlashDataCallback. Cancellation becomes an
     * OperationCanceledException passed to onError, pre-push and progress events are dropped, and
     * success delivers null. Either consumer may be null.
     */
    public void medicineRemindPush(Consumer<Void> onSuccess, Consumer<Throwable> onError, MedicineRemindItem... items)
            throws IOException {
        medicineRemindPush(new PushFlashDataCallback() {
            @Override
            public void onCancelled(PushFlashDataController controller) {
                if (onError != null) {
                    // Cancellation is reported as an error, so a caller that supplies only onError
                    // still learns that the push ended.
                    onError.accept(new OperationCanceledException());
                }
            }

            @Override
            public void onError(PushFlashDataController controller, Throwable e) {
                if (onError != null) {
                    onError.accept(e);
                }
            }

            @Override
            public void onPrePush(PushFlashDataController controller, long total, long offset) {}

            @Override
            public void onProgress(PushFlashDataController controller, int progress, int max, long sent, long total) {}

            @Override
            public void onSuccess(PushFlashDataController controller) {
                if (onSuccess != null) {
                    onSuccess.accept(null);
                }
            }
        }, items);
    }

    /**
     * The Uri, File, InputStream and byte[] overloads all end in doPushFlashData. The Uri and File
     * forms open a stream here and pass ownsStream true; the other two pass false.
     */
    public PushFlashDataController pushFlashData(int dataType, int dataId, Uri uri, PushFlashDataCallback callback)
            throws IOException {
        return pushFlashData(dataType, dataId, uri, 0, callback);
    }

    public PushFlashDataController pushFlashData(int dataType, int dataId, Uri uri, int offset, PushFlashDataCallback callback)
            throws IOException {
        return pushFlashData(dataType, dataId, uri, offset, null, null, callback);
    }

    public PushFlashDataController pushFlashData(int dataType, int dataId, Uri uri, int offset, Integer dataCrc, Long dataSize,
                                                 PushFlashDataCallback callback) throws IOException {
        if (uri == null) {
            Log.d(TAG, "pushClockDial: the file Uri is null");
            throw new IllegalArgumentException("the file Uri is null");
        }

        InputStream stream = null;
        try {
            // openInputStream can throw FileNotFoundException, an IOException that reaches the
            // caller; in that case stream is still null and nothing is closed.
            stream = context.getContentResolver().openInputStream(uri);
            // After a successful return the stream is left open for the helper; this method closes
            // it only on failure.
            return doPushFlashData(dataType, dataId, stream, true, offset, dataCrc, dataSize, callback);
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable ignored) {}
            }
            // Rethrowing a Throwable compiles because the try body throws only IOException and
            // unchecked types.
            throw e;
        }
    }

    public PushFlashDataController pushFlashData(int dataType, int dataId, File file, PushFlashDataCallback callback)
            throws IOException {
        return pushFlashData(dataType, dataId, file, 0, callback);
    }

    public PushFlashDataController pushFlashData(int dataType, int dataId, File file, int offset, PushFlashDataCallback callback)
            throws IOException {
        return pushFlashData(dataType, dataId, file, offset, null, null, callback);
    }

    public PushFlashDataController pushFlashData(int dataType, int dataId, File file, int offset, Integer dataCrc, Long dataSize,
                                                 PushFlashDataCallback callback) throws IOException {
        if (file == null) {
            Log.d(TAG, "pushFlashData: the file is null");
            throw new IllegalArgumentException("the file is null");
        }

        InputStream stream = null;
        try {
            // FileInputStream throws FileNotFoundException before stream is assigned, so a missing
            // file leaves nothing to close.
            stream = new FileInputStream(file);
            return doPushFlashData(dataType, dataId, stream, true, offset, dataCrc, dataSize, callback);
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable ignored) {}
            }
            throw e;
        }
    }

    public PushFlashDataController pushFlashData(int dataType, int dataId, InputStream stream, PushFlashDataCallback callback)
            throws IOException {
        return pushFlashData(dataType, dataId, stream, 0L, callback);
    }

    public PushFlashDataController pushFlashData(int dataType, int dataId, InputStream stream, long offset,
                                                 PushFlashDataCallback callback) throws IOException {
        return pushFlashData(dataType, dataId, stream, offset, null, null, callback);
    }

    public PushFlashDataController pushFlashData(int dataType, int dataId, InputStream stream, long offset, Integer dataCrc,
                                                 Long dataSize, PushFlashDataCallback callback) throws IOException {
        // Caller-supplied streams go in with ownsStream false, and nothing in this class closes
        // them, even on failure.
        return doPushFlashData(dataType, dataId, stream, false, offset, dataCrc, dataSize, callback);
    }

    public PushFlashDataController pushFlashData(int dataType, int dataId, byte[] data, PushFlashDataCallback callback)
            throws IOException {
        return pushFlashData(dataType, dataId, data, 0, callback);
    }

    public PushFlashDataController pushFlashData(int dataType, int dataId, byte[] data, int offset, PushFlashDataCallback callback)
            throws IOException {
        return pushFlashData(dataType, dataId, data, offset, null, null, callback);
    }

    public PushFlashDataController pushFlashData(int dataType, int dataId, byte[] data, int offset, Integer dataCrc, Long dataSize,
                                                 PushFlashDataCallback callback) throws IOException {
        // null throws, while an empty array is only logged. An offset equal to the length passes
        // and leaves nothing to send: with length 10, offset 10 passes and 11 throws. A negative
        // offset gets past here and is rejected in doPushFlashData.
        if (data == null) {
            Log.d(TAG, "pushFlashData: the data is null");
            throw new IllegalArgumentException("the data is null");
        }
        if (data.length == 0) {
            Log.v(TAG, "pushFlashData: the data is empty");
        }
        if (offset > data.length) {
            Log.d(TAG, "pushFlashData: the offset is greater than data.length");
            throw new IllegalArgumentException("the offset greater than data.length");
        }
        // The offset widens to long, and the call goes through the InputStream overload, so
        // ownsStream is false; closing a ByteArrayInputStream has no effect anyway.
        return pushFlashData(dataType, dataId, new ByteArrayInputStream(data), offset, dataCrc, dataSize, callback);
    }

    /**
     * @param ownsStream true when the stream was opened here rather than supplied by the caller
     */
    private PushFlashDataController doPushFlashData(int dataType, int dataId, InputStream stream, boolean ownsStream, long offset,
                                                    Integer dataCrc, Long dataSize, PushFlashDataCallback callback) throws IOException {
        // The argument checks come before the init test, so bad arguments throw
        // IllegalArgumentException even before init. When the Uri or File overload opened the
        // stream, its catch closes it after any of these throws.
        if (stream == null) {
            Log.d(TAG, "pushFlashData: the inputStream is null");
            throw new IllegalArgumentException("the inputStream is null");
        }
        if (offset < 0L) {
            Log.d(TAG, "pushFlashData: the offset is negative");
            throw new IllegalArgumentException("the offset negative not allowed");
        }
        if (callback == null) {
            Log.d(TAG, "pushFlashData: the callback is null");
            throw new IllegalArgumentException("the callback is null");
        }

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "pushFlashData: not init. please call init(Context context)");
                throw new IllegalStateException("not init. please call init(Context context)");
            }
        }

        return helper.pushFlashData(dataType, dataId, stream, ownsStream, offset, dataCrc, dataSize, callback);
    }

    /**
     * The logging methods lock only to read context. They return false before the first init and
     * keep working after destroy; init itself calls this method and setLogToConsole.
     */
    public boolean setLogToDefaultFile(boolean enable) {
        Context context;

        synchronized (this) {
            context = this.context;

            if (context == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        // Returns switchFileLogging's own result, whereas setLogToConsole reports true whenever a
        // context exists.
        return Log.getInstance(context)
                .switchFileLogging(enable);
    }

    public boolean setLogToConsole(boolean enable) {
        Context context;

        synchronized (this) {
            context = this.context;

            if (context == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        Log.getInstance(context)
                .setEnabled(enable);
        return true;
    }

    /**
     * Returns true once closeInactiveWriters has been called, whether or not any writer was
     * closed.
     */
    public boolean unregisterLogToFiles() {
        Context context;

        synchronized (this) {
            context = this.context;

            if (context == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        Log.getInstance(context)
                .closeInactiveWriters();
        return true;
    }

    /**
     * Returns true whenever a context exists, whether or not any logger was registered.
     */
    public boolean unregisterLogToILoggers() {
        Context context;

        synchronized (this) {
            context = this.context;

            if (context == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        Log.getInstance(context)
                .clearLoggers();
        return true;
    }

    /**
     * A null logger returns false before the context test; otherwise the result is addLogger's.
     */
    public boolean registerLogTo(ILogger logger) {
        if (logger == null) {
            Log.w(TAG, "ILogger is null");
            return false;
        }

        Context context;

        synchronized (this) {
            context = this.context;

            if (context == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        return Log.getInstance(context)
                .addLogger(logger);
    }

    public boolean unregisterLogTo(ILogger logger) {
        if (logger == null) {
            Log.w(TAG, "ILogger is null");
            return false;
        }

        Context context;

        synchronized (this) {
            context = this.context;

            if (context == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        return Log.getInstance(context)
                .removeLogger(logger);
    }

    /**
     * A null file returns false first. openWriter may throw FileNotFoundException, which
     * propagates to the caller.
     */
    public boolean registerLogTo(File file) throws FileNotFoundException {
        if (file == null) {
            Log.w(TAG, "File is null");
            return false;
        }

        Context context;

        synchronized (this) {
            context = this.context;

            if (context == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        return Log.getInstance(context)
                .openWriter(file);
    }

    /**
     * Mirrors registerLogTo(File) using closeWriter, and returns its result.
     */
    public boolean unregisterLogTo(File file) {
        if (file == null) {
            Log.w(TAG, "File is null");
            return false;
        }

        Context context;

        synchronized (this) {
            context = this.context;

            if (context == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        return Log.getInstance(context)
                .closeWriter(file);
    }

    /**
     * A null callback throws IllegalArgumentException at once, even before init, whereas a missing
     * init only returns false. scanSettings may be null and is forwarded.
     */
    public boolean startScan(@Nullable ScanSettings scanSettings, @NonNull ScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback is null");
        }

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        return helper.startScan(scanSettings, callback);
    }

    /**
     * The filter list may be null and is forwarded unchanged to startScanWithFilters.
     */
    public boolean startScan(@Nullable List<ScanFilter> filters, @Nullable ScanSettings scanSettings, @NonNull ScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback is null");
        }

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return false;
            }
        }

        return helper.startScanWithFilters(filters, scanSettings, callback);
    }

    /**
     * The callback rule matches startScan. Since stopScan returns nothing, a missing init shows
     * only in the log.
     */
    public void stopScan(@NonNull ScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback is null");
        }

        BtHelper helper;
        synchronized (this) {
            helper = this.helper;
            if (helper == null) {
                Log.e(TAG, "not init. please call init(Context context)");
                return;
            }
        }

        helper.stopScan(callback);
    }

    /**
     * The codes are not contiguous: no constant uses 1, and 10 is the highest.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECT_FAIL = 4;
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_BOND_AUTH_IN_PROGRESS = 5;
    public static final int STATE_BOND_AUTH_REJECTED = 6;
    public static final int STATE_PAIRING = 7;
    public static final int STATE_PAIRING_REQUEST = 8;
    public static final int STATE_PAIR_SUCCESS = 9;
    public static final int STATE_PAIR_FAIL = 10;

    /**
     * The static block fills this table once, keyed by int code so no boxing is needed.
     */
    private static final SparseArrayCompat<String> STATE_NAMES = new SparseArrayCompat<>();

    static {
        STATE_NAMES.put(STATE_NONE, "STATE_NONE");
        STATE_NAMES.put(STATE_CONNECT_FAIL, "STATE_CONNECT_FAIL");
        STATE_NAMES.put(STATE_CONNECTED, "STATE_CONNECTED");
        STATE_NAMES.put(STATE_CONNECTING, "STATE_CONNECTING");
        STATE_NAMES.put(STATE_BOND_AUTH_IN_PROGRESS, "STATE_BOND_AUTH_IN_PROGRESS");
        STATE_NAMES.put(STATE_BOND_AUTH_REJECTED, "STATE_BOND_AUTH_REJECTED");
        STATE_NAMES.put(STATE_PAIRING, "STATE_PAIRING");
        STATE_NAMES.put(STATE_PAIRING_REQUEST, "STATE_PAIRING_REQUEST");
        STATE_NAMES.put(STATE_PAIR_SUCCESS, "STATE_PAIR_SUCCESS");
        STATE_NAMES.put(STATE_PAIR_FAIL, "STATE_PAIR_FAIL");
    }

    /**
     * SparseArrayCompat.get returns null for a missing key, so a code with no entry, such as 1 or
     * 11, yields null.
     */
    public static String getStateName(int stateCode) {
        return STATE_NAMES.get(stateCode);
    }
}
