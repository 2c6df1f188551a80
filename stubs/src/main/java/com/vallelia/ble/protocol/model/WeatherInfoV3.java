// Stand-in for the IDO watch SDK's WeatherInfoV3 (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class WeatherInfoV3 {
    public String city_name;
    public int day;
    public int future_items;
    public int hour;
    public int hours_weather_items;
    public int min;
    public int month;
    public int sec;
    public int sunrise_hour;
    public int sunrise_item;
    public int sunrise_min;
    public int sunset_hour;
    public int sunset_min;
    public int today_max_temp;
    public int today_min_temp;
    public int today_tmp;
    public int version;
    public int weather_type;
    public int week;
}
