/*
 * Checks the phone-side GATT servers that LocalBluetoothLEManager opens, by calling each server's
 * GattServerCallback directly, as a connected band would, and inspecting the responses or
 * characteristic values. Setup clears the profile singletons, starts the manager and waits until
 * each of four servers holds its BluetoothGattServer; server() reads that object out by
 * reflection. The tests cover the current time read and its notification after a time zone change,
 * the time format read, and an incoming-call alert after the band enables that category. A last
 * test checks that find-me alert levels start and stop vibration.
 */
package com.mediatek.leprofiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.mediatek.ctrl.music.RemoteMusicController;
import com.mediatek.leprofiles.fmppxp.FmpGattServerProxy;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The phone-side GATT servers LocalBluetoothLEManager starts for the band, driven as the band would. */
@RunWith(RobolectricTestRunner.class)
public class LeProfilesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothDevice band;

    // the profile singletons outlive a test's Application; each test starts them afresh
    private static void resetSingletons() throws Exception {
        Class<?>[] classes = {LocalBluetoothLEManager.class, CountryCodeClickListener.class,
                com.mediatek.leprofiles.tip.GattTimeServer.class, FmpGattServerProxy.class,
                Class.forName("com.mediatek.leprofiles.timeformat.TimeFormatGattServer"),
                Class.forName("com.mediatek.leprofiles.alert.AnpGattServer"), RemoteMusicController.class};
        for (Class<?> c : classes) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                // Only static fields typed as their own class, the singleton instances, are
                // cleared; other static state is left as it is.
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        resetSingletons();
        // Every media player the code creates reports a 300 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        band = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("11:22:33:44:55:66");
        // The system is set to 24-hour time before the servers start; the time format test expects
        // the value that follows from it.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        LocalBluetoothLEManager manager = LocalBluetoothLEManager.getInstance();
        manager.init(app, 0x01FF);
        // the servers are opened on the manager's own thread
        for (int i = 0; i < 1000 && (server(LocalBluetoothLEManager.getCtsGattServer(manager)) == null
                || server(LocalBluetoothLEManager.getAnpGattServer(manager)) == null
                || server(LocalBluetoothLEManager.getTimeFormatServer(manager)) == null
                || server(LocalBluetoothLEManager.getFmpGattServer(manager)) == null); i++) {
            // Waits up to 1000 × 10 ms = 10 s, leaving early once all four servers hold their
            // BluetoothGattServer.
            Thread.sleep(10);
        }
    }

    private static BluetoothGattServer server(LeServer leServer) throws Exception {
        // Walks from the runtime class up through its superclasses and returns the first
        // BluetoothGattServer field's value, which is null while it is unset, or null if no such
        // field is declared.
        for (Class<?> c = leServer.getClass(); c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == BluetoothGattServer.class) {
                    f.setAccessible(true);
                    return (BluetoothGattServer) f.get(leServer);
                }
            }
        }
        return null;
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGattServer server, UUID service, UUID id) {
        BluetoothGattService s = server.getService(service);
        // Fails the test if the server has not registered the service, rather than with a null
        // pointer on the next line.
        assertNotNull(s);
        return s.getCharacteristic(id);
    }

    private void subscribe(LeServer leServer, BluetoothGattCharacteristic c) {
        BluetoothGattDescriptor cccd = c.getDescriptor(BleGattUuid.Desc.CLIENT_CHARACTERISTIC_CONFIG);
        // Connects the band (status 0, new state 2, Android's connected state), then writes the
        // enable-notification value to the characteristic's client configuration descriptor, as a
        // band does before it expects notifications.
        leServer.getGattServerCallback().onConnectionStateChange(band, 0, 2);
        leServer.getGattServerCallback().onDescriptorWriteRequest(band, 2, cccd, false, true, 0,
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    @Test
    public void currentTimeIsAnsweredAndZoneChangesAreNotified() throws Exception {
        LeServer cts = LocalBluetoothLEManager.getCtsGattServer(LocalBluetoothLEManager.getInstance());
        BluetoothGattServer gatt = server(cts);
        BluetoothGattCharacteristic time = characteristic(gatt, BleGattUuid.Service.CURRENT_TIME, BleGattUuid.Char.CURRENT_TIME);
        ShadowBluetoothGattServer shadow = shadowOf(gatt);
        shadow.clearResponses();

        // A read at offset 0; the shadow keeps each sendResponse value in order, so the last one
        // belongs to this read.
        cts.getGattServerCallback().onCharacteristicReadRequest(band, 1, 0, time);
        List<byte[]> responses = shadow.getResponses();
        byte[] value = responses.get(responses.size() - 1);
        assertEquals(10, value.length);
        Calendar now = Calendar.getInstance();
        // Current Time layout: the year little-endian in bytes 0 and 1, then a 1-based month,
        // hence Calendar's 0-based month plus 1.
        assertEquals(now.get(Calendar.YEAR), (value[0] & 0xFF) | ((value[1] & 0xFF) << 8));
        assertEquals(now.get(Calendar.MONTH) + 1, value[2]);

        subscribe(cts, time);
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        // Broadcast receivers run on the main looper, so it is idled to deliver the time zone
        // change before the value is read.
        ShadowLooper.idleMainLooper();
        // the notified value carries adjust reason 5 (time zone change)
        assertEquals(5, time.getValue()[9]);
    }

    @Test
    public void timeFormatIsServed() throws Exception {
        LeServer format = LocalBluetoothLEManager.getTimeFormatServer(LocalBluetoothLEManager.getInstance());
        BluetoothGattServer gatt = server(format);
        BluetoothGattCharacteristic c = characteristic(gatt, BleGattUuid.Service.TIME_FORMAT_SERVICE, BleGattUuid.Char.TIME_FORMAT);
        shadowOf(gatt).clearResponses();
        format.getGattServerCallback().onCharacteristicReadRequest(band, 3, 0, c);
        List<byte[]> responses = shadowOf(gatt).getResponses();
        // With the system set to 24-hour in setUp, the format read returns the single byte 1.
        assertArrayEquals(new byte[]{1}, responses.get(responses.size() - 1));
    }

    @Test
    public void incomingCallIsAlertedToTheBand() throws Exception {
        LeServer anp = LocalBluetoothLEManager.getAnpGattServer(LocalBluetoothLEManager.getInstance());
        BluetoothGattServer gatt = server(anp);
        BluetoothGattCharacteristic newAlert = characteristic(gatt, BleGattUuid.Service.ALERT_NOTIFICATION, BleGattUuid.Char.NEW_ALERT);
        BluetoothGattCharacteristic control = characteristic(gatt, BleGattUuid.Service.ALERT_NOTIFICATION, BleGattUuid.Char.ALERT_CONTROL_POINT);
        // The band subscribes to New Alert notifications first, so the server can push the value
        // it sets.
        subscribe(anp, newAlert);
        // the band enables new alerts of the incoming-call category (3)
        anp.getGattServerCallback().onCharacteristicWriteRequest(band, 4, control, false, true, 0, new byte[]{0, 3});

        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        ringing.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        ringing.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234");
        app.sendBroadcast(ringing);
        // Idling delivers the ringing phone-state broadcast to the server's receiver.
        ShadowLooper.idleMainLooper();

        byte[] value = newAlert.getValue();
        // New Alert value: category 3, a count of one new alert, then the caller's number as text
        // from byte 2 on.
        assertEquals(3, value[0]);
        assertEquals(1, value[1]);
        assertEquals("5551234", new String(value, 2, value.length - 2));
    }

    @Test
    public void findMyPhoneRingsAndVibratesAndStops() throws Exception {
        LeServer fmp = LocalBluetoothLEManager.getFmpGattServer(LocalBluetoothLEManager.getInstance());
        BluetoothGattCharacteristic level = characteristic(server(fmp), FmpGattServerProxy.IMMEDIATE_ALERT, FmpGattServerProxy.ALERT_LEVEL);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        // Alert level 2 written without response makes the phone vibrate and sets the find-me
        // status to 2.
        fmp.getGattServerCallback().onCharacteristicWriteRequest(band, 5, level, false, false, 0, new byte[]{2});
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(2, PxpFmStatusRegister.getInstance().getFindMeStatus());

        // Level 0 stops the vibration and sets the status back to 1.
        fmp.getGattServerCallback().onCharacteristicWriteRequest(band, 6, level, false, false, 0, new byte[]{0});
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(1, PxpFmStatusRegister.getInstance().getFindMeStatus());
    }
}
