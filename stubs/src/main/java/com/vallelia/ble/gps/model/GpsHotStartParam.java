// Stand-in for the IDO watch SDK's GpsHotStartParam (the vendor SDK is not served).
package com.vallelia.ble.gps.model;

public class GpsHotStartParam {
    private double longitude;
    private double latitude;
    private double altitude;

    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
}
