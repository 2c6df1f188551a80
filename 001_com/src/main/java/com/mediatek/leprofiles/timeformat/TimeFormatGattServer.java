/*
 * Publishes a primary GATT service with one readable, notifiable characteristic that carries the
 * phone's 12/24-hour clock setting as a single unsigned byte: 0 means 12-hour and 1 means 24-hour.
 * One shared instance registers a content observer on the system setting when it is built, and it
 * caches the decoded format. The observer and the server callback reach its state only through the
 * static package accessors at the bottom. getHardCodeProfileServices must run first to create the
 * characteristic, and setBluetoothGattServer must supply the server before any reply or
 * notification can go out.
 */
package com.mediatek.leprofiles.timeformat;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.provider.Settings;
import android.util.Log;

import com.mediatek.leprofiles.BleGattUuid;
import com.mediatek.leprofiles.LeServer;

import java.util.ArrayList;
import java.util.List;

class TimeFormatGattServer implements LeServer {
    private static final int FORMAT_12 = 0;
    private static final int FORMAT_24 = 1;
    private static final int FORMAT_DEFAULT = FORMAT_12;
    private static final String FORMAT_12_VALUE = "12";
    private static final String FORMAT_24_VALUE = "24";
    private static final String TAG = "TimeFormatGattServer";
    /**
     * Created lazily and kept with whichever context the first getInstance call passes.
     */
    private static TimeFormatGattServer sInstance;
    private BluetoothGattServer mGattServer;
    private Context mContext = null;
    private ContentObserver mSettingsObserver = null;
    /**
     * Last decoded setting, refreshed by the observer when the system value changes and returned
     * on every characteristic read.
     */
    private int mTimeFormat = FORMAT_DEFAULT;
    /**
     * Mirrors the client configuration descriptor as last written, and is cleared on disconnect so
     * a new client starts with notifications off.
     */
    private boolean mNotificationsEnabled = false;
    /**
     * Only one client is tracked: each connect overwrites it and any disconnect clears it.
     */
    private BluetoothDevice mConnectedDevice = null;
    /**
     * Null until getHardCodeProfileServices runs; the observer skips notifying while it is null.
     */
    private BluetoothGattCharacteristic mTimeFormatCharacteristic = null;
    private final BluetoothGattServerCallback mServerCallback
        = new TimeFormatServerCallback(this);

    private TimeFormatGattServer(Context context) {
        mContext = context;
        // The handler decides which looper onChange is delivered on.
        mSettingsObserver = new TimeFormatObserver(this, new TimeFormatHandler(this));
        init();
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static final TimeFormatGattServer getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new TimeFormatGattServer(context);
        }
        return sInstance;
    }

    /**
     * Only unregisters the observer; sInstance stays set, so a later getInstance returns this
     * instance without registering again.
     */
    public void stopObserving() {
        mContext.getContentResolver().unregisterContentObserver(mSettingsObserver);
    }

    @Override
    public BluetoothGattServerCallback getGattServerCallback() {
        return mServerCallback;
    }

    @Override
    public List getHardCodeProfileServices() {
        // Each call builds a new service and replaces mTimeFormatCharacteristic, so notifications
        // target the characteristic from the latest call.
        List<BluetoothGattService> serverProfile = new ArrayList<BluetoothGattService>();
        BluetoothGattService server = new BluetoothGattService(
                BleGattUuid.Service.TIME_FORMAT_SERVICE,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);

        mTimeFormatCharacteristic = new BluetoothGattCharacteristic(
                BleGattUuid.Char.TIME_FORMAT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY
        | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        // Starts at the default byte; read requests overwrite it with the cached format before
        // replying.
        mTimeFormatCharacteristic.setValue(FORMAT_DEFAULT,
                BluetoothGattCharacteristic.FORMAT_UINT8, 0);

        BluetoothGattDescriptor notificationsEnabled = new BluetoothGattDescriptor(
                BleGattUuid.Desc.CLIENT_CHARACTERISTIC_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ
                | BluetoothGattDescriptor.PERMISSION_WRITE);
        // The client configuration descriptor starts with notifications disabled, matching
        // mNotificationsEnabled.
        notificationsEnabled.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        mTimeFormatCharacteristic.addDescriptor(notificationsEnabled);

        server.addCharacteristic(mTimeFormatCharacteristic);

        serverProfile.add(server);
        return serverProfile;
    }

    @Override
    public void setBluetoothGattServer(BluetoothGattServer server) {
        mGattServer = server;
    }

    private void init() {
        if (mContext != null) {
            mContext.getContentResolver().registerContentObserver(
                    Settings.System.getUriFor(Settings.System.TIME_12_24), true, mSettingsObserver);
        }
        // The cache is filled even without a context, in which case it stays at the default.
        mTimeFormat = readSystemTimeFormat();
        Log.d(TAG, "init time format is " + mTimeFormat);
    }

    /**
     * Decodes the system string: "24" gives 1, while "12", null, a missing resolver or any other
     * text all give 0.
     */
    private int readSystemTimeFormat() {
        int value = FORMAT_DEFAULT;
        if (mContext != null) {
            ContentResolver cr = mContext.getContentResolver();
            if (cr != null) {
                String format = Settings.System.getString(cr, Settings.System.TIME_12_24);
                if (FORMAT_12_VALUE.equals(format)) {
                    value = FORMAT_12;
                } else if (FORMAT_24_VALUE.equals(format)) {
                    value = FORMAT_24;
                }
            }
        }
        return value;
    }

    private int getCachedTimeFormat() {
        return mTimeFormat;
    }

    /**
     * Returns the cache rather than reading again, so a read request reflects the last value the
     * observer stored.
     */
    public static int getCurrentTimeFormat(TimeFormatGattServer server) {
        return server.getCachedTimeFormat();
    }

    public static void setTimeFormat(TimeFormatGattServer server, int format) {
        server.mTimeFormat = format;
    }

    public static void setConnectedDevice(TimeFormatGattServer server, BluetoothDevice device) {
        server.mConnectedDevice = device;
    }

    public static void setNotificationsEnabled(TimeFormatGattServer server, boolean enabled) {
        server.mNotificationsEnabled = enabled;
    }

    public static BluetoothGattServer getGattServer(TimeFormatGattServer server) {
        return server.mGattServer;
    }

    public static boolean isNotificationsEnabled(TimeFormatGattServer server) {
        return server.mNotificationsEnabled;
    }

    /**
     * Reads the setting anew; the observer compares this result with getTimeFormat to detect a
     * real change.
     */
    public static int getSystemTimeFormat(TimeFormatGattServer server) {
        return server.readSystemTimeFormat();
    }

    public static int getTimeFormat(TimeFormatGattServer server) {
        return server.mTimeFormat;
    }

    public static BluetoothDevice getConnectedDevice(TimeFormatGattServer server) {
        return server.mConnectedDevice;
    }

    public static BluetoothGattCharacteristic getTimeFormatCharacteristic(TimeFormatGattServer server) {
        return server.mTimeFormatCharacteristic;
    }
}
