/*
 * Forwards mood and pressure sync results to BELBEDORSyncDataManager.onSyncStressData, with null on
 * failure. Status flags 102 and 103 resolve or reject the queued promise keyed by the same flag.
 * Flag 108 instead calls activeMoodAlgorithm on the current BLE connection.
 */
package com.belbedor.bluetooth.devicefunctions.sync.callbacks

import com.belbedor.bluetooth.connectionmanager.BELBEDORConnectHelper
import com.belbedor.bluetooth.devicefunctions.sync.BELBEDORSyncDataManager
import com.belbedor.bluetooth.promiseManager.BELBEDORQueueManager
import com.yc.utesdk.bean.MoodPressureFatigueInfo
import com.yc.utesdk.bean.MoodSensorInterfaceInfo
import com.yc.utesdk.listener.MoodPressureListener

class BELBEDORStressCallbackImpl : MoodPressureListener {
    override fun onMoodPressureRealTime(stressInfo: MoodPressureFatigueInfo?) {

    }

    override fun onMoodPressureSyncing() {

    }

    override fun onMoodPressureSyncFail() {
        BELBEDORSyncDataManager.onSyncStressData(null)
    }

    override fun onMoodPressureSyncSuccess(stressList: MutableList<MoodPressureFatigueInfo>?) {
        BELBEDORSyncDataManager.onSyncStressData(stressList)
    }

    override fun onMoodPressureStatus(success: Boolean, flag: Int) {
        when (flag) {
            // Both flags share one branch, and each settles only its own promise in
            // BELBEDORQueueManager.
            102, 103 ->
                if (success) {
                    BELBEDORQueueManager.resolvePromise(flag)
                } else {
                    BELBEDORQueueManager.rejectPromise(flag)
                }
            // Flag 108 ignores success and settles no promise; it only triggers
            // activeMoodAlgorithm on the connection held by BELBEDORConnectHelper.
            108 -> BELBEDORConnectHelper.getInstance().bleConnection.activeMoodAlgorithm()
        }
    }

    override fun onMoodPressureSensor(sensorInfo: MoodSensorInterfaceInfo?) {

    }

}
