/*
 * Turns the shared current activity into React Native event payloads and emits them through the
 * service's core manager. Start, status and completion events go out on every call, while update
 * events are rate-limited by a seconds interval that init loads once from a device-dependent
 * helper. formatAndSendEvent builds the map and can also return it without emitting.
 */
package com.telnevio.bluetooth.activitymanagerv2;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.reactlibrary.Shared;
import com.reactlibrary.helpers.DateHelpers;
import com.reactlibrary.helpers.ProgressIntervalAdjust;
import com.reactlibrary.locationmanager.TechnosLocationModel;
import com.telnevio.bluetooth.SMAService;

public class SMAActivityEventManagerV2 {

    /**
     * Loads the interval only while it is not positive and a context exists, so later calls keep
     * the first loaded value.
     */
    public static void init(){
        if(progressInterval <= 0 && Shared.context != null){
            progressInterval = ProgressIntervalAdjust.getActivityDataSendIntervalByDevice(Shared.context);
        }
    }

    private static long progressInterval = 0;

    /**
     * Activity duration in seconds at the last emitted update; the throttle measures elapsed
     * activity time from this mark.
     */
    static int lastEventSendSeconds = 0;

    /**
     * Names other than the four listed are ignored without emitting anything.
     */
    public static void sendActivityEvent(String eventName){
        switch (eventName){
            case "activity-started-v2":
            case "activity-status-v2":
                formatAndSendEvent(SMAActivityManagerV2.currentActivity, eventName, true);
                break;
            case "activity-update-v2":
                // Strictly greater: with an interval of 5 and a last send at 10 s, a duration of
                // 15 is skipped and 16 is sent, moving the mark to 16.
                if(SMAActivityManagerV2.currentActivity.secondsDuration - lastEventSendSeconds > progressInterval){
                    formatAndSendEvent(SMAActivityManagerV2.currentActivity, eventName, true);
                    lastEventSendSeconds = SMAActivityManagerV2.currentActivity.secondsDuration;
                }
                break;
            case "activity-completed-v2":
                formatAndSendEvent(SMAActivityManagerV2.currentActivity, "activity-completed-v2", true);
                break;
        }
    }

    /**
     * Wraps the code under the errorCode key and emits it as activity-error, independent of the
     * current activity.
     */
    public static void sendErrorEvent(String erroCode){
        WritableMap errorMap = Arguments.createMap();
        errorMap.putString("errorCode", erroCode);
        SMAService.getInstance().coreManager.sendEvent("activity-error", errorMap);
    }

    /**
     * Copies the model's fields into a new map one to one; pass sendEvent false to get the payload
     * without emitting it.
     */
    public static WritableMap formatAndSendEvent(SMAActivityModelV2 act, String eventLabel, boolean sendEvent){

        WritableMap params = Arguments.createMap();
        params.putInt("type", act.technosType);
        params.putInt("status", act.status);
        params.putInt("day", act.day);
        params.putInt("month", act.month);
        params.putInt("year", act.year);
        params.putInt("hour", act.hour);
        params.putInt("minute", act.minute);
        params.putInt("second", act.second);

        params.putDouble("watchDistanceInMeters", act.watchDistanceInMeters);
        params.putDouble("gpsDistanceInMeters", act.gpsDistanceInMeters);

        params.putDouble("altitudeInMeters", act.altitudeInMeters);

        params.putInt("steps", act.steps);
        params.putInt("calories", act.calories);
        params.putInt("averageBpm", act.averageBpm);
        params.putInt("secondsDuration", act.secondsDuration);

        params.putBoolean("locationEnabled", act.locationEnabled);

        params.putString("startDate", DateHelpers.formatDateISO(act.startDate));

        // Accuracy is -1 while no location fix has been received.
        params.putDouble("accuracy", (act.lastLocation != null)? act.lastLocation.getAccuracy() : -1);

        params.putDouble("gpsSpeedKmH", act.gpsSpeedKmH);
        params.putDouble("watchSpeedKmH", act.watchSpeedKmH);

        params.putInt("minAveragePace", act.minAveragePace);
        params.putInt("secondsAveragePace", act.secondsAveragePace);

        // The locations key is omitted entirely when the list is null, while an empty list gives
        // an empty array.
        if(act.locations != null){
            WritableArray positionArray = Arguments.createArray();
            for (TechnosLocationModel item: act.locations) {
                WritableMap positionMap = Arguments.createMap();
                positionMap.putDouble("latitude", item.getLatitude());
                positionMap.putDouble("longitude", item.getLongitude());
                positionMap.putDouble("speed", item.getSpeed());
                positionArray.pushMap(positionMap);
            }
            params.putArray("locations", positionArray);
        }

        if(sendEvent)
            SMAService.getInstance().coreManager.sendEvent(eventLabel, params);

        return params;
    }
}
