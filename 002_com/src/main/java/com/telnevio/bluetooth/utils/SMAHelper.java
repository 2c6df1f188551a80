/*
 * Static date utilities for building histories. They turn Dates into text keys with
 * SimpleDateFormat in the device's default time zone, then compare or group by those keys.
 * isAlreadySentDataSMA and buildHistoryData both cut dates down to a day or hour string, and two
 * times match when their strings are equal. Each method makes its own formatters and the class
 * keeps no state.
 */
package com.telnevio.bluetooth.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.reactlibrary.DeletedCategory;
import com.telnevio.bluetooth.repository.SMADataDeleted;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Date helpers for SMAService's histories.
 */
public class SMAHelper {

    /**
     * Whether a record at itemDate was already sent: some entry of the category in deletedList
     * falls on the same day (rangeType 1, DeletedCategory.RANGE_TYPE_DAY) or in the same hour
     * (any other rangeType).
     */
    public static boolean isAlreadySentDataSMA(Date itemDate, List<SMADataDeleted> deletedList, int rangeType, int category) {
        // A null date or a null list counts as not sent.
        if (itemDate == null || deletedList == null) return false;
        // Comparing formatted text buckets the dates by day or by hour: with the hour pattern,
        // 14:05 and 14:50 of the same day both give a key ending in T14 and match, while 13:59
        // does not.
        SimpleDateFormat sdf = new SimpleDateFormat(rangeType == DeletedCategory.RANGE_TYPE_DAY ? "yyyy-MM-dd" : "yyyy-MM-dd'T'HH");
        String eventDate = sdf.format(itemDate);
        for (SMADataDeleted deleted : deletedList) {
            if (deleted.category == category && deleted.date != null && eventDate.equals(sdf.format(deleted.date))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSameDay(Date first, Date second) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(first).equals(sdf.format(second));
    }

    public static String getDateString(Date date) {
        return new SimpleDateFormat(SMADataDeleted.DELETED_DATE_PATTERN).format(date);
    }

    /**
     * Gives midnight of the same day in the default time zone and leaves the passed Date
     * unchanged.
     */
    public static Date atStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Items ({value, date}) of the current hour go one by one into otherValues; older ones are
     * averaged per hour into avgValues ({timestamp, value, min, max}).
     */
    public static WritableMap buildHistoryData(WritableArray items) throws ParseException {
        // currentHour is read once, so every item is split against the hour in which the call
        // began. The key also holds the date, so 14h of another day is averaged rather than kept
        // raw.
        SimpleDateFormat hourFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH");
        SimpleDateFormat dateFormat = new SimpleDateFormat(SMADataDeleted.DELETED_DATE_PATTERN);
        String currentHour = hourFormat.format(new Date());
        WritableArray otherValues = Arguments.createArray();
        Map<String, List<Integer>> hours = new LinkedHashMap<>();

        for (int i = 0; i < items.size(); i++) {
            ReadableMap item = items.getMap(i);
            String date = item.getString("date");
            int value = item.getInt("value");
            // A date not written in DELETED_DATE_PATTERN throws ParseException, and the whole
            // result is lost.
            String hour = hourFormat.format(dateFormat.parse(date));
            if (hour.equals(currentHour)) {
                WritableMap map = Arguments.createMap();
                map.putString("timestamp", date);
                map.putInt("value", value);
                otherValues.pushMap(map);
            } else {
                // LinkedHashMap keeps the hours in first-seen order, so avgValues follow the order
                // of the input.
                if (!hours.containsKey(hour)) hours.put(hour, new ArrayList<>());
                hours.get(hour).add(value);
            }
        }

        WritableArray avgValues = Arguments.createArray();
        for (Map.Entry<String, List<Integer>> hour : hours.entrySet()) {
            int sum = 0, min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
            for (int value : hour.getValue()) {
                sum += value;
                min = Math.min(min, value);
                max = Math.max(max, value);
            }
            WritableMap map = Arguments.createMap();
            // An hour key parses back to minute zero, so values from 14:05 and 14:50 share a
            // timestamp at 14:00:00.
            map.putString("timestamp", dateFormat.format(hourFormat.parse(hour.getKey())));
            // Integer division truncates: 70, 71 and 73 give 214 / 3 = 71. A list is never empty,
            // because it is created when its first value arrives.
            map.putInt("value", sum / hour.getValue().size());
            map.putInt("min", min);
            map.putInt("max", max);
            avgValues.pushMap(map);
        }

        WritableMap map = Arguments.createMap();
        map.putArray("avgValues", avgValues);
        map.putArray("otherValues", otherValues);
        return map;
    }
}
