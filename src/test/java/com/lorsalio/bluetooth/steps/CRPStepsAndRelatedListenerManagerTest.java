/*
 * Checks that CRPStepsAndRelatedListenerManager stores yesterday's half-hour steps, calories and
 * distances as hourly pedometer rows once all three category lists are set.
 * saveYesterdayPedometerData writes through PedometerHistoryRepository and reports
 * PEDOMETER_YESTERDAY through the callback given to the constructor, which here records it in a
 * list. Storage calls run on a separate thread through off. A second sync of the same day must
 * update rows rather than add them.
 */
package com.lorsalio.bluetooth.steps;

import static org.junit.Assert.assertEquals;

import com.crrepa.ble.conn.bean.CRPCaloriesCategoryInfo;
import com.crrepa.ble.conn.bean.CRPDistanceCategoryInfo;
import com.crrepa.ble.conn.bean.CRPStepsCategoryInfo;
import com.crrepa.ble.conn.type.CRPCategoryHistoryDay;
import com.lorsalio.bluetooth.CRPSyncDataFlags;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.models.entities.pedometer.PedometerHistoryData;
import com.reactlibrary.dataStorage.repositories.pedometer.PedometerHistoryRepository;
import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.helpers.DateHelpers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** CRP history sync, pedometer part: the watch's half-hour category lists become hourly rows. */
public class CRPStepsAndRelatedListenerManagerTest extends RnHostTest {
    private final List<CRPSyncDataFlags.Flag> reported = new ArrayList<>();
    /**
     * The completion callback appends each reported flag to the list above, so tests can check
     * both which flags were reported and how often.
     */
    private final CRPStepsAndRelatedListenerManager manager = new CRPStepsAndRelatedListenerManager(reported::add);

    @Before
    public void openDatabase() {
        // Opens the storage on the test Application before any repository call.
        DataStorage.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * Derives calories as steps / 20 and distances as steps × 7 / 10 for each half-hour with
     * integer division, sets all three yesterday category lists, then saves.
     */
    private void syncYesterday(Integer... steps) throws Exception {
        List<Integer> stepList = Arrays.asList(steps);
        List<Integer> calories = new ArrayList<>();
        List<Integer> distances = new ArrayList<>();
        for (int value : stepList) {
            calories.add(value / 20);
            distances.add(value * 7 / 10);
        }
        manager.setYesterdaySteps(new CRPStepsCategoryInfo(CRPCategoryHistoryDay.YESTERDAY, 30, stepList));
        manager.setYesterdayCalories(new CRPCaloriesCategoryInfo(CRPCategoryHistoryDay.YESTERDAY, 30, calories));
        manager.setYesterdayDistances(new CRPDistanceCategoryInfo(CRPCategoryHistoryDay.YESTERDAY, 30, distances));
        off(manager::saveYesterdayPedometerData);
    }

    /**
     * Reads back the rows stored for the day before today, on a separate thread like the save.
     */
    private static List<PedometerHistoryData> yesterdayRows() throws Exception {
        AtomicReference<List<PedometerHistoryData>> rows = new AtomicReference<>();
        off(() -> rows.set(PedometerHistoryRepository.getHistoryOfDay(DateHelpers.addDateDays(new Date(), -1))));
        return rows.get();
    }

    /**
     * Runs work on a new thread and joins it; any throwable, assertion failures included, is
     * rethrown on the test thread as an AssertionError so the test fails with it.
     */
    private static void off(Runnable work) throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                error.set(t);
            }
        });
        thread.start();
        thread.join();
        if (error.get() != null) throw new AssertionError(error.get());
    }

    @Test
    public void halfHoursAreStoredByHourAndAResyncUpdatesTheHour() throws Exception {
        // Six half-hours make three hours: 100 + 50 = 150, 0 + 0 = 0 and 30 + 0 = 30; the empty
        // hour gives no row, hence two rows.
        syncYesterday(100, 50, 0, 0, 30, 0);

        List<PedometerHistoryData> rows = yesterdayRows();
        assertEquals(2, rows.size());
        String midnight = DateHelpers.formatDateISO(DateHelpers.getStartOfDay(DateHelpers.addDateDays(new Date(), -1)));
        PedometerHistoryData first = rows.stream().filter(r -> r.date.equals(midnight)).findFirst().orElseThrow();
        assertEquals(150, first.pedometer);
        // Calories are 100 / 20 = 5 and 50 / 20 = 2 (2.5 truncated); distances are 70 and 35.
        assertEquals(5 + 2, first.calories);
        assertEquals(70 + 35, first.distance);
        // One save reports the pedometer flag exactly once.
        assertEquals(List.of(CRPSyncDataFlags.Flag.PEDOMETER_YESTERDAY), reported);

        // Only the first hour changes, to 160 steps; the row count stays at two, so that hour's
        // row is updated, not duplicated.
        syncYesterday(100, 60, 0, 0, 30, 0);

        rows = yesterdayRows();
        assertEquals(2, rows.size());
        assertEquals(160, rows.stream().filter(r -> r.date.equals(midnight)).findFirst().orElseThrow().pedometer);
    }

    @Test
    public void nothingIsStoredUntilAllThreeCategoriesArrived() throws Exception {
        // Steps alone, without calories or distances: the save must store nothing and report
        // nothing.
        manager.setYesterdaySteps(new CRPStepsCategoryInfo(CRPCategoryHistoryDay.YESTERDAY, 30, List.of(100, 50)));
        off(manager::saveYesterdayPedometerData);

        assertEquals(0, yesterdayRows().size());
        assertEquals(0, reported.size());
    }
}
