/*
 * Turns the current activity into React Native event payloads and sends them through
 * IDOEventManager. Started, status and update events are sent at once from currentActivity.
 * Completion is asynchronous: the location callback is registered, the activity's stored locations
 * are requested, and when they arrive the completed payload is sent with them and currentActivity
 * is cleared 5 seconds later on a separate thread.
 */
package com.vallelia.bluetooth.activitymanagerv2

import android.os.Handler
import android.os.HandlerThread

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2
import com.vallelia.bluetooth.datastorage.IDODataStorage
import com.vallelia.bluetooth.datastorage.activityv2.entity.LocationV2
import com.vallelia.bluetooth.datastorage.callbacks.IDOLocationDataService
import com.vallelia.bluetooth.eventmanager.IDOEventManager
import com.vallelia.bluetooth.mappers.IDOActivityMappers
import com.reactlibrary.helpers.ActivityHelpers

import kotlin.jvm.JvmStatic

object IDOActivityEventManagerV2 {

    /**
     * Reads currentActivity when the locations arrive, not when completion was requested. If it is
     * null no event is sent, but the delayed clear is still scheduled.
     */
    private val locationCallback = IDOLocationDataService { locationList ->
        if (IDOActivityManagerV2.currentActivity != null) {
            formatAndSendEvent(IDOActivityManagerV2.currentActivity!!, "activity-completed-v2", locationList, true)
        }
        val completedActivity = IDOActivityManagerV2.currentActivity
        val handlerThread = HandlerThread("clean_activity")
        handlerThread.start()
        val handler = Handler(handlerThread.looper)
        handler.postDelayed({
            // clean current activity
            if (IDOActivityManagerV2.currentActivity === completedActivity) {
                IDOActivityManagerV2.currentActivity = null
            }
            handlerThread.quitSafely()
        }, 5000)
    }

    fun sendActivityEvent(eventName: String?) {
        when (eventName) {
            "activity-started-v2", "activity-status-v2", "activity-update-v2" -> {
                if (IDOActivityManagerV2.currentActivity != null) {
                    this.formatAndSendEvent(IDOActivityManagerV2.currentActivity!!, eventName, null, true)
                }
            }
            "activity-completed-v2" -> {
                // Registered before the request so that the retrieved locations are delivered to
                // locationCallback.
                IDODataStorage.registerLocationCallbacks(locationCallback)
                IDODataStorage.retrieveLocationsForActivity(IDOActivityManagerV2.currentActivity)
            }
        }
    }

    @JvmStatic
    fun sendErrorEvent(errorCode: String?) {
        val params = Arguments.createMap()
        params.putString("errorCode", errorCode)
        IDOEventManager.sendIdoEvent("activity-error", params)
    }

    /**
     * Returns the payload even when sendEvent is false, so callers can build the map without
     * emitting it.
     */
    @JvmStatic
    fun formatAndSendEvent(act: IDOActivityModelV2, eventName: String?, locations: List<LocationV2>?, sendEvent: Boolean): WritableMap? {
        val map = IDOActivityMappers.formatActivityToMap(act, locations)
        if (sendEvent) {
            IDOEventManager.sendIdoEvent(eventName, map)
        }
        return map
    }

    /**
     * Get bpm list grouped by minute format
     */
    private fun getBpmListByMinute(oldBpmList: List<Int>?): List<Int>
    {
        return ActivityHelpers.getBpmListByMinute(oldBpmList, 12)
    }
}
