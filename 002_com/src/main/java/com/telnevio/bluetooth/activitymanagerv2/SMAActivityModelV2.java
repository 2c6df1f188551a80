/*
 * A plain record of one workout with only public mutable fields and no behaviour: whoever records
 * the workout fills it in, and it enters the repository's histories through SMAData. The two
 * constants copy the library's sport codes so that technosType can be checked against them.
 */
package com.telnevio.bluetooth.activitymanagerv2;

import com.reactlibrary.TechnosActivityType;
import com.reactlibrary.locationmanager.TechnosLocationModel;
import com.telnevio.bluetooth.repository.SMAData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One workout (running or cycling), as SMAActivityManagerV2 records it and SMADataRepository keeps it.
 * status: 0 none, 1 asked for by the app, 2 recording.
 */
public class SMAActivityModelV2 implements SMAData {
    public static final int ACTIVITY_TYPE_RUNNING = TechnosActivityType.SPORT_TYPE_RUN;
    public static final int ACTIVITY_TYPE_CYCLING = TechnosActivityType.SPORT_TYPE_CYCLING;

    public int technosType;
    public int status;
    public int day;
    public int month;
    public int year;
    public int hour;
    public int minute;
    public int second;
    public Date date;
    public Date startDate;
    /**
     * Distance and speed are each kept twice, once as the watch counts them and once from GPS.
     */
    public double watchDistanceInMeters;
    public double gpsDistanceInMeters;
    public double altitudeInMeters;
    public int steps;
    public int calories;
    public int averageBpm;
    public int secondsDuration;
    public boolean locationEnabled;
    public double gpsSpeedKmH;
    public double watchSpeedKmH;
    public int minAveragePace;
    public int secondsAveragePace;
    public TechnosLocationModel lastLocation;
    /**
     * Starts as an empty list rather than null, so fixes can be appended at once.
     */
    public List<TechnosLocationModel> locations = new ArrayList<>();
}
