/*
 * Settles the pending queued promise once the device reports an alarm write result, resolving it
 * on success and rejecting it on failure.
 */
package com.belbedor.bluetooth.devicefunctions.alarm.callbacks

import android.util.Log
import com.belbedor.bluetooth.promiseManager.BELBEDORQueueManager
import com.yc.utesdk.listener.DeviceAlarmListener

class BELBEDORDeviceAlarmListener : DeviceAlarmListener {
    private final val TAG: String = BELBEDORDeviceAlarmListener::class.java.simpleName

    override fun onDeviceAlarmStatus(result: Boolean, alarmId: Int) {
        Log.d(TAG, "onDeviceAlarmStatus $result $alarmId")

        // The same argument 1 goes to both calls; alarmId is only logged.
        if (result) BELBEDORQueueManager.resolvePromise(1)
        else BELBEDORQueueManager.rejectPromise(1)
    }

}
