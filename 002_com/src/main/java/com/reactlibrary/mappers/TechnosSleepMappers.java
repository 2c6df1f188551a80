/*
 * Builds the React Native map for one night. It holds the SleepHistory summary fields, an items
 * array with one entry per stage period and, when a respiratory-rate list is given, a
 * respiratoryRate array. Absent optional values and a missing rate list leave their keys out
 * entirely rather than setting null, so JavaScript sees them as undefined.
 */
package com.reactlibrary.mappers;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.reactlibrary.dataStorage.models.entities.respiration.RespiratoryRateItem;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryWithItems;

import java.util.List;

/** A stored night (with its stage periods and, where the watch measures it, respiratory rate) to the form of the history-sleep event. */
public class TechnosSleepMappers {
    public static WritableMap convertSleepHistoryWithItemsToRnSleepHistory(SleepHistoryWithItems sleep, List<RespiratoryRateItem> respiratoryRateItems) {
        SleepHistory history = sleep.sleepHistory;
        WritableMap map = Arguments.createMap();
        // id is sent as a double because WritableMap has no long setter.
        map.putDouble("id", history.id);
        map.putString("sleepDate", history.sleepDate);
        map.putString("sleepDateStart", history.sleepDateStart);
        map.putInt("totalSleepMinutes", history.totalSleepMinutes);
        map.putInt("lightSleepMinutes", history.lightSleepMinutes);
        map.putInt("deepSleepMinutes", history.deepSleepMinutes);
        map.putInt("remSleepMinutes", history.remSleepMinutes);
        map.putInt("awakeSleepMinutes", history.awakeSleepMinutes);
        // These three fields can be null. Each is written only when present, since passing null to
        // putInt would unbox it and throw.
        if (history.awrrStatus != null) map.putInt("awrrStatus", history.awrrStatus);
        if (history.sleepScore != null) map.putInt("sleepScore", history.sleepScore);
        if (history.breathQuality != null) map.putInt("breathQuality", history.breathQuality);

        WritableArray items = Arguments.createArray();
        // A night with no stored items still gets an empty items array, so the items key is always
        // present.
        if (sleep.items != null) {
            for (SleepHistoryItem item : sleep.items) {
                WritableMap itemMap = Arguments.createMap();
                itemMap.putInt("sleepType", item.sleepType);
                itemMap.putInt("sleepMinutes", item.sleepMinutes);
                itemMap.putString("startDate", item.startDate);
                itemMap.putString("endDate", item.endDate);
                items.pushMap(itemMap);
            }
        }
        map.putArray("items", items);

        // When the list is null the respiratoryRate key is omitted; an empty list still yields an
        // empty array.
        if (respiratoryRateItems != null) {
            WritableArray respiratoryRate = Arguments.createArray();
            for (RespiratoryRateItem item : respiratoryRateItems) {
                WritableMap itemMap = Arguments.createMap();
                itemMap.putString("datetime", item.datetime);
                itemMap.putInt("value", item.value);
                respiratoryRate.pushMap(itemMap);
            }
            map.putArray("respiratoryRate", respiratoryRate);
        }
        return map;
    }
}
