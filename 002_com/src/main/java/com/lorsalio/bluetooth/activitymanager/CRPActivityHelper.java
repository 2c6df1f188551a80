/*
 * Static helpers between the CRP SDK's training records and the app's activity objects: copying
 * the watch's figures into the live activity or a stored row, converting a finished training into
 * an ActivityHistoryData row, and counting the time spent in each heart-rate zone.
 */
package com.lorsalio.bluetooth.activitymanager;

import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.conn.bean.CRPUserInfo;
import com.lorsalio.bluetooth.activitytypes.CRPActivityTypeManager;
import com.reactlibrary.activityManager.TechnosActivityDataV2;
import com.reactlibrary.dataStorage.constants.activity.ActivityOrigin;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHeartRateZones;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryData;
import com.reactlibrary.helpers.ActivityHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CRPActivityHelper {
    // The watch measures the heart rate once a minute during a training.
    private static final int SECONDS_PER_HR_SAMPLE = 60;

    /**
     * Values overwrite the live activity instead of adding to it, so callers must pass the watch's
     * running totals for the whole training so far.
     */
    public static void updateTechnosActivityWithSdk(TechnosActivityDataV2 currentActivity, int steps, int calories, int averageBpm, int distance, int secondsDuration) {
        currentActivity.steps = steps;
        currentActivity.calories = calories;
        currentActivity.averageBpm = averageBpm;
        currentActivity.watchDistanceInMeters = distance;
        currentActivity.secondsDuration = secondsDuration;
        // Speed is recomputed from the given distance and seconds on each call, whether or not GPS
        // is on.
        currentActivity.watchSpeedKmH = ActivityHelpers.getSpeedInKmH(distance, secondsDuration);
        // With GPS the pace comes from the phone's locations.
        if (!currentActivity.locationEnabled) {
            currentActivity.minAveragePace = ActivityHelpers.getPaceMin(secondsDuration, distance);
            currentActivity.secondsAveragePace = ActivityHelpers.getPaceSeconds(secondsDuration, distance);
        }
    }

    /**
     * dateId and startDate both get isoStartDate, which makes the row findable by
     * ActivityHistoryDAO.getByDate. Status 0 puts the row in the DAO's completed-activity queries,
     * which select status = 0 with deleted = 0.
     */
    public static ActivityHistoryData convertCrpActivityToDbActivity(CRPTrainingInfo training, String isoStartDate, String deviceName, ActivityOrigin activityOrigin) {
        ActivityHistoryData activity = new ActivityHistoryData();
        activity.dateId = isoStartDate;
        activity.startDate = isoStartDate;
        activity.technosType = CRPActivityTypeManager.convertFromCrpToTechnosType(deviceName, training.getType());
        activity.status = 0;

        // The Calendar uses the device's default time zone, and getStartTime is passed straight to
        // Date, so it is taken as milliseconds. MONTH counts from 0, hence the +1: April, 3, is
        // stored as 4.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(training.getStartTime()));
        activity.year = calendar.get(Calendar.YEAR);
        activity.month = calendar.get(Calendar.MONTH) + 1;
        activity.day = calendar.get(Calendar.DAY_OF_MONTH);
        activity.hour = calendar.get(Calendar.HOUR_OF_DAY);
        activity.minute = calendar.get(Calendar.MINUTE);
        activity.second = calendar.get(Calendar.SECOND);

        // The figures go through the same update path used for stored rows, so average heart rate,
        // speed and pace are derived the same way.
        updateDbActivityWithSdk(activity, training.getSteps(), training.getCalories(), training.getHrList(), training.getDistance(), training.getValidTime());
        activity.activityOrigin = activityOrigin;
        return activity;
    }

    public static void updateDbActivityWithSdk(ActivityHistoryData activity, int steps, int calories, List<Integer> hrList, int distance, int secondsDuration) {
        // A null list becomes empty and any list is copied, so the row holds its own list.
        List<Integer> bpmList = hrList == null ? new ArrayList<>() : new ArrayList<>(hrList);
        activity.steps = steps;
        activity.calories = calories;
        activity.bpmList = bpmList;
        // This is the rounded average of the readings: 120, 130 and 135 give 128.33, stored as
        // 128, and an empty list gives 0.
        activity.averageBpm = (int) Math.round(bpmList.stream().mapToInt(Integer::intValue).average().orElse(0));
        activity.watchDistanceInMeters = distance;
        activity.secondsDuration = secondsDuration;
        activity.watchSpeedKmH = ActivityHelpers.getSpeedInKmH(distance, secondsDuration);
        if (!activity.locationEnabled) {
            activity.minAveragePace = ActivityHelpers.getPaceMin(secondsDuration, distance);
            activity.secondsAveragePace = ActivityHelpers.getPaceSeconds(secondsDuration, distance);
        }
    }

    /**
     * Zones are shares of the maximum heart rate (220 minus the user's age): warm-up from 50 %,
     * fat burning from 60 %, aerobic from 70 %, anaerobic from 80 % and extreme from 90 %. Each
     * reading counts for the time between two readings.
     */
    public static ActivityHeartRateZones convertCrpActivityToDbHeartRateZones(long activityId, CRPTrainingInfo training, CRPUserInfo userInfo) {
        // A double makes bpm / maxHeartRate a fraction. For age 30 the maximum is 190: 152 bpm is
        // 0.8 and adds 60 seconds to anaerobic, 171 bpm is 0.9 and goes to extreme, and 90 bpm,
        // under 0.5, counts in no zone.
        double maxHeartRate = 220 - userInfo.getAge();
        int warmUp = 0, fatBurning = 0, aerobic = 0, anaerobic = 0, extreme = 0;

        // Without readings every zone time stays 0.
        if (training.getHrList() != null) {
            for (int bpm : training.getHrList()) {
                double share = bpm / maxHeartRate;
                if (share >= 0.9) extreme += SECONDS_PER_HR_SAMPLE;
                else if (share >= 0.8) anaerobic += SECONDS_PER_HR_SAMPLE;
                else if (share >= 0.7) aerobic += SECONDS_PER_HR_SAMPLE;
                else if (share >= 0.6) fatBurning += SECONDS_PER_HR_SAMPLE;
                else if (share >= 0.5) warmUp += SECONDS_PER_HR_SAMPLE;
            }
        }

        ActivityHeartRateZones zones = new ActivityHeartRateZones();
        // activityId ties the zones to the workout row, and
        // ActivityHeartRateZonesDAO.getByActivityId reads them back by it.
        zones.setActivityId(activityId);
        zones.setWarmUpTime(warmUp);
        zones.setFatBurningTime(fatBurning);
        zones.setAerobicExerciseTime(aerobic);
        zones.setAnaerobicExerciseTime(anaerobic);
        zones.setExtremeExerciseTime(extreme);
        return zones;
    }
}
