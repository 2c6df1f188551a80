/*
 * Receives the V3 end-of-workout summary the running-plan activity asked for when it finished:
 * the zones, VO2max, recovery time and per-action results go into the current activity, which is
 * then sent and saved by saveV3Activity.
 */
package com.vallelia.bluetooth.activitymanagerv2.sportsplan.callbacks

import com.vallelia.ble.callback.V3AppExchangeDataCallBack
import com.vallelia.ble.protocol.model.V3AppExchangeDataDeviceReplayEndData
import com.vallelia.ble.protocol.model.V3AppExchangeDataHeartRate
import com.vallelia.ble.protocol.model.V3AppExchangeDataIngDeviceReplyData
import com.vallelia.bluetooth.IDOService

class IDOExchangeV3DataCallbackImpl : V3AppExchangeDataCallBack.ICallBack {
    override fun onReplyExchangeDataEndData(v3AppExchangeDataDeviceReplayEndData: V3AppExchangeDataDeviceReplayEndData) {
        val runningPlanActivity = IDOService.getInstance().runningPlanActivity ?: return
        runningPlanActivity.activityUpdater.onV3DataReceived(v3AppExchangeDataDeviceReplayEndData)
        runningPlanActivity.saveV3Activity()
    }

    override fun onReplyExchangeDateIng(v3AppExchangeDataIngDeviceReplyData: V3AppExchangeDataIngDeviceReplyData) {}

    override fun onReplyExchangeHeartRateData(v3AppExchangeDataHeartRate: V3AppExchangeDataHeartRate) {}
}
