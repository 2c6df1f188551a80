/*
 * Settles queued promises for multi-sport targets: the target type is the queue key, and the
 * result flag picks resolve or reject.
 */
package com.belbedor.bluetooth.usersettings.callbacks

import com.belbedor.bluetooth.promiseManager.BELBEDORQueueManager
import com.yc.utesdk.listener.MultiSportTargetListener

class BELBEDORMultiSportTargetCallbackImpl : MultiSportTargetListener {
    override fun onMultiSportTargetStatus(result: Boolean, type: Int) {
        if (result) {
            BELBEDORQueueManager.resolvePromise(type)
        } else {
            BELBEDORQueueManager.rejectPromise(type)
        }
    }
}
