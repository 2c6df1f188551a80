/*
 * Relays sport-action toggle results from the BLE library to the running-plan activity held by the
 * IDOService singleton. onSettintResult handles the outcome of a toggle the app sent: on success,
 * status 1 to 4 become start, pause, resume and finish calls, and on failure the notice's err_code
 * is forwarded. onDeviceNotify handles toggles reported by the device and acts only while the
 * current activity model's status is 2, 3 or 4. Each branch re-reads runningPlanActivity, so when
 * it is null every call does nothing.
 */
package com.vallelia.bluetooth.activitymanagerv2.sportsplan.callbacks

import com.vallelia.ble.callback.NoticeSportActionToggleCallBack
import com.vallelia.ble.protocol.model.NoticeSportActionToggle
import com.vallelia.bluetooth.IDOService

class IDONoticeSportActionCallbackImpl : NoticeSportActionToggleCallBack.ICallBack {
    override fun onSettintResult(status: Int, result: Boolean, noticeSportActionToggle: NoticeSportActionToggle) {
        if (result) {
            // A successful result with any status outside 1 to 4 is ignored.
            when (status) {
                1 -> {
                    IDOService.getInstance().runningPlanActivity?.onActivityStarted()
                }
                2 -> {
                    IDOService.getInstance().runningPlanActivity?.onActivityPaused()
                }
                3 -> {
                    IDOService.getInstance().runningPlanActivity?.onActivityResumed()
                }
                4 -> {
                    IDOService.getInstance().runningPlanActivity?.onActivityFinished()
                }
            }
        } else {
            IDOService.getInstance().runningPlanActivity?.onActivityError(noticeSportActionToggle.err_code)
        }
    }

    override fun onDeviceNotify(status: Int, result: Boolean, noticeSportActionToggle: NoticeSportActionToggle) {
        val runningPlanActivity = IDOService.getInstance().runningPlanActivity
        val currentActivityModel = runningPlanActivity?.currentActivity
        // This is null when either the running-plan activity or its model is missing, which fails
        // every comparison below and drops the notification.
        val currentActivityModelStatus = if(runningPlanActivity != null && currentActivityModel != null) currentActivityModel.status else null
        // Device notifications are only handled while an activity is in status 3, 4 or 2
        if (currentActivityModelStatus == 3 || currentActivityModelStatus == 4 || currentActivityModelStatus == 2) {
            // A failed device notification is ignored here, whereas onSettintResult reports the
            // error.
            if (result) {
                // Status 1 has no case here, so only 2 to 5 from the device are acted on.
                when (status) {
                    2 -> {
                        IDOService.getInstance().runningPlanActivity?.onActivityPaused()
                    }
                    3 -> {
                        IDOService.getInstance().runningPlanActivity?.onActivityResumed()
                    }
                    4 -> {
                        IDOService.getInstance().runningPlanActivity?.onActivityFinished()
                    }
                    5 -> {
                        // Status 5 forwards the whole notice instead of a single state change.
                        IDOService.getInstance().runningPlanActivity?.onActionPlanUpdated(noticeSportActionToggle)
                    }
                }
            }
        }
    }
}
