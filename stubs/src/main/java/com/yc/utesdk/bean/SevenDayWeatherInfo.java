// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.bean;

public class SevenDayWeatherInfo {
    public final String city;
    public final int todayCode;
    public final int todayTemperature;
    public final int[] codes = new int[7];
    public final int[] highs = new int[7];
    public final int[] lows = new int[7];

    public SevenDayWeatherInfo(String city, int todayCode, int todayTemperature, int todayHigh, int todayLow, int aqi, int pm25,
                               int code1, int high1, int low1, int code2, int high2, int low2, int code3, int high3, int low3,
                               int code4, int high4, int low4, int code5, int high5, int low5, int code6, int high6, int low6) {
        this.city = city;
        this.todayCode = todayCode;
        this.todayTemperature = todayTemperature;
        int[][] days = {{todayCode, todayHigh, todayLow}, {code1, high1, low1}, {code2, high2, low2}, {code3, high3, low3},
                {code4, high4, low4}, {code5, high5, low5}, {code6, high6, low6}};
        for (int i = 0; i < 7; i++) {
            codes[i] = days[i][0];
            highs[i] = days[i][1];
            lows[i] = days[i][2];
        }
    }
}
