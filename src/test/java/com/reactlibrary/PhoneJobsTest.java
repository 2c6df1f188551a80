/*
 * Runs the library's phone-side features through the Example host with one paired watch: call
 * alerts, music volume and media keys, find-phone ringing that the SwipeButton stops, and firmware
 * updates with an MD5 check. Before each test, setup resets two singletons, puts one scan device
 * in range, initialises the SDK, pairs the watch and waits for a connect-state event with state 2.
 * Watch-side effects are read from static fields of CRPBleConnection (messages, call-off-hook
 * count, volume), and Android effects from Robolectric shadows. example.settle and idle advance
 * time so that posted work runs.
 */
package com.reactlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.scan.bean.CRPScanDevice;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.lorsalio.bluetooth.CRPService;
import com.reactlibrary.callmanager.GSMCallReceiver;
import com.reactlibrary.callmanager.PhonecallReceiver;
import com.reactlibrary.example.Example;
import com.reactlibrary.example.HostReactContext;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.findPhone.components.SwipeButton;
import com.reactlibrary.music.MusicControlHandler;
import com.reactlibrary.music.controlservice.MusicControlService;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The phone-side jobs of the library through the example, a CRP watch (the com.crrepa stand-in) connected. */
public class PhoneJobsTest extends RnHostTest {
    /**
     * MAC address of the only watch in range; setup sets its name on the Bluetooth shadow.
     */
    private static final String WATCH = "C2:0A:11:22:33:47";
    private Example example;
    private RNTechnosWareCoreModule m;
    /** One app process: the library's singletons start with it. */
    private static void freshProcess(Class<?> type, String field) throws Exception {
        // Sets the static field to null by reflection so the next use creates a fresh instance
        // instead of carrying state from an earlier test.
        Field instance = type.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void pairACrpWatch() throws Exception {
        freshProcess(GSMCallReceiver.class, "instance");
        freshProcess(MusicControlHandler.class, "instance");
        example = new Example(new PrintStream(OutputStream.nullOutputStream()));
        example.start();
        m = example.module;
        BluetoothDevice watch = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WATCH);
        shadowOf(watch).setName("Mormaii Force");
        // The scan list and the message list are static, so they are cleared before pairing to
        // keep counts per test; only this watch, at RSSI -58, is in range.
        CRPBleClient.watchesInRange.clear();
        CRPBleClient.watchesInRange.add(new CRPScanDevice(watch, -58));
        CRPBleConnection.messages.clear();
        RecordingPromise init = new RecordingPromise();
        example.call(null, () -> m.initCRPSDK(init));
        example.call(null, () -> m.pairDevice(WATCH, "Mormaii Force"));
        example.settle(Duration.ofSeconds(4));
        // After 4 s of settling, waits in 200 ms steps, at most 20 more, for a
        // connect-state-changed event with state 2.
        for (int i = 0; i < 20 && events("connect-state-changed").stream().noneMatch(s -> s.getInt("state") == 2); i++) example.settle(Duration.ofMillis(200));
        // Only initCRPSDK's promise is asserted; if the connection never came, a test fails later
        // on its own checks.
        assertTrue(init.resolved);
    }

    private List<ReadableMap> events(String name) {
        List<ReadableMap> maps = new ArrayList<>();
        // Collects the data maps of all events with this name recorded by the host context.
        for (HostReactContext.Event event : example.ctx.events(name)) maps.add((ReadableMap) event.data);
        return maps;
    }

    @Test
    public void anIncomingCallIsShownOnTheWatchAndEndedWhenThePhoneHangsUp() throws Exception {
        // Reading the phone's call state needs READ_PHONE_STATE.
        shadowOf(example.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        RecordingPromise config = new RecordingPromise();
        // Enables only the CALLS category of notification forwarding.
        example.call(null, () -> m.manageNotifications(JavaOnlyMap.of("CALLS", true), false, config));
        // the notification listener is at work (it listens for calls from its first notification on)
        example.postNotification("org.example.app", "x", "y");
        TelephonyManager telephony = example.app.getSystemService(TelephonyManager.class);
        // The counter is static across tests, so the test compares against its value from before
        // the call.
        int endedBefore = CRPBleConnection.callOffHookCount;

        // A ringing state sends one message to the watch; the idle state that follows counts as
        // the call ending and raises the off-hook count by one.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "+5511987654321");
        example.settle(Duration.ofMillis(500));
        assertEquals(1, CRPBleConnection.messages.size());
        assertEquals("Recebendo chamada", CRPBleConnection.messages.get(0).getMessage());

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        example.settle(Duration.ofMillis(500));
        assertEquals(endedBefore + 1, CRPBleConnection.callOffHookCount);

        // before Android S the states come as phone-state broadcasts to PhonecallReceiver (this runtime is S+,
        // where GSMCallReceiver registers no such receiver, so the broadcasts are handed to it directly)
        PhonecallReceiver receiver = new PhonecallReceiver();
        // The same intent is reused: putExtra replaces EXTRA_STATE, so the second onReceive sees
        // OFFHOOK with the same number.
        Intent state = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+5511987654321");
        receiver.onReceive(example.app, state.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        example.settle(Duration.ofMillis(500));
        assertEquals(2, CRPBleConnection.messages.size());
        // Off-hook after ringing raises the same counter once more.
        receiver.onReceive(example.app, state.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        example.settle(Duration.ofMillis(500));
        assertEquals(endedBefore + 2, CRPBleConnection.callOffHookCount);
    }

    @Test
    public void theVolumeGoesToTheWatchAndAWatchButtonActsAsAMediaKey() throws Exception {
        RecordingPromise music = new RecordingPromise();
        example.call(null, () -> m.manageMusicOption(JavaOnlyMap.of("enabled", true), music));
        assertTrue(music.resolved);
        // Enabling music may start several services; the loop skips started services until
        // MusicControlService, which is then created and started by hand because Robolectric only
        // records started services.
        Intent started = shadowOf(example.app).getNextStartedService();
        while (!started.getComponent().getClassName().equals(MusicControlService.class.getName())) {
            started = shadowOf(example.app).getNextStartedService();
        }
        Robolectric.buildService(MusicControlService.class, started).create().startCommand(0, 1);

        // the user turns the phone's music volume up: Android writes the settings and tells their observers
        AudioManager audio = (AudioManager) Shared.context.getSystemService(Context.AUDIO_SERVICE);
        // Sets volume 7 and reports a change to the music-speaker setting's URI; the watch must
        // then receive 7 and the stream's maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        Shared.context.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        example.settle(Duration.ofMillis(500));
        assertEquals(7, CRPBleConnection.volume);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), CRPBleConnection.maxVolume);

        // the watch's "next" button (its press comes over Bluetooth)
        CRPService.getInstance().getCRPBleConnection().watchPressesKey(2);
        List<Integer> keys = new ArrayList<>();
        // Media keys arrive asynchronously, so every 500 ms, up to 20 times, the loop re-reads all
        // ACTION_DOWN key codes until NEXT appears.
        for (int i = 0; i < 20 && !keys.contains(KeyEvent.KEYCODE_MEDIA_NEXT); i++) {
            example.settle(Duration.ofMillis(500));
            keys.clear();
            for (KeyEvent key : shadowOf(audio).getDispatchedMediaKeyEvents()) if (key.getAction() == KeyEvent.ACTION_DOWN) keys.add(key.getKeyCode());
        }
        // The exact list also requires one PLAY key before NEXT.
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_NEXT), keys);
    }

    @Test
    public void theWatchRingsThePhoneUntilTheSwipeButtonIsSwiped() throws Exception {
        // Gives the find-phone screen overlay permission, a ringtone the media player shadow can
        // prepare (1000 ms long), a camera whose torch can be read, and the default vibrator to
        // watch.
        ShadowSettings.setCanDrawOverlays(true);
        Uri ringtone = Uri.parse("content://media/internal/audio/media/1");
        Settings.System.putString(example.app.getContentResolver(), Settings.System.RINGTONE, ringtone.toString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(example.app, ringtone), new ShadowMediaPlayer.MediaInfo(1000, 0));
        CameraManager cameras = (CameraManager) Shared.context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Vibrator vibrator = ((VibratorManager) Shared.context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator();

        // the shared CRPService keeps the find-phone manager that an earlier test class's ringing made with its app
        CRPService.getInstance().findPhoneManager = null;
        RecordingPromise find = new RecordingPromise();
        example.call(null, () -> m.setFindTelephoneControl(true, find));
        // the watch answers over Bluetooth; vibrating is the last thing the ringing starts
        for (int i = 0; i < 20 && !shadowOf(vibrator).isVibrating(); i++) example.settle(Duration.ofMillis(500));
        // Ringing opens an activity whose deviceName extra is the paired watch's name.
        Intent shown = shadowOf(example.app).getNextStartedActivity();
        assertEquals("Mormaii Force", shown.getStringExtra("deviceName"));
        assertTrue(shadowOf(vibrator).isVibrating());
        // the vibration repeats from its start (off 0 ms, on 1 s, off 1 s), not only its last, silent step
        assertEquals(0, shadowOf(vibrator).getRepeat());
        // The torch of camera 0 is switched on during the ringing as well.
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // the host's find-phone screen stops the ringing when its swipe button is swiped to the end
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeButton button = new SwipeButton(screen);
        // A completed swipe calls manageRinging(false, null) on the find-phone manager that the
        // ringing created.
        button.setOnSwipeCompletedListener(() -> CRPService.getInstance().findPhoneManager.manageRinging(false, null));
        screen.setContentView(button);
        button.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 400, 56);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Down at x 20, moves to 150, 300 and 399, then up at 399 drag to the right edge of the
        // 400 px button; every event has the same time and y 28.
        for (float[] move : new float[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 399}, {MotionEvent.ACTION_UP, 399}}) {
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) move[0], move[1], 28, 0));
        }
        // Two seconds of idle time let the stop and the button's own work finish before vibrator
        // and torch are checked.
        example.idle(Duration.ofSeconds(2));

        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        // a touch on the swiped button sets it back: its icon is again at the start and shown
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) button.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 20, 28, 0));
        example.idle(Duration.ofSeconds(1));
        View icon = button.findViewById(com.reactlibrary.R.id.icon);
        assertEquals(0f, icon.getX(), 0f);
        assertEquals(1f, icon.getAlpha(), 0f);
    }

    @Test
    public void aFirmwareFileIsDownloadedCheckedAndInstalledAndAWrongMd5IsRefused() throws Exception {
        // The file is served locally and its real MD5 is passed, so the first update must succeed.
        byte[] firmware = "firmware image v2".getBytes(StandardCharsets.UTF_8);
        String url = serve("/firmware.bin", firmware);
        String md5 = md5(firmware);

        example.call(null, () -> m.updateFirmwareV2(JavaOnlyMap.of("fileUrl", url, "md5", md5)));
        // Statuses are enum ordinals; after waiting up to 20 steps of 200 ms for success, the list
        // must begin with the download start, include the update start and end with success.
        for (int i = 0; i < 20 && !statuses().contains(FirmwareStatus.FIRMWARE_UPDATE_SUCCESSFULLY.ordinal()); i++) example.settle(Duration.ofMillis(200));
        List<Integer> statuses = statuses();
        assertEquals(FirmwareStatus.DOWNLOAD_FIRMWARE_STARTED.ordinal(), (int) statuses.get(0));
        assertTrue(statuses.toString(), statuses.contains(FirmwareStatus.FIRMWARE_UPDATE_STARTED.ordinal()));
        assertEquals(FirmwareStatus.FIRMWARE_UPDATE_SUCCESSFULLY.ordinal(), (int) statuses.get(statuses.size() - 1));

        // Events are cleared so the second run's statuses are read alone; with an MD5 unlike the
        // file's, the last status is the download error and the update never starts.
        example.ctx.events.clear();
        example.call(null, () -> m.updateFirmwareV2(JavaOnlyMap.of("fileUrl", url, "md5", "00000000000000000000000000000000")));
        for (int i = 0; i < 20 && !statuses().contains(FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR.ordinal()); i++) example.settle(Duration.ofMillis(200));
        statuses = statuses();
        assertEquals(FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR.ordinal(), (int) statuses.get(statuses.size() - 1));
        assertFalse(statuses.contains(FirmwareStatus.FIRMWARE_UPDATE_STARTED.ordinal()));
    }

    private List<Integer> statuses() {
        List<Integer> statuses = new ArrayList<>();
        // Reads the status number of each firmware-status-v2 event in arrival order.
        for (ReadableMap status : events("firmware-status-v2")) statuses.add(status.getInt("status"));
        return statuses;
    }
}
