// Stand-in for the IDO watch SDK's WeatherInfoV3 (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

import java.util.List;

public class WeatherInfoV3 {
    public String city_name;
    public int day;
    public List<Future> future_items;
    public int hour;
    public List<Hour24> hours_weather_items;
    public int min;
    public int month;
    public int sec;
    public int sunrise_hour;
    public List<SunRiseSet> sunrise_item;
    public int sunrise_min;
    public int sunset_hour;
    public int sunset_min;
    public int today_max_temp;
    public int today_min_temp;
    public int today_tmp;
    public int version;
    public int weather_type;
    public int week;

    public static class Future {
        public int weather_type;
        public int max_temp;
        public int min_temp;
    }

    public static class Hour24 {
        public int weather_type;
        public int temperature;
        public int probability;
    }

    public static class SunRiseSet {
        public int sunrise_hour;
        public int sunrise_min;
        public int sunset_hour;
        public int sunset_min;
    }
}
