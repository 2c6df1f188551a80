/*
 * Holds JavaScript promises until the watch has reported on every setting kind each one waits for.
 * A caller queues a promise with one or more CRPQueueCode values. resolvePromise strikes that kind
 * off every queued request and resolves the requests left with none. rejectPromise rejects and
 * drops any request that waits on that kind. Each request also starts its own five-second timer,
 * and whichever path removes it first settles it.
 */
package com.lorsalio.bluetooth.promiseManager

import com.facebook.react.bridge.Promise
import java.util.Timer
import java.util.TimerTask

object CRPQueueManager {

    private const val TIMEOUT = 5000L
    private val requestQueue = ArrayList<CRPRequestQueueModel>()
    private val timeoutTimer = Timer()

    @JvmStatic
    fun addRequestToQueue(newRequest: CRPRequestQueueModel) {
        synchronized(requestQueue) { requestQueue.add(newRequest) }

        timeoutTimer.schedule(object : TimerTask() {
            override fun run() = synchronized(requestQueue) {
                // The contains check stops the timer from rejecting a request that was already
                // resolved or rejected.
                if (requestQueue.contains(newRequest)) {
                    requestQueue.remove(newRequest)
                    newRequest.promise.reject("-1", "Timeout error.")
                }
            }
        }, TIMEOUT)
    }

    @JvmStatic
    fun addRequestToQueue(promise: Promise, requestType: CRPQueueCode) {
        val newRequest = CRPRequestQueueModel(promise, requestType)
        addRequestToQueue(newRequest)
    }

    @JvmStatic
    fun addRequestToQueue(promise: Promise, requestTypes: ArrayList<CRPQueueCode>) {
        val newRequest = CRPRequestQueueModel(promise, requestTypes)
        addRequestToQueue(newRequest)
    }

    @JvmStatic
    fun resolvePromise(receivedSettingType: CRPQueueCode) = synchronized(requestQueue) {
        val resolvedRequests = ArrayList<CRPRequestQueueModel>()

        requestQueue.forEach { currentRequest ->
            val currentRequestFiltered = ArrayList<CRPQueueCode>()

            currentRequest.requestTypes.forEach { currentRequestType ->
                if (currentRequestType == receivedSettingType ) {
                    currentRequestFiltered.add(currentRequestType)
                }
            }

            // For example, a request waiting on AUTOMATIC_STRESS_SET and WORLD_CLOCK_SET keeps
            // only AUTOMATIC_STRESS_SET after a WORLD_CLOCK_SET report. Its promise stays pending
            // until AUTOMATIC_STRESS_SET also arrives.
            currentRequest.requestTypes.removeAll(currentRequestFiltered.toSet())

            if (currentRequest.requestTypes.size == 0) {
                currentRequest.promise.resolve(null)
                resolvedRequests.add(currentRequest)
            }
        }

        // Settled requests are collected first and removed after the loop, because removing from
        // requestQueue inside forEach would break the iteration.
        requestQueue.removeAll(resolvedRequests.toSet())
    }

    @JvmStatic
    fun rejectPromise(receivedSettingType: CRPQueueCode) = synchronized(requestQueue) {
        val rejectedRequests = ArrayList<CRPRequestQueueModel>()

        requestQueue.forEach { currentRequest ->
            currentRequest.requestTypes.forEach { requestType ->
                if (requestType == receivedSettingType) {
                    currentRequest.promise.reject("-1", "Erro. The device support this?")
                    rejectedRequests.add(currentRequest)
                }
            }
        }

        requestQueue.removeAll(rejectedRequests.toSet())
    }

}
