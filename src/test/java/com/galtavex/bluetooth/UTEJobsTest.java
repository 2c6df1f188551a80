/*
 * Drives the UTE watch family end to end through the Example host. pairedWatch enables the phone's
 * Bluetooth, puts one watch in range, calls initUTESDK and pairDevice, and requires init to be
 * resolved and the last connection state to be 2. Each test then works through the module on that
 * watch. It checks recorded events, the com.yc.nadalsdk static fields that hold what reached the
 * watch, or phone state such as the music volume.
 */
package com.galtavex.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioManager;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.Shared;
import com.reactlibrary.example.Example;
import com.reactlibrary.example.HostReactContext;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.music.MusicControlHandler;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.bean.MusicDeviceControl;
import com.yc.nadalsdk.bean.SleepData;
import com.yc.nadalsdk.scan.UteScanDevice;

import org.junit.Test;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/** The UTE family through the example after initUTESDK, the watch being the com.yc.nadalsdk stand-in. */
public class UTEJobsTest extends RnHostTest {
    private static final String WATCH = "A2:11:22:33:44:55";

    /**
     * Epoch seconds at the start of the given hour on that day in the system time zone, the unit
     * the sleep records take.
     */
    private static int at(LocalDate day, int hour) {
        return (int) day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** initUTESDK, then the watch paired: its BLE link, then the phone's headset and A2DP links to it. */
    private static Example pairedWatch() throws Exception {
        Example example = new Example(new PrintStream(OutputStream.nullOutputStream()));
        example.start();
        // the phone's Bluetooth on: its headset and A2DP services answer a proxy request only then
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice watch = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WATCH);
        shadowOf(watch).setName("A21-0C5");
        // Cleared first so this watch is the only one in range, whatever earlier tests left.
        UteBleClient.watchesInRange.clear();
        UteBleClient.watchesInRange.add(new UteScanDevice(watch, -50));

        RecordingPromise init = new RecordingPromise();
        example.call(null, () -> example.module.initUTESDK(init));
        example.call(null, () -> example.module.pairDevice(WATCH, "A21-0C5"));
        example.settle(Duration.ofSeconds(4));
        assertTrue(init.resolved);
        List<HostReactContext.Event> states = example.ctx.events("connect-state-changed");
        // Only the last connect-state-changed event must be 2; earlier states during pairing are
        // not checked.
        assertEquals(2, ((ReadableMap) states.get(states.size() - 1).data).getInt("state"));
        return example;
    }

    @Test
    public void lastNightsSleepIsSyncedIntoTheDatabaseAndSentToTheApp() throws Exception {
        LocalDate today = LocalDate.now();
        UteBleConnection.sleeps.clear();
        // Two segments run back to back: 23:00 to 01:00 across midnight, then 01:00 to 02:00,
        // giving 120 and 60 minutes; they must come out as one night of 180 minutes.
        UteBleConnection.sleeps.add(new SleepData(at(today.minusDays(2), 23), at(today.minusDays(1), 1), 2));
        UteBleConnection.sleeps.add(new SleepData(at(today.minusDays(1), 1), at(today.minusDays(1), 2), 1));
        Example example = pairedWatch();
        RNTechnosWareCoreModule m = example.module;

        example.call(null, m::syncDataHistory);
        // the sync ends when every category reported, else on its 15 s fallback: polled for up to 20 s
        for (int i = 0; i < 200 && example.ctx.events("sync-finished").isEmpty(); i++) Thread.sleep(100);
        // A short idle after the event lets work still pending from the sync finish before the
        // history is read.
        example.idle(Duration.ofMillis(100));
        example.call(null, m::getHistorySleep);

        // Exactly one sync-finished is expected; reaching it once through all categories and again
        // through the fallback would fail here.
        assertEquals(1, example.ctx.events("sync-finished").size());
        List<HostReactContext.Event> sleep = example.ctx.events("history-sleep");
        ReadableArray nights = ((ReadableMap) sleep.get(0).data).getArray("historysleep");
        assertEquals(1, nights.size());
        assertEquals(180, nights.getMap(0).getInt("totalSleepMinutes"));
    }

    @Test
    public void todaysWeatherReachesTheWatchWithItsPhenomenon() throws Exception {
        Example example = pairedWatch();
        JavaOnlyMap today = JavaOnlyMap.of("temperature", 24, "icon", 12, "locationName", "Recife", "aqi", 40,
                "uvi", 5, "humidity", 80, "max", 28, "min", 17, "datetime", "2026-01-05 09:30");
        example.call(null, () -> example.module.syncWeather(JavaOnlyArray.of(today)));

        assertEquals(7, UteBleConnection.todayWeather.getPhenomenon()); // rain
        assertEquals(0, UteBleConnection.todayWeather.getUnit());
    }

    @Test
    public void aWorkoutStartsWhenTheWatchReportsItBeganAndEndsWithItsTotals() throws Exception {
        Example example = pairedWatch();
        RNTechnosWareCoreModule m = example.module;
        example.call(null, () -> m.startActivityByTypeV2(JavaOnlyMap.of("type", 1, "locationEnabled", false)));
        // Polls up to 20 times at 100 ms for activity-started-v2, since the start is only reported
        // after the watch answers.
        for (int i = 0; i < 20 && example.ctx.events("activity-started-v2").isEmpty(); i++) example.settle(Duration.ofMillis(100));
        // The watch must have been sent operator type 1 for the start, and later 4 for the stop.
        assertEquals(1, UteBleConnection.deviceOperator.getOperatorType());
        assertEquals(1, example.ctx.events("activity-started-v2").size());

        example.call(null, () -> m.stopActivityV2(new JavaOnlyMap()));
        // Checked with no settle after stopActivityV2, so the completion event must already be
        // there when the call returns.
        assertEquals(1, example.ctx.events("activity-completed-v2").size());
        assertEquals(4, UteBleConnection.deviceOperator.getOperatorType());
    }

    @Test
    public void aVolumeUpPressOnTheWatchRaisesThePhonesMusicVolumeOneStep() throws Exception {
        // Sets MusicControlHandler's static instance to null by reflection, so a handler left by
        // an earlier test is not reused with this test's context.
        Field handler = MusicControlHandler.class.getDeclaredField("instance");
        handler.setAccessible(true);
        handler.set(null, null);
        Example example = pairedWatch();
        AudioManager audio = (AudioManager) Shared.context.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 5 on the music stream, so one step up is 6.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        UTEService.getInstance().getUteBleConnection().watchNotifies(9475, new MusicDeviceControl(5, 0));
        example.settle(Duration.ofMillis(500));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
