/*
 * Sets how many seconds the watch's screen stays on. The watch answers with status 30 on the simple
 * callback, which settles the queued promise.
 */
package com.belbedor.bluetooth.devicefunctions.screentime

import com.belbedor.bluetooth.promiseManager.BELBEDORQueueManager
import com.facebook.react.bridge.Promise
import com.yc.utesdk.ble.open.UteBleConnection

object BELBEDORScreenTimeManager {
    private const val SCREEN_TIME_STATUS = 30

    fun setScreenTime(bleConnection: UteBleConnection, time: Int, promise: Promise) {
        bleConnection.setScreenOnTime(time)
        BELBEDORQueueManager.addRequestToQueue(promise, SCREEN_TIME_STATUS)
    }
}
