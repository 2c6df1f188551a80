/*
 * Turns the step records read from a UTE watch into one PedometerHistoryData per hour (steps,
 * distance and calories summed) and splits them against stored rows into inserts and updates,
 * matching on the ISO date of the hour.
 */
package com.galtavex.bluetooth.mappers;

import com.reactlibrary.dataStorage.models.entities.pedometer.PedometerHistoryData;
import com.reactlibrary.helpers.DateHelpers;
import com.galtavex.bluetooth.mappers.intermediateClasses.ItemsInsertUpdate;
import com.yc.nadalsdk.bean.StepData;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each record's time is multiplied by 1000 because it is taken as seconds, while Date wants
 * milliseconds; the ISO start of that hour keys the bucket. Records in the same hour add into one
 * row: 120 steps at 10:05 and 80 steps at 10:40 give a single 10:00 row with 200 steps, and their
 * distances and calories are summed the same way.
 */
public class UTEPedometerMappers {
    public static List<PedometerHistoryData> convertUtePedometerItemsToTechnos(List<StepData> sdkItems) {
        // Insertion order keeps the rows in the order their hours first appear in the records.
        Map<String, PedometerHistoryData> itemsByHour = new LinkedHashMap<>();
        if (sdkItems == null) return new ArrayList<>();

        for (StepData sdkItem : sdkItems) {
            String hour = DateHelpers.formatDateISO(DateHelpers.getStartOfHour(new Date(sdkItem.getTime() * 1000L)));
            PedometerHistoryData item = itemsByHour.get(hour);
            if (item == null) {
                item = new PedometerHistoryData();
                item.date = hour;
                itemsByHour.put(hour, item);
            }
            item.pedometer += sdkItem.getStep();
            item.distance += sdkItem.getDistance();
            item.calories += sdkItem.getCalorie();
        }

        return new ArrayList<>(itemsByHour.values());
    }

    /**
     * Stored rows are indexed by date, and a later duplicate date replaces an earlier one; a null
     * existingItems or newItems throws. New hours go to inserts and changed hours go to updates.
     * Hours whose three sums all match are left out of both lists.
     */
    public static ItemsInsertUpdate<PedometerHistoryData> updateWithExistingItems(List<PedometerHistoryData> newItems, List<PedometerHistoryData> existingItems) {
        Map<String, PedometerHistoryData> existingByDate = new LinkedHashMap<>();
        for (PedometerHistoryData existing : existingItems) existingByDate.put(existing.date, existing);

        List<PedometerHistoryData> itemsToInsert = new ArrayList<>();
        List<PedometerHistoryData> itemsToUpdate = new ArrayList<>();
        for (PedometerHistoryData newItem : newItems) {
            PedometerHistoryData existing = existingByDate.get(newItem.date);
            if (existing == null) {
                itemsToInsert.add(newItem);
            } else if (existing.pedometer != newItem.pedometer || existing.distance != newItem.distance || existing.calories != newItem.calories) {
                // The stored object is changed and listed instead of newItem, so the update keeps
                // the stored row's other fields.
                existing.pedometer = newItem.pedometer;
                existing.distance = newItem.distance;
                existing.calories = newItem.calories;
                itemsToUpdate.add(existing);
            }
        }

        return new ItemsInsertUpdate<>(itemsToInsert, itemsToUpdate);
    }
}
