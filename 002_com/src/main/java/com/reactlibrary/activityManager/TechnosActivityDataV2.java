/*
 * Mutable record of one activity session, with public fields set and read directly by other code.
 * It has no methods, so nothing checks ranges or keeps related fields in step, such as the date
 * parts and startDate.
 */
package com.reactlibrary.activityManager;

import com.reactlibrary.dataStorage.constants.activity.ActivityOrigin;
import com.reactlibrary.locationmanager.TechnosLocationModel;

import java.util.Date;
import java.util.List;

public class TechnosActivityDataV2 {


    public int year;
    public int month;
    public int day;
    public int technosType;
    public Date startDate;
    public double elevationGainInMeters;
    public double gpsDistanceInMeters;

    public double gpsSpeedKmH;
    public List<Integer> bpmList;
    public int averageBpm;
    public int calories;
    public TechnosLocationModel lastLocation;
    public int secondsAveragePace;
    public int minAveragePace;
    public boolean locationEnabled;
    public int hour;
    public int minute;
    public int second;
    /**
     * Defaults to PHONE unless a caller sets another origin.
     */
    public ActivityOrigin activityOrigin = ActivityOrigin.PHONE;


    // Watch
    public int secondsDuration;
    public int steps;
    public int stepSize;
    public int avgFrequency;
    public double watchDistanceInMeters;
    public double watchSpeedKmH;
    public int swimmingStrokeStyle;
    public int swimmingStrokeCount;
    public int poolSize;
    public int avgSwolf;
    public int tripsNumber;
    public int jumpRopeTotalJumps;
    public int jumpRopeLatestConsecutiveJumps;
    public int jumpRopeMaxConsecutiveJumps;
    public int jumpRopeTripped;

    // Database
    public Long dbActivityId = null;
    /**
     * Starts at 0, while dbActivityId above is a boxed Long and so starts as null rather than 0.
     */
    public int status = 0;
}
