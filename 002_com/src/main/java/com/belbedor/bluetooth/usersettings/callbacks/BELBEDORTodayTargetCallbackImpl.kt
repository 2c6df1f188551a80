/*
 * Settles queued promises for today-target settings. Status codes 1 through 6 resolve or reject
 * the BELBEDORQueueManager promise keyed by that code, according to the result flag. Any other status
 * is dropped.
 */
package com.belbedor.bluetooth.usersettings.callbacks

import com.belbedor.bluetooth.promiseManager.BELBEDORQueueManager
import com.yc.utesdk.bean.ActivityTimeInfo
import com.yc.utesdk.bean.StandingTimeInfo
import com.yc.utesdk.listener.TodayTargetListener

class BELBEDORTodayTargetCallbackImpl : TodayTargetListener {
    override fun onTodayTargetStatus(result: Boolean, status: Int) {
        when (status) {
            1, 2, 3, 4, 5, 6 -> {
                if (result) {
                    BELBEDORQueueManager.resolvePromise(status)
                } else {
                    BELBEDORQueueManager.rejectPromise(status)
                }
            }
        }
    }

    /**
     * Activity-time and standing-time sync callbacks are required by the listener but ignored, so
     * no sync data reaches the queue.
     */
    override fun onActivityTimeSyncing() {
        // no need to implement
    }

    override fun onActivityTimeSyncSuccess(activityTimeInfos: List<ActivityTimeInfo>) {
        // no need to implement
    }

    override fun onActivityTimeSyncFail() {
        // no need to implement
    }

    override fun onStandingTimeSyncing() {
        // no need to implement
    }

    override fun onStandingTimeSyncSuccess(standingTimeInfos: List<StandingTimeInfo>) {
        // no need to implement
    }

    override fun onStandingTimeSyncFail() {
        // no need to implement
    }
}
