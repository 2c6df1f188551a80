/*
 * Handles running-plan requests from the React Native bridge to the watch through BLEManager. Each
 * request method builds a SportPlan, sets a distinct operate value (2 sync, 1 start, 3 end, 4
 * query), queues the caller's promise in TechnosQueueManager under a callback key, and then sends.
 * Promises are not resolved here; they are left in the queue. currentRunningPlan is the only state
 * kept between calls, and startRunningPlan depends on an earlier successful
 * syncRunningPlanWithDevice.
 */
package com.vallelia.bluetooth.activitymanagerv2.sportsplan

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.vallelia.ble.BLEManager
import com.vallelia.ble.protocol.model.SportPlan
import com.vallelia.bluetooth.activitymanagerv2.sportsplan.callbacks.IDOSportsPlanCallbackImpl
import com.vallelia.bluetooth.activitymanagerv2.sportsplan.mappers.IDORunningPlanMapper
import com.reactlibrary.promiseManager.TechnosQueueManager
import com.reactlibrary.promiseManager.TechnosRequestQueueModel

/*
* This class manage the use of the different running plan actions
* */
class IDORunningPlanManager {

    /**
     * Queue keys tying each queued promise to its request kind. ON_START_PLAN_CALLBACK is shared
     * by sync and start.
     */
    companion object {
        const val ON_START_PLAN_CALLBACK = 1
        const val ON_PLAN_END_CALLBACK = 2
        const val ON_QUERY_RESULT_CALLBACK = 3
        val TAG: String = Companion::class.java.simpleName
    }

    /**
     * Assigned only after a successful mapping in syncRunningPlanWithDevice, so a failed sync
     * leaves any previous plan in place.
     */
    private var currentRunningPlan: SportPlan? = null
    private val sportPlanCallback = IDOSportsPlanCallbackImpl()

    /**
     * Runs once per manager instance, before any of its requests can be sent.
     */
    init {
        BLEManager.unregisterSportPlanCallBack(sportPlanCallback)
        BLEManager.registerSportPlanCallBack(sportPlanCallback)
    }

    /**
     * The purpose of this method is to sync the watch with the data of a new running plan
     *@param runningPlan A new running plan to sync with the device
     */
    fun syncRunningPlanWithDevice(runningPlan: ReadableMap, promise: Promise) {
        val sportPlan = IDORunningPlanMapper.convertMapToSportPlan(runningPlan)
        // Rejecting before queueing means a bad map never leaves a promise waiting in the queue.
        if (sportPlan == null) {
            promise.reject("-1", "The object sent is incorrect")
            return
        }

        currentRunningPlan = sportPlan
        sportPlan.operate = 2
        // The promise is queued before the send, so it is already waiting under its key when the
        // device answers.
        TechnosQueueManager.addRequestToQueue(
            TechnosRequestQueueModel(
                promise,
                ON_START_PLAN_CALLBACK
            )
        )
        BLEManager.setSportPlanDataSend(sportPlan)
    }

    /**
     * Method to let the Watch know that the user started the plan
     */
    fun startRunningPlan() {
        // This method takes no promise of its own. With no synced plan, it rejects the promise
        // queued under ON_START_PLAN_CALLBACK.
        if (currentRunningPlan == null) {
            TechnosQueueManager.rejectPromise(ON_START_PLAN_CALLBACK)
            return
        }
        // Reuses the stored instance, so its operate changes from 2 to 1 for every holder of
        // currentRunningPlan.
        currentRunningPlan!!.operate = 1
        BLEManager.setStartSportPlan(currentRunningPlan)
    }

    /**
     * This method will alert the watch about the finish of a running plan
     * This method doesn't confirm that a session match the sent plan
     * @param plannedStartDate Created Plan Start date and Time in String format
     */
    fun finishRunningPlanByDate(plannedStartDate: String, promise: Promise) {
        // Builds a fresh plan from the date alone and ignores currentRunningPlan, so ending a plan
        // needs no prior sync on this instance.
        val sportPlan = IDORunningPlanMapper.getSportsPlanWithDateOnly(plannedStartDate)
        if (sportPlan == null) {
            promise.reject("-1", "The object sent is incorrect")
            return
        }

        sportPlan.operate = 3
        TechnosQueueManager.addRequestToQueue(
            TechnosRequestQueueModel(
                promise,
                ON_PLAN_END_CALLBACK
            )
        )
        BLEManager.setSportPlanEnd(sportPlan)
    }

    /**
     * This method can be used to make a query to see what plan is currently installed on the watch
     */
    fun getCurrentRunningPlan(promise: Promise) {
        // The query sends an otherwise empty SportPlan in which only operate is set.
        val sportPlan = SportPlan()
        sportPlan.operate = 4
        TechnosQueueManager.addRequestToQueue(
            TechnosRequestQueueModel(
                promise,
                ON_QUERY_RESULT_CALLBACK
            )
        )
        BLEManager.getSportPlan(sportPlan)
    }

}
