/*
 * Relays the watch's running values during a running-plan workout (steps, calories, heart rate,
 * distance) to the running-plan activity's updater. Start, stop, pause and resume travel through
 * IDONoticeSportActionCallbackImpl instead, so those replies are not acted on here.
 */
package com.vallelia.bluetooth.activitymanagerv2.sportsplan.callbacks

import com.vallelia.ble.callback.AppExchangeDataCallBack
import com.vallelia.ble.protocol.model.AppExchangeDataIngDeviceReplyData
import com.vallelia.ble.protocol.model.AppExchangeDataPauseDeviceReplyData
import com.vallelia.ble.protocol.model.AppExchangeDataResumeDeviceReplyData
import com.vallelia.ble.protocol.model.AppExchangeDataStartDeviceReplyData
import com.vallelia.ble.protocol.model.AppExchangeDataStopDeviceReplyData
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPausePara
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumePara
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopPara
import com.vallelia.bluetooth.IDOService

/**
 * Holds no state of its own. Each call looks up the running-plan activity on the IDOService
 * singleton, so updates go to whichever activity is current at that moment.
 */
class IDOExchangeDataCallbackImpl : AppExchangeDataCallBack.ICallBack {
    override fun onReplyExchangeDataStart(data: AppExchangeDataStartDeviceReplyData) {}

    /**
     * With no running-plan activity, or an activity without an updater, the ?. chain drops the
     * update quietly. The values are passed as steps, calories, current heart rate, then distance.
     */
    override fun onReplyExchangeDateIng(data: AppExchangeDataIngDeviceReplyData) {
        IDOService.getInstance().runningPlanActivity?.activityUpdater
            ?.onWatchUpdatesReceived(data.step, data.calories, data.cur_hr_value, data.distance)
    }

    override fun onReplyExchangeDateStop(data: AppExchangeDataStopDeviceReplyData) {}

    override fun onReplyExchangeDatePause(data: AppExchangeDataPauseDeviceReplyData) {}

    override fun onReplyExchangeDateResume(data: AppExchangeDataResumeDeviceReplyData) {}

    /**
     * The watch's own stop, pause and resume notices are left empty as well, so pressing those on
     * the watch changes nothing here.
     */
    override fun onDeviceNoticeAppStop(data: DeviceNoticeAppExchangeDataStopPara) {}

    override fun onDeviceNoticeAppPause(data: DeviceNoticeAppExchangeDataPausePara) {}

    override fun onDeviceNoticeAppResume(data: DeviceNoticeAppExchangeDataResumePara) {}
}
