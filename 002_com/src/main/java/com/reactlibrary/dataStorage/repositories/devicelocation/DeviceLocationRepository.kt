/*
 * Records where a device was last seen, reads and deletes those records through the shared
 * database's DAO, and shapes them into React Native arrays. Saving is asynchronous: a location
 * request calls back with a fix, which fills a DeviceLocationData with coordinates, a timestamp
 * and a looked-up address, then inserts it on a new thread. Every call fetches the DAO from the
 * DataStorage singleton, so a null database makes reads return empty and writes do nothing.
 */
package com.reactlibrary.dataStorage.repositories.devicelocation

import android.content.Context
import android.location.Location
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.reactlibrary.dataStorage.DAOs.devicelocation.DeviceLocationDAO
import com.reactlibrary.dataStorage.DataStorage
import com.reactlibrary.dataStorage.models.entities.devicelocation.DeviceLocationData
import com.reactlibrary.locationmanager.TechnosCurrentLocationCallback
import com.reactlibrary.locationmanager.TechnosDeviceLocationManager
import java.text.SimpleDateFormat
import java.util.Date

class DeviceLocationRepository {
    private val TAG = DeviceLocationRepository::class.java.simpleName
    fun saveLastDeviceLocation(context: Context?, deviceName: String?, mac: String?) {
        // Without a context no location is requested and nothing is stored.
        context?: return
        TechnosDeviceLocationManager(context, object : TechnosCurrentLocationCallback {
            override fun onCurrentLocation(location: Location) {
                val newDeviceLocation = DeviceLocationData()
                newDeviceLocation.latitude = location.latitude
                newDeviceLocation.longitude = location.longitude
                newDeviceLocation.deviceName = deviceName
                newDeviceLocation.mac = mac!!
                val currentDateTime = Date()
                // The pattern gives local time with a numeric zone offset such as +0200 appended
                // after the seconds.
                val dateFormatCurrent = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                newDeviceLocation.isoDate =
                    dateFormatCurrent.format(currentDateTime)
                // The result is indexed as the full address first and the city second, so it must
                // hold at least two entries.
                val address = TechnosDeviceLocationManager.getPrettyAddress(context, location.latitude, location.longitude)
                newDeviceLocation.prettyAddress = address[0]
                newDeviceLocation.city = address[1]

                // Room rejects database access on the main thread by default, so the insert runs
                // on its own thread.
                val thread = Thread {
                    val deviceLocationDAO = getDeviceLocationDAO()
                    deviceLocationDAO?.insert(newDeviceLocation)
                }
                thread.start()
            }

            override fun onError(error: Exception) {
                // On failure only a log entry is written, and no record is saved.
                Log.e(TAG, "Get Location Error")
            }

        }).requestCurrentLocation()
    }

    fun deleteDeviceLocation(macAddress: String) {
        val deviceLocationsDAO = getDeviceLocationDAO()
        deviceLocationsDAO?.deleteDeviceLocation(macAddress)
    }

    /**
     * Returns an empty list rather than null when the database or its list is unavailable.
     */
    fun getLastLocationDeviceList(): List<DeviceLocationData> {
        val deviceLocationsDAO = getDeviceLocationDAO()
        return deviceLocationsDAO?.locationList?: emptyList()
    }

    /**
     * Each record becomes one map; isCurrentDevice is true only on an exact mac match, so for
     * records with macs A and B and currentDeviceMac B, only the second map is flagged.
     */
    fun formatDeviceLocations(locationList: List<DeviceLocationData>, currentDeviceMac: String): WritableArray {
        val outerArray = Arguments.createArray()
        for (location in locationList) {
            val map = Arguments.createMap()
            map.putDouble("latitude", location.latitude)
            map.putDouble("longitude", location.longitude)
            map.putString("name", location.deviceName)
            map.putBoolean("isCurrentDevice", location.mac == currentDeviceMac)
            map.putString("lastPairDate", location.isoDate)
            map.putString("macAddress", location.mac)
            map.putString("prettyAddress", location.prettyAddress)
            map.putString("city", location.city)
            outerArray.pushMap(map)
        }
        return outerArray
    }

    companion object {
        private fun getDeviceLocationDAO(): DeviceLocationDAO? {
            val database = DataStorage.getInstance().database
            return database?.DeviceLocationDAO()
        }
    }
}
