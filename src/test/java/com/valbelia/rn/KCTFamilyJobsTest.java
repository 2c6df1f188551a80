package com.valbelia.rn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.facebook.react.bridge.ReadableMap;
import com.obvelio.fundo.request.BluetoothLeDeviceUtils;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.example.Example;
import com.reactlibrary.example.HostReactContext;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;
import com.valbelia.bluetooth.BandLink;
import com.valbelia.bluetooth.BtHelper;
import com.valbelia.bluetooth.KCTBluetoothManager;
import com.valbelia.bluetooth.KCTDFUService;
import com.valbelia.bluetooth.KCTService;
import com.valbelia.bluetooth.KCTUtils;
import com.valbelia.bluetooth.band.BandStandIn;
import com.valbelia.command.BLEBluetoothManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * The KCT family after initL5SDK: the band service is bound and the adapter's listeners hear the
 * band SDK's radio layer (played here through BtHelper's notify calls, the band's replies coming
 * from the band stand-in).
 */
public class KCTFamilyJobsTest extends RnHostTest {

    /**
     * Builds a raw advertisement in BLE AD structures: length 3, type 0x03 with the 16-bit service
     * UUID bytes 0x00 0xFD, then length name+1, type 0x09 (complete local name) with the name
     * bytes. It is wrapped as a scan result with RSSI -60.
     */
    private static ScanResult advertising(String address, String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(3);
        out.write(0x03);
        out.write(0x00);
        out.write(0xFD);
        out.write(name.length() + 1);
        out.write(0x09);
        out.write(name.getBytes(), 0, name.length());
        // Gives the shadowed remote device the same name, so code that reads the device's own name
        // also sees it.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)).setName(name);
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address),
                BluetoothLeDeviceUtils.parseScanRecord(out.toByteArray()), -60, 0L);
    }

    /**
     * Returns the data of the newest event with this name, and fails the test if none was sent.
     */
    private static Object last(Example example, String event) {
        List<HostReactContext.Event> found = example.ctx.events(event);
        assertTrue("no " + event, !found.isEmpty());
        return found.get(found.size() - 1).data;
    }

    @Before
    public void setUp() throws Exception {
        // a new process: the band SDK and the adapter's band service start over in this test's application
        BandLink.stopManager(RuntimeEnvironment.getApplication());
        // Cleared so that the assertion after initL5SDK sees a service bound by this test, not one
        // left by an earlier test.
        KCTService.mService = null;
    }

    @Test
    public void updateFirmwareSendsTheImageToTheBandInDfuModeAndEndsInSuccess() throws Exception {
        // The scan permissions and an enabled adapter let the library scan for and connect to the
        // band.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_SCAN",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BandLink link = new BandLink(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("11:22:33:44:55:70"));
        Example example = new Example(new PrintStream(OutputStream.nullOutputStream()));
        example.start();
        RNTechnosWareCoreModule m = example.module;
        example.call(null, () -> m.initL5SDK(new RecordingPromise()));
        example.call(null, () -> m.pairDeviceWithOrigin("11:22:33:44:55:70", "L5 Band", "user"));
        // The pattern i*13, cut to a byte, makes every position's value known, so the final
        // compare catches dropped or reordered bytes.
        byte[] image = new byte[3000];
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 13);
        File file = new File(example.app.getFilesDir(), "band.zip");
        java.nio.file.Files.write(file.toPath(), BandLink.dfuPackage(image));
        // Waits up to 20 × 500 ms = 10 s for the band to be connected before the update is asked
        // for.
        for (int i = 0; i < 20 && !KCTUtils.isConnected(); i++) example.settle(Duration.ofMillis(500));

        example.call(null, () -> m.updateFirmware(file.getPath()));
        // Android starts the band SDK's DFU service when the library asks for it
        boolean started = false;
        // Up to 60 rounds of 500 ms. Robolectric only records started services, so the first
        // started KCTDFUService intent is built and run by hand, and the started flag keeps it to
        // one instance.
        for (int i = 0; i < 60 && example.ctx.events("update-firmware-success").isEmpty(); i++) {
            example.settle(Duration.ofMillis(500));
            for (Intent intent : shadowOf(example.app).getAllStartedServices()) {
                if (!started && intent.getComponent() != null && KCTDFUService.class.getName().equals(intent.getComponent().getClassName())) {
                    Robolectric.buildService(KCTDFUService.class, intent).create().startCommand(0, 1);
                    started = true;
                }
            }
        }
        assertTrue(!example.ctx.events("update-firmware-success").isEmpty());
        // The last progress event must be 100, and the band's bootloader must hold exactly the
        // image that was packaged.
        assertEquals(100, ((ReadableMap) last(example, "update-firmware-progress-change")).getInt("progress"));
        assertArrayEquals(image, link.band.bootloader.image.toByteArray());
    }

    @Test
    public void aBandIsFoundConnectedAndReportsItsFirmware() throws Exception {
        Example example = new Example(new PrintStream(OutputStream.nullOutputStream()));
        example.start();
        RNTechnosWareCoreModule m = example.module;
        RecordingPromise init = new RecordingPromise();
        example.call(null, () -> m.initL5SDK(init));
        assertTrue(init.resolved);
        assertNotNull("the band service was bound", KCTService.mService);

        // The radio helper is private in KCTBluetoothManager, so it is read by reflection in order
        // to play scan, connect and command notifications.
        Field field = KCTBluetoothManager.class.getDeclaredField("helper");
        field.setAccessible(true);
        BtHelper radio = (BtHelper) field.get(KCTBluetoothManager.getInstance());
        radio.notifyScanDevice(BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(advertising("11:22:33:44:55:70", "L5 Band"), 1L));
        // The library reports STATE_CONNECTED to JavaScript as state 2, as checked below.
        radio.notifyConnectState(0, KCTBluetoothManager.STATE_CONNECTED);
        BandStandIn band = new BandStandIn();
        band.firmware = new int[]{3, 1, 4};
        for (byte[] reply : band.answer(BLEBluetoothManager.BLE_COMMAND_a2d_getFirmwareData_pack())) radio.notifyCommand(reply);
        // Settling runs the main looper, so the events posted by the notifications reach the host
        // context.
        example.settle(Duration.ofMillis(500));

        ReadableMap found = (ReadableMap) last(example, "scanned-device");
        assertEquals("L5 Band", found.getString("name"));
        assertEquals("11:22:33:44:55:70", found.getString("deviceId"));
        assertEquals(2, ((ReadableMap) last(example, "connect-state-changed")).getInt("state"));
        assertEquals("3.1.4", ((ReadableMap) last(example, "firmware-info")).getString("version"));
    }

    /** initL5SDK, then the band (the stand-in behind Robolectric's GATT link) paired as the app pairs it. */
    private static BandLink pairedBand(Example example) throws Exception {
        // MainApplication started the band SDK before Bluetooth was granted: started over, its band service bound anew
        BandLink.stopManager(example.app);
        // Cleared so that initL5SDK binds the band service again.
        KCTService.mService = null;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BandLink link = new BandLink(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("11:22:33:44:55:71"));
        example.start();
        RecordingPromise init = new RecordingPromise();
        example.call(null, () -> example.module.initL5SDK(init));
        example.call(null, () -> example.module.pairDeviceWithOrigin("11:22:33:44:55:71", "L5 Band", "user-tap"));
        // Waits for the newest connection event to be state 2, the connected state.
        BandLink.await(() -> !example.ctx.events("connect-state-changed").isEmpty()
                && ((ReadableMap) last(example, "connect-state-changed")).getInt("state") == 2);
        return link;
    }

    @Test
    public void aPhoneNotificationReachesTheBandOnceNotificationsAreOn() throws Exception {
        Example example = new Example(new PrintStream(OutputStream.nullOutputStream()));
        BandLink link = pairedBand(example);
        // Notifications are turned off in finally, so that a failed assertion does not leave them
        // on for later tests.
        example.call(null, () -> example.module.setNotifications(true));
        try {
            example.postNotification("com.whatsapp", "Ana", "Chego às 8");
            BandLink.await(() -> link.band.notificationText != null);
            assertEquals("Ana: Chego às 8", link.band.notificationText);
            assertEquals(10, link.band.notificationType);
        } finally {
            example.call(null, () -> example.module.setNotifications(false));
        }
    }

    @Test
    public void aWorkoutStartsOnTheBandsRealTimeCountsAndCountsFromThere() throws Exception {
        Example example = new Example(new PrintStream(OutputStream.nullOutputStream()));
        BandLink link = pairedBand(example);
        // The band's counts before the workout. The workout's later readings are measured from
        // these values.
        link.band.realTimeSteps = 4210;
        link.band.realTimeCalories = 150.5f;
        link.band.realTimeDistance = 3.25f;
        try {
            example.call(null, example.module::startActivity);
            BandLink.await(() -> !example.ctx.events("activity-started").isEmpty());
            // Starting the workout sends exactly one activity-sync event.
            assertEquals(1, example.ctx.events("activity-sync").size());

            // the band counts on; the next reading is the workout's share
            link.band.realTimeSteps = 4500;
            link.band.realTimeCalories = 160.5f;
            link.band.realTimeDistance = 3.5f;
            example.call(null, example.module::getPedometerData);
            BandLink.await(() -> !example.ctx.events("distance-activity").isEmpty());
            // The workout's share is the new reading minus the starting one: steps 4500 - 4210 =
            // 290, calories 160.5 - 150.5 = 10.0, distance 3.5 - 3.25 = 0.25.
            assertEquals(290, ((ReadableMap) last(example, "pedometer-activity")).getInt("pedometer"));
            assertEquals(10.0, ((ReadableMap) last(example, "calories-activity")).getDouble("calorie"), 0.001);
            assertEquals(0.25, ((ReadableMap) last(example, "distance-activity")).getDouble("distance"), 0.001);
        } finally {
            // The activity is stopped in finally, so that no workout stays running after the test.
            example.call(null, example.module::stopActivity);
        }
    }

    @Test
    public void theWaterReminderSetOnTheBandComesBackWithItsEndHour() throws Exception {
        Example example = new Example(new PrintStream(OutputStream.nullOutputStream()));
        pairedBand(example);
        // The "weekdays" reminder must come back in device-info with start hour 8 and end hour 22.
        example.call(null, () -> example.module.setWaterReminder("weekdays"));
        example.call(null, example.module::getDeviceInfo);
        BandLink.await(() -> !example.ctx.events("device-info").isEmpty());

        ReadableMap water = ((ReadableMap) last(example, "device-info")).getMap("water");
        assertEquals(8, water.getInt("start"));
        assertEquals(22, water.getInt("end"));
    }
}
