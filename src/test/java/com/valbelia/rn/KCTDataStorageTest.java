/*
 * Checks that KCTDataStorage keeps a band workout that was added twice as one history row. It also
 * checks that the row's zero average heart rate is filled from
 * KCTActivityManager.lastAvgHeartRate. The registered callback asks for the activity history after
 * each finished insert, and each history map is put on a blocking queue that the test polls.
 */
package com.valbelia.rn;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.reactlibrary.example.RnHostTest;
import com.valbelia.bluetooth.KCTActivityManager;
import com.valbelia.bluetooth.datastorage.KCTDataService;
import com.valbelia.bluetooth.datastorage.KCTDataStorage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class KCTDataStorageTest extends RnHostTest {

    /**
     * Builds one band workout as the storage takes it. Passing 0 for avgHeart gives a workout with
     * no heart rate of its own.
     */
    private static HashMap<String, Object> workout(int avgHeart) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("type", 1);
        m.put("sportCalorie", 120);
        m.put("sportDistance", 2300);
        m.put("sportTime", 1500);
        m.put("sportStep", 3100);
        m.put("avgHeart", avgHeart);
        m.put("day", 5);
        m.put("month", 3);
        m.put("year", 2026);
        m.put("hour", 18);
        m.put("minute", 2);
        m.put("second", 0);
        return m;
    }

    @Test
    public void aBandWorkoutIsStoredOnceAndTakesTheLastHeartRateWhenItHasNone() throws Exception {
        LinkedBlockingQueue<WritableMap> histories = new LinkedBlockingQueue<>();
        KCTDataStorage.init(RuntimeEnvironment.getApplication());
        // Chains the callbacks: a finished insert calls getActivityData, which answers through
        // onGetHistoryActivity, so every insert leaves one history map on the queue.
        KCTDataStorage.registerCallbacks(new KCTDataService() {
            @Override
            public void onFinishedInsert() {
                KCTDataStorage.getActivityData();
            }

            @Override
            public void onGetHistoryActivity(WritableMap writableMap) {
                histories.add(writableMap);
            }
        });
        // Set before the workouts are added, so that their zero avgHeart can take 97.
        KCTActivityManager.lastAvgHeartRate = 97;

        KCTDataStorage.addActivityData(workout(0));
        KCTDataStorage.addActivityData(workout(0));

        ReadableArray rows = null;
        // Up to 50 rounds of 100 ms. Each round adds an empty string and waits up to 5 s for the
        // history map that follows, stopping once the history has a row.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            KCTDataStorage.addActivityData("");
            WritableMap history = histories.poll(5, TimeUnit.SECONDS);
            rows = history.getArray("historyactivity");
            if (rows.size() > 0) break;
        }
        // One more read after a pause, so a second row from the duplicate workout would be counted
        // if it landed late.
        Thread.sleep(300);
        KCTDataStorage.addActivityData("");
        rows = histories.poll(5, TimeUnit.SECONDS).getArray("historyactivity");
        assertEquals(1, rows.size());
        ReadableMap row = rows.getMap(0);
        assertEquals(97, row.getInt("heartrate"));
        assertEquals(3100, row.getInt("pedometer"));
        // The date is day/month/year and time from the map: 5, 3, 2026 and 18:02:00.
        assertEquals("05/03/2026 18:02:00", row.getString("date"));
    }
}
