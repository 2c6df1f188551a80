// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

public class CRPTodayWeatherInfo {
    private String city;
    private int temp;
    private int weatherId;
    private int sunriseHour;
    private int sunriseMinute;
    private int sunsetHour;
    private int sunsetMinute;

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public int getTemp() { return temp; }
    public void setTemp(int temp) { this.temp = temp; }
    public int getWeatherId() { return weatherId; }
    public void setWeatherId(int weatherId) { this.weatherId = weatherId; }
    public int getSunriseHour() { return sunriseHour; }
    public void setSunriseHour(int sunriseHour) { this.sunriseHour = sunriseHour; }
    public int getSunriseMinute() { return sunriseMinute; }
    public void setSunriseMinute(int sunriseMinute) { this.sunriseMinute = sunriseMinute; }
    public int getSunsetHour() { return sunsetHour; }
    public void setSunsetHour(int sunsetHour) { this.sunsetHour = sunsetHour; }
    public int getSunsetMinute() { return sunsetMinute; }
    public void setSunsetMinute(int sunsetMinute) { this.sunsetMinute = sunsetMinute; }
}
