/*
 * Routes the SDK's heart-rate callbacks into the app. A finished sync passes its list to
 * BELBEDORSyncDataManager.onSyncHeartRateData, and a failed sync passes null through the same call. A
 * status with flag 1 settles the queued promise for that flag in BELBEDORQueueManager. Real-time,
 * best-value and resting-rate events are received but ignored.
 */
package com.belbedor.bluetooth.devicefunctions.sync.callbacks

import com.belbedor.bluetooth.devicefunctions.sync.BELBEDORSyncDataManager
import com.belbedor.bluetooth.promiseManager.BELBEDORQueueManager
import com.yc.utesdk.bean.HeartRateBestValueInfo
import com.yc.utesdk.bean.HeartRateHourBestValueInfo
import com.yc.utesdk.bean.HeartRateInfo
import com.yc.utesdk.bean.HeartRateRestInfo
import com.yc.utesdk.listener.HeartRateChangeListener

class BELBEDORHeartRateCallbackImpl: HeartRateChangeListener {
    override fun onHeartRateSyncing() {}

    override fun onHeartRateSyncSuccess(sdkHrList: MutableList<HeartRateInfo>?) {
        BELBEDORSyncDataManager.onSyncHeartRateData(sdkHrList)
    }

    override fun onHeartRateSyncFail() {
        // Failure reuses the success entry point with null, so the sync manager handles both
        // outcomes in one place.
        BELBEDORSyncDataManager.onSyncHeartRateData(null)
    }

    override fun onHeartRateRealTime(hrInfo: HeartRateInfo?) {

    }

    override fun onHeartRateBestValue(bestHrInfo: HeartRateBestValueInfo?) {}

    override fun onHeartRateStatus(success: Boolean, flag: Int) {
        // Only flag 1 is matched; other flags leave queued promises alone here.
        when (flag) {
            1 ->
                if (success) {
                    BELBEDORQueueManager.resolvePromise(flag)
                } else {
                    BELBEDORQueueManager.rejectPromise(flag)
                }
        }
    }

    override fun onHeartRateHourRestBestValue(hourRestBestValue: HeartRateHourBestValueInfo?) {}

    override fun onHeartRateRest(heartRateRest: HeartRateRestInfo?) {

    }

    override fun onHeartRateRestSyncSuccess(sdkHrRestList: MutableList<HeartRateRestInfo>?) {
    }

    override fun onHeartRateRestSyncFail() {
    }

    override fun onHeartRateRestSyncing() {
    }
}
