/*
 * Serves the Current Time Service to one band: reads fill the three characteristics from the
 * phone's clock and zone, and time changes become Current Time notifications. Package helpers
 * reach the server's private state through the static methods that take the server as argument,
 * which record the connected device and the notification switch. The Current Time characteristic
 * exists only after getHardCodeProfileServices has run. A notification needs that characteristic,
 * an opened server and a connected device.
 */
package com.mediatek.leprofiles.tip;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import com.mediatek.leprofiles.BleGattUuid;
import com.mediatek.leprofiles.LeServer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Current Time Service (0x1805) for the band: answers reads of the current time, local time
 * information and reference time information, and notifies the current time when the phone's
 * time, zone or DST changes while the band listens.
 */
public class GattTimeServer implements LeServer {

    private static final String TAG = "CtsGattServer";
    private static GattTimeServer sInstance;

    private final TimeServerCallback mCallback = new TimeServerCallback(this);
    private final OnTimeChangeListener mTimeListener = new TipTimeListener(this);
    private final TimeChangeHandler mHandler;
    private final TimeChangeObserver mObserver;
    private BluetoothGattServer mGattServer;
    private BluetoothDevice mConnectedDevice;
    private boolean mNotificationEnabled;
    private BluetoothGattCharacteristic mCurrentTime;

    private GattTimeServer(Context context) {
        mHandler = new TimeChangeHandler(this);
        // Creating the observer registers the time broadcasts and arms the DST timer, so watching
        // starts as soon as the singleton exists.
        mObserver = new TimeChangeObserver(context, this);
    }

    public static synchronized GattTimeServer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GattTimeServer(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public BluetoothGattServerCallback getGattServerCallback() {
        return mCallback;
    }

    @Override
    public List getHardCodeProfileServices() {
        BluetoothGattService service = new BluetoothGattService(BleGattUuid.Service.CURRENT_TIME,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Kept in a field so time changes can notify on it. Each call replaces it with a new
        // instance, the one added to the most recently built service.
        mCurrentTime = new BluetoothGattCharacteristic(BleGattUuid.Char.CURRENT_TIME,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattDescriptor config = new BluetoothGattDescriptor(BleGattUuid.Desc.CLIENT_CHARACTERISTIC_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
        // The configuration descriptor starts with notification off.
        config.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        mCurrentTime.addDescriptor(config);
        service.addCharacteristic(mCurrentTime);
        service.addCharacteristic(new BluetoothGattCharacteristic(BleGattUuid.Char.LOCAL_TIME_INFO,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        service.addCharacteristic(new BluetoothGattCharacteristic(BleGattUuid.Char.REF_TIME_INFO,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        List<BluetoothGattService> services = new ArrayList<>();
        services.add(service);
        return services;
    }

    @Override
    public void setBluetoothGattServer(BluetoothGattServer server) {
        mGattServer = server;
    }

    /** Current Time: year (LE), month, day, hours, minutes, seconds, weekday (1 = Monday), 1/256 s, adjust reason. */
    static byte[] currentTimeValue(long millis, int reason) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int year = c.get(Calendar.YEAR);
        // Calendar counts Sunday 1 to Saturday 7, while CTS counts Monday 1 to Sunday 7. Monday
        // (2) gives 7 % 7 + 1 = 1, and Sunday (1) gives 6 % 7 + 1 = 7.
        int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        // The year goes low byte first: 2024 is 0x07E8, sent as 0xE8, 0x07. The fraction maps
        // milliseconds to 1/256 s, so 500 ms becomes 128 and 999 ms becomes 255.
        return new byte[]{(byte) year, (byte) (year >> 8), (byte) (c.get(Calendar.MONTH) + 1),
                (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY), (byte) c.get(Calendar.MINUTE),
                (byte) c.get(Calendar.SECOND), (byte) weekday, (byte) (c.get(Calendar.MILLISECOND) * 256 / 1000), (byte) reason};
    }

    void handleCurrentTime(BluetoothGattCharacteristic characteristic) {
        // Reason 0 on reads: nothing was adjusted.
        characteristic.setValue(currentTimeValue(System.currentTimeMillis(), 0));
    }

    /** Local Time Information: zone offset and DST offset, both in 15-minute units. */
    void handleLocalTimeInfo(BluetoothGattCharacteristic characteristic) {
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // DST savings count only while the zone is in daylight time at this instant; 60 minutes
        // becomes 4.
        int dst = zone.inDaylightTime(new java.util.Date(now)) ? zone.getDSTSavings() / (15 * 60_000) : 0;
        // The raw offset excludes DST: UTC+5:30 is 19,800,000 ms, which is 22 units, and UTC-8 is
        // -32 units, which fits a signed byte.
        characteristic.setValue(new byte[]{(byte) (zone.getRawOffset() / (15 * 60_000)), (byte) dst});
    }

    /** Reference Time Information: source manual (4), accuracy and age unknown (255). */
    void handleRefTimeInfo(BluetoothGattCharacteristic characteristic) {
        characteristic.setValue(new byte[]{4, (byte) 255, (byte) 255, (byte) 255});
    }

    /** Reported by TimeChangeObserver on the phone's time changes. */
    public void notifyTimeChanged(long millis, int reason) {
        mTimeListener.onTimeChanged(millis, reason);
    }

    static void onTimeChanged(GattTimeServer server, long millis, int reason) {
        BluetoothDevice device = server.mConnectedDevice;
        // Nothing is sent before services are built and a server is opened, or while no device is
        // connected.
        if (server.mGattServer == null || device == null || server.mCurrentTime == null) {
            return;
        }
        // The notification carries the characteristic's stored value, so the new time is set
        // first.
        server.mCurrentTime.setValue(currentTimeValue(millis, reason));
        Log.d(TAG, "notify current time, reason " + reason);
        // false sends a notification rather than an indication.
        server.mGattServer.notifyCharacteristicChanged(device, server.mCurrentTime, false);
    }

    static BluetoothGattServer getBluetoothGattServer(GattTimeServer server) {
        return server.mGattServer;
    }

    static TimeChangeHandler getHandler(GattTimeServer server) {
        return server.mHandler;
    }

    static boolean isNotifiable(GattTimeServer server) {
        // Notifying needs both a connected device and the band's notification switch on.
        return server.mConnectedDevice != null && server.mNotificationEnabled;
    }

    static boolean isNotificationEnabled(GattTimeServer server) {
        return server.mNotificationEnabled;
    }

    static void setNotificationEnabled(GattTimeServer server, boolean enabled) {
        server.mNotificationEnabled = enabled;
    }

    static void setConnectedDevice(GattTimeServer server, BluetoothDevice device) {
        server.mConnectedDevice = device;
    }
}
