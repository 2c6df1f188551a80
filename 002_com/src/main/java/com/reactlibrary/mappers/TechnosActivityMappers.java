/*
 * Turns activity, activity-monitor and calorie records into React Native bridge maps and arrays,
 * and turns a live activity into a storage entity. The two history builders parse each item's ISO
 * date, reformat it, and sort items into avgValues or otherValues depending on whether the item
 * falls in the current clock hour. The activity formatters give live and stored activities the
 * same set of keys. Swimming keys are added only for swimming types, and a locations array only
 * when location data is supplied. Heart-rate lists always pass through getBpmListByMinute before
 * export.
 */
package com.reactlibrary.mappers;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.bluetooth.activitymanagerv2.IDOActivityUtilsV2;
import com.vallelia.bluetooth.datastorage.activityv2.entity.LocationV2;
import com.reactlibrary.activityManager.TechnosActivityDataV2;
import com.reactlibrary.activityManager.TechnosActivityLocationV2;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryData;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryExtendedData;
import com.reactlibrary.dataStorage.models.entities.activity.LocationHistoryData;
import com.reactlibrary.dataStorage.models.entities.activitymonitor.ActivityMonitorData;
import com.reactlibrary.dataStorage.models.entities.calorie.CalorieHistoryData;
import com.reactlibrary.helpers.ActivityHelpers;
import com.reactlibrary.helpers.DateHelpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Stateless static utility: every call builds fresh bridge objects and keeps nothing between
 * calls, so the methods can be called in any order.
 */
public class TechnosActivityMappers {

    /**
     * Returns a map holding two arrays of entries, each with a timestamp and three counters, in
     * the order of the input list. An empty list yields two empty arrays. A ParseException is not
     * caught here and reaches the caller, so one bad date aborts the whole result.
     */
    public static WritableMap buildHistoryActivityMonitorData(List<ActivityMonitorData> itemsByDay) throws ParseException {

        WritableArray otherValues = Arguments.createArray();
        WritableArray avgValues = Arguments.createArray();

        // The hour pattern drops minutes and seconds, so comparing two formatted strings compares
        // year, month, day and hour at once. For example, 14:05 and 14:59 on the same day match,
        // while 13:59 does not. The formatters are local to each call because SimpleDateFormat is
        // not thread-safe.
        SimpleDateFormat dateFormatAvg = new SimpleDateFormat("yyyy-MM-dd'T'HH");
        SimpleDateFormat dateFormatOther = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");

        // The current hour is formatted once before the loop, so every item is compared against
        // the same hour even if the loop runs across an hour boundary.
        String todayHourDate = dateFormatAvg.format(new Date());

        for (ActivityMonitorData monitorItem : itemsByDay) {

            Date date = DateHelpers.parseISODate(monitorItem.date);
            String itemHourDate = dateFormatAvg.format(date);

            WritableMap map = Arguments.createMap();
            // The timestamp is re-emitted at second precision with a zone offset, in the
            // formatter's default zone, rather than as the stored string.
            map.putString("timestamp", dateFormatOther.format(date));
            map.putInt("activityCaloriesValue", monitorItem.activityCaloriesValue);
            map.putInt("exerciseTimeValue", monitorItem.exerciseTimeValue);
            map.putInt("stepCountValue", monitorItem.stepCountValue);

            // Items from the current hour go to otherValues, all others to avgValues
            if (itemHourDate.equals(todayHourDate)) {
                otherValues.pushMap(map);
            } else {
                avgValues.pushMap(map);
            }
        }

        WritableMap map = Arguments.createMap();
        map.putArray("avgValues", avgValues);
        map.putArray("otherValues", otherValues);

        return map;
    }

    /**
     * Works exactly like the activity-monitor builder, but each entry carries activity and rest
     * calories. The returned keys are the same avgValues and otherValues, so the caller can read
     * both results the same way.
     */
    public static WritableMap buildHistoryCalorieData(List<CalorieHistoryData> itemsByDay) throws ParseException {

        WritableArray otherValues = Arguments.createArray();
        WritableArray avgValues = Arguments.createArray();

        SimpleDateFormat dateFormatAvg = new SimpleDateFormat("yyyy-MM-dd'T'HH");
        SimpleDateFormat dateFormatOther = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");

        String todayHourDate = dateFormatAvg.format(new Date());

        for (CalorieHistoryData calorieItem : itemsByDay) {

            Date date = DateHelpers.parseISODate(calorieItem.date);
            String itemHourDate = dateFormatAvg.format(date);

            WritableMap map = Arguments.createMap();
            map.putString("timestamp", dateFormatOther.format(date));
            map.putInt("activityCaloriesValue", calorieItem.activityCaloriesValue);
            map.putInt("restCaloriesValue", calorieItem.restCaloriesValue);


            // The same current-hour rule applies: an item from this hour goes to otherValues, and
            // any other hour goes to avgValues.
            if (itemHourDate.equals(todayHourDate)) {
                otherValues.pushMap(map);
            } else {
                avgValues.pushMap(map);
            }
        }

        WritableMap map = Arguments.createMap();
        map.putArray("avgValues", avgValues);
        map.putArray("otherValues", otherValues);

        return map;
    }

    /**
     * Builds the bridge map for a live activity with the same keys as the stored-record formatter,
     * so the JS side receives one shape. Here startDate is formatted from a Date, accuracy comes
     * from the last location, and jumpRopeLatestConsecutiveJumps is included.
     */
    public static WritableMap formatActivityObject(TechnosActivityDataV2 technosActivity, List<TechnosActivityLocationV2> locations) {

        WritableMap map = Arguments.createMap();
        map.putInt("type", technosActivity.technosType);
        map.putInt("status", technosActivity.status);

        map.putInt("day", technosActivity.day);
        map.putInt("month", technosActivity.month);
        map.putInt("year", technosActivity.year);
        map.putInt("hour", technosActivity.hour);
        map.putInt("minute", technosActivity.minute);
        map.putInt("second", technosActivity.second);

        // The int cast truncates fractional metres toward zero, so 1234.9 is sent as 1234.
        map.putInt("watchDistanceInMeters", (int) technosActivity.watchDistanceInMeters);
        map.putInt("gpsDistanceInMeters", (int) technosActivity.gpsDistanceInMeters);

        map.putInt("steps", technosActivity.steps);
        map.putInt("calories", technosActivity.calories);
        map.putInt("averageBpm", technosActivity.averageBpm);

        map.putInt("secondsDuration", technosActivity.secondsDuration);

        map.putBoolean("locationEnabled", technosActivity.locationEnabled);

        map.putString("startDate", DateHelpers.formatDateISO(technosActivity.startDate));

        // When no location has been received yet, -1 is sent to mark accuracy as unknown. The
        // stored formatter always sends -1.
        map.putDouble("accuracy", technosActivity.lastLocation != null ? technosActivity.lastLocation.getAccuracy() : -1);

        map.putDouble("gpsSpeedKmH", technosActivity.gpsSpeedKmH);
        map.putDouble("watchSpeedKmH", technosActivity.watchSpeedKmH);

        map.putInt("minAveragePace", technosActivity.minAveragePace);
        map.putInt("secondsAveragePace", technosActivity.secondsAveragePace);

        map.putInt("avgFrequency", technosActivity.avgFrequency);
        map.putInt("stepSize", technosActivity.stepSize);
        map.putInt("jumpRopeTripped", technosActivity.jumpRopeTripped);
        map.putInt("jumpRopeTotalJumps", technosActivity.jumpRopeTotalJumps);
        map.putInt("jumpRopeMaxConsecutiveJumps", technosActivity.jumpRopeMaxConsecutiveJumps);
        map.putInt("jumpRopeLatestConsecutiveJumps", technosActivity.jumpRopeLatestConsecutiveJumps);
        map.putDouble("elevationGainInMeters", technosActivity.elevationGainInMeters);
        // String.valueOf turns the origin into text, so the JS side always gets a string here.
        map.putString("activityOrigin", String.valueOf(technosActivity.activityOrigin));

        WritableArray bpmArray = Arguments.createArray();
        // The exported heart-rate list is the resampled one from the helper, not the raw list held
        // on the activity.
        List<Integer> bpmList = getBpmListByMinute(technosActivity.bpmList);
        for (Integer bpmValue : bpmList) {
            bpmArray.pushInt(bpmValue);
        }

        map.putArray("bpmList", bpmArray);

        // Swimming keys are written only when the library reports a swimming type, so other
        // activities lack these keys entirely rather than carrying zeros.
        if (IDOActivityUtilsV2.isSwimmingActivity(technosActivity.technosType)) {
            map.putInt("avgSwolf", technosActivity.avgSwolf);
            map.putInt("swimmingStrokeCount", technosActivity.swimmingStrokeCount);
            map.putInt("swimmingStrokeStyle", technosActivity.swimmingStrokeStyle);
            map.putInt("tripsNumber", technosActivity.tripsNumber);
            map.putInt("poolSize", technosActivity.poolSize);
        }

        // A null list leaves out the locations key, while an empty list yields an empty array. The
        // extended overload below leaves out the key in both cases.
        if (locations != null) {

            WritableArray arrayLocations = Arguments.createArray();
            for (TechnosActivityLocationV2 loc : locations) {

                WritableMap locMap = Arguments.createMap();
                locMap.putDouble("latitude", loc.latitude);
                locMap.putDouble("longitude", loc.longitude);
                locMap.putDouble("speed", loc.speed);
                locMap.putDouble("altitude", loc.altitude);

                arrayLocations.pushMap(locMap);

            }
            map.putArray("locations", arrayLocations);
        }

        return map;
    }

    /**
     * Overload for a stored activity with device-library locations. It builds the base map first,
     * then appends each location's latitude, longitude, speed and altitude in list order.
     */
    public static WritableMap formatDbActivityObject(ActivityHistoryData activity, List<LocationV2> locations) {

        WritableMap map = formatDbActivityObject(activity);

        if (locations != null) {

            WritableArray arrayLocations = Arguments.createArray();
            for (LocationV2 loc : locations) {

                WritableMap locMap = Arguments.createMap();
                locMap.putDouble("latitude", loc.latitude);
                locMap.putDouble("longitude", loc.longitude);
                locMap.putDouble("speed", loc.speed);
                locMap.putDouble("altitude", loc.altitude);

                arrayLocations.pushMap(locMap);

            }
            map.putArray("locations", arrayLocations);
        }

        return map;
    }

    /**
     * Builds the base map from activityData, which must be non-null because the base formatter
     * reads its fields directly, then adds optional locations and heart-rate zones.
     */
    public static WritableMap formatDbActivityObject(ActivityHistoryExtendedData activityExtended) {

        WritableMap map = formatDbActivityObject(activityExtended.activityData);

        // Locations are added only when the list is non-null and non-empty, so an activity without
        // saved points gets no locations key at all.
        if (activityExtended.locationItems != null && !activityExtended.locationItems.isEmpty()) {

            WritableArray arrayLocations = Arguments.createArray();
            for (LocationHistoryData loc : activityExtended.locationItems) {

                WritableMap locMap = Arguments.createMap();
                locMap.putDouble("latitude", loc.latitude);
                locMap.putDouble("longitude", loc.longitude);
                locMap.putDouble("speed", loc.speed);
                locMap.putDouble("altitude", loc.altitude);

                arrayLocations.pushMap(locMap);

            }
            map.putArray("locations", arrayLocations);
        }


        // The five zone times are nested under heartRateZones. When zones are absent the key is
        // omitted rather than sent with zeros.
        if (activityExtended.heartRateZones != null) {

            WritableMap zonesMap = Arguments.createMap();
            zonesMap.putInt("warmUpTime", activityExtended.heartRateZones.getWarmUpTime());
            zonesMap.putInt("fatBurningTime", activityExtended.heartRateZones.getFatBurningTime());
            zonesMap.putInt("aerobicExerciseTime", activityExtended.heartRateZones.getAerobicExerciseTime());
            zonesMap.putInt("anaerobicExerciseTime", activityExtended.heartRateZones.getAnaerobicExerciseTime());
            zonesMap.putInt("extremeExerciseTime", activityExtended.heartRateZones.getExtremeExerciseTime());

            map.putMap("heartRateZones", zonesMap);
        }

        return map;
    }

    /**
     * Base formatter for a stored record, shared by both overloads above. Its keys match
     * formatActivityObject except that there is no jumpRopeLatestConsecutiveJumps key and accuracy
     * is fixed.
     */
    public static WritableMap formatDbActivityObject(ActivityHistoryData activity) {

        WritableMap map = Arguments.createMap();
        map.putInt("type", activity.technosType);
        map.putInt("status", activity.status);

        map.putInt("day", activity.day);
        map.putInt("month", activity.month);
        map.putInt("year", activity.year);
        map.putInt("hour", activity.hour);
        map.putInt("minute", activity.minute);
        map.putInt("second", activity.second);

        map.putInt("watchDistanceInMeters", (int) activity.watchDistanceInMeters);
        map.putInt("gpsDistanceInMeters", (int) activity.gpsDistanceInMeters);

        map.putInt("steps", activity.steps);
        map.putInt("calories", activity.calories);
        map.putInt("averageBpm", activity.averageBpm);

        map.putInt("secondsDuration", activity.secondsDuration);

        map.putBoolean("locationEnabled", activity.locationEnabled);

        // startDate is already stored as an ISO string, so it is passed through unchanged instead
        // of being reformatted.
        map.putString("startDate", activity.startDate);

        // A stored record has no live location, so accuracy is always reported as unknown.
        map.putDouble("accuracy", -1);

        map.putDouble("gpsSpeedKmH", activity.gpsSpeedKmH);
        map.putDouble("watchSpeedKmH", activity.watchSpeedKmH);

        map.putInt("minAveragePace", activity.minAveragePace);
        map.putInt("secondsAveragePace", activity.secondsAveragePace);

        map.putInt("avgFrequency", activity.avgFrequency);
        map.putInt("stepSize", activity.stepSize);
        map.putInt("jumpRopeTripped", activity.jumpRopeTripped);
        map.putInt("jumpRopeTotalJumps", activity.jumpRopeTotalJumps);
        map.putInt("jumpRopeMaxConsecutiveJumps", activity.jumpRopeMaxConsecutiveJumps);
        map.putDouble("elevationGainInMeters", activity.elevationGainInMeters);
        map.putString("activityOrigin", String.valueOf(activity.activityOrigin));

        WritableArray bpmArray = Arguments.createArray();

        List<Integer> bpmList = getBpmListByMinute(activity.bpmList);
        for (Integer bpmValue : bpmList) {
            bpmArray.pushInt(bpmValue);
        }

        map.putArray("bpmList", bpmArray);

        // The same swimming-type test as the live formatter, so stored and live maps for one
        // activity carry the same optional keys.
        if (IDOActivityUtilsV2.isSwimmingActivity(activity.technosType)) {
            map.putInt("avgSwolf", activity.avgSwolf);
            map.putInt("swimmingStrokeCount", activity.swimmingStrokeCount);
            map.putInt("swimmingStrokeStyle", activity.swimmingStrokeStyle);
            map.putInt("tripsNumber", activity.tripsNumber);
            map.putInt("poolSize", activity.poolSize);
        }


        return map;
    }

    /**
     * Copies a live activity into a new storage entity. Only the fields assigned below are carried
     * over, and any other entity field keeps whatever default the entity constructor gives it.
     */
    public static ActivityHistoryData convertTechnosActivityDataV2ToActivityHistoryData(TechnosActivityDataV2 technosActivityDataV2) {
        ActivityHistoryData activityDataToUpdate = new ActivityHistoryData();

        // The id is copied only for an activity already saved, so storing the result updates that
        // row. A new activity keeps the entity's default id.
        if (technosActivityDataV2.dbActivityId != null) {
            activityDataToUpdate.activityId = technosActivityDataV2.dbActivityId;
        }

        activityDataToUpdate.technosType = technosActivityDataV2.technosType;
        activityDataToUpdate.status = technosActivityDataV2.status;
        activityDataToUpdate.day = technosActivityDataV2.day;
        activityDataToUpdate.hour = technosActivityDataV2.hour;
        activityDataToUpdate.minute = technosActivityDataV2.minute;
        activityDataToUpdate.second = technosActivityDataV2.second;
        activityDataToUpdate.month = technosActivityDataV2.month;
        activityDataToUpdate.year = technosActivityDataV2.year;

        activityDataToUpdate.watchDistanceInMeters = technosActivityDataV2.watchDistanceInMeters;
        activityDataToUpdate.gpsDistanceInMeters = technosActivityDataV2.gpsDistanceInMeters;

        activityDataToUpdate.steps = technosActivityDataV2.steps;
        activityDataToUpdate.calories = technosActivityDataV2.calories;
        activityDataToUpdate.averageBpm = technosActivityDataV2.averageBpm;

        activityDataToUpdate.secondsDuration = technosActivityDataV2.secondsDuration;

        activityDataToUpdate.locationEnabled = technosActivityDataV2.locationEnabled;

        // startDate is formatted once and reused as dateId, so the two values always hold the same
        // string.
        activityDataToUpdate.startDate = DateHelpers.formatDateISO(technosActivityDataV2.startDate);
        activityDataToUpdate.dateId = activityDataToUpdate.startDate;

        activityDataToUpdate.gpsSpeedKmH = technosActivityDataV2.gpsSpeedKmH;
        activityDataToUpdate.watchSpeedKmH = technosActivityDataV2.watchSpeedKmH;

        activityDataToUpdate.minAveragePace = technosActivityDataV2.minAveragePace;
        activityDataToUpdate.secondsAveragePace = technosActivityDataV2.secondsAveragePace;

        activityDataToUpdate.avgFrequency = technosActivityDataV2.avgFrequency;
        activityDataToUpdate.avgSwolf = technosActivityDataV2.avgSwolf;
        activityDataToUpdate.swimmingStrokeCount = technosActivityDataV2.swimmingStrokeCount;
        activityDataToUpdate.swimmingStrokeStyle = technosActivityDataV2.swimmingStrokeStyle;

        activityDataToUpdate.tripsNumber = technosActivityDataV2.tripsNumber;
        activityDataToUpdate.poolSize = technosActivityDataV2.poolSize;

        // The list reference is assigned, so entity and live activity share one list object. The
        // raw list is stored, and resampling happens only when a map is exported.
        activityDataToUpdate.bpmList = technosActivityDataV2.bpmList;

        activityDataToUpdate.stepSize = technosActivityDataV2.stepSize;

        activityDataToUpdate.jumpRopeTripped = technosActivityDataV2.jumpRopeTripped;
        activityDataToUpdate.jumpRopeTotalJumps = technosActivityDataV2.jumpRopeTotalJumps;
        activityDataToUpdate.jumpRopeMaxConsecutiveJumps = technosActivityDataV2.jumpRopeMaxConsecutiveJumps;
        activityDataToUpdate.elevationGainInMeters = technosActivityDataV2.elevationGainInMeters;

        activityDataToUpdate.activityOrigin = technosActivityDataV2.activityOrigin;

        return activityDataToUpdate;
    }

    /**
     * Both activity formatters resample through this wrapper with a factor of 6, so changing the
     * factor changes the bpmList of every exported activity, live or stored.
     */
    private static List<Integer> getBpmListByMinute(List<Integer> oldBpmList) {
        return ActivityHelpers.getBpmListByMinute(oldBpmList, 6);
    }
}
