// Stand-in for the SMA SDK entity SmaWeatherForecast (the vendor SDK is not served).
package com.bestmafen.smablelib.entity;

public class SmaWeatherForecast {
    public int temH;
    public int temL;
    public int weatherCode;
    public int ultraviolet;
}
