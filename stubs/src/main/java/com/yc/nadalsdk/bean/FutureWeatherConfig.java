// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

import java.util.List;


public class FutureWeatherConfig {
    private int weatherUpdateTimeStamp;
    private List<DayWeather> dayWeatherList;

    public int getWeatherUpdateTimeStamp() { return weatherUpdateTimeStamp; }
    public void setWeatherUpdateTimeStamp(int weatherUpdateTimeStamp) { this.weatherUpdateTimeStamp = weatherUpdateTimeStamp; }
    public List<DayWeather> getDayWeatherList() { return dayWeatherList; }
    public void setDayWeatherList(List<DayWeather> dayWeatherList) { this.dayWeatherList = dayWeatherList; }

    public static class DayWeather {
        private int phenomenon;
        private int highestTemperature;
        private int lowestTemperature;
        private int timestamp;

        public int getPhenomenon() { return phenomenon; }
        public void setPhenomenon(int phenomenon) { this.phenomenon = phenomenon; }
        public int getHighestTemperature() { return highestTemperature; }
        public void setHighestTemperature(int highestTemperature) { this.highestTemperature = highestTemperature; }
        public int getLowestTemperature() { return lowestTemperature; }
        public void setLowestTemperature(int lowestTemperature) { this.lowestTemperature = lowestTemperature; }
        public int getTimestamp() { return timestamp; }
        public void setTimestamp(int timestamp) { this.timestamp = timestamp; }
    }
}
