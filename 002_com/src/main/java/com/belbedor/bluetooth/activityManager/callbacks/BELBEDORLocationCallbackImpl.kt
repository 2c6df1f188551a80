/*
 * Turns each GPS fix into running totals on the activity manager's current activity, saves the fix
 * as a location history row, and relays location-service configuration events. Each update reads
 * currentActivity.lastLocation and then replaces it, so the totals depend on fixes arriving in
 * order.
 */
package com.belbedor.bluetooth.activityManager.callbacks

import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import com.reactlibrary.Shared
import com.reactlibrary.activityManager.TechnosActivityUtils
import com.reactlibrary.dataStorage.models.entities.activity.LocationHistoryData
import com.reactlibrary.dataStorage.repositories.activity.LocationHistoryRepository
import com.reactlibrary.helpers.ActivityHelpers
import com.reactlibrary.locationmanager.TechnosLocationCallback
import com.reactlibrary.locationmanager.TechnosLocationManager
import com.reactlibrary.locationmanager.TechnosLocationModel
import com.belbedor.bluetooth.activityManager.BELBEDORActivityManager

class BELBEDORLocationCallbackImpl(
    val activityManager: BELBEDORActivityManager
) : TechnosLocationCallback {

    override fun onLocationUpdate(currentLocation: TechnosLocationModel) {

        // Totals only advance when status is neither 0 nor 4. lastLocation is still replaced
        // below, so the first fix after such a period becomes the new starting point and the
        // distance across the gap is never added.
        if (activityManager.currentActivity.status != 4
            && activityManager.currentActivity.status != 0
        ) {
            activityManager.currentActivity.gpsDistanceInMeters += ActivityHelpers.getGpsDistance(
                currentLocation, activityManager.currentActivity.lastLocation
            )
            // Speed, and the pace values below, use the cumulative distance truncated to whole
            // meters (1234.9 m counts as 1234) over the whole secondsDuration. They are therefore
            // averages for the activity, not per-fix values.
            activityManager.currentActivity.gpsSpeedKmH = ActivityHelpers.getSpeedInKmH(
                activityManager.currentActivity.gpsDistanceInMeters.toInt(),
                activityManager.currentActivity.secondsDuration
            )

            // This must run before lastLocation is overwritten, because the gain is measured from
            // the previous fix to this one.
            activityManager.currentActivity.elevationGainInMeters += TechnosActivityUtils.getPartialElevationGain(
                activityManager.currentActivity.lastLocation, currentLocation)

            activityManager.currentActivity.secondsAveragePace = ActivityHelpers
                .getPaceSeconds(activityManager.currentActivity.secondsDuration, activityManager.currentActivity.gpsDistanceInMeters)
            activityManager.currentActivity.minAveragePace = ActivityHelpers
                .getPaceMin(activityManager.currentActivity.secondsDuration, activityManager.currentActivity.gpsDistanceInMeters)
        }

        activityManager.currentActivity.lastLocation = currentLocation

        val historyData = LocationHistoryData()
        historyData.accuracy = currentLocation.accuracy
        historyData.latitude = currentLocation.latitude
        historyData.longitude = currentLocation.longitude
        historyData.altitude = currentLocation.altitude
        historyData.speed = currentLocation.speed
        // The !! requires dbActivityId to be set. If it is null, this throws before any row is
        // queued.
        historyData.activityId = activityManager.currentActivity.dbActivityId!!

        // Each fix gets a fresh thread, so storage does not hold up the callback. Nothing here
        // orders the inserts against each other.
        Thread{
            LocationHistoryRepository.insert(historyData)
        }.start()

    }

    override fun onConfigCreated() {
        TechnosLocationManager.startLocationRequests()
    }

    override fun onConfigError(e: Exception) {
        if (e is ResolvableApiException && Shared.activity != null) {
            try {
                // The outcome of the resolution flow returns to the host activity with request
                // code 10. Non-resolvable errors, or errors with no shared activity, are dropped.
                e.startResolutionForResult(Shared.activity!!, 10);
            } catch (sendEx: IntentSender.SendIntentException) {
                // Ignore the error.
                sendEx.printStackTrace()
            }
        }
    }

    override fun onError(errorCode: Int) {
    }

    override fun onLocationServiceStarted() {
    }

    override fun onLocationServiceFinished() {
    }
}
