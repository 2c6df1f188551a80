/*
 * Converts health and activity records between the watch SDK's models and the app's storage
 * entities, turns stored history samples into React Native maps grouped by hour, and provides date
 * helpers for age checks, same-day tests and matching against deleted entries. Every method is
 * static and holds no state. The only shared input is Shared.lastPairedModel, which picks the time
 * unit for heart-rate offsets and the calorie field for pedometer items. Sample lists become
 * timestamped rows by adding each item's offset to a running clock that starts at a base date.
 * Dates move between layers as epoch-millisecond strings or formatted strings, always formatted in
 * the device's default time zone.
 */
package com.vallelia.bluetooth.datastorage;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecondItem;
import com.vallelia.ble.data.manage.database.HealthPressureItem;
import com.vallelia.ble.data.manage.database.HealthSpO2Item;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.vallelia.ble.data.manage.database.HealthSportV3Item;
import com.vallelia.bluetooth.IDODeviceList;
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2;
import com.vallelia.bluetooth.activitymanagerv2.models.IDOHeartRateZoneModelV2;
import com.vallelia.bluetooth.datastorage.activityv2.entity.ActivityV2;
import com.vallelia.bluetooth.datastorage.deleted.entity.Deleted;
import com.vallelia.bluetooth.datastorage.heartrate.entity.HRItem;
import com.vallelia.bluetooth.datastorage.livedata.entity.LiveData;
import com.vallelia.bluetooth.datastorage.livedata.entity.LiveDataItem;
import com.vallelia.bluetooth.datastorage.spo2.entity.Spo2Item;
import com.vallelia.bluetooth.datastorage.stress.entity.StressItem;
import com.reactlibrary.DeletedCategory;
import com.reactlibrary.Shared;
import com.reactlibrary.mappers.intermediateClasses.HistoryItem;
import com.reactlibrary.mappers.intermediateClasses.ParserHistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.joda.time.Period;

public class HelpersFunctions {
    /**
     * Reads startDate as an epoch-millisecond string and reports whether at least maxAge days have
     * passed until now. If parsing fails, minAge stays 0, so the result is true only when maxAge
     * is 0 or less. Example: 1 month, 2 weeks and 3 days counts as 30 + 14 + 3 = 47 days, and
     * hours and smaller units are dropped.
     */
    public static boolean isOldAppData(String startDate, int maxAge) {
        int minAge = 0;
        try {
            Date lastDate = new Date(Long.parseLong(startDate));
            Date today = new Date();
            Period period = new Period(lastDate.getTime(), today.getTime());
            // Approximate age in days; the standard period splits it into years, months, weeks and days
            minAge = (period.getYears() * 365) + (period.getMonths() * 30) + (period.getWeeks() * 7) + period.getDays();
        } catch (Exception err) {
            err.printStackTrace();
        }
        return minAge >= maxAge;
    }

    public static boolean isSameDay(Date date1, Date date2) {
        // Compares the calendar day of both dates in the default time zone by formatting each as
        // yyyyMMdd, so any two times within the same day match.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateAsKey1 = sdf.format(date1);
        String dateAsKey2 = sdf.format(date2);
        return dateAsKey1.equals(dateAsKey2);
    }

    /**
     * Builds the activity key as year/month/day hour:minute:second without zero padding, so
     * 9:05:00 becomes 9:5:0. A null act makes the field access throw, and the empty string is
     * returned instead.
     */
    public static String generateActivityID(IDOActivityModelV2 act) {
        String actID = "";
        try {
            actID = act.year + "/" + act.month + "/" + act.day + " " + act.hour + ":" + act.minute + ":" + act.second;
            return actID;
        } catch (Exception err) {
            return actID;
        }
    }

    /**
     * Produces the same key as generateActivityID, so an ID built from loose fields matches one
     * built from a model with equal fields.
     */
    public static String generateActivityIDByDate(int year, int month, int day, int hour, int minute, int second) {
        String actID = "";
        try {
            actID = year + "/" + month + "/" + day + " " + hour + ":" + minute + ":" + second;
            return actID;
        } catch (Exception err) {
            return actID;
        }
    }
    /**
     * Copies each field of the device model into a new storage entity. The two converters mirror
     * each other, so any added field must be copied in both.
     */
    public static ActivityV2 convertIDOActivityV2ToDBActivityV2(IDOActivityModelV2 mActivityV2) {
        ActivityV2 act = new ActivityV2();
        act.year = mActivityV2.year;
        act.month = mActivityV2.month;
        act.day = mActivityV2.day;
        act.hour = mActivityV2.hour;
        act.minute = mActivityV2.minute;
        act.second = mActivityV2.second;
        act.technosType = mActivityV2.technosType;
        act.watchDistanceInMeters = mActivityV2.watchDistanceInMeters;
        act.gpsDistanceInMeters = mActivityV2.gpsDistanceInMeters;
        act.elevationGainInMeters = mActivityV2.elevationGainInMeters;
        act.steps = mActivityV2.steps;
        act.calories = mActivityV2.calories;
        act.averageBpm = mActivityV2.averageBpm;
        act.bpmList = mActivityV2.bpmList;
        act.secondsAveragePace = mActivityV2.secondsAveragePace;
        act.minAveragePace = mActivityV2.minAveragePace;
        act.secondsDuration = mActivityV2.secondsDuration;
        act.locationEnabled = mActivityV2.locationEnabled;
        act.gpsSpeedKmH = mActivityV2.gpsSpeedKmH;
        act.watchSpeedKmH = mActivityV2.watchSpeedKmH;
        act.avgFrequency = mActivityV2.avgFrequency;
        act.avgSwolf = mActivityV2.avgSwolf;
        act.swimmingStrokeCount = mActivityV2.swimmingStrokeCount;
        act.swimmingStrokeStyle = mActivityV2.swimmingStrokeStyle;
        act.tripsNumber = mActivityV2.tripsNumber;
        act.poolSize = mActivityV2.poolSize;
        // Stores the start as an epoch-millisecond string, which the reverse converter reads back
        // with Long.parseLong. A null startDate throws here.
        act.startDate = mActivityV2.startDate.getTime() + "";
        // dateId is derived from the year to second fields, not from startDate.
        act.dateId = generateActivityID(mActivityV2);
        act.isV3Activity = mActivityV2.isV3Activity;
        act.aerobicTrainingEffect = mActivityV2.aerobicTrainingEffect;
        act.vo2Max = mActivityV2.vo2Max;
        act.recoveryTimeDate = mActivityV2.recoveryTimeDate;
        act.paceByKm = mActivityV2.paceByKm;
        // Zone times are flattened into separate columns. Without zones, those columns keep the
        // entity's default values.
        if (mActivityV2.heartRateZones != null) {
            act.warmUpTime = mActivityV2.heartRateZones.getWarmUpTime();
            act.fatBurningTime = mActivityV2.heartRateZones.getFatBurningTime();
            act.aerobicExerciseTime = mActivityV2.heartRateZones.getAerobicExerciseTime();
            act.anaerobicExerciseTime = mActivityV2.heartRateZones.getAnaerobicExerciseTime();
            act.extremeExerciseTime = mActivityV2.heartRateZones.getExtremeExerciseTime();
        }
        act.planType = mActivityV2.planType;
        act.activityBpmControl = mActivityV2.activityBpmControl;
        act.sportPlanActionsResume = mActivityV2.sportPlanActionsResume;
        act.activityOrigin = mActivityV2.activityOrigin;
        return act;
    }

    public static IDOActivityModelV2 convertDBActivityV2ToIDOActivityV2(ActivityV2 act) {
        IDOActivityModelV2 mActivityV2 = new IDOActivityModelV2();
        mActivityV2.year = act.year;
        mActivityV2.month = act.month;
        mActivityV2.day = act.day;
        mActivityV2.hour = act.hour;
        mActivityV2.minute = act.minute;
        mActivityV2.second = act.second;
        mActivityV2.technosType = act.technosType;
        mActivityV2.watchDistanceInMeters = act.watchDistanceInMeters;
        mActivityV2.gpsDistanceInMeters = act.gpsDistanceInMeters;
        mActivityV2.elevationGainInMeters = act.elevationGainInMeters;
        mActivityV2.steps = act.steps;
        mActivityV2.calories = act.calories;
        mActivityV2.averageBpm = act.averageBpm;
        mActivityV2.bpmList = act.bpmList;
        mActivityV2.secondsAveragePace = act.secondsAveragePace;
        mActivityV2.minAveragePace = act.minAveragePace;
        mActivityV2.secondsDuration = act.secondsDuration;
        mActivityV2.locationEnabled = act.locationEnabled;
        // Throws NumberFormatException if startDate is not a plain millisecond number.
        mActivityV2.startDate = new Date(Long.parseLong(act.startDate));
        mActivityV2.watchSpeedKmH = act.watchSpeedKmH;
        mActivityV2.gpsSpeedKmH = act.gpsSpeedKmH;
        mActivityV2.avgFrequency = act.avgFrequency;
        mActivityV2.avgSwolf = act.avgSwolf;
        mActivityV2.swimmingStrokeCount = act.swimmingStrokeCount;
        mActivityV2.swimmingStrokeStyle = act.swimmingStrokeStyle;
        mActivityV2.tripsNumber = act.tripsNumber;
        mActivityV2.poolSize = act.poolSize;
        mActivityV2.isV3Activity = act.isV3Activity;
        mActivityV2.aerobicTrainingEffect = act.aerobicTrainingEffect;
        mActivityV2.vo2Max = act.vo2Max;
        mActivityV2.recoveryTimeDate = act.recoveryTimeDate;
        mActivityV2.paceByKm = act.paceByKm;
        // A zone model is always built, so an activity stored without zones comes back with one
        // made of the default column values rather than null.
        mActivityV2.heartRateZones = new IDOHeartRateZoneModelV2(act.warmUpTime,
                act.fatBurningTime, act.aerobicExerciseTime, act.anaerobicExerciseTime,
                act.extremeExerciseTime);
        mActivityV2.planType = act.planType;
        mActivityV2.activityBpmControl = act.activityBpmControl;
        mActivityV2.sportPlanActionsResume = act.sportPlanActionsResume;
        mActivityV2.activityOrigin = act.activityOrigin;
        return mActivityV2;
    }

    /**
     * Returns null, not an empty list, when there are no items. The first item's date is the base,
     * and each item's offset in minutes is added before its reading is used, including the first
     * item's offset. Readings of 0 or less are dropped but still advance the clock: offsets 0, 5
     * and 5 from 10:00 with a zero middle value give rows at 10:00 and 10:10.
     */
    public static List<StressItem> convertIDOStressToDBStress(List<HealthPressureItem> items) {
        if (items.size() <= 0) return null;
        List<StressItem> dbItems = new ArrayList<>();
        StressItem mStress;
        Date startDate = items.get(0).date;
        long timestampMillis = startDate.getTime();
        for (HealthPressureItem item : items) {
            timestampMillis+=item.offset*60000L;
            if (item.value > 0) {
                mStress = new StressItem();
                mStress.pressureValue = item.value;
                mStress.date = String.valueOf(timestampMillis);
                dbItems.add(mStress);
            }
        }
        return dbItems;
    }

    /**
     * Uses the same timing rule as the stress conversion: empty input gives null, offsets are
     * minutes added cumulatively from the first item's date, and non-positive values are skipped
     * but still move the clock.
     */
    public static List<Spo2Item> convertIDOSpo2ToDBSpo2(List<HealthSpO2Item> items) {
        if (items.size() <= 0) return null;
        List<Spo2Item> dbItems = new ArrayList<>();
        Spo2Item mSpo2;
        Date startDate = items.get(0).date;
        long timestampMillis = startDate.getTime();
        for (HealthSpO2Item item : items) {
            timestampMillis+=item.offset*60000L;
            if (item.value > 0) {
                mSpo2 = new Spo2Item();
                mSpo2.spo2Value = item.value;
                mSpo2.date = String.valueOf(timestampMillis);
                // A reading one minute after the previous one replaces it
                if (item.offset == 1 && !dbItems.isEmpty()) {
                    // Removes the last kept row, which is the previous raw item only if that item
                    // had a positive value.
                    dbItems.remove(dbItems.get(dbItems.size()-1));
                }
                dbItems.add(mSpo2);
            }
        }
        return dbItems;
    }

    /**
     * Splits samples into two arrays. Samples in the current clock hour go one by one into
     * otherValues, while older ones are grouped per hour into avgValues with an integer average,
     * min and max. Each date must start with the yyyy-MM-dd'T'HH pattern or a ParseException is
     * thrown. Current-hour dates must also match the full zoned format.
     */
    public static WritableMap buildHistoryData(List<HistoryItem> healthRates) throws ParseException {
        WritableArray otherValues = Arguments.createArray();
        WritableArray avgHour = Arguments.createArray();
        SimpleDateFormat calendarFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH");
        String format = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Key of the current hour; only samples whose hour key equals it are kept individually.
        String currentDate = calendarFormat.format(new Date());
        List<ParserHistory> histories = new ArrayList<>();

        for(HistoryItem healthRate : healthRates) {
            // Parsing with the hour pattern reads only the leading date and hour, so minutes and
            // seconds do not affect the key.
            Date date = Objects.requireNonNull(calendarFormat.parse(healthRate.date));
            String historyDate = calendarFormat.format(date);
            if(historyDate.equals(currentDate)) {
                WritableMap map = Arguments.createMap();
                // Round-trips the full timestamp through the zoned format, rewriting its offset in
                // the default time zone.
                String timestamp = sdf.format(Objects.requireNonNull(sdf.parse(healthRate.date)));
                map.putString("timestamp", timestamp);
                map.putInt("value", healthRate.value);
                otherValues.pushMap(map);
            } else {
                int position = -1;
                // Linear search for an existing bucket with this hour key. There is at most one
                // bucket per hour, since a new one is added only when none matches.
                for(int i=0; i<histories.size(); i++) {
                    ParserHistory history = histories.get(i);
                    if (history.date.equals(historyDate)) {
                        position = i;
                    }
                }
                if(position < 0) {
                    // The first sample of an hour seeds count 1 and sets sum, min and max to its
                    // value.
                    ParserHistory history = new ParserHistory();
                    history.date = historyDate;
                    history.count = 1;
                    history.sum = healthRate.value;
                    history.min = healthRate.value;
                    history.max = healthRate.value;
                    histories.add(history);
                } else {
                    ParserHistory history = histories.get(position);
                    history.count++;
                    history.sum = history.sum + healthRate.value;
                    if(healthRate.value < history.min) {
                        history.min = healthRate.value;
                    }
                    if(healthRate.value > history.max) {
                        history.max = healthRate.value;
                    }
                    histories.set(position, history);
                }
            }
        }

        // Buckets keep the order in which their hours were first seen, not sorted order.
        for(ParserHistory history : histories) {
            WritableMap map = Arguments.createMap();
            // Re-parses the hour key, so each average carries a timestamp with minutes and seconds
            // at zero in the default time zone.
            String timestamp = sdf.format(Objects.requireNonNull(calendarFormat.parse(history.date)));
            map.putString("timestamp", timestamp);
            // Integer division truncates: values 60, 71 and 80 give sum 211, count 3 and value 70,
            // with min 60 and max 80.
            map.putInt("value", (history.sum / history.count));
            map.putInt("min", history.min);
            map.putInt("max", history.max);
            avgHour.pushMap(map);
        }

        WritableMap map = Arguments.createMap();
        map.putArray("avgValues", avgHour);
        map.putArray("otherValues", otherValues);
        return map;
    }

    /**
     * Returns null for an empty list. The clock starts at startDate plus offset units, and each
     * item's offset is added before its reading is used; the unit comes from getOffsetAdjustment.
     * With the seconds unit, offset 30 and item offsets 5 and 5 give rows at start+35 s and
     * start+40 s. Non-positive heart rates are skipped but still advance the clock.
     */
    public static List<HRItem> convertIDOHrToDBHr(List<HealthHeartRateSecondItem> items, Date startDate, int offset) {
        if (items.size() <= 0) return null;
        List<HRItem> dbItems = new ArrayList<>();
        HRItem mHeartRate;
        long timestamp = startDate.getTime() + ((offset*getOffsetAdjustment()));
        for (HealthHeartRateSecondItem item : items) {
            timestamp+= (item.offset*getOffsetAdjustment());
            if (item.heartRateVal > 0) {
                mHeartRate = new HRItem();
                mHeartRate.hrValue = item.heartRateVal;
                mHeartRate.date = String.valueOf(timestamp);
                dbItems.add(mHeartRate);
            }
        }
        return dbItems;
    }

    /**
     * Copies the daily totals. The date is day/month/year without zero padding, so day 5 of month
     * 3 gives 5/3/ followed by the year.
     */
    public static LiveData convertIDOLiveDataToDBLiveData(HealthSportV3 liveData) {
        LiveData dbLiveData = new LiveData();
        dbLiveData.calorie = liveData.total_activity_calories;
        dbLiveData.pedometer = liveData.total_step;
        dbLiveData.distance = liveData.total_distances;
        dbLiveData.time = liveData.total_active_time;
        dbLiveData.date = liveData.day + "/" + liveData.month + "/" + liveData.year;
        return dbLiveData;
    }

    /**
     * timestampSeconds is in epoch seconds and is multiplied by 1000 for Date. The result is
     * formatted to the minute in the default time zone.
     */
    public static LiveDataItem convertIDOPedometerToDBPedometer(HealthSportV3Item liveData, long timestampSeconds) {
        LiveDataItem item = new LiveDataItem();
        item.pedometer = liveData.step_count;
        item.distance = liveData.distance;
        // The stored calorie field depends on the last paired model: rest_activity_calories for
        // models in MORMAII_LIFE_GPS, and activity_calories otherwise.
        if (IDODeviceList.MORMAII_LIFE_GPS.contains(Shared.lastPairedModel)) {
            item.calorie = liveData.rest_activity_calories;
        } else {
            item.calorie = liveData.activity_calories;
        }
        SimpleDateFormat pedometerDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        item.date = pedometerDateFormat.format(new Date(timestampSeconds*1000));
        return item;
    }

    /**
     * Takes a 1-based month and shifts it to Calendar's 0-based month, so month 1 sets January.
     * Fields not set here, including milliseconds, keep the current time's values. Out-of-range
     * values roll over under the default lenient calendar.
     */
    public static Calendar getCalendarInstanceForObject(int year, int month, int day, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month-1);
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        return cal;
    }

    /**
     * Returns milliseconds per offset unit for heart-rate samples: 1000 (seconds) when the last
     * paired model belongs to one of the listed groups, and 60000 (minutes) for any other model.
     * It reads shared state, so the result changes if a different device is paired between calls.
     */
    private static long getOffsetAdjustment() {
        if (IDODeviceList.SPORTS_MAX.contains(Shared.lastPairedModel)
                || IDODeviceList.MORMAII_LIFE_GPS.contains(Shared.lastPairedModel)
                || IDODeviceList.MORMAII_LIFE_ULTRA.contains(Shared.lastPairedModel)
                || IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel)
                || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel) ) {
            return 1000;
        }
        return 60*1000; // Default
    }

    /**
     * Checks whether itemDate falls on the same day (type 1) or in the same hour (any other type)
     * as some entry in deletedList. itemDate is parsed with inputFormat, or read as epoch
     * milliseconds when inputFormat is null. Any exception, such as an unparseable itemDate or
     * dateId, ends the check with false, even if a later entry would have matched.
     */
    public static boolean isAlreadySentData(String itemDate, List<Deleted> deletedList,
                                            String inputFormat, int type) {
        try {
            long dateMillis;
            if (inputFormat != null) {
                Date date = new SimpleDateFormat(inputFormat).parse(itemDate);
                if (date == null) return false;
                dateMillis = date.getTime();
            } else {
                dateMillis = Long.parseLong(itemDate);
            }
            String format = type==DeletedCategory.RANGE_TYPE_DAY ? "yyyy-MM-dd" : "yyyy-MM-dd'T'HH";
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            String eventDate = sdf.format(new Date(dateMillis));
            for (Deleted deletedItem: deletedList) {
                // Each dateId is parsed with the comparison pattern and formatted again, so
                // anything beyond the day or hour is ignored before the string comparison.
                String deletedDate = sdf.format(
                        Objects.requireNonNull(sdf.parse(deletedItem.dateId), "deletedItem.dateId must not be null"));
                if (eventDate.equals(deletedDate)) return true;
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
        return false;
    }

    /**
     * Reformats itemDate from inputFormat to outputFormat. On any parse or pattern error, the
     * input string is returned unchanged.
     */
    public static String changeDateFormat(String itemDate, String inputFormat, String outputFormat) {
        try {
            Date date = new SimpleDateFormat(inputFormat).parse(itemDate);
            SimpleDateFormat sdf = new SimpleDateFormat(outputFormat);
            if (date != null) return sdf.format(date);
        } catch (Exception err) {
            err.printStackTrace();
        }
        return itemDate;
    }
}
