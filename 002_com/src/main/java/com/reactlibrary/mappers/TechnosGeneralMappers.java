/*
 * Turns timestamped integer readings into a React Native map with two arrays. Each reading's date
 * is cut to its hour. Readings in the phone's current hour are copied one by one into otherValues.
 * Older ones are merged into one ParserHistory per hour, and a second loop turns each
 * ParserHistory into an avgValues entry with integer mean, minimum and maximum, in the order the
 * hours were first seen.
 */
package com.reactlibrary.mappers;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.reactlibrary.mappers.intermediateClasses.HistoryItem;
import com.reactlibrary.mappers.intermediateClasses.ParserHistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Readings to the {avgValues, otherValues} form of the history events. */
public class TechnosGeneralMappers {
    /**
     * Readings of the current hour go one by one into otherValues; older ones are grouped per hour
     * into avgValues with an integer average, minimum and maximum.
     */
    public static WritableMap buildHistoryData(List<HistoryItem> items) throws ParseException {
        // hourFormat both truncates a date and serves as the grouping key: parse reads only the
        // leading hour fields, and the rest of the string is ignored. zonedFormat writes
        // timestamps with the device's offset.
        SimpleDateFormat hourFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH", Locale.US);
        SimpleDateFormat zonedFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String currentHour = hourFormat.format(new Date());

        WritableArray otherValues = Arguments.createArray();
        List<ParserHistory> histories = new ArrayList<>();
        for (HistoryItem item : items) {
            String hour = hourFormat.format(hourFormat.parse(item.date));
            if (hour.equals(currentHour)) {
                WritableMap map = Arguments.createMap();
                // Current-hour dates are parsed again with the full seconds pattern, so one
                // without seconds makes parse throw ParseException out of the method.
                map.putString("timestamp", zonedFormat.format(isoFormat.parse(item.date)));
                map.putInt("value", item.value);
                otherValues.pushMap(map);
                continue;
            }
            ParserHistory history = null;
            // Linear search over the hours seen so far; a bucket is added only when none matches,
            // so each hour has at most one entry.
            for (ParserHistory h : histories) {
                if (h.date.equals(hour)) history = h;
            }
            if (history == null) {
                history = new ParserHistory();
                history.date = hour;
                // A new bucket seeds min and max with its first value so that Math.min and
                // Math.max below compare real readings, not 0.
                history.min = item.value;
                history.max = item.value;
                histories.add(history);
            }
            history.count++;
            history.sum += item.value;
            history.min = Math.min(history.min, item.value);
            history.max = Math.max(history.max, item.value);
        }

        WritableArray avgValues = Arguments.createArray();
        for (ParserHistory history : histories) {
            WritableMap map = Arguments.createMap();
            map.putString("timestamp", zonedFormat.format(hourFormat.parse(history.date)));
            // Integer division truncates: readings 70, 75 and 81 give sum 226, count 3 and value
            // 75. count is at least 1 here, because every bucket is incremented right after it is
            // created.
            map.putInt("value", history.sum / history.count);
            map.putInt("min", history.min);
            map.putInt("max", history.max);
            avgValues.pushMap(map);
        }

        WritableMap result = Arguments.createMap();
        result.putArray("avgValues", avgValues);
        result.putArray("otherValues", otherValues);
        return result;
    }
}
