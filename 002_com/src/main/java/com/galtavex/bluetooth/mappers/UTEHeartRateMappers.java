/*
 * Turns the heart-rate readings read from a UTE watch into one HeartRateHistory per hour (average,
 * minimum and maximum) and splits them against stored rows into inserts and updates, matching on
 * the ISO date of the hour.
 */
package com.galtavex.bluetooth.mappers;

import com.reactlibrary.dataStorage.models.entities.heartRate.HeartRateHistory;
import com.reactlibrary.helpers.DateHelpers;
import com.galtavex.bluetooth.mappers.intermediateClasses.ItemsInsertUpdate;
import com.yc.nadalsdk.bean.HeartRateData;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UTEHeartRateMappers {
    public static List<HeartRateHistory> convertUteHeartRateItemsToTechnos(List<HeartRateData> sdkItems) {
        Map<String, List<Integer>> valuesByHour = new LinkedHashMap<>();
        // A null list yields an empty result.
        if (sdkItems == null) return new ArrayList<>();

        for (HeartRateData sdkItem : sdkItems) {
            // A reading of 0 is no measurement.
            if (sdkItem.getHeartRate() <= 0) continue;
            // getTime is in seconds and is multiplied by 1000 for Date's milliseconds. Readings
            // are then grouped under the ISO string of their hour's start, so readings at 10:05
            // and 10:50 share one 10:00 group. The LinkedHashMap keeps the groups in the order
            // their first reading arrives.
            String hour = DateHelpers.formatDateISO(DateHelpers.getStartOfHour(new Date(sdkItem.getTime() * 1000L)));
            valuesByHour.computeIfAbsent(hour, key -> new ArrayList<>()).add(sdkItem.getHeartRate());
        }

        List<HeartRateHistory> result = new ArrayList<>();
        for (Map.Entry<String, List<Integer>> entry : valuesByHour.entrySet()) {
            List<Integer> values = entry.getValue();
            HeartRateHistory item = new HeartRateHistory();
            item.date = entry.getKey();
            // Each group is created only by adding a reading, so the orElse(0) fallbacks never
            // apply. For example, readings 70 and 71 average 70.5, which Math.round turns into 71.
            item.value = (int) Math.round(values.stream().mapToInt(Integer::intValue).average().orElse(0));
            item.minValuePeriod = values.stream().mapToInt(Integer::intValue).min().orElse(0);
            item.maxValuePeriod = values.stream().mapToInt(Integer::intValue).max().orElse(0);
            result.add(item);
        }
        return result;
    }

    /**
     * New items are matched to stored rows by their date string, and when stored rows share a
     * date, the last one wins.
     */
    public static ItemsInsertUpdate<HeartRateHistory> updateWithExistingItems(List<HeartRateHistory> newItems, List<HeartRateHistory> existingItems) {
        Map<String, HeartRateHistory> existingByDate = new LinkedHashMap<>();
        for (HeartRateHistory existing : existingItems) existingByDate.put(existing.date, existing);

        List<HeartRateHistory> itemsToInsert = new ArrayList<>();
        List<HeartRateHistory> itemsToUpdate = new ArrayList<>();
        for (HeartRateHistory newItem : newItems) {
            HeartRateHistory existing = existingByDate.get(newItem.date);
            if (existing == null) {
                itemsToInsert.add(newItem);
            } else if (existing.value != newItem.value || existing.minValuePeriod != newItem.minValuePeriod || existing.maxValuePeriod != newItem.maxValuePeriod) {
                existing.value = newItem.value;
                existing.minValuePeriod = newItem.minValuePeriod;
                existing.maxValuePeriod = newItem.maxValuePeriod;
                itemsToUpdate.add(existing);
            }
        }

        return new ItemsInsertUpdate<>(itemsToInsert, itemsToUpdate);
    }
}
