/*
 * Stateless helpers that compare two location samples, giving the straight-line distance between
 * them and the altitude climbed. Both fall back to zero when either sample is missing.
 */
package com.reactlibrary.activityManager

import android.location.Location
import com.reactlibrary.locationmanager.TechnosLocationModel

object TechnosActivityUtils {

    fun getGpsDistance(currentLocation: TechnosLocationModel?, lastLocation: TechnosLocationModel?): Float {
        if (currentLocation != null && lastLocation != null) {
            val locationA = Location("point A").apply {
                latitude = lastLocation.latitude
                longitude = lastLocation.longitude
            }

            val locationB = Location("point B").apply {
                latitude = currentLocation.latitude
                longitude = currentLocation.longitude
            }

            // Android reports this distance in meters, from the last point to the current one.
            return locationA.distanceTo(locationB)
        }

        return 0f
    }

    /**
     * Only climbs count: a previous altitude of 100.0 and a new one of 112.5 give 12.5, while an
     * equal or lower new altitude gives 0.0.
     */
    fun getPartialElevationGain(previousLocation: TechnosLocationModel?, newLocationModel: TechnosLocationModel?): Double =
        previousLocation?.let { prev ->
            newLocationModel?.takeIf { loc -> loc.altitude > prev.altitude }?.let { higher ->
                higher.altitude - prev.altitude
            }
        } ?: 0.0
}
