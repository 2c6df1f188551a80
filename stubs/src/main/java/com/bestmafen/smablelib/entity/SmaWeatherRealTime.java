// Stand-in for the SMA SDK entity SmaWeatherRealTime (the vendor SDK is not served).
package com.bestmafen.smablelib.entity;

public class SmaWeatherRealTime {
    public SmaTime time;
    public int temperature;
    public int weatherCode;
    public int precipitation;
    public int visibility;
    public int windSpeed;
    public int humidity;
}
