// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class GpsParamsConfig {
    private int speed;
    private int distance;
    private int altitude;
    private int totalDistance;
    private int startTime;
    private int endTime;
    private int gpsLatitude;
    private int gpsLongitude;
    private double gcj02Latitude;
    private double gcj02Longitude;
    private double bearing;
    private double accuracy;

    public int getSpeed() { return speed; }
    public void setSpeed(int speed) { this.speed = speed; }
    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }
    public int getAltitude() { return altitude; }
    public void setAltitude(int altitude) { this.altitude = altitude; }
    public int getTotalDistance() { return totalDistance; }
    public void setTotalDistance(int totalDistance) { this.totalDistance = totalDistance; }
    public int getStartTime() { return startTime; }
    public void setStartTime(int startTime) { this.startTime = startTime; }
    public int getEndTime() { return endTime; }
    public void setEndTime(int endTime) { this.endTime = endTime; }
    public int getGpsLatitude() { return gpsLatitude; }
    public void setGpsLatitude(int gpsLatitude) { this.gpsLatitude = gpsLatitude; }
    public int getGpsLongitude() { return gpsLongitude; }
    public void setGpsLongitude(int gpsLongitude) { this.gpsLongitude = gpsLongitude; }
    public double getGcj02Latitude() { return gcj02Latitude; }
    public void setGcj02Latitude(double gcj02Latitude) { this.gcj02Latitude = gcj02Latitude; }
    public double getGcj02Longitude() { return gcj02Longitude; }
    public void setGcj02Longitude(double gcj02Longitude) { this.gcj02Longitude = gcj02Longitude; }
    public double getBearing() { return bearing; }
    public void setBearing(double bearing) { this.bearing = bearing; }
    public double getAccuracy() { return accuracy; }
    public void setAccuracy(double accuracy) { this.accuracy = accuracy; }
}
