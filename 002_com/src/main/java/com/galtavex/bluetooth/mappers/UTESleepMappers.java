/*
 * Turns sleep segments read from a UTE watch into one SleepHistory per night, each with its
 * SleepHistoryItem segments, and merges them with stored nights. Segments are grouped by the night
 * they belong to and converted to items. The items are then summed into per-type minute totals.
 * updateWithExistingItems compares these totals with database rows keyed by sleepDate. After the
 * insert, updateSleepIdsOfItems copies the generated ids into each night's items, relying on the
 * insert ids arriving in the same order as the nights.
 */
package com.galtavex.bluetooth.mappers;

import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryWithItems;
import com.reactlibrary.helpers.DateHelpers;
import com.galtavex.bluetooth.mappers.intermediateClasses.ItemsInsertUpdate;
import com.yc.nadalsdk.bean.SleepData;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class UTESleepMappers {
    public static List<SleepHistoryWithItems> convertUteSleepToTechnos(List<SleepData> sdkItems) {
        // Segments with a sleep type above 5 are dropped. The rest are grouped under an ISO date
        // key worked out in the system time zone.
        var sleepItemsByDate = sdkItems
                .stream()
                .filter(sleepData -> sleepData.getSleepType() <= 5)
                .collect(Collectors.groupingBy(
                        sleepData -> {
                            var sleepDate = Instant.ofEpochSecond(sleepData.getStartTime()).atZone(ZoneId.systemDefault()).toLocalDateTime();
                            // A segment starting at 21:00 or later counts toward the next day, so
                            // 22:30 on one day falls under the following date, while 20:59 stays
                            // on its own day.
                            if (sleepDate.getHour() > 20) {
                                sleepDate = sleepDate.plusDays(1);
                            }
                            return DateHelpers.formatDateOnlyISO(sleepDate);
                        }));

        List<SleepHistoryWithItems> sleeps = new ArrayList<>();
        // groupingBy returns a HashMap, so the nights come out in no set date order.
        for (var entry : sleepItemsByDate.entrySet()) {
            var date = entry.getKey();
            var sdkItemsOfDay = entry.getValue();

            List<SleepHistoryItem> itemsOfDay = new ArrayList<>();
            for (var sdkItem : sdkItemsOfDay) {
                itemsOfDay.add(convertUteSleepItemToTechnos(sdkItem));
            }

            var sleepWithItems = new SleepHistoryWithItems();
            sleepWithItems.sleepHistory = getTechnosSleepDatafromItems(itemsOfDay, date);
            sleepWithItems.items = itemsOfDay;

            sleeps.add(sleepWithItems);
        }

        return sleeps;
    }

    /**
     * A night with no stored row is returned for insert. A stored night whose five minute totals
     * all match the SDK night is skipped. Any other stored night gets the new totals and is paired
     * with the SDK items for update, so it keeps its own id and other fields.
     */
    public static ItemsInsertUpdate<SleepHistoryWithItems> updateWithExistingItems(List<SleepHistoryWithItems> sdkItems, List<SleepHistory> dbItems) {
        // Get all dbItems into a map, using the sleepDate as the key
        var existingMap = dbItems.stream().collect(Collectors.toMap(dbItem -> dbItem.sleepDate, dbItem -> dbItem));
        var sleepsToInsert = new ArrayList<SleepHistoryWithItems>();
        var sleepsToUpdate = new ArrayList<SleepHistoryWithItems>();

        for (var sdkItem : sdkItems) {
            // Collectors.toMap above throws IllegalStateException if two stored rows share a
            // sleepDate.
            var dbItem = existingMap.get(sdkItem.sleepHistory.sleepDate);
            if (dbItem == null) {
                sleepsToInsert.add(sdkItem);
            } else {
                if (sdkItem.sleepHistory.totalSleepMinutes == dbItem.totalSleepMinutes
                        && sdkItem.sleepHistory.lightSleepMinutes == dbItem.lightSleepMinutes
                        && sdkItem.sleepHistory.deepSleepMinutes == dbItem.deepSleepMinutes
                        && sdkItem.sleepHistory.remSleepMinutes == dbItem.remSleepMinutes
                        && sdkItem.sleepHistory.awakeSleepMinutes == dbItem.awakeSleepMinutes) {
                    continue;
                }

                dbItem.totalSleepMinutes = sdkItem.sleepHistory.totalSleepMinutes;
                dbItem.lightSleepMinutes = sdkItem.sleepHistory.lightSleepMinutes;
                dbItem.deepSleepMinutes = sdkItem.sleepHistory.deepSleepMinutes;
                dbItem.remSleepMinutes = sdkItem.sleepHistory.remSleepMinutes;
                dbItem.awakeSleepMinutes = sdkItem.sleepHistory.awakeSleepMinutes;

                // The update pairs the stored row, which carries its database identity, with the
                // SDK items, which have no sleep id yet.
                var sleepToUpdate = new SleepHistoryWithItems();
                sleepToUpdate.sleepHistory = dbItem;
                sleepToUpdate.items = sdkItem.items;
                sleepsToUpdate.add(sleepToUpdate);
            }
        }

        return new ItemsInsertUpdate<>(sleepsToInsert, sleepsToUpdate);
    }

    /**
     * Pairs nights and ids by position: the id at index i goes to every item of night i. If one
     * list is longer, its extra entries are ignored.
     */
    public static void updateSleepIdsOfItems(List<SleepHistoryWithItems> sleepsWithItems, List<Long> affectedSleepsIds) {
        var upTo = Math.min(sleepsWithItems.size(), affectedSleepsIds.size());
        for (int i = 0; i < upTo; i++) {
            var sleepWithItems = sleepsWithItems.get(i);
            var insertedSleepId = affectedSleepsIds.get(i).longValue();

            for (var sleepItem : sleepWithItems.items) {
                sleepItem.idSleepHistory = insertedSleepId;
            }
        }
    }

    private static SleepHistoryItem convertUteSleepItemToTechnos(SleepData uteSleepItem) {
        var technosItem = new SleepHistoryItem();
        technosItem.sleepMinutes = uteSleepItem.getSleepTime();
        // The epoch seconds are shown in the system zone as "yyyy-MM-dd HH:mm", so seconds are
        // dropped.
        technosItem.startDate = Instant.ofEpochSecond(uteSleepItem.getStartTime())
                .atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));

        technosItem.endDate = Instant.ofEpochSecond(uteSleepItem.getEndTime())
                .atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));

        technosItem.sleepType = getTechnosSleepTypeFromUte(uteSleepItem.getSleepType());
        return technosItem;
    }

    /**
     * Builds a summary with every score and total at zero and then adds each item's minutes to its
     * type's bucket.
     */
    private static SleepHistory getTechnosSleepDatafromItems(List<SleepHistoryItem> itemsOfDay, String date) {
        var sleep = new SleepHistory();
        sleep.sleepDate = date;
        sleep.awrrStatus = 0;
        sleep.sleepScore = 0;
        sleep.breathQuality = 0;
        sleep.totalSleepMinutes = 0;
        sleep.lightSleepMinutes = 0;
        sleep.deepSleepMinutes = 0;
        sleep.remSleepMinutes = 0;
        sleep.awakeSleepMinutes = 0;

        for (var sleepItem : itemsOfDay) {
            // Awake minutes (type 1) are kept apart from totalSleepMinutes. For example, 120
            // light, 60 deep and 15 awake give a total of 180. Any other type is not counted.
            switch (sleepItem.sleepType) {
                case 1:
                    sleep.awakeSleepMinutes += sleepItem.sleepMinutes;
                    break;
                case 2:
                    sleep.lightSleepMinutes += sleepItem.sleepMinutes;
                    sleep.totalSleepMinutes += sleepItem.sleepMinutes;
                    break;
                case 3:
                    sleep.deepSleepMinutes += sleepItem.sleepMinutes;
                    sleep.totalSleepMinutes += sleepItem.sleepMinutes;
                    break;
                case 4:
                    sleep.remSleepMinutes += sleepItem.sleepMinutes;
                    sleep.totalSleepMinutes += sleepItem.sleepMinutes;
                    break;
            }
        }

        return sleep;
    }

    /**
     * Swaps codes 1 and 3 and keeps 4. Every other value, including 2, 5, 0 and negatives, becomes
     * 2.
     */
    private static int getTechnosSleepTypeFromUte(int uteSleepType) {
        switch (uteSleepType) {
            case 1:
                return 3;
            case 3:
                return 1;
            case 4:
                return 4;
            default:
                return 2; // light sleep
        }
    }
}
