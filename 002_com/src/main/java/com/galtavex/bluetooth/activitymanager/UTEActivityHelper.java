/*
 * Static helpers around a TechnosActivityDataV2: one builds the WritableMap for an ended activity,
 * one copies its live figures into the SDK's WorkoutRealTimeData, and one resets the start date
 * along with its separate date fields.
 */
package com.galtavex.bluetooth.activitymanager;

import com.facebook.react.bridge.WritableMap;
import com.reactlibrary.activityManager.TechnosActivityDataV2;
import com.reactlibrary.dataStorage.repositories.activity.LocationHistoryRepository;
import com.reactlibrary.mappers.TechnosActivityMappers;
import com.reactlibrary.mappers.TechnosLocationHistoryMappers;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;

import java.util.Calendar;
import java.util.Date;

public class UTEActivityHelper {

    public static WritableMap getActivityObjectOnActivityEnd(TechnosActivityDataV2 currentActivity) {
        // Without location, no history lookup is made and the formatter gets null instead of a
        // location list.
        if (!currentActivity.locationEnabled) {
            return TechnosActivityMappers.formatActivityObject(currentActivity, null);
        }

        // Locations saved under dbActivityId are loaded and converted before formatting.
        return TechnosActivityMappers.formatActivityObject(currentActivity,
                TechnosLocationHistoryMappers.convertListLocationHistoryDataToTechnosActivityLocationV2(
                        LocationHistoryRepository.getByActivityId(currentActivity.dbActivityId)));
    }

    public static WorkoutRealTimeData parseTechnosActivityToUteRealData(TechnosActivityDataV2 currentActivity) {
        WorkoutRealTimeData uteActivityRealTimeData = new WorkoutRealTimeData();
        uteActivityRealTimeData.setWorkoutDuration(currentActivity.secondsDuration);
        uteActivityRealTimeData.setSteps(currentActivity.steps);
        // Calories are scaled by 1000, so 3 becomes 3000.
        uteActivityRealTimeData.setCalorie(currentActivity.calories * 1000);
        // GPS distance is used only when location is enabled, otherwise the watch's; the int cast
        // drops any fraction.
        uteActivityRealTimeData.setDistance((int) (currentActivity.locationEnabled ? currentActivity.gpsDistanceInMeters : currentActivity.watchDistanceInMeters));
        // Minutes and seconds are folded into total seconds, e.g. 5 and 30 give 330.
        uteActivityRealTimeData.setPace((currentActivity.minAveragePace * 60) + currentActivity.secondsAveragePace);
        uteActivityRealTimeData.setStepCadence(currentActivity.avgFrequency);

        return uteActivityRealTimeData;
    }

    public static TechnosActivityDataV2 setCurrentActivityStartDate(Date newStartDate, TechnosActivityDataV2 currentActivity) {
        // The object is changed in place and returned, so the caller's reference sees the new
        // values.
        currentActivity.startDate = newStartDate;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentActivity.startDate);

        currentActivity.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so March (2) is stored as 3; all fields use the default
        // time zone.
        currentActivity.month = calendar.get(Calendar.MONTH) + 1;
        currentActivity.day = calendar.get(Calendar.DAY_OF_MONTH);
        currentActivity.hour = calendar.get(Calendar.HOUR_OF_DAY);
        currentActivity.minute = calendar.get(Calendar.MINUTE);
        currentActivity.second = calendar.get(Calendar.SECOND);

        return currentActivity;
    }
}
