package com.reactlibrary.activityManager;

/** One stored GPS point of a workout as the workout events carry it. */
public class TechnosActivityLocationV2 {
    public double latitude;
    public double longitude;
    public double speed;
    public double altitude;
    public float accuracy;
}
