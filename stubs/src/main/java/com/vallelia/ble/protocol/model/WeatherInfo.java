// Stand-in for the IDO watch SDK's WeatherInfo (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

import java.util.List;

public class WeatherInfo {
    public WeatherFutureInfo[] future = new WeatherFutureInfo[3];
    public int humidity;
    public int max_temp;
    public int min_temp;
    public int temp;
    public int type;
    public int uv_intensity;

    public static class WeatherFutureInfo {
        public int type;
        public int max_temp;
        public int min_temp;
    }
}
