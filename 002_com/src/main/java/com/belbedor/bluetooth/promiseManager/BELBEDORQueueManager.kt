/*
 * Tracks Promises that wait for device answers, each keyed by one or more integer request types,
 * and settles them from outside calls. Every enqueue adds the entry to one shared list and starts
 * a 5000 ms timer that rejects the Promise if the entry is still queued by then. resolvePromise
 * strikes a received type off each pending entry and resolves entries whose type list becomes
 * empty, while rejectPromise fails every entry still waiting on that type. All three paths remove
 * what they settle, so whichever reaches an entry first settles it.
 */
package com.belbedor.bluetooth.promiseManager

import com.facebook.react.bridge.Promise
import java.util.Timer
import java.util.TimerTask

object BELBEDORQueueManager {
    private val requestQueue: ArrayList<BELBEDORRequestQueueModel> = ArrayList()
    private const val TIMEOUT: Long = 5000

    @Synchronized
    fun addRequestToQueue(newRequest: BELBEDORRequestQueueModel) {
        requestQueue.add(newRequest)

        // Enqueue an object to the request queue and calls the timeout for this Promise
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // remove returns false once resolvePromise or rejectPromise has taken the entry
                // out, so a Promise already settled is not rejected again here.
                if (synchronized(this@BELBEDORQueueManager) { requestQueue.remove(newRequest) }) {
                    newRequest.promise.reject("-1", "Timeout")
                }
                timer.cancel()
            }
        }, TIMEOUT)
    }

    fun addRequestToQueue(promise: Promise, requestType: Int) {
        val newRequestModel = BELBEDORRequestQueueModel(promise, requestType)
        addRequestToQueue(newRequestModel)
    }

    fun addRequestToQueue(promise: Promise, requestTypes: ArrayList<Int>) {
        val newRequestModel = BELBEDORRequestQueueModel(promise, requestTypes)
        addRequestToQueue(newRequestModel)
    }

    @Synchronized
    fun resolvePromise(receivedSettingType: Int) {
        val itemsToRemove: MutableList<BELBEDORRequestQueueModel> = ArrayList()

        for (item in requestQueue) {
            val requestTypesToRemove: MutableList<Int> = ArrayList()
            // Every occurrence of the received type is struck in one pass, so an entry waiting on
            // [4, 3, 5, 2] that receives 3 keeps [4, 5, 2] and stays pending.
            for (requestType in item.requestTypes) {
                if (requestType != null && requestType == receivedSettingType) {
                    requestTypesToRemove.add(requestType)
                }
            }

            item.requestTypes.removeAll(requestTypesToRemove.toSet())

            if (item.requestTypes.isEmpty()) {
                item.promise.resolve(null)
                itemsToRemove.add(item)
            }
        }
        // Entries are removed after the loop because removing from requestQueue while iterating
        // over it would throw ConcurrentModificationException.
        requestQueue.removeAll(itemsToRemove.toSet())
    }

    @Synchronized
    fun rejectPromise(receivedSettingType: Int) {
        val itemsToRemove: MutableList<BELBEDORRequestQueueModel> = ArrayList()

        for (item in requestQueue) {
            for (requestType in item.requestTypes) {
                // A single matching type fails the whole entry, even when its other types were
                // already confirmed.
                if (requestType != null && requestType == receivedSettingType) {
                    item.promise.reject("-1","Erro. The device support this?")
                    itemsToRemove.add(item)
                }
            }
        }
        requestQueue.removeAll(itemsToRemove.toSet())
    }
}
