/*
 * Turns coordinates into an address string and never returns null. The Double overload asks the
 * platform Geocoder first and falls back to a Mapbox HTTP geocoding request when the Geocoder
 * finds nothing. The String overload validates and parses its inputs before delegating. Failures
 * are printed and end in the unknown_address resource text. Both overloads block the calling
 * thread on network lookups.
 */
package com.telvanex.xplorao2o.ext

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.MainApplication
import com.telvanex.xplorao2o.R
import com.telvanex.xpushapi.common.AppLog
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request

object LocationUtils {

    fun getAddress(latitude: Double, longitude: Double): String {
        AppLog.getInstance().d("LocationUtils", "LAT_LNG : $latitude,$longitude")
        var addressName: String? = null
        try {
            val geocoder = Geocoder(MainApplication.instance, Locale.getDefault())
            // Asks for at most one result. The Mapbox fallback runs only for a null or empty list.
            // An IOException from the Geocoder is caught below and skips the fallback entirely.
            val addressList: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
            if (addressList != null && addressList.isNotEmpty()) {
                val sb = StringBuilder()
                val addressObj: Address = addressList.first()
                // maxAddressLineIndex is inclusive, and lines are joined with no separator. It is
                // -1 when there are no lines, which leaves an empty string that later becomes
                // unknown_address.
                for (i in 0..addressObj.maxAddressLineIndex) {
                    sb.append(addressObj.getAddressLine(i))
                }
                addressName = sb.toString()
                AppLog.getInstance().d("LocationUtils", "GeoCoding Address : $addressName")
            } else {
                val firebaseAnalytics =
                    FirebaseAnalytics.getInstance(MainApplication.instance)
                val params = Bundle()
                // Logs a no_geocoding analytics event with no parameters each time the Geocoder
                // returns nothing.
                firebaseAnalytics.logEvent("no_geocoding", params)
                addressName = getAddressFromMapbox(latitude, longitude)
                AppLog.getInstance().d("LocationUtils", "Mapbox Address : $addressName")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both a null result (from an exception or the fallback) and an empty joined string end as
        // the unknown_address text.
        if (addressName == null || addressName.isEmpty()) {
            addressName = MainApplication.instance.getString(R.string.unknown_address)
        }
        return addressName
    }

    fun getAddress(latitude: String?, longitude: String?): String {
        var addressName: String? = null
        try {
            addressName =
                if (latitude == null || longitude == null || latitude.length == 0 || longitude.length == 0 || latitude == "undefined" || longitude == "undefined") {
                    MainApplication.instance.getString(R.string.unknown_address)
                } else {
                    getAddress(latitude.toDouble(), longitude.toDouble())
                }
        } catch (e: Exception) {
            e.printStackTrace()
            addressName = MainApplication.instance.getString(R.string.unknown_address)
        }
        return addressName
    }

    private fun getAddressFromMapbox(latitude: Double, longitude: Double): String? {
        var addressName: String? = null
        try {
            val client = OkHttpClient.Builder().build()
            val request: Request = Request.Builder()
                .url(
                    com.telvanex.xplorao2o.fragment.home.device.location.PlaceSearchSettings.geocodingAddress() + "/geocoding/v5/mapbox.places/" + longitude + "," +
                            latitude + ".json?language=en&limit=1&access_token=" +
                            MainApplication.instance.getString(R.string.mapbox_access_token)
                )
                .get()
                .build()

            // execute runs the request synchronously on the calling thread.
            val body = client.newCall(request).execute().body
            // A null body, a missing features array, an empty array (first throws) or a missing
            // place_name all throw and leave the result null.
            val jsonObject = JsonParser.parseString(body?.string()).asJsonObject
            val featureArray = jsonObject["features"].asJsonArray
            val feature: JsonObject = featureArray.first().asJsonObject
            addressName = feature["place_name"].asString
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return addressName
    }
}
