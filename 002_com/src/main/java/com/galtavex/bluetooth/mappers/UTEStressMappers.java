/*
 * Turns the stress readings read from a UTE watch into one StressHistory per hour (average,
 * minimum and maximum) and splits them against stored rows into inserts and updates, matching on
 * the ISO date of the hour.
 */
package com.galtavex.bluetooth.mappers;

import com.reactlibrary.dataStorage.models.entities.stress.StressHistory;
import com.reactlibrary.helpers.DateHelpers;
import com.galtavex.bluetooth.mappers.intermediateClasses.ItemsInsertUpdate;
import com.yc.nadalsdk.bean.StressData;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UTEStressMappers {
    /**
     * Positive readings are grouped by the ISO start of their hour, with the time taken as
     * seconds. For 30, 45 and 52 in one hour, the row gets value 42 (42.33 rounded),
     * minValuePeriod 30 and maxValuePeriod 52.
     */
    public static List<StressHistory> convertUteStressItemsToTechnos(List<StressData> sdkItems) {
        Map<String, List<Integer>> valuesByHour = new LinkedHashMap<>();
        if (sdkItems == null) return new ArrayList<>();

        for (StressData sdkItem : sdkItems) {
            // Zero or negative readings are skipped, so they affect neither the average nor the
            // minimum. An hour holding only such readings gets no row.
            if (sdkItem.getStress() <= 0) continue;
            String hour = DateHelpers.formatDateISO(DateHelpers.getStartOfHour(new Date(sdkItem.getTime() * 1000L)));
            valuesByHour.computeIfAbsent(hour, key -> new ArrayList<>()).add(sdkItem.getStress());
        }

        List<StressHistory> result = new ArrayList<>();
        for (Map.Entry<String, List<Integer>> entry : valuesByHour.entrySet()) {
            List<Integer> values = entry.getValue();
            StressHistory item = new StressHistory();
            item.date = entry.getKey();
            item.value = (int) Math.round(values.stream().mapToInt(Integer::intValue).average().orElse(0));
            // Each statistic streams the list again; every list holds at least one value, so none
            // of the orElse(0) defaults is used.
            item.minValuePeriod = values.stream().mapToInt(Integer::intValue).min().orElse(0);
            item.maxValuePeriod = values.stream().mapToInt(Integer::intValue).max().orElse(0);
            result.add(item);
        }
        return result;
    }

    /**
     * Stored rows are indexed by date, and unmatched new rows become inserts. A stored row that
     * differs in value, minimum or maximum is overwritten in place and listed for update.
     */
    public static ItemsInsertUpdate<StressHistory> updateWithExistingItems(List<StressHistory> newItems, List<StressHistory> existingItems) {
        Map<String, StressHistory> existingByDate = new LinkedHashMap<>();
        for (StressHistory existing : existingItems) existingByDate.put(existing.date, existing);

        List<StressHistory> itemsToInsert = new ArrayList<>();
        List<StressHistory> itemsToUpdate = new ArrayList<>();
        for (StressHistory newItem : newItems) {
            StressHistory existing = existingByDate.get(newItem.date);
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
