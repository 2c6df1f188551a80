package com.vallelia.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.protocol.model.SportPlan;
import com.vallelia.bluetooth.activitymanagerv2.sportsplan.IDORunningPlanManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A running plan sent to a bound IDO watch, queried back and ended, each settled by the watch's answer. */
public class IDORunningPlanTest extends RnHostTest {

    /**
     * The watch must be in nearbyDevices for connect to find it. Idling after connect and after
     * bind lets each step's queued main-looper work finish before the next one.
     */
    @Before
    public void boundWatch() {
        BLEDevice watch = new BLEDevice();
        watch.mDeviceAddress = "C4:7F:0E:12:34:56";
        watch.mDeviceName = "Mormaii fitSport";
        BLEManager.nearbyDevices.add(watch);
        BLEManager.connect(watch);
        idle();
        BLEManager.bind();
        idle();
    }

    /**
     * BLEManager's state is static, so it is undone after each test, including watchAccepts, which
     * the refusal test clears.
     */
    @After
    public void leaveWatch() {
        BLEManager.forceUnbind();
        BLEManager.disConnect();
        BLEManager.nearbyDevices.clear();
        BLEManager.watchAccepts = true;
        idle();
    }

    @Test
    public void planIsSentQueriedAndEnded() {
        IDORunningPlanManager manager = new IDORunningPlanManager();

        RecordingPromise sent = new RecordingPromise();
        manager.syncRunningPlanWithDevice(plan(), sent);
        idle();
        assertTrue(sent.message, sent.resolved);
        // The plan as the watch took it: year 2024 and hour 7 from plannedStartDate, one day, and
        // the action's 600 s and high heart rate of 150.
        SportPlan held = BLEManager.watchSportPlan;
        assertEquals(2024, held.year);
        assertEquals(7, held.hour);
        assertEquals(1, held.day_num);
        assertEquals(600, held.items.get(0).item.get(0).time);
        assertEquals(150, held.items.get(0).item.get(0).height_heart);

        RecordingPromise query = new RecordingPromise();
        manager.getCurrentRunningPlan(query);
        idle();
        // Only the prefix is compared, leaving open how the offset is written back.
        assertTrue(((ReadableMap) query.value).getString("plannedStartDate").startsWith("2024-05-02T07:30:00"));

        RecordingPromise ended = new RecordingPromise();
        manager.finishRunningPlanByDate("2024-05-02T07:30:00-03:00", ended);
        idle();
        assertTrue(ended.resolved);
        // Ending the plan by its start date leaves the watch with no plan.
        assertNull(BLEManager.watchSportPlan);
    }

    @Test
    public void planTheWatchRefusesIsRejected() {
        // The watch refuses what it is sent, so the promise must be rejected, not resolved.
        BLEManager.watchAccepts = false;
        RecordingPromise sent = new RecordingPromise();
        new IDORunningPlanManager().syncRunningPlanWithDevice(plan(), sent);
        idle();
        assertTrue(sent.rejected);
    }

    /**
     * One day with one action of 600 s between heart rates 100 and 150, starting 2024-05-02 07:30
     * at offset -03:00.
     */
    private static JavaOnlyMap plan() {
        JavaOnlyMap action = new JavaOnlyMap();
        action.putInt("actionType", 1);
        action.putInt("timeInSeconds", 600);
        action.putInt("lowHeart", 100);
        action.putInt("highHeart", 150);
        JavaOnlyArray actions = new JavaOnlyArray();
        actions.pushMap(action);
        JavaOnlyMap day = new JavaOnlyMap();
        day.putInt("trainingType", 2);
        day.putInt("actionNumCount", 1);
        day.putArray("actionContent", actions);
        JavaOnlyArray days = new JavaOnlyArray();
        days.pushMap(day);
        JavaOnlyMap plan = new JavaOnlyMap();
        plan.putString("plannedStartDate", "2024-05-02T07:30:00-03:00");
        plan.putInt("planType", 1);
        plan.putArray("dayPlanContent", days);
        return plan;
    }

    /**
     * Runs every task queued on the main looper. Watch answers and promise settling are delivered
     * there.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
