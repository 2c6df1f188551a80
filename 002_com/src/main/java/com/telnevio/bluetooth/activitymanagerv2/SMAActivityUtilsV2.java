/*
 * Stateless helpers for the activity managers: GPS distance in meters between fixes via Android's
 * Location.distanceTo, speed in km/h, whole-second duration from a Joda Period, and pace per
 * kilometre split into minutes and seconds.
 */
package com.telnevio.bluetooth.activitymanagerv2;

import android.location.Location;

import com.reactlibrary.locationmanager.TechnosLocationModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.Period;

public class SMAActivityUtilsV2 {

    /**
     * Sums consecutive segment lengths; the loop starts with the first point as both ends, so its
     * first step adds 0 and a single point gives 0.
     */
    public static float getGpsDistance(List<TechnosLocationModel> locations)
    {
        float distance = 0f;
        if(locations == null || locations.size() == 0)
            return distance;

        Location last = new Location("point A");
        last.setLatitude(locations.get(0).getLatitude());
        last.setLongitude(locations.get(0).getLongitude());

        for (TechnosLocationModel item: locations) {
            Location targetLocation = new Location("point B");
            targetLocation.setLatitude(item.getLatitude());
            targetLocation.setLongitude(item.getLongitude());
            distance += last.distanceTo(targetLocation);
            last = targetLocation;
        }
        return distance;
    }

    /**
     * Returns 0 when either fix is missing, as with the first fix of an activity.
     */
    public static float getGpsDistance(TechnosLocationModel currentLocation, TechnosLocationModel lastLocation)
    {
        if(currentLocation == null || lastLocation == null)
            return 0f;

        Location last = new Location("point A");
        last.setLatitude(lastLocation.getLatitude());
        last.setLongitude(lastLocation.getLongitude());

        Location targetLocation = new Location("point B");
        targetLocation.setLatitude(currentLocation.getLatitude());
        targetLocation.setLongitude(currentLocation.getLongitude());
        return last.distanceTo(targetLocation);
    }

    /**
     * Meters per second times 3.6, e.g. 1000 m in 300 s gives 12 km/h; zero distance or time
     * returns 0, avoiding a division by zero.
     */
    public static double getSpeedInKmH(int meters, int seconds){
        return (meters == 0 || seconds == 0)? 0 : (meters / (double) seconds) * 3.6;
    }

    /**
     * Takes a 1-based month; milliseconds are not set, so they keep the current time's value.
     */
    public static Date getDate(int year, int month, int day, int hour, int minute, int second)
    {
        Calendar mCal = Calendar.getInstance();

        mCal.set(Calendar.YEAR, year);
        mCal.set(Calendar.MONTH, month - 1);
        mCal.set(Calendar.DAY_OF_MONTH, day);
        mCal.set(Calendar.HOUR_OF_DAY, hour);
        mCal.set(Calendar.MINUTE, minute);
        mCal.set(Calendar.SECOND, second);

        return mCal.getTime();
    }

    /**
     * Only hours, minutes and seconds of the period are summed, e.g. 1 h 2 min 3 s gives 3723;
     * days, longer fields and milliseconds are not counted.
     */
    public static int getSecondsDuration(Period period){
        return period.getSeconds() + (period.getMinutes() * 60) + (period.getHours() * 3600);
    }

    /**
     * Whole minutes per kilometre, e.g. 1500 s over 3000 m is 8.33, truncated to 8.
     */
    public static int getPaceMin(int seconds, int meters){
        return (seconds == 0 || meters == 0)? 0 : (int)((seconds/60f) / (meters /1000f));
    }

    // Seconds part of the pace per kilometre
    public static int getPaceSeconds(int seconds, int meters){
        // For the same input, 500 s per km modulo 60 gives 20, so the pace reads 8:20.
        return (seconds == 0 || meters == 0)? 0 : (int)((seconds / (meters /1000f)) % 60f);
    }

    /**
     * Float variant taking fractional meters, with the same zero guard.
     */
    public static float getWatchSpeedInKmH(double meters, int seconds){
        return (meters == 0 || seconds == 0)? 0 : ((float)(meters / seconds) * 3.6f);
    }
}
