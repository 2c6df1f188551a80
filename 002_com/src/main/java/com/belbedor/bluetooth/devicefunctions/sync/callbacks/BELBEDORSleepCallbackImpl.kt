/*
 * Routes the SDK's sleep callbacks into the app. A finished sync passes its list to
 * BELBEDORSyncDataManager.onSyncSleepData, and a failed sync passes null through the same call.
 */
package com.belbedor.bluetooth.devicefunctions.sync.callbacks

import com.belbedor.bluetooth.devicefunctions.sync.BELBEDORSyncDataManager
import com.yc.utesdk.bean.SleepInfo
import com.yc.utesdk.listener.SleepChangeListener

class BELBEDORSleepCallbackImpl : SleepChangeListener {
    override fun onSleepSyncing() {}

    override fun onSleepSyncSuccess(sdkSleepList: MutableList<SleepInfo>?) {
        BELBEDORSyncDataManager.onSyncSleepData(sdkSleepList)
    }

    override fun onSleepSyncFail() {
        BELBEDORSyncDataManager.onSyncSleepData(null)
    }
}
