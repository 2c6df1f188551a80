package com.reactlibrary.promiseManager

import com.facebook.react.bridge.Promise
import java.util.Timer
import java.util.TimerTask

/**
 * Holds JavaScript promises until the watch answers the kind each one waits for, like
 * CRPQueueManager but keyed by any value (IDO's setting types or string keys). A request not
 * settled within five seconds is rejected.
 */
object TechnosQueueManager {

    private const val TIMEOUT = 5000L
    private val requestQueue = ArrayList<TechnosRequestQueueModel>()
    private val timeoutTimer = Timer()

    @JvmStatic
    @Synchronized
    fun addRequestToQueue(newRequest: TechnosRequestQueueModel) {
        requestQueue.add(newRequest)

        timeoutTimer.schedule(object : TimerTask() {
            override fun run() {
                if (remove(newRequest)) {
                    newRequest.promise.reject("-1", "Timeout error.")
                }
            }
        }, TIMEOUT)
    }

    @Synchronized
    private fun remove(request: TechnosRequestQueueModel): Boolean = requestQueue.remove(request)

    @Synchronized
    private fun take(requestType: Any?): List<TechnosRequestQueueModel> {
        val taken = requestQueue.filter { it.requestType == requestType }
        requestQueue.removeAll(taken.toSet())
        return taken
    }

    @JvmStatic
    fun resolvePromise(requestType: Any?) {
        take(requestType).forEach { it.promise.resolve(null) }
    }

    @JvmStatic
    fun resolvePromiseWithData(requestType: Any?, data: Any?) {
        take(requestType).forEach { it.promise.resolve(data) }
    }

    @JvmStatic
    fun rejectPromise(requestType: Any?) {
        take(requestType).forEach { it.promise.reject("-1", "Erro. The device support this?") }
    }

    @JvmStatic
    fun rejectPromiseDirectly(promise: Promise, message: String?) {
        promise.reject("-1", message)
    }
}
