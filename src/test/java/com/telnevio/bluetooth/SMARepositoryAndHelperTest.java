/*
 * Checks two pieces of the SMA support code without the React host. A workout appended to
 * SMADataRepository must be readable by a new repository instance over the same context.
 * SMAHelper.isAlreadySentDataSMA must match a date against sent records by day or by hour, within
 * one category. Runs under the plain Robolectric runner rather than the shared host base class.
 */
package com.telnevio.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.telnevio.bluetooth.activitymanagerv2.SMAActivityModelV2;
import com.telnevio.bluetooth.repository.SMADataDeleted;
import com.telnevio.bluetooth.repository.SMADataRepository;
import com.telnevio.bluetooth.utils.SMAHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SMARepositoryAndHelperTest {

    @Test
    public void workoutsSurviveARestartOfTheRepository() {
        Context context = RuntimeEnvironment.getApplication();
        SMADataRepository repository = new SMADataRepository(context);
        SMAActivityModelV2 ride = new SMAActivityModelV2();
        // A fixed millisecond start time gives a stable key for the history map.
        Date start = new Date(1_700_000_000_000L);
        ride.startDate = start;
        ride.technosType = SMAActivityModelV2.ACTIVITY_TYPE_CYCLING;
        ride.steps = 1200;
        ride.calories = 85;
        ride.averageBpm = 131;
        Map<Date, SMAActivityModelV2> history = new HashMap<>();
        history.put(start, ride);
        // The history is keyed by start date. The main looper is then advanced one second so that
        // any save posted to it has run before the reload.
        repository.appendContensOfActivityV2(history);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        // A new instance shares no in-memory state with the first, so the values must come from
        // storage; only one workout exists, so the first entry is it.
        SMAActivityModelV2 reloaded = new SMADataRepository(context).getActivityV2History().values().iterator().next();
        assertEquals(SMAActivityModelV2.ACTIVITY_TYPE_CYCLING, reloaded.technosType);
        assertEquals(1200, reloaded.steps);
        assertEquals(85, reloaded.calories);
        assertEquals(131, reloaded.averageBpm);
    }

    @Test
    public void sentDataIsMatchedByDayOrHourWithinItsCategory() throws Exception {
        // Minute precision is enough, and every date is parsed in the same default zone, so day
        // and hour comparisons line up.
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        SMADataDeleted sentSteps = new SMADataDeleted();
        // Category is compared as given, and 5 is passed as the last argument in the matching
        // checks below.
        sentSteps.category = 5;
        sentSteps.date = f.parse("2026-03-10 08:15");
        List<SMADataDeleted> sent = Collections.singletonList(sentSteps);

        // by day (pedometer): any hour of that day is already sent
        assertTrue(SMAHelper.isAlreadySentDataSMA(f.parse("2026-03-10 21:00"), sent, 1, 5));
        assertFalse(SMAHelper.isAlreadySentDataSMA(f.parse("2026-03-11 08:15"), sent, 1, 5));
        // by hour: only the same hour
        assertTrue(SMAHelper.isAlreadySentDataSMA(f.parse("2026-03-10 08:59"), sent, 0, 5));
        // 09:00 starts the next hour, so it fails to match just one minute after 08:59 matched.
        assertFalse(SMAHelper.isAlreadySentDataSMA(f.parse("2026-03-10 09:00"), sent, 0, 5));
        // another category is not affected
        assertFalse(SMAHelper.isAlreadySentDataSMA(f.parse("2026-03-10 08:15"), sent, 1, 4));
    }
}
