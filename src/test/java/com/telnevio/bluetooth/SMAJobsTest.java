/*
 * Runs the module's SMA watch jobs end to end through the Example host against a scripted
 * SmaManager. Before each test the SDK is initialised, which must resolve, and recorded events are
 * cleared so every assertion sees only what its own steps emitted. The tests cover scanning and
 * pairing, battery and firmware reads, and the background poller storing steps, heart rate and
 * rides. They also write alarms and sedentary settings, handle a refused write, start a firmware
 * update, forward watch button presses, and reject a call the watch lacks. The manager instance
 * and scan list are shared, so each test clears or resets what it uses.
 */
package com.telnevio.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.bestmafen.easeblelib.entity.EaseDevice;
import com.bestmafen.easeblelib.scanner.EaseScanner;
import com.bestmafen.smablelib.component.SmaManager;
import com.bestmafen.smablelib.entity.SmaCycling;
import com.bestmafen.smablelib.entity.SmaHeartRate;
import com.bestmafen.smablelib.entity.SmaSport;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.example.Example;
import com.reactlibrary.example.HostReactContext;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;

import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The SMA family's jobs after initSMASDK, the watch being the com.bestmafen stand-in. */
public class SMAJobsTest extends RnHostTest {
    /**
     * Hardware address of the simulated watch; both the scan entry and pairDevice use it.
     */
    private static final String WATCH = "C0:11:22:33:44:50";
    private Example example;
    private RNTechnosWareCoreModule m;
    private SmaManager watch;

    @Before
    public void initSMASDK() throws Exception {
        example = new Example(new PrintStream(OutputStream.nullOutputStream()));
        example.start();
        m = example.module;
        watch = SmaManager.getInstance();
        // The instance is shared, so writes left by an earlier test are cleared before this test's
        // init.
        watch.written.clear();
        EaseScanner.devicesInRange.clear();
        // Only this device is in range when scan runs.
        EaseScanner.devicesInRange.add(new EaseDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WATCH), -61));
        // The part of the name before the underscore is expected to be dropped from the scan
        // event, as scanFindsTheWatchAndPairingLogsIn checks.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WATCH)).setName("Mormaii_fitGPS");
        RecordingPromise init = new RecordingPromise();
        example.call(null, () -> m.initSMASDK(init));
        assertTrue(init.resolved);
        // Clearing after init keeps initialisation events out of every test's counts.
        example.ctx.events.clear();
    }

    /**
     * Returns only the payloads of events with the given name, in the order they were sent.
     */
    private List<Object> events(String name) {
        List<Object> found = new ArrayList<>();
        for (HostReactContext.Event e : example.ctx.events(name)) found.add(e.data);
        return found;
    }

    private void pair() throws Exception {
        example.call(null, m::scan);
        example.call(null, () -> m.pairDevice(WATCH, "Mormaii_fitGPS"));
        // Four seconds of simulated time for connection and login to finish before the test
        // continues.
        example.idle(Duration.ofSeconds(4));
    }

    @Test
    public void scanFindsTheWatchAndPairingLogsIn() throws Exception {
        pair();
        // The first scan event is the watch placed in range during setup.
        ReadableMap found = (ReadableMap) events("scanned-device").get(0);
        assertEquals("fitGPS", found.getString("name"));
        assertEquals(WATCH, found.getString("deviceId"));
        List<Object> states = events("connect-state-changed");
        // Only the first and last reported states are checked; any states in between are ignored.
        assertEquals(1, ((ReadableMap) states.get(0)).getInt("state"));
        assertEquals(2, ((ReadableMap) states.get(states.size() - 1)).getInt("state"));
        assertNotNull("the clock was set after login", watch.lastWritten(1));
    }

    @Test
    public void batteryAndFirmwareComeBackAsEvents() throws Exception {
        // Values set before pairing are what the scripted watch reports, and the battery comes
        // back as the text 64%.
        watch.battery = 64;
        watch.firmwareVersion = "2.1.7";
        pair();
        example.call(null, m::getBatteryStatus);
        example.call(null, m::getFirmwareInfo);
        assertEquals("64%", ((ReadableMap) events("battery-status").get(0)).getString("battery"));
        assertEquals("2.1.7", ((ReadableMap) events("firmware-info").get(0)).getString("version"));
    }

    @Test
    public void thePollingStoresHourlyStepsThatTheHistoryGroupsByDay() throws Exception {
        // Parses a local time and adds the zone's raw offset, so the stored millis carry that
        // offset. getRawOffset leaves out daylight saving.
        long day1 = java.sql.Timestamp.valueOf("2026-03-09 10:00:00").getTime() + java.util.TimeZone.getDefault().getRawOffset();
        // Rows are time and steps: 1000 and 500 an hour apart on one day, and 700 exactly a day
        // later. The history should therefore hold 1500 for the first day and 700 for the next.
        for (long[] r : new long[][]{{day1, 1000}, {day1 + 3_600_000L, 500}, {day1 + 86_400_000L, 700}}) {
            SmaSport s = new SmaSport();
            s.time = r[0];
            s.step = (int) r[1];
            watch.sports.add(s);
        }
        SmaHeartRate hr = new SmaHeartRate();
        hr.time = day1;
        hr.value = 72;
        watch.heartRates.add(hr);
        // two rides an hour apart, the first without the empty start record
        for (long[] r : new long[][]{{day1, 120, 30}, {day1 + 3_600_000L, 110, 25}}) {
            // Rows are time, rate and calories for each ride.
            SmaCycling c = new SmaCycling();
            c.time = r[0];
            c.date = "2026-03-09";
            c.rate = (int) r[1];
            c.cal = (int) r[2];
            watch.cyclings.add(c);
        }
        pair();
        // the poller ticks every 10 s on its own thread and reads the watch 1 s later: wait for the read, up to two ticks
        for (long end = System.currentTimeMillis() + 25_000; example.ctx.events("heart-rate").isEmpty() && System.currentTimeMillis() < end; ) {
            // Sleeps in real time for the poller thread, then idles the example so posted work and
            // events run; the loop gives up after 25 s.
            Thread.sleep(200);
            example.idle(Duration.ofMillis(200));
        }
        example.call(null, () -> m.getHistoryPedometer(7));
        ReadableArray days = ((ReadableMap) events("history-pedometer").get(0)).getArray("historypedometer");
        // Hourly records are summed per day, so two days give two entries.
        assertEquals(2, days.size());
        assertEquals(1500, days.getMap(0).getInt("pedometer"));
        assertEquals(700, days.getMap(1).getInt("pedometer"));
        assertEquals(72, ((ReadableMap) events("heart-rate").get(0)).getInt("heartrate"));
        example.call(null, m::getHistoryActivityV2);
        // Each of the two rides becomes its own workout in the history.
        assertEquals(2, ((ReadableMap) events("history-activity-v2").get(0)).getArray("historyactivity").size());
    }

    @Test
    public void settingsAreWrittenToTheWatchAndResolve() throws Exception {
        pair();
        HashMap<String, Object> alarm = new HashMap<>();
        // Numbers are doubles as the bridge sends them, while position and repeat are strings.
        alarm.put("hour", 6.0);
        alarm.put("minute", 45.0);
        alarm.put("enable", true);
        alarm.put("position", "1");
        alarm.put("repeat", "0111110");
        RecordingPromise alarms = new RecordingPromise();
        example.call(null, () -> m.setAlarm(JavaOnlyArray.from(List.of(alarm)), alarms));
        RecordingPromise sedentary = new RecordingPromise();
        example.call(null, () -> m.setSedentaryMode("60", "1100000", sedentary));
        // Both promises must resolve while the watch accepts writes.
        assertTrue(alarms.resolved && sedentary.resolved);
        assertEquals(1, watch.alarms.size());
        // The last write under key 42 carries the alarm as its third argument. Its text must show
        // the repeat value the module derived from the string.
        assertTrue(watch.lastWritten(42)[2].toString().contains("repeat=3"));
    }

    @Test
    public void aRefusedWriteReportsTheWatchDisconnectedAndRejects() throws Exception {
        pair();
        // With refuse set the scripted watch turns writes down; it is reset right after the call
        // so nothing later is affected.
        watch.refuse = true;
        RecordingPromise notifications = new RecordingPromise();
        example.call(null, () -> m.manageNotifications(JavaOnlyMap.of("CALLS", true), false, notifications));
        watch.refuse = false;
        // The promise is rejected with code -1, and a new connection state is emitted as the last
        // one.
        assertEquals("-1", notifications.code);
        List<Object> states = events("connect-state-changed");
        assertEquals(0, ((ReadableMap) states.get(states.size() - 1)).getInt("state"));
    }

    @Test
    public void firmwareGoesToTheWatchInUpdateModeThroughNordicDfu() throws Exception {
        pair();
        // The path is only handed on; the test checks that the update service starts, not that the
        // file exists.
        example.call(null, () -> m.updateFirmware("/data/fw.zip"));
        Intent dfu = shadowOf(example.app).getNextStartedService();
        // Started services come off a queue in start order, so earlier ones are skipped until the
        // DFU service appears or the queue is empty.
        while (dfu != null && !dfu.getComponent().getClassName().equals(SMADfuService.class.getName())) {
            dfu = shadowOf(example.app).getNextStartedService();
        }
        assertNotNull("the DFU service was started", dfu);
    }

    @Test
    public void theWatchButtonsReachTheApp() throws Exception {
        RecordingPromise again = new RecordingPromise();
        // initSMASDK runs a second time here, so listeners registered twice would show up as
        // duplicate events.
        example.call(null, () -> m.initSMASDK(again));
        pair();
        // The key press is expected to produce a take-a-picture event.
        watch.pressKey((byte) 1);
        watch.findPhone(true);
        assertTrue(!events("take-a-picture").isEmpty());
        assertEquals("1", ((ReadableMap) events("find-phone").get(0)).getString("status"));
        assertEquals("one event per press after a second init", 1, events("find-phone").size());
    }

    @Test
    public void callsTheWatchDoesNotKnowAreAnsweredNotImplemented() throws Exception {
        RecordingPromise userInfo = new RecordingPromise();
        // Called without pairing; rejection with -1 marks a job the SMA watch does not support.
        example.call(null, () -> m.setUserInfo(new JavaOnlyMap(), userInfo));
        assertEquals("-1", userInfo.code);
    }
}
