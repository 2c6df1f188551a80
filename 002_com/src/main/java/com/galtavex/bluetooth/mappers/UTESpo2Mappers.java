/*
 * Turns the blood-oxygen readings read from a UTE watch into one OxygenationHistory per hour
 * (average) and keeps, of those, the hours not stored yet: SpO2 rows are only appended.
 */
package com.galtavex.bluetooth.mappers;

import com.reactlibrary.dataStorage.models.entities.oxygenation.OxygenationHistory;
import com.reactlibrary.helpers.DateHelpers;
import com.yc.nadalsdk.bean.OxygenData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UTESpo2Mappers {
    /**
     * Each hour's positive readings are averaged and rounded to the nearest int: 97, 98 and 98
     * give 97.67, stored as 98. Times are read as seconds, as the multiplication by 1000 shows.
     */
    public static List<OxygenationHistory> convertUteSpo2ItemsToTechnos(List<OxygenData> sdkItems) {
        Map<String, List<Integer>> valuesByHour = new LinkedHashMap<>();
        if (sdkItems == null) return new ArrayList<>();

        for (OxygenData sdkItem : sdkItems) {
            // Zero or negative readings are dropped before bucketing, so they neither lower an
            // average nor create an hour of their own.
            if (sdkItem.getOxygen() <= 0) continue;
            String hour = DateHelpers.formatDateISO(DateHelpers.getStartOfHour(new Date(sdkItem.getTime() * 1000L)));
            valuesByHour.computeIfAbsent(hour, key -> new ArrayList<>()).add(sdkItem.getOxygen());
        }

        List<OxygenationHistory> result = new ArrayList<>();
        for (Map.Entry<String, List<Integer>> entry : valuesByHour.entrySet()) {
            OxygenationHistory item = new OxygenationHistory();
            item.date = entry.getKey();
            // orElse(0) is never reached, because an hour's list is created only when a reading is
            // added to it.
            item.value = (int) Math.round(entry.getValue().stream().mapToInt(Integer::intValue).average().orElse(0));
            result.add(item);
        }
        return result;
    }

    /**
     * Matching is by date only, so a fetched hour that is already stored is dropped even if its
     * average changed. A null storedItems throws.
     */
    public static List<OxygenationHistory> getNewSpo2(List<OxygenationHistory> fetchedItems, List<OxygenationHistory> storedItems) {
        Set<String> storedDates = new HashSet<>();
        for (OxygenationHistory stored : storedItems) storedDates.add(stored.date);

        List<OxygenationHistory> newItems = new ArrayList<>();
        for (OxygenationHistory fetched : fetchedItems) {
            if (!storedDates.contains(fetched.date)) newItems.add(fetched);
        }
        return newItems;
    }
}
