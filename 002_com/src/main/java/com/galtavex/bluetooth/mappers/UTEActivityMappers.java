/*
 * Converts workout records read from a UTE watch into ActivityHistoryData rows and merges them
 * with rows already stored. convertUteActivitiesToTechnos builds fresh rows from the SDK data.
 * updateWithExistingItems then matches them to database rows by dateId and splits them into rows
 * to insert and rows to update. The two type converters translate sport type codes only for
 * devices listed in UTEDeviceList.TECHNOS_SPORTS_CALL; for any other device the code passes
 * through unchanged.
 */
package com.galtavex.bluetooth.mappers;

import com.reactlibrary.dataStorage.constants.activity.ActivityOrigin;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryData;
import com.reactlibrary.helpers.ActivityHelpers;
import com.reactlibrary.helpers.DateHelpers;
import com.galtavex.bluetooth.UTEDeviceList;
import com.galtavex.bluetooth.mappers.activityTypeMappers.UTESportsCallTypeMapper;
import com.galtavex.bluetooth.mappers.intermediateClasses.ItemsInsertUpdate;
import com.yc.nadalsdk.bean.WorkoutData;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class UTEActivityMappers {

    /**
     * Builds one row per workout in input order. A workout whose start time cannot be parsed
     * produces no row, so the result can be shorter than the input. An empty input list gives an
     * empty list.
     */
    public static List<ActivityHistoryData> convertUteActivitiesToTechnos(List<WorkoutData> uteActivities, String deviceName, ActivityOrigin activityOrigin) {
        List<ActivityHistoryData> technosActivities = new ArrayList<>();
        for (WorkoutData uteActivity : uteActivities) {
            ActivityHistoryData technosActivity = new ActivityHistoryData();

            LocalDateTime date;
            // The start time must be a fourteen-digit yyyyMMddHHmmss string. Any exception here,
            // including a null or malformed value, drops only this workout.
            try {
                String activityTimeString = uteActivity.getStartTime();
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
                date = LocalDateTime.parse(activityTimeString, formatter);
            } catch (Exception ex) {
                continue;
            }

            // dateId and startDate hold the same ISO string, and dateId is the key that
            // updateWithExistingItems later uses to match database rows.
            technosActivity.dateId = DateHelpers.formatDateISO(date);
            technosActivity.startDate = DateHelpers.formatDateISO(date);

            // The cast to int drops any fractional calories.
            technosActivity.calories = (int) uteActivity.getCalories();
            technosActivity.watchDistanceInMeters = uteActivity.getDistance();
            technosActivity.steps = uteActivity.getStep();
            technosActivity.secondsDuration = uteActivity.getDuration();
            technosActivity.year = date.getYear();
            technosActivity.month = date.getMonthValue();
            technosActivity.day = date.getDayOfMonth();
            technosActivity.hour = date.getHour();
            technosActivity.minute = date.getMinute();
            technosActivity.second = date.getSecond();
            // The raw speed from the SDK is divided by 10.0 before it is handed to the km/h
            // helper.
            technosActivity.watchSpeedKmH = ActivityHelpers.getSpeedInKmH(uteActivity.getVerSpeed() / 10.0);
            // The pace value is split into minutes and leftover seconds. For example, 330 gives 5
            // minutes and 30 seconds.
            technosActivity.minAveragePace = uteActivity.getPace() / 60;
            technosActivity.secondsAveragePace = uteActivity.getPace() % 60;
            technosActivity.averageBpm = uteActivity.getHeart();
            technosActivity.swimmingStrokeCount = uteActivity.getCount();
            technosActivity.swimmingStrokeStyle = convertFromUteStrokeStyleToTechnos(uteActivity.getSwimType());
            technosActivity.avgFrequency = uteActivity.getFrequency();
            technosActivity.avgSwolf = uteActivity.getSwimAverageSwolf();
            technosActivity.tripsNumber = uteActivity.getTripTimes();
            // The pool length from the SDK is divided by 100 before it is stored.
            technosActivity.poolSize = uteActivity.getSwimPoolLength() / 100;
            technosActivity.stepSize = uteActivity.getStride();
            technosActivity.jumpRopeTripped = uteActivity.getTripped();
            // The step count fills both steps and jumpRopeTotalJumps.
            technosActivity.jumpRopeTotalJumps = uteActivity.getStep();
            technosActivity.jumpRopeMaxConsecutiveJumps = uteActivity.getLongestStreak();

            // The sport type is remapped using the device name, as convertFromUteToTechnosType
            // decides.
            technosActivity.technosType = convertFromUteToTechnosType(deviceName, uteActivity.getSportsType());

            technosActivity.activityOrigin = activityOrigin;

            technosActivities.add(technosActivity);
        }
        return technosActivities;
    }

    /**
     * Each SDK row with no database row for its dateId goes to the insert list as it is. A
     * matching database row has the SDK measurements copied onto it, its status set to 0, and is
     * returned for update.
     */
    public static ItemsInsertUpdate<ActivityHistoryData> updateWithExistingItems(List<ActivityHistoryData> sdkItems, List<ActivityHistoryData> dbItems) {
        // Collectors.toMap throws IllegalStateException if two database rows share a dateId.
        Map<String, ActivityHistoryData> dbMap = dbItems.stream().collect(Collectors.toMap(dbItem -> dbItem.dateId, dbItem -> dbItem));
        List<ActivityHistoryData> activitiesToInsert = new ArrayList<>();
        List<ActivityHistoryData> activitiesToUpdate = new ArrayList<>();

        for (ActivityHistoryData sdkItem : sdkItems) {
            var dbItem = dbMap.get(sdkItem.dateId);
            if (dbItem == null) {
                activitiesToInsert.add(sdkItem);
            } else {
                // Items whose status is already 0 are left untouched
                if (dbItem.status == 0) {
                    continue;
                }

                updateDbActivityWithSdk(
                        dbItem,
                        sdkItem.steps,
                        sdkItem.calories,
                        sdkItem.averageBpm,
                        sdkItem.watchDistanceInMeters,
                        sdkItem.secondsDuration,
                        sdkItem.watchSpeedKmH
                );
                // Setting status to 0 means a later merge will skip this row, as the check above
                // does.
                dbItem.status = 0;
                activitiesToUpdate.add(dbItem);
            }
        }

        return new ItemsInsertUpdate<>(activitiesToInsert, activitiesToUpdate);
    }

    /**
     * A null device name or a device outside TECHNOS_SPORTS_CALL returns the code unchanged. Only
     * listed devices go through UTESportsCallTypeMapper.
     */
    public static int convertFromUteToTechnosType(String deviceName, int uteType) {
        if (deviceName == null) {
            return uteType;
        }
        if (UTEDeviceList.TECHNOS_SPORTS_CALL.contains(deviceName)) {
            return new UTESportsCallTypeMapper().convertSportsCallTypeToTechnosType(uteType);
        } else {
            return uteType;
        }
    }

    /**
     * This is the reverse of convertFromUteToTechnosType and follows the same rules for null and
     * for unlisted devices.
     */
    public static int convertFromTechnosTypeToUte(String deviceName, int typeId) {
        if (deviceName == null) {
            return typeId;
        }
        if (UTEDeviceList.TECHNOS_SPORTS_CALL.contains(deviceName)) {
            return new UTESportsCallTypeMapper().convertTechnosTypeToSportsCallType(typeId);
        } else {
            return typeId;
        }
    }

    /**
     * Overwrites the stored row's measurements in place, so the caller's database object is
     * changed directly.
     */
    private static void updateDbActivityWithSdk(
            ActivityHistoryData technosActivity,
            int steps,
            int calories,
            int averageBpm,
            double watchDistanceInMeters,
            int secondsDuration,
            double watchSpeedKmH) {

        technosActivity.secondsDuration = secondsDuration;
        technosActivity.calories = calories;
        technosActivity.watchDistanceInMeters = watchDistanceInMeters;
        technosActivity.watchSpeedKmH = watchSpeedKmH;
        technosActivity.steps = steps;
        technosActivity.averageBpm = averageBpm;
        // Pace is worked out again from duration and distance only when locationEnabled is false;
        // otherwise the stored pace stays as it was.
        if (technosActivity.locationEnabled == false) {
            technosActivity.minAveragePace = ActivityHelpers.getPaceMin(secondsDuration, watchDistanceInMeters);
            technosActivity.secondsAveragePace = ActivityHelpers.getPaceSeconds(secondsDuration, watchDistanceInMeters);
        }
    }

    /**
     * Swaps codes 3 and 4, maps 5 to 0 and 1 to 2, and sends every other value, including 2, to 1.
     */
    private static int convertFromUteStrokeStyleToTechnos(int uteStyle) {
        switch (uteStyle) {
            case 3:
                return 4;
            case 4:
                return 3;
            case 5:
                return 0;
            case 1:
                return 2;
            default:
                return 1;
        }
    }

}
