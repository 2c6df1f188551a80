/*
 * Drives KCTBluetoothManager end to end in Robolectric, the way the app calls it. setUp grants
 * Bluetooth and location permissions, enables the default adapter, wraps one fixed remote device
 * in a BandLink, then inits the manager and registers a single listener. That listener copies
 * connection states, scanned devices and band-to-app frames into shared lists. Each test starts a
 * job and uses BandLink.await on a condition over those lists, or over link.band fields, until the
 * asynchronous result lands. Tests set link.band fields before a job and assert on them
 * afterwards. tearDown unregisters the listener and destroys the manager, so the next test's setUp
 * starts from init again.
 */
package com.valbelia.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.mediatek.leprofiles.LocalBluetoothLEManager;
import com.mediatek.wearable.WearableManager;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.bean.CustomClockDialCompatInfo;
import com.valbelia.bluetooth.bean.CustomClockDialItem;
import com.valbelia.bluetooth.callback.ClockDialPushCallback;
import com.valbelia.bluetooth.callback.IConnectListener;
import com.valbelia.bluetooth.callback.PushFlashDataCallback;
import com.valbelia.bluetooth.conn.ClockDialPushController;
import com.valbelia.bluetooth.conn.PushFlashDataController;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.utils.AuthedDevicePrefs;
import com.valbelia.command.BLEBluetoothManager;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.kctcloud.KctCloudServer;

/** The KCT band jobs through KCTBluetoothManager as the app calls it, against a band stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KctJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The manager comes from getInstance rather than being created per test, so setUp stops and
     * re-inits it and tearDown destroys it around each test.
     */
    private final KCTBluetoothManager manager = KCTBluetoothManager.getInstance();
    /**
     * Each newState in arrival order; connect waits for 3 to appear and the disconnect test waits
     * for the newest entry to be 4.
     */
    private final List<Integer> states = new ArrayList<>();
    /**
     * Every frame handed to onCommand_d2a, in arrival order; the firmware test reads the newest
     * entry, not the first.
     */
    private final List<byte[]> commands = new ArrayList<>();
    /**
     * Devices in the order the scan reports them; the scan test checks only the first.
     */
    private final List<BluetoothLeDevice> found = new ArrayList<>();
    private final IConnectListener listener = new IConnectListener() {
        @Override
        public void onScanDevice(BluetoothLeDevice device) {
            found.add(device);
        }

        @Override
        public void onConnectState(int status, int newState) {
            // Only newState is recorded; status is dropped.
            states.add(newState);
        }

        @Override
        public void onConnectDevice(BluetoothDevice device) {
        }

        @Override
        public void onCommand_d2a(byte[] data) {
            commands.add(data);
        }
    };
    private BluetoothDevice device;
    /**
     * Gives the tests access to link.band, whose fields shape the replies and record what the
     * manager wrote.
     */
    private BandLink link;

    @Before
    public void setUp() throws Exception {
        // MainApplication ran init before this test granted the Bluetooth permissions: start over with them.
        BandLink.stopManager(app);
        // Both the newer Bluetooth permissions and the location ones are granted before init, so
        // the restarted manager starts with all of them.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // The adapter's shadow is switched on before a device is taken from it and before the
        // manager is inited.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // One fixed address gives the same BluetoothDevice to BandLink, to connect and to the scan
        // result, so equality checks on the device hold.
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("11:22:33:44:55:66");
        link = new BandLink(device);
        // init must come after stopManager and the permission grants; the listener is registered
        // right after, so it receives every event the test produces.
        manager.init(app);
        manager.registerListener(listener);
    }

    @After
    public void tearDown() {
        // Undoes setUp in reverse order: the listener goes first, then the manager is destroyed.
        manager.unregisterListener(listener);
        manager.destroy();
    }

    private void connect() throws InterruptedException {
        // Connects as TYPE_1 with false as the flag. Every test except the scan, authorised-band
        // and music-key tests starts with this helper.
        manager.connect(device, BluetoothLeDevice.TYPE_1, false);
        // contains rather than a check on the newest entry, so the wait ends even if 3 was later
        // followed by another state.
        BandLink.await(() -> states.contains(3));
    }

    @Test
    public void initStartsTheProfilesThenACommandToTheBandGetsItsReply() throws Exception {
        // The CTS GATT server of LocalBluetoothLEManager must already be non-null after init,
        // before any connection is made.
        assertNotNull(LocalBluetoothLEManager.getCtsGattServer(LocalBluetoothLEManager.getInstance()));
        connect();

        // Set on the band before the request so its firmware reply can carry these three numbers.
        link.band.firmware = new int[]{2, 5, 9};
        assertTrue(manager.sendCommand_a2d(BLEBluetoothManager.BLE_COMMAND_a2d_getFirmwareData_pack()));
        BandLink.await(() -> !commands.isEmpty());
        // The newest frame is read because other frames may already sit in commands when the reply
        // arrives.
        byte[] reply = commands.get(commands.size() - 1);
        // The reply's byte 10 must be 0x13, the same code CommandReplyTest expects for the
        // firmware reply, and bytes 13 to 15 must hold 2, 5, 9.
        assertEquals(0x13, reply[10]);
        assertArrayEquals(new byte[]{2, 5, 9}, java.util.Arrays.copyOfRange(reply, 13, 16));
    }

    @Test
    public void scanFindsTheBandByItsAdvertisedService() throws Exception {
        // the band in range: flags, its 16-bit service 0xFF00, its name
        byte[] advertising = {2, 0x01, 0x06, 3, 0x03, 0x00, (byte) 0xFF, 5, 0x09, 'K', 'C', 'T', '1'};
        // parseFromBytes is hidden from apps in the Android SDK, so it is reached through
        // reflection.
        android.bluetooth.le.ScanRecord record = (android.bluetooth.le.ScanRecord) android.bluetooth.le.ScanRecord.class
                .getMethod("parseFromBytes", byte[].class).invoke(null, (Object) advertising);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new android.bluetooth.le.ScanResult(device, record, -50, 0L));
        manager.scanDevice(true);
        BandLink.await(() -> !found.isEmpty());
        // The manager must turn the advertisement into a BluetoothLeDevice of TYPE_1 for this
        // device, named from the advertised name.
        assertEquals(device, found.get(0).getDevice());
        assertEquals(BluetoothLeDevice.TYPE_1, found.get(0).getDeviceType());
        assertEquals("KCT1", found.get(0).getName());
    }

    @Test
    public void compatInfoComesFromTheBandsFirmwareAndDialReplies() throws Exception {
        connect();
        // A 454 by 454 screen set on the band, which the compat info must report back as screenW
        // and screenH.
        link.band.screenWidth = 454;
        link.band.screenHeight = 454;
        AtomicReference<CustomClockDialCompatInfo> info = new AtomicReference<>();
        // The result arrives through a callback, so it is held in an AtomicReference and awaited;
        // the later jobs follow the same pattern.
        manager.customClockDialGetCompatInfo(info::set);
        BandLink.await(() -> info.get() != null);
        assertTrue(info.get().supportCustomDial);
        assertTrue(info.get().supportChangeBackground);
        assertEquals(454, info.get().screenW);
        assertEquals(454, info.get().screenH);
        // the platform code of the firmware reply
        assertEquals(1, info.get().dialId);
    }

    @Test
    public void flashDataIsPushedInPacksTheBandAcks() throws Exception {
        connect();
        byte[] data = new byte[1000];
        // (byte) i repeats 0 to 255 and wraps, so data[256] is 0 again; a dropped or reordered
        // pack would change the bytes the band collects.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        AtomicReference<String> result = new AtomicReference<>();
        // The first argument, 8, must reach the band as flashCategory; the whole 1000-byte stream
        // goes through the recording callback.
        manager.pushFlashData(8, 1, new ByteArrayInputStream(data), recording(result::set));
        BandLink.await(() -> result.get() != null);
        assertEquals("success", result.get());
        assertEquals(8, link.band.flashCategory);
        // The band's collected bytes must match the source byte for byte, so the packs arrived
        // complete and in order.
        assertArrayEquals(data, link.band.flashData.toByteArray());
    }

    @Test
    public void aSecondPushWhileOneRunsIsToldToWait() throws Exception {
        connect();
        // A thread-safe list, because callbacks add to it while await reads it.
        List<String> results = new java.util.concurrent.CopyOnWriteArrayList<>();
        PushFlashDataCallback callback = recording(results::add);
        manager.pushFlashData(8, 1, new ByteArrayInputStream(new byte[1000]), callback);
        // The second push is started while the 1000-byte one is still running, with the same
        // callback. The test requires one success and one error but not which push gets which.
        manager.pushFlashData(8, 2, new ByteArrayInputStream(new byte[10]), callback);
        BandLink.await(() -> results.size() == 2);
        assertTrue(results.contains("success"));
        // results.toString() is the failure message, so a failed run shows both outcomes.
        assertTrue(results.toString(), results.stream().anyMatch(r -> r.startsWith("error")));
    }

    /** A push callback that hands each outcome on as "success", "error <cause>" or "cancelled". */
    private static PushFlashDataCallback recording(java.util.function.Consumer<String> outcomes) {
        // onPrePush and onProgress do nothing, so only the ending outcome of a push reaches the
        // consumer.
        return new PushFlashDataCallback() {
            @Override
            public void onPrePush(PushFlashDataController controller, long originalSize, long transmitSize) {
            }

            @Override
            public void onProgress(PushFlashDataController controller, int packTotal, int pack, long totalBytes, long sentBytes) {
            }

            @Override
            public void onSuccess(PushFlashDataController controller) {
                outcomes.accept("success");
            }

            @Override
            public void onError(PushFlashDataController controller, Throwable error) {
                // The Throwable's toString follows "error ", which is the prefix the waiting test
                // matches on.
                outcomes.accept("error " + error);
            }

            @Override
            public void onCancelled(PushFlashDataController controller) {
                outcomes.accept("cancelled");
            }
        };
    }

    @Test
    public void aBackgroundPictureIsPackedForTheBandsScreenAndPushed() throws Exception {
        connect();
        // The band screen is set to the bitmap's own size, so the expected file length follows
        // straight from 120 * 100.
        link.band.screenWidth = 120;
        link.band.screenHeight = 100;
        Bitmap picture = Bitmap.createBitmap(120, 100, Bitmap.Config.ARGB_8888);
        // A solid red fill makes every pixel the same RGB565 value, so checking one pixel is
        // enough.
        picture.eraseColor(Color.RED);
        AtomicReference<String> result = new AtomicReference<>();
        manager.customClockDialPushBackground(picture, new ClockDialPushCallback() {
            @Override
            public void onPrePush(ClockDialPushController controller, long originalSize, long transmitSize) {
            }

            @Override
            public void onProgress(ClockDialPushController controller, int packTotal, int pack, long totalBytes, long sentBytes) {
            }

            @Override
            public void onSuccess(ClockDialPushController controller) {
                result.set("success");
            }

            @Override
            public void onError(ClockDialPushController controller, Throwable error) {
                result.set("error " + error);
            }

            @Override
            public void onCancelled(ClockDialPushController controller) {
                result.set("cancelled");
            }
        });
        BandLink.await(() -> result.get() != null);
        assertEquals("success", result.get());
        byte[] file = link.band.flashData.toByteArray();
        // 20-byte header with the file length, then the picture in the band's RGB565
        assertEquals(20 + 120 * 100 * 2, file.length);
        // Bytes 4 to 6 hold the length little-endian: 24020 = 0x005DD4 is stored as D4, 5D, 00.
        assertEquals(file.length, (file[4] & 0xFF) | (file[5] & 0xFF) << 8 | (file[6] & 0xFF) << 16);
        // Red in RGB565 is 0xF800. The first pixel sits at bytes 20 and 21, and 0xF8 in byte 21
        // means the pixel is stored little-endian.
        assertEquals((byte) 0xF8, file[21]);
    }

    @Test
    public void aNewDialOnTheCloudIsListedMarkedWithItsIdPushedAndShown() throws Exception {
        byte[] dial = new byte[300];
        // (byte) (i * 7) varies along the file, for example dial[40] = 280 & 0xFF = 24, so the
        // rewritten id bytes differ from what the cloud served.
        for (int i = 0; i < dial.length; i++) dial[i] = (byte) (i * 7);
        // The cloud server is started before any listing and stopped in the finally block below.
        KctCloudServer cloud = KctCloudServer.start();
        // Dial id 0x20002, 240 by 240; the true flag comes back as isCircle in the listed item.
        cloud.addDial(0x20002, "Sunrise", 240, 240, true, dial, new byte[]{1});
        try {
            connect();
            AtomicReference<CustomClockDialCompatInfo> info = new AtomicReference<>();
            manager.customClockDialGetCompatInfo(info::set);
            BandLink.await(() -> info.get() != null);
            // listed with the app's key from the manifest
            List<CustomClockDialItem> dials = manager.customClockDialDownloadDialItemList(info.get());
            // customClockDialDownloadDialItemList returns the list directly instead of through a
            // callback.
            assertEquals(1, dials.size());
            assertEquals("Sunrise", dials.get(0).name);
            assertTrue(dials.get(0).isCircle);

            AtomicReference<String> result = new AtomicReference<>();
            manager.customClockDialPushDial(dials.get(0), new ClockDialPushCallback() {
                @Override
                public void onPrePush(ClockDialPushController controller, long originalSize, long transmitSize) {
                }

                @Override
                public void onProgress(ClockDialPushController controller, int packTotal, int pack, long totalBytes, long sentBytes) {
                }

                @Override
                public void onSuccess(ClockDialPushController controller) {
                    result.set("success");
                }

                @Override
                public void onError(ClockDialPushController controller, Throwable error) {
                    result.set("error " + error);
                }

                @Override
                public void onCancelled(ClockDialPushController controller) {
                    result.set("cancelled");
                }
            });
            BandLink.await(() -> result.get() != null);
            assertEquals("success", result.get());
            byte[] pushed = link.band.flashData.toByteArray();
            // The pushed file has the cloud file's length: the id is written in place and nothing
            // is added.
            assertEquals(dial.length, pushed.length);
            // the id with its high bit at offset 40, little-endian
            assertArrayEquals(new byte[]{0x02, 0x00, 0x02, (byte) 0x80}, java.util.Arrays.copyOfRange(pushed, 40, 44));
            // Everything after the id field must reach the band exactly as the cloud served it.
            assertArrayEquals(java.util.Arrays.copyOfRange(dial, 44, dial.length), java.util.Arrays.copyOfRange(pushed, 44, pushed.length));
            // pushed with autoSwitch: the band shows it
            BandLink.await(() -> link.band.dialId == 0x20002);
        } finally {
            // Runs whether or not an assertion above failed, so the server never outlives the
            // test.
            cloud.stop();
        }
    }

    @Test
    public void theBandSwitchesReportsAndDeletesDials() throws Exception {
        connect();
        AtomicReference<Boolean> switched = new AtomicReference<>();
        // Each dial call is awaited before the next, so switch, status and delete reach the band
        // in that order.
        manager.customClockDialSwitchTo(0x30003, switched::set);
        BandLink.await(() -> switched.get() != null);
        assertTrue(switched.get());
        // The band itself must now hold 0x30003, not just have made the callback report true.
        assertEquals(0x30003, link.band.dialId);

        AtomicReference<com.valbelia.bluetooth.bean.CustomClockDialStatus> status = new AtomicReference<>();
        manager.customClockDialGetStatus(status::set);
        BandLink.await(() -> status.get() != null);
        // The status read after the switch must carry the id that was just switched to.
        assertEquals(0x30003, status.get().dialId);

        AtomicReference<Boolean> deleted = new AtomicReference<>();
        manager.customClockDialDeleteDial(0x30003, deleted::set);
        BandLink.await(() -> deleted.get() != null);
        assertTrue(deleted.get());
    }

    @Test
    public void aBackgroundIsRefusedWhenTheBandCannotChangeIt() throws Exception {
        connect();
        // Turned off on the band after connecting and before the push.
        link.band.supportBackground = false;
        AtomicReference<Throwable> error = new AtomicReference<>();
        manager.customClockDialPushBackground(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), new ClockDialPushCallback() {
            @Override
            public void onPrePush(ClockDialPushController controller, long originalSize, long transmitSize) {
            }

            @Override
            public void onProgress(ClockDialPushController controller, int packTotal, int pack, long totalBytes, long sentBytes) {
            }

            @Override
            public void onSuccess(ClockDialPushController controller) {
            }

            @Override
            public void onError(ClockDialPushController controller, Throwable e) {
                error.set(e);
            }

            @Override
            public void onCancelled(ClockDialPushController controller) {
            }
        });
        BandLink.await(() -> error.get() != null);
        // The refusal must reach onError as an UnsupportedOperationException.
        assertTrue(error.get() instanceof UnsupportedOperationException);
        // flashCategory must still be -1, so the band recorded no flash transfer for this push.
        assertEquals(-1, link.band.flashCategory);
    }

    @Test
    public void afterDisconnectingCommandsAreRefused() throws Exception {
        connect();
        manager.disConnect_a2d();
        // The wait is on the newest state being 4, because the disconnect completes
        // asynchronously.
        BandLink.await(() -> states.get(states.size() - 1) == 4);
        assertEquals(4, manager.getConnectState());
        // The band's frame count before the refused send; an equal count afterwards shows no frame
        // left the phone.
        int sent = link.band.received.size();
        assertFalse(manager.sendCommand_a2d(BLEBluetoothManager.BLE_COMMAND_a2d_getFirmwareData_pack()));
        assertEquals(sent, link.band.received.size());
    }

    @Test
    public void aBandAuthorisedInAnEarlierRunIsNotAskedToConfirmOnTheFirstConnect() throws Exception {
        // The device is stored as authorised before connecting, so the manager finds it already
        // saved.
        AuthedDevicePrefs.setAuthedDevice(app, device);
        // The five-argument connect, with false and true as the two extra flags.
        manager.connect(device, BluetoothLeDevice.TYPE_1, false, false, true);
        BandLink.await(() -> states.contains(3));
        List<byte[]> sent;
        // The received list is copied while holding link.band's monitor, and the loop then reads
        // only the copy.
        synchronized (link.band) {
            sent = new ArrayList<>(link.band.received);
        }
        // no bond confirmation (type 4, sub 0x55) was asked of the band
        for (byte[] frame : sent) {
            // Each sent frame is parsed as FunDo so that its type and subtype can be checked.
            FunDoPkt packet = FunDoPkt.Factory2.parse(frame);
            assertFalse(packet.getType() == 4 && packet.getSubType() == 0x55);
        }
        // After connecting, the stored authorised address must still be this device.
        assertEquals(device.getAddress(), AuthedDevicePrefs.getAuthedDeviceAddress(app));
    }

    @Test
    public void aLongMessageGoesInUtf8ToABandThatTakesThem() throws Exception {
        connect();
        // the band's link facts, asked for on connecting
        BandLink.await(manager::supportLongMessagePush);
        // Only the app id, title and text are given; the band must get "title: text" with its
        // non-ASCII characters intact.
        manager.sendNotification(null, "com.whatsapp", "Ana", "Chego às 8 — até já", null);
        BandLink.await(() -> link.band.notificationText != null);
        assertEquals("Ana: Chego às 8 — até já", link.band.notificationText);
    }

    @Test
    public void theBandsMusicKeysReachThePlayer() {
        AudioManager audio = (AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
        // Clears any keys dispatched earlier, so the count below covers only this message.
        shadowOf(audio).clearDispatchedMediaKeyEvents();
        // the band's "next" key, to the SDK's music controller
        WearableManager.getInstance().receive(9, "mtk_msctrl msctrl_apk 0 1 8".getBytes());
        List<KeyEvent> keys = shadowOf(audio).getDispatchedMediaKeyEvents();
        // One band key gives two dispatched events; only the first is checked for
        // KEYCODE_MEDIA_NEXT.
        assertEquals(2, keys.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, keys.get(0).getKeyCode());
    }
}
