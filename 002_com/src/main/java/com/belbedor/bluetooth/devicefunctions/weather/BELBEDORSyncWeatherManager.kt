/*
 * Converts a list of weather maps from the React Native bridge into a watch payload and sends it
 * over the given BLE connection. sendFromMapArray drops an empty list, then checks DeviceMode
 * capability flags to choose a format. For the seven-day format, buildSevenDaysWeather turns each
 * map into a BELBEDORWeatherModel and packs seven days into one SevenDayWeatherInfo.
 */
package com.belbedor.bluetooth.devicefunctions.weather

import com.facebook.react.bridge.ReadableArray
import com.reactlibrary.helpers.LogHelpers
import com.yc.utesdk.bean.SevenDayWeatherInfo
import com.yc.utesdk.ble.open.DeviceMode
import com.yc.utesdk.ble.open.UteBleConnection

object BELBEDORSyncWeatherManager {
    val TAG = BELBEDORSyncWeatherManager::class.java.simpleName


    fun sendFromMapArray(weatherConfigMapArray: ReadableArray, uteBleConnection: UteBleConnection) {
        // buildSevenDaysWeather depends on this check, because its padding loop reads element 0
        // and takes the remainder by the array size.
        if (weatherConfigMapArray.size() == 0) {
            LogHelpers.insertLog(TAG, null, "BELBEDOR", "SyncWeather/sendFromMapArray", "weatherConfigMapArray is empty")
            return
        }

        if (DeviceMode.isHasFunction_8(256)) {
            // TODO: not yet implemented
            TODO("Not yet implemented")
        }

        // When device is using a 7 days sync weather strategy
        if (DeviceMode.isHasFunction_1(8192)) {
            uteBleConnection.setDeviceWeather(buildSevenDaysWeather(weatherConfigMapArray))
        }

        if (DeviceMode.isHasFunction_1(2)) {
            // TODO: not yet implemented
            TODO("Not yet implemented")
        }
    }

    private fun buildSevenDaysWeather(weatherConfigMapArray: ReadableArray): SevenDayWeatherInfo {
        val fixedWeatherSize = 7
        // Entries past the seventh are ignored.
        val size = minOf(fixedWeatherSize, weatherConfigMapArray.size())
        val weatherInfoArray = mutableListOf<BELBEDORWeatherModel>()

        // fill weatherInfoArray with the first n elements of weatherConfigMapArray where n is minimum between 7 and size
        for (i in 0..<size) {
            val weatherConfigMap = weatherConfigMapArray.getMap(i)
            weatherInfoArray.add(BELBEDORWeatherModel.fromReadableMap(weatherConfigMap))
        }

        // If the size is less than 7, then fill the weatherInfoArray with remaining elements in a cyclical manner
        var i = 0
        var index = 0
        // Example with entries A, B, C: the first loop gives A, B, C and this loop appends A, B,
        // C, A, so the days run A, B, C, A, B, C, A. With seven or more entries this loop never
        // runs.
        while (weatherInfoArray.size < fixedWeatherSize) {
            val weatherConfigMap = weatherConfigMapArray.getMap(index)
            weatherInfoArray.add(BELBEDORWeatherModel.fromReadableMap(weatherConfigMap))
            i += 1
            index = i % weatherConfigMapArray.size()
        }

        // Day 0 supplies the location, current temperature, code, max and min, while days 1 to 6
        // supply only code, max and min.
        return SevenDayWeatherInfo(
            weatherInfoArray[0].locationName,
            weatherInfoArray[0].weatherCode,
            weatherInfoArray[0].temperature,
            weatherInfoArray[0].maxTemp,
            weatherInfoArray[0].minTemp,
            0, 0,
            weatherInfoArray[1].weatherCode, weatherInfoArray[1].maxTemp, weatherInfoArray[1].minTemp,
            weatherInfoArray[2].weatherCode, weatherInfoArray[2].maxTemp, weatherInfoArray[2].minTemp,
            weatherInfoArray[3].weatherCode, weatherInfoArray[3].maxTemp, weatherInfoArray[3].minTemp,
            weatherInfoArray[4].weatherCode, weatherInfoArray[4].maxTemp, weatherInfoArray[4].minTemp,
            weatherInfoArray[5].weatherCode, weatherInfoArray[5].maxTemp, weatherInfoArray[5].minTemp,
            weatherInfoArray[6].weatherCode, weatherInfoArray[6].maxTemp, weatherInfoArray[6].minTemp
        )
    }

}
