/*
 * Routes the SDK's simple-callback events by status code. Codes 15, 30, 18, 21, 22 and 23 resolve
 * or reject the BELBEDORQueueManager promise keyed by that same code, depending on the result flag.
 * Code 1 sends an account id over the BLE connection. Codes 8 and 17 start and stop find-phone
 * ringing through the manager held in BELBEDORService.belbeDorFindPhoneInstance. Any other code is
 * ignored.
 */
package com.belbedor.bluetooth.usersettings.callbacks

import android.content.Intent
import com.reactlibrary.Shared
import com.belbedor.bluetooth.BELBEDORService
import com.belbedor.bluetooth.connectionmanager.BELBEDORConnectHelper
import com.belbedor.bluetooth.devicefunctions.findPhone.BELBEDORFindPhoneManager
import com.belbedor.bluetooth.promiseManager.BELBEDORQueueManager
import com.yc.utesdk.listener.SimpleCallbackListener

class BELBEDORSimpleCallbackImpl : SimpleCallbackListener {
    override fun onSimpleCallback(result: Boolean, status: Int) {
        when (status) {
            1 -> {
                //发送验证码
                BELBEDORConnectHelper.getInstance().bleConnection.sendAccountId(1234);
            }
            // The status code is passed on as the queue key, so the result flag picks resolve or
            // reject and the code picks which promise.
            15, 30 -> {
                if (result) {
                    BELBEDORQueueManager.resolvePromise(status)
                } else {
                    BELBEDORQueueManager.rejectPromise(status)
                }
            }
            8 -> {
                // start ringing, creating the find-phone manager on first use
                Shared.context?.let {
                    // With no context nothing happens, because the manager is built from it; once
                    // built, later start events reuse the same instance.
                    if (BELBEDORService.belbeDorFindPhoneInstance == null) {
                        BELBEDORService.belbeDorFindPhoneInstance = BELBEDORFindPhoneManager(it)
                    }
                    BELBEDORService.belbeDorFindPhoneInstance!!.manageRinging(
                        true,
                        Shared.lastPairedModel,
                        BELBEDORConnectHelper.getInstance().bleConnection
                    )
                }
            }
            17 -> {
                // stop ringing and close the find-phone screen
                Shared.context?.sendBroadcast(Intent("CLOSE_FIND_PHONE_ACTIVITY"))
                // The close broadcast is always sent, but stopping the ringing is skipped when
                // status 8 never created the manager.
                if (BELBEDORService.belbeDorFindPhoneInstance != null) {
                    BELBEDORService.belbeDorFindPhoneInstance!!.manageRinging(
                        false,
                        Shared.lastPairedModel,
                        BELBEDORConnectHelper.getInstance().bleConnection
                    )
                }
            }
            // Same settling rule as for 15 and 30: the status code is the key, and result chooses
            // resolve or reject.
            18, 21, 22, 23 -> {
                if (result) {
                    BELBEDORQueueManager.resolvePromise(status)
                } else {
                    BELBEDORQueueManager.rejectPromise(status)
                }
            }
        }
    }
}
