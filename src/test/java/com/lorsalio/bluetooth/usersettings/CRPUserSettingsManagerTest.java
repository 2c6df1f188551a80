/*
 * Checks CRPUserSettingsManager settings whose promise settles on the watch's answer rather than
 * at once, plus one that resolves directly. Setup connects to a device from CRPBleClient, and
 * teardown resets the connection class's static accept flag, world clocks and timed-stress state.
 * Tests that depend on an answer poll the promise with waitForAnswer, because the answer arrives
 * on another thread.
 */
package com.lorsalio.bluetooth.usersettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.listener.CRPStressListener;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** CRP settings whose promise waits for the watch's answer (CRPQueueManager). */
public class CRPUserSettingsManagerTest extends RnHostTest {
    private CRPBleConnection connection;
    private final CRPUserSettingsManager settings = new CRPUserSettingsManager();

    @Before
    public void connect() {
        // Each test gets a fresh connection to the same address; what was sent is checked through
        // CRPBleConnection's static fields.
        connection = CRPBleClient.create(RuntimeEnvironment.getApplication()).getBleDevice("AA:BB:CC:DD:EE:01").connect();
    }

    @After
    public void reset() {
        // The refusal set by the stress test would otherwise reject every command in the next
        // test.
        CRPBleConnection.acceptsCommands = true;
        CRPBleConnection.worldClocks.clear();
        CRPBleConnection.timingStress = false;
    }

    /** The watch answers on the SDK's Bluetooth thread; CRPQueueManager itself rejects a promise after 5 s. */
    private static void waitForAnswer(RecordingPromise promise) throws InterruptedException {
        // 350 × 20 ms = 7 s, longer than the 5 s after which the queue rejects, so an unanswered
        // promise still ends rejected before the loop gives up.
        for (int i = 0; i < 350 && !promise.resolved && !promise.rejected; i++) Thread.sleep(20);
    }

    private static JavaOnlyMap clock(String name, int utcOffsetMinutes) {
        // Latitude and longitude are fixed; only the name and the UTC offset differ between
        // clocks.
        return JavaOnlyMap.of("name", name, "utcOffsetMinutes", utcOffsetMinutes, "latitude", 10, "longitude", 20);
    }

    @Test
    public void worldClocksAreCutToTheWatchMaximumAndResolve() throws InterruptedException {
        // With a maximum of 2, only the first two of three clocks are kept, and Lima at -300
        // minutes is dropped.
        CRPBleConnection.worldClockMaxCount = 2;
        RecordingPromise promise = new RecordingPromise();

        settings.setWorldClock(JavaOnlyArray.of(clock("Lisboa", 0), clock("Tokyo", 540), clock("Lima", -300)), connection, promise);
        waitForAnswer(promise);

        assertTrue(promise.resolved);
        assertEquals(2, CRPBleConnection.worldClocks.size());
        assertEquals("Tokyo", CRPBleConnection.worldClocks.get(1).getCity());
        // Ids count from 1 in list order, so Tokyo, second in the list, gets id 2.
        assertEquals(2, CRPBleConnection.worldClocks.get(1).getId());
    }

    @Test
    public void aFemaleUserIsSentAsFemale() {
        RecordingPromise promise = new RecordingPromise();

        settings.setUserInfo(JavaOnlyMap.of("weight", 60, "height", 165, "year", 1990, "month", 5, "day", 10,
                "gender", "female"), connection, RuntimeEnvironment.getApplication(), promise);

        // No wait here: the user info promise resolves during the call.
        assertTrue(promise.resolved);
        // The female gender goes out as 1 on this watch family.
        assertEquals(1, CRPBleConnection.userInfo.getGender());
    }

    @Test
    public void automaticStressResolvesOnlyWhenTheWatchReportsTheRequestedState() throws InterruptedException {
        // The listener is set before the command, since the promise settles only when
        // onTimingStressStateChange forwards the watch's reported state to the settings manager.
        connection.setStressListener(new StressStateToSettings());

        RecordingPromise accepted = new RecordingPromise();
        settings.setStressAutomaticCheck(connection, JavaOnlyMap.of("enabled", true), accepted);
        waitForAnswer(accepted);
        assertTrue(accepted.resolved);

        // With commands refused, the request to turn stress checks off ends rejected with code
        // "-1".
        CRPBleConnection.acceptsCommands = false;
        RecordingPromise refused = new RecordingPromise();
        settings.setStressAutomaticCheck(connection, JavaOnlyMap.of("enabled", false), refused);
        waitForAnswer(refused);
        assertTrue(refused.rejected);
        assertEquals("-1", refused.code);
    }

    /** What CRPService's stress listener does with the state the watch reports. */
    private class StressStateToSettings implements CRPStressListener {
        /**
         * Forwards the reported timed-stress state; the other callbacks do nothing in these tests.
         */
        @Override public void onTimingStressStateChange(boolean state) { settings.onResponseOfSetStressAutomaticCheck(state); }
        @Override public void onSupportStress(boolean support) { }
        @Override public void onStressChange(int stress) { }
        @Override public void onHistoryStressChange(List<com.crrepa.ble.conn.bean.CRPHistoryStressInfo> list) { }
        @Override public void onTimingStressChange(com.crrepa.ble.conn.bean.CRPTimingStressInfo info) { }
    }
}
