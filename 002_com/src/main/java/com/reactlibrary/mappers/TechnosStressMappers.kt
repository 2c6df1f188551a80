/*
 * Builds the bridge payload for one day of stress history. Each hourly record is reformatted into
 * a timestamp/value/min/max map. Records from the current hour go to a separate list, and all
 * others go to the averaged list. Both lists are then wrapped together with the day's date.
 */
package com.reactlibrary.mappers

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.reactlibrary.dataStorage.models.entities.stress.StressHistory
import com.reactlibrary.helpers.DateHelpers
import java.text.ParseException
import java.util.Date

object TechnosStressMappers {
    @JvmStatic
    fun buildStressHistory(date: Date, dataByHour: List<StressHistory>): ReadableMap {
        val avgValues: WritableArray = Arguments.createArray();
        val otherValues: WritableArray = Arguments.createArray();

        for (stressHistory: StressHistory in dataByHour) {
            val parsedDate: Date?;

            try {
                parsedDate = DateHelpers.parseISODate(stressHistory.date);
            } catch (e: ParseException) {
                // Records whose date can't be parsed are dropped from both lists instead of
                // failing the whole payload.
                continue;
            }

            val parsedHistory: WritableMap = Arguments.createMap();
            parsedHistory.putString("timestamp", DateHelpers.formatZonedDateISO(parsedDate));
            parsedHistory.putInt("value", stressHistory.value);
            parsedHistory.putInt("min", stressHistory.minValuePeriod);
            parsedHistory.putInt("max", stressHistory.maxValuePeriod);

            // The current time is cut to hour precision so the raw record date can be matched by
            // prefix. For example, a record stamped at minute 40 of the present hour shares the
            // same year-month-day-hour prefix and goes to otherValues.
            val hourFormat: String = "yyyy-MM-dd'T'HH";
            val parsedDateNow: String = DateHelpers.formatDate(Date(), hourFormat);

            // Entries from the current hour are kept apart from the averaged ones
            if (stressHistory.date.startsWith(parsedDateNow)) {
                otherValues.pushMap(parsedHistory);

                continue;
            }

            avgValues.pushMap(parsedHistory);
        }

        val items: WritableMap = Arguments.createMap();
        items.putArray("avgValues", avgValues);
        items.putArray("otherValues", otherValues);

        val result: WritableMap = Arguments.createMap();
        result.putMap("items", items);
        result.putString("date", DateHelpers.formatDateOnlyISO(date));

        return result;
    }

}
