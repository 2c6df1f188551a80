/*
 * Pushes contact and weather data as JSON. Each method serializes its model with a fresh Gson,
 * passes the string through cobalt_2.basilisk and sends it with umbra.basilisk under a fixed code:
 * 5518 for contacts, 153 for weather, 5045 for the V3 weather model and 6504 for sun times. No
 * state is shared and the send result is discarded.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.cobalt_2;
import com.vallelia.ble.protocol.handler.umbra;
import com.vallelia.ble.protocol.model.AllPhoneContacts;
import com.vallelia.ble.protocol.model.WeatherInfo;
import com.vallelia.ble.protocol.model.WeatherInfoV3;
import com.vallelia.ble.protocol.model.WeatherSunTime;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

class ContactsWeatherCmd {
    public static void syncContacts(AllPhoneContacts allPhoneContacts) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(allPhoneContacts) : GsonInstrumentation.toJson(gson, allPhoneContacts)), 5518);
    }

    public static void syncWeather(WeatherInfo weatherInfo) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(weatherInfo) : GsonInstrumentation.toJson(gson, weatherInfo)), 153);
    }

    /**
     * WeatherInfoV3 goes out under its own code, 5045, not under 153, so this class never sends
     * the two weather models under the same code.
     */
    public static void syncWeatherV3(WeatherInfoV3 weatherInfoV3) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(weatherInfoV3) : GsonInstrumentation.toJson(gson, weatherInfoV3)), 5045);
    }

    public static void syncWeatherSunTime(WeatherSunTime weatherSunTime) {
        Gson gson = new Gson();
        umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(weatherSunTime) : GsonInstrumentation.toJson(gson, weatherSunTime)), 6504);
    }
}
