/*
 * Holds one position and the speed to show with it, fixed at construction since every field is
 * final and only getters follow. The first constructor copies latitude, longitude, altitude and
 * accuracy out of an Android Location; the second takes them as plain numbers.
 */
package com.reactlibrary.locationmanager;

import android.location.Location;

/** One GPS fix of a workout with the speed (km/h) the workout shows at that moment. */
public class TechnosLocationModel {
    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final float accuracy;
    private final double speed;

    public TechnosLocationModel(Location location, double speed) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.altitude = location.getAltitude();
        this.accuracy = location.getAccuracy();
        this.speed = speed;
    }

    public TechnosLocationModel(double latitude, double longitude, float accuracy, double speed) {
        this.latitude = latitude;
        this.longitude = longitude;
        // The coordinate-only constructor has no altitude to take, so it stores 0.
        this.altitude = 0;
        this.accuracy = accuracy;
        this.speed = speed;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getAltitude() { return altitude; }
    public float getAccuracy() { return accuracy; }
    public double getSpeed() { return speed; }
}
