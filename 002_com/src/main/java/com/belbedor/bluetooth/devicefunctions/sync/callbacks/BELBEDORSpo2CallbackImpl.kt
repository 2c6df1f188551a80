/*
 * Feeds blood-oxygen sync results to BELBEDORSyncDataManager.onSyncSpo2Data, with null on failure.
 * When the SDK reports flag 6, it resolves or rejects the BELBEDORQueueManager promise keyed by that
 * flag. Real-time readings are ignored.
 */
package com.belbedor.bluetooth.devicefunctions.sync.callbacks

import com.belbedor.bluetooth.devicefunctions.sync.BELBEDORSyncDataManager
import com.belbedor.bluetooth.promiseManager.BELBEDORQueueManager
import com.yc.utesdk.bean.OxygenInfo
import com.yc.utesdk.listener.OxygenChangeListener

class BELBEDORSpo2CallbackImpl: OxygenChangeListener {
    override fun onOxygenRealTime(oxygenInfo: OxygenInfo?) {}

    override fun onOxygenSyncing() {}

    override fun onOxygenSyncSuccess(spo2List: MutableList<OxygenInfo>?) {
        BELBEDORSyncDataManager.onSyncSpo2Data(spo2List)
    }

    override fun onOxygenSyncFail() {
        BELBEDORSyncDataManager.onSyncSpo2Data(null)
    }

    override fun onOxygenStatus(success: Boolean, flag: Int) {
        // Flags other than 6 are ignored, whether or not success is true.
        when (flag) {
            6 ->
                if (success) {
                    BELBEDORQueueManager.resolvePromise(flag)
                } else {
                    BELBEDORQueueManager.rejectPromise(flag)
                }
        }
    }


}
