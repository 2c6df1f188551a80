/*
 * Holds one day's weather as read from a React Native map and derives the numeric weather code the
 * watch uses. fromReadableMap builds an instance and reads each numeric key only when it is
 * present, falling back to 0. BELBEDORSyncWeatherManager then reads maxTemp, minTemp, temperature,
 * locationName and weatherCode from the result.
 */
package com.belbedor.bluetooth.devicefunctions.weather

import com.facebook.react.bridge.ReadableMap
import com.reactlibrary.weather.WeatherAPIV3

class BELBEDORWeatherModel(
    var maxTemp: Int,
    var minTemp: Int,
    var uvi: Int,
    var rain: Int,
    var temperature: Int,
    var visibility: Int,
    var humidity: Int,
    var wind: Int,
    var imgIcon: Int,
    var datetime: String,
    var locationName: String
) {
        companion object {
            fun fromReadableMap(weatherInfoMap: ReadableMap): BELBEDORWeatherModel {
                // A null string result becomes "N/A", so datetime and locationName are never null
                // in the model.
                val datetime = weatherInfoMap.getString("datetime") ?: "N/A"
                val locationName = weatherInfoMap.getString("locationName") ?: "N/A"

                return BELBEDORWeatherModel(
                    maxTemp = if (weatherInfoMap.hasKey("max")) weatherInfoMap.getInt("max") else 0,
                    minTemp = if (weatherInfoMap.hasKey("min")) weatherInfoMap.getInt("min") else 0,
                    uvi = if (weatherInfoMap.hasKey("uvi")) weatherInfoMap.getInt("uvi") else 0,
                    rain = if (weatherInfoMap.hasKey("rain")) weatherInfoMap.getInt("rain") else 0,
                    temperature = if (weatherInfoMap.hasKey("temperature")) weatherInfoMap.getInt("temperature") else 0,
                    visibility = if (weatherInfoMap.hasKey("visibility")) weatherInfoMap.getInt("visibility") else 0,
                    humidity = if (weatherInfoMap.hasKey("humidity")) weatherInfoMap.getInt("humidity") else 0,
                    wind = if (weatherInfoMap.hasKey("wind")) weatherInfoMap.getInt("wind") else 0,
                    imgIcon = if (weatherInfoMap.hasKey("icon")) weatherInfoMap.getInt("icon") else 0,
                    datetime = datetime,
                    locationName = locationName
                )
            }
        }

    /**
     * Computed on every read from imgIcon by testing the WeatherAPIV3 icon lists in branch order.
     * The first list that contains the icon decides, so an icon found in both a Clear list and the
     * Rain list yields 1. An icon found in no list yields 0.
     */
    val weatherCode: Int
        get() {
        return when {
            WeatherAPIV3.ListWeatherAPIV3Clear.contains(this.imgIcon) ||
                WeatherAPIV3.ListWeatherAPIV3ClearNight.contains(this.imgIcon) ||
                WeatherAPIV3.ListWeatherAPIV3Hot.contains(this.imgIcon) -> 1

            WeatherAPIV3.ListWeatherAPIV3Cloudy.contains(this.imgIcon) ||
                WeatherAPIV3.ListWeatherAPIV3CloudyNight.contains(this.imgIcon) ||
                WeatherAPIV3.ListWeatherAPIV3Breeze.contains(this.imgIcon) -> 2

            WeatherAPIV3.ListWeatherAPIV3Haze.contains(this.imgIcon) -> 11
            WeatherAPIV3.ListWeatherAPIV3OvercastSky.contains(this.imgIcon) || WeatherAPIV3.ListWeatherAPIV3Cold.contains(this.imgIcon) -> 3
            WeatherAPIV3.ListWeatherAPIV3Rain.contains(this.imgIcon) -> 7
            WeatherAPIV3.ListWeatherAPIV3RainStorm.contains(this.imgIcon) -> 8
            WeatherAPIV3.ListWeatherAPIV3Shower.contains(this.imgIcon) -> 4
            WeatherAPIV3.ListWeatherAPIV3Snow.contains(this.imgIcon) -> 9
            WeatherAPIV3.ListWeatherAPIV3Sleet.contains(this.imgIcon) -> 6
            else -> 0
        }
    }
}
