/*
 * Checks the history jobs against the real database: readings synced from a connected watch are
 * stored, sent to JavaScript and marked consumed, old rows are removed once a day, and deleted
 * dates stop showing. Before each test the last-cleaning preference is set to now, so no clean-up
 * runs unless a test moves that date back, and DataStorage is opened on the example app. Readings
 * are set in static collections on CRPBleConnection before connecting and emptied after each test.
 * Database work goes through off, which runs it on another thread, and results are read from the
 * last event of each kind in example.ctx.
 */
package com.reactlibrary.dataStorage;

import static com.reactlibrary.dataStorage.TechnosAppDatabaseTest.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.preference.PreferenceManager;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.crrepa.ble.conn.type.CRPCategoryHistoryDay;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.crrepa.ble.scan.bean.CRPScanDevice;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.dataStorage.models.entities.heartRate.HeartRateHistory;
import com.reactlibrary.dataStorage.models.entities.oxygenation.OxygenationHistory;
import com.reactlibrary.dataStorage.models.entities.pedometer.PedometerHistoryData;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem;
import com.reactlibrary.dataStorage.repositories.heartRate.HeartRateHistoryRepository;
import com.reactlibrary.dataStorage.repositories.oxygenation.OxygenationHistoryRepository;
import com.reactlibrary.dataStorage.repositories.pedometer.PedometerHistoryRepository;
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryItemRepository;
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryRepository;
import com.reactlibrary.example.Example;
import com.reactlibrary.example.HostReactContext;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.helpers.DateHelpers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The history jobs of the library's database through the example, a CRP watch (the com.crrepa stand-in) connected. */
public class HistoryJobsTest extends RnHostTest {
    private static final String WATCH = "C2:0A:11:22:33:46";
    /**
     * Preference key holding the time in milliseconds of the last clean-up; the tests write it to
     * decide whether a clean-up is due.
     */
    private static final String CLEANED = "TechnosDataStorage-dateLastDatabaseCleaning";
    private Example example;
    private RNTechnosWareCoreModule m;

    @Before
    public void startTheApp() {
        example = new Example(new PrintStream(OutputStream.nullOutputStream()));
        // Written before the example starts, so every later reader already sees today's date.
        cleanedOn(new Date());
        example.start();
        m = example.module;
        // Opens the database that the repository calls below use.
        DataStorage.getInstance().init(example.app);
    }

    /** The watch stand-in keeps its readings in static fields: the next test meets a watch without these. */
    @After
    public void forgetTheWatchsReadings() {
        CRPBleConnection.steps.clear();
        CRPBleConnection.distances.clear();
        CRPBleConnection.calories.clear();
        CRPBleConnection.heartRates.clear();
        CRPBleConnection.bloodOxygen.clear();
    }

    private void cleanedOn(Date day) {
        // commit writes synchronously, so the date is stored before the next step reads it.
        PreferenceManager.getDefaultSharedPreferences(example.app).edit().putLong(CLEANED, day.getTime()).commit();
    }

    private void connectACrpWatch() throws Exception {
        BluetoothDevice watch = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WATCH);
        // The watch's name is set on the shadow device so the scan result carries it.
        shadowOf(watch).setName("Mormaii Force");
        CRPBleClient.watchesInRange.clear();
        // This becomes the only watch in range, seen at RSSI −58.
        CRPBleClient.watchesInRange.add(new CRPScanDevice(watch, -58));
        RecordingPromise init = new RecordingPromise();
        example.call(null, () -> m.initCRPSDK(init));
        example.call(null, () -> m.pairDevice(WATCH, "Mormaii Force"));
        // Four seconds let the connection finish; the init promise is checked only after that
        // wait.
        example.settle(Duration.ofSeconds(4));
        assertTrue(init.resolved);
    }

    private ReadableArray last(String event, String key) {
        List<HostReactContext.Event> found = example.ctx.events(event);
        assertFalse(event + " sent", found.isEmpty());
        // Takes the newest event of that kind, after asserting at least one was sent, and returns
        // the array under key.
        return ((ReadableMap) found.get(found.size() - 1).data).getArray(key);
    }

    private static HeartRateHistory heartRate(Date date, int value, Date consumed) {
        HeartRateHistory item = new HeartRateHistory();
        item.date = DateHelpers.formatDateISO(date);
        item.value = value;
        // A null consumption date leaves the row marked as not yet sent.
        item.consumptionDate = consumed == null ? null : DateHelpers.formatDateISO(consumed);
        return item;
    }

    @Test
    public void aHistorySyncWritesRowsThatEachHistoryCallSendsAndMarksConsumed() throws Exception {
        // A day holds 48 half-hour slots, all 0 except slot 16, the half hour from 16 × 30 = 480
        // minutes, 08:00, holding 1200 steps.
        List<Integer> halfHours = new ArrayList<>(Collections.nCopies(48, 0));
        halfHours.set(16, 1200);
        CRPBleConnection.steps.put(CRPCategoryHistoryDay.YESTERDAY, halfHours);
        // Removing today leaves yesterday as the only step history.
        CRPBleConnection.steps.remove(CRPCategoryHistoryDay.TODAY);
        CRPBleConnection.distances.put(CRPCategoryHistoryDay.YESTERDAY, Collections.nCopies(48, 10));
        CRPBleConnection.calories.put(CRPCategoryHistoryDay.YESTERDAY, Collections.nCopies(48, 2));
        // The zero among these readings sits between real values; 81 is the value looked for in
        // the heart-rate event.
        CRPBleConnection.heartRates.put(CRPHistoryDay.YESTERDAY, List.of(64, 70, 0, 81));
        CRPBleConnection.bloodOxygen.clear();
        // One oxygen reading of 97, three hours old.
        CRPBleConnection.bloodOxygen.add(new CRPHistoryBloodOxygenInfo(DateHelpers.addDateHours(new Date(), -3), 97));
        connectACrpWatch();

        example.call(null, m::syncDataHistory);
        // the sync ends when every part has answered, at the latest by its own 20 s fallback (each settle sleeps 0.7 s)
        for (int i = 0; i < 40 && example.ctx.events("sync-finished").isEmpty(); i++) example.settle(Duration.ofSeconds(1));
        // Exactly one sync-finished event: the sync reports its end once.
        assertEquals(1, example.ctx.events("sync-finished").size());

        // Each history call asks for seven days and answers with an event.
        example.call(null, () -> m.getHistoryPedometer(7));
        example.call(null, () -> m.getHistoryHeartRate(7));
        example.call(null, () -> m.getHistorySpO2(7));
        assertTrue(last("history-pedometer", "historypedometer").toString().contains("1200"));
        assertTrue(last("history-heart-rate", "historyheartrate").toString().contains("81"));
        assertTrue(last("history-spo2", "historyspo2").toString().contains("97"));

        List<PedometerHistoryData> steps = off(PedometerHistoryRepository::getHistoryLastMonth);
        List<HeartRateHistory> heartRates = off(HeartRateHistoryRepository::getHistory);
        List<OxygenationHistory> oxygen = off(OxygenationHistoryRepository::getHistory);
        assertFalse(steps.isEmpty() || heartRates.isEmpty() || oxygen.isEmpty());
        // Every stored row has a consumption date once its history has been sent.
        for (PedometerHistoryData row : steps) assertNotNull(row.consumptionDate);
        for (HeartRateHistory row : heartRates) assertNotNull(row.consumptionDate);
        for (OxygenationHistory row : oxygen) assertNotNull(row.consumptionDate);
    }

    @Test
    public void rowsPastTheirAgeAreCleanedOnceADayWhenTheWatchFamilyStarts() throws Exception {
        Date now = new Date();
        // Three rows: one 20 days old never sent, one 3 days old consumed 10 days ago, and one an
        // hour old; only the last may survive.
        off(() -> {
            HeartRateHistoryRepository.insert(
                    heartRate(DateHelpers.addDateDays(now, -20), 60, null),
                    heartRate(DateHelpers.addDateDays(now, -3), 70, DateHelpers.addDateDays(now, -10)),
                    heartRate(DateHelpers.addDateHours(now, -1), 80, null));
            return null;
        });
        // A last clean-up two days ago makes a clean-up due when the watch is connected.
        cleanedOn(DateHelpers.addDateDays(now, -2));
        connectACrpWatch();

        List<HeartRateHistory> left = null;
        // The clean-up runs in the background, so the count is polled up to 300 times at 100 ms,
        // 30 s in all.
        for (int i = 0; i < 300; i++) {
            left = off(HeartRateHistoryRepository::getHistory);
            if (left.size() == 1) break;
            Thread.sleep(100);
        }
        assertEquals(1, left.size());
        assertEquals(80, left.get(0).value);

        // Cleaned today: the next start leaves even an old row alone
        off(() -> {
            // A 30-day-old row added after the clean-up has already run today.
            HeartRateHistoryRepository.insert(heartRate(DateHelpers.addDateDays(now, -30), 50, null));
            return null;
        });
        RecordingPromise again = new RecordingPromise();
        example.call(null, () -> m.initCRPSDK(again));
        // The 300 ms pause gives any clean-up a chance to run; the count of 2 shows none did.
        Thread.sleep(300);
        assertEquals(2, off(HeartRateHistoryRepository::getHistory).size());
    }

    @Test
    public void deletedSavedDataHidesTheReadingsAndNightsOfTheGivenDates() throws Exception {
        connectACrpWatch();
        Date now = new Date();
        String day = DateHelpers.formatDateOnlyISO(now);
        // Stored as formatted here and sent below with ".000Z" appended, so the deleted date is
        // the exact stored date.
        String erasedDate = DateHelpers.formatDateISO(DateHelpers.addDateHours(now, -1));
        off(() -> {
            // The second row's date is the string parsed back, so its stored text matches
            // erasedDate.
            HeartRateHistoryRepository.insert(heartRate(DateHelpers.addDateHours(now, -2), 61, null), heartRate(DateHelpers.parseISODate(erasedDate), 62, null));
            SleepHistory night = new SleepHistory();
            night.sleepDate = day + "T00:00:00";
            // The inserted id links the sleep item to this night.
            long id = SleepHistoryRepository.insert(night);
            SleepHistoryItem item = new SleepHistoryItem();
            item.idSleepHistory = id;
            item.startDate = day + "T01:00:00";
            item.endDate = day + "T02:00:00";
            SleepHistoryItemRepository.insert(item);
            return null;
        });

        // One valid date and one unreadable string with type 4, then a date on the same day with
        // type 0. Afterwards the 62 reading is gone, the 61 reading stays, and the night no longer
        // appears with its items.
        example.call(null, () -> m.deletedSavedData(JavaOnlyArray.of(erasedDate + ".000Z", "not a date"), 4));
        example.call(null, () -> m.deletedSavedData(JavaOnlyArray.of(day + "T08:00:00.000Z"), 0));

        List<HeartRateHistory> heartRates = off(HeartRateHistoryRepository::getHistory);
        assertEquals(1, heartRates.size());
        assertEquals(61, heartRates.get(0).value);
        assertTrue(off(SleepHistoryRepository::getSleepHistoryWithItems).isEmpty());
        // The night's row itself can still be fetched by date.
        assertNotNull(off(() -> SleepHistoryRepository.getBySleepDate(day + "T00:00:00")));
    }
}
