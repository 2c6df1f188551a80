// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class TodayWeatherConfig {
    private String cityName;
    private String publishSource;
    private int currentTemperature;
    private int unit;
    private int aqi;
    private int pm25;
    private int hum;
    private int uv;
    private int phenomenon;

    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getPublishSource() { return publishSource; }
    public void setPublishSource(String publishSource) { this.publishSource = publishSource; }
    public int getCurrentTemperature() { return currentTemperature; }
    public void setCurrentTemperature(int currentTemperature) { this.currentTemperature = currentTemperature; }
    public int getUnit() { return unit; }
    public void setUnit(int unit) { this.unit = unit; }
    public int getAqi() { return aqi; }
    public void setAqi(int aqi) { this.aqi = aqi; }
    public int getPm25() { return pm25; }
    public void setPm25(int pm25) { this.pm25 = pm25; }
    public int getHum() { return hum; }
    public void setHum(int hum) { this.hum = hum; }
    public int getUv() { return uv; }
    public void setUv(int uv) { this.uv = uv; }
    public int getPhenomenon() { return phenomenon; }
    public void setPhenomenon(int phenomenon) { this.phenomenon = phenomenon; }
}
