package com.reactlibrary.weather;

import java.util.List;

/**
 * The weather service's (API v3) icon codes 0..47 grouped by the kind of weather the watches can
 * show; each vendor turns a group into its own weather id.
 */
public class WeatherAPIV3 {
    public static final List<Integer> ListWeatherAPIV3Clear = List.of(32, 34);
    public static final List<Integer> ListWeatherAPIV3ClearNight = List.of(31, 33);
    public static final List<Integer> ListWeatherAPIV3Hot = List.of(36);
    public static final List<Integer> ListWeatherAPIV3Cloudy = List.of(28, 30);
    public static final List<Integer> ListWeatherAPIV3CloudyNight = List.of(27, 29);
    public static final List<Integer> ListWeatherAPIV3Breeze = List.of(23, 24);
    public static final List<Integer> ListWeatherAPIV3Haze = List.of(19, 20, 21, 22);
    public static final List<Integer> ListWeatherAPIV3OvercastSky = List.of(26);
    public static final List<Integer> ListWeatherAPIV3Cold = List.of(25);
    public static final List<Integer> ListWeatherAPIV3Rain = List.of(9, 11, 12, 40);
    public static final List<Integer> ListWeatherAPIV3Shower = List.of(39, 45);
    public static final List<Integer> ListWeatherAPIV3RainStorm = List.of(0, 1, 2, 3, 4, 37, 38, 47);
    public static final List<Integer> ListWeatherAPIV3Sleet = List.of(5, 6, 7, 8, 10, 17, 18, 35);
    public static final List<Integer> ListWeatherAPIV3Snow = List.of(13, 14, 15, 16, 41, 42, 43, 46);
}
