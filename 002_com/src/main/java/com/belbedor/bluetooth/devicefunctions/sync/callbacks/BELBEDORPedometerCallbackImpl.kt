/*
 * Routes the SDK's step callbacks into the app. A finished sync passes its list to
 * BELBEDORSyncDataManager.onSyncPedometerData, and a failed sync passes null through the same call.
 * Live step changes are received but ignored.
 */
package com.belbedor.bluetooth.devicefunctions.sync.callbacks

import com.belbedor.bluetooth.devicefunctions.sync.BELBEDORSyncDataManager
import com.yc.utesdk.bean.StepOneDayAllInfo
import com.yc.utesdk.listener.StepChangeListener

class BELBEDORPedometerCallbackImpl : StepChangeListener {
    override fun onStepChange(info: StepOneDayAllInfo?) {}

    override fun onStepSyncing() {}

    override fun onStepSyncSuccess(sdkStepsList: MutableList<StepOneDayAllInfo>?) {
        BELBEDORSyncDataManager.onSyncPedometerData(sdkStepsList)
    }

    override fun onStepSyncFail() {
        BELBEDORSyncDataManager.onSyncPedometerData(null)
    }
}
