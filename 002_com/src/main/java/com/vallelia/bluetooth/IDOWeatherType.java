/*
 * Weather condition codes the watch shows, one per icon.
 */
package com.vallelia.bluetooth;

/**
 * Holds only int constants, numbered 0 to 14 with no gaps, so a value outside that range matches
 * none of them.
 */
public class IDOWeatherType {
    public static final int WEATHER_TYPE_UNKNOWN = 0;
    public static final int WEATHER_TYPE_CLEAR = 1;
    public static final int WEATHER_TYPE_CLOUDY = 2;
    public static final int WEATHER_TYPE_OVERCASTSKY = 3;
    public static final int WEATHER_TYPE_RAIN = 4;
    public static final int WEATHER_TYPE_RAINSTORM = 5;
    public static final int WEATHER_TYPE_SHOWER = 6;
    public static final int WEATHER_TYPE_SNOW = 7;
    public static final int WEATHER_TYPE_SLEET = 8;
    /**
     * Codes 9 and 10 are the night forms of clear and cloudy, kept apart from 1 and 2.
     */
    public static final int WEATHER_TYPE_CLEAR_NIGHT = 9;
    public static final int WEATHER_TYPE_CLOUDY_NIGHT = 10;
    public static final int WEATHER_TYPE_HOT = 11;
    public static final int WEATHER_TYPE_COLD = 12;
    public static final int WEATHER_TYPE_BREEZE = 13;
    public static final int WEATHER_TYPE_HAZE = 14;
}
