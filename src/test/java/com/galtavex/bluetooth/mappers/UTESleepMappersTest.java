/*
 * Checks the UTE sleep mapping in two steps. convertUteSleepToTechnos turns the watch's typed
 * SleepData stretches into one SleepHistoryWithItems per night. updateWithExistingItems then
 * compares those nights with stored SleepHistory rows and splits them into inserts and updates.
 * The first test feeds one night's stretches and checks the minutes per type, the total and the
 * items kept; the second feeds two nights against two stored rows, one equal to its synced night
 * and one different.
 */
package com.galtavex.bluetooth.mappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtavex.bluetooth.mappers.intermediateClasses.ItemsInsertUpdate;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryWithItems;
import com.yc.nadalsdk.bean.SleepData;

import org.junit.Test;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

/** UTE sleep sync: the watch's stretches become one night each, merged with the stored nights. */
public class UTESleepMappersTest {
    /**
     * Epoch seconds, as passed to SleepData, of a wall-clock time on the given day, read in the
     * JVM's default zone so the hours in the test match local hours.
     */
    private static int at(int day, int hour, int minute) {
        return (int) LocalDateTime.of(2026, 3, day, hour, minute).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    @Test
    public void stretchesFromNinePmBelongToTheNextNightWithTheirTypesAndTotals() {
        List<SleepData> watch = List.of(
                new SleepData(at(9, 22, 0), at(9, 23, 0), 2),   // light
                new SleepData(at(9, 23, 0), at(10, 1, 0), 1),   // deep on the watch
                new SleepData(at(10, 1, 0), at(10, 1, 20), 3),  // awake on the watch
                new SleepData(at(10, 1, 20), at(10, 2, 0), 4),  // REM
                new SleepData(at(10, 3, 0), at(10, 4, 0), 9));  // not a sleep stretch

        List<SleepHistoryWithItems> nights = UTESleepMappers.convertUteSleepToTechnos(watch);

        // The four sleep stretches run from day 9 at 22:00 to day 10 at 02:00 and all land in one
        // night, dated by day 10 rather than the evening they start in.
        assertEquals(1, nights.size());
        SleepHistory night = nights.get(0).sleepHistory;
        assertEquals("2026-03-10", night.sleepDate);
        assertEquals(60, night.lightSleepMinutes);
        assertEquals(120, night.deepSleepMinutes);
        assertEquals(20, night.awakeSleepMinutes);
        assertEquals(40, night.remSleepMinutes);
        // Light 60 + deep 120 + REM 40 = 220: the 20 awake minutes are kept in awakeSleepMinutes
        // but left out of the total.
        assertEquals(220, night.totalSleepMinutes);
        // Four items, one per typed sleep stretch; the type-9 stretch from 03:00 to 04:00 adds
        // neither an item nor minutes.
        assertEquals(4, nights.get(0).items.size());
    }

    @Test
    public void anUnchangedStoredNightIsSkippedAndAChangedOneUpdatedInPlace() {
        // Deep from 23:00 to 01:00 crosses into day 12, and light from 23:00 to 00:00 crosses into
        // day 13, giving a day-12 night of deep 120 and a day-13 night of light 60.
        List<SleepHistoryWithItems> synced = UTESleepMappers.convertUteSleepToTechnos(List.of(
                new SleepData(at(11, 23, 0), at(12, 1, 0), 1),
                new SleepData(at(12, 23, 0), at(13, 0, 0), 2)));
        SleepHistory sameNight = new SleepHistory();
        sameNight.id = 7;
        sameNight.sleepDate = "2026-03-12";
        sameNight.deepSleepMinutes = 120;
        sameNight.totalSleepMinutes = 120;
        SleepHistory changedNight = new SleepHistory();
        changedNight.id = 8;
        changedNight.sleepDate = "2026-03-13";
        changedNight.lightSleepMinutes = 10;
        changedNight.totalSleepMinutes = 10;

        // Each synced night meets the stored row of the same sleepDate: day 12 carries the same
        // 120 deep minutes and is dropped, while day 13 differs (10 against 60 light) and is
        // returned for update.
        ItemsInsertUpdate<SleepHistoryWithItems> merge = UTESleepMappers.updateWithExistingItems(synced, List.of(sameNight, changedNight));

        assertTrue(merge.itemsToInsert.isEmpty());
        assertEquals(1, merge.itemsToUpdate.size());
        // The update keeps the stored id 8 and takes the synced minutes, so the existing row is
        // overwritten rather than a new one inserted.
        assertEquals(8, merge.itemsToUpdate.get(0).sleepHistory.id);
        assertEquals(60, merge.itemsToUpdate.get(0).sleepHistory.lightSleepMinutes);
    }
}
