/*
 * Bridges activity events from an IDO watch's Bluetooth exchange protocol into React Native
 * events. Two callback objects are handed to BLEManager by registerCallbacks, and nothing reaches
 * them before that call. Each legacy handler first checks Shared.lastActivity. If it is set, the
 * handler tracks status in place (1 start requested, 2 running, 4 paused) and emits events through
 * IDOEventManager. Otherwise, if IDOActivityManagerV2.currentActivity is set, it hands the data to
 * IDOActionsManagerV2; with neither set, the reply is only logged.
 */
package com.vallelia.bluetooth.activitymanagerv2

import android.util.Log

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.vallelia.ble.BLEManager
import com.vallelia.ble.callback.AppExchangeDataCallBack
import com.vallelia.ble.callback.V3AppExchangeDataCallBack
import com.vallelia.ble.protocol.model.AppExchangeDataIngDeviceReplyData
import com.vallelia.ble.protocol.model.AppExchangeDataPauseDeviceReplyData
import com.vallelia.ble.protocol.model.AppExchangeDataResumeDeviceReplyData
import com.vallelia.ble.protocol.model.AppExchangeDataStartDeviceReplyData
import com.vallelia.ble.protocol.model.AppExchangeDataStopDeviceReplyData
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPausePara
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumeAppReplyData
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumePara
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopAppReplyData
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopPara
import com.vallelia.ble.protocol.model.V3AppExchangeDataDeviceReplayEndData
import com.vallelia.ble.protocol.model.V3AppExchangeDataHeartRate
import com.vallelia.ble.protocol.model.V3AppExchangeDataIngDeviceReplyData
import com.vallelia.bluetooth.activitytypes.ActivityTypeService
import com.vallelia.bluetooth.eventmanager.IDOEventManager
import com.reactlibrary.Shared

class IDOWatchCallbacksWrapper {

    /**
     * Log tag shared by every callback in this class.
     */
    val tag = "SDKCallbacks"

    /**
     * Handles replies and notices from the legacy exchange protocol, covering start, ongoing data,
     * pause, resume and stop, whether the app or the watch started them.
     */
    private val appExchangeDataCallBack = object : AppExchangeDataCallBack.ICallBack{

        override fun onReplyExchangeDataStart(data: AppExchangeDataStartDeviceReplyData) {
            Log.i(tag, "onReplyExchangeDataStart Callback R:$data")
            val params = Arguments.createMap()
            // A ret_code of 0 means the watch accepted the start. Codes 1 to 4 are passed to JS
            // unchanged as errorCode, and any other value becomes -1.
            when (data.ret_code) {
                0 -> {
                    if (Shared.lastActivity != null ) {
                        // "activity-started" is sent only while status is still 1, and status is
                        // moved to 2 at once, so a repeated start reply emits nothing.
                        if(Shared.lastActivity!!.status == 1){
                            params.putInt("type", -1)
                            Shared.lastActivity!!.status = 2
                            IDOEventManager.sendIdoEvent("activity-started", params)
                        }
                    }else if(IDOActivityManagerV2.currentActivity != null ) {
                        // The V2 path is used only when no legacy activity is in progress, because
                        // the lastActivity check is made first.
                        IDOActionsManagerV2.handleStartActivity(data)
                    }
                }
                1 -> {
                    params.putInt("errorCode",1)
                    IDOEventManager.sendIdoEvent("activity-error", params)
                }
                2 -> {
                    params.putInt("errorCode",2)
                    IDOEventManager.sendIdoEvent("activity-error", params)
                }
                3 -> {
                    params.putInt("errorCode",3)
                    IDOEventManager.sendIdoEvent("activity-error", params)
                }
                4 -> {
                    params.putInt("errorCode",4)
                    IDOEventManager.sendIdoEvent("activity-error", params)
                }
                else -> {
                    // Unknown reason
                    params.putInt("errorCode",-1)
                    IDOEventManager.sendIdoEvent("activity-error", params)
                }
            }
        }

        // Live data is forwarded only while the legacy activity is running (status 2), so a paused
        // activity sends no updates.
        override fun onReplyExchangeDateIng(data: AppExchangeDataIngDeviceReplyData) {
            Log.i(tag, "onReplyExchangeDateIng Callback")
            if (Shared.lastActivity != null) {
                if(Shared.lastActivity!!.status == 2){
                    val objSteps = Arguments.createMap()
                    objSteps.putInt("pedometer", data.step)
                    val objKcal = Arguments.createMap()
                    objKcal.putDouble("calorie", data.calories.toDouble())
                    val objDist = Arguments.createMap()
                    // The raw distance is divided by 1000 into a double, so a reading of 2500 is
                    // sent as 2.5.
                    objDist.putDouble("distance", data.distance * 1.0 / 1000)
                    val objHR = Arguments.createMap()
                    objHR.putDouble("heartrate", data.cur_hr_value.toDouble())

                    // Calories and heart rate are emitted only when positive, so zero readings
                    // raise no event.
                    if(data.calories > 0) {
                        IDOEventManager.sendIdoEvent("calories-activity", objKcal)
                    }
                    if(data.cur_hr_value > 0) {
                        IDOEventManager.sendIdoEvent("heart-rate-activity", objHR)
                    }
                    val devicdeModel = Shared.lastPairedModel
                    // Steps and distance are emitted only when the activity type is in the list
                    // ActivityTypeService returns for the last paired model. For other types,
                    // these two events are never sent.
                    val listActivities: List<Int> =
                        ActivityTypeService.getCompleteInfoListByModel(devicdeModel)
                    if( listActivities.contains(Shared.lastActivity!!.type)) {
                        if(data.step > 0) {
                            IDOEventManager.sendIdoEvent("pedometer-activity", objSteps)
                        }
                        if(data.distance > 0){
                            IDOEventManager.sendIdoEvent("distance-activity", objDist)
                        }
                    }
                }
            } else if (IDOActivityManagerV2.currentActivity != null) {
                IDOActionsManagerV2.handleUpdateActivity(data)
            }
        }

        override fun onReplyExchangeDateStop(data: AppExchangeDataStopDeviceReplyData) {
            Log.i(tag, "onReplyExchangeDateStop Callback R:$data")
            if (Shared.lastActivity != null) {
                // lastActivity is cleared before the completion event is sent, so any later reply
                // for this activity skips the legacy branch.
                Shared.lastActivity = null
                IDOEventManager.sendIdoEvent("activity-completed",
                    mountDataComplete(data.limit_mins, data.calories, data.step, data.distance,data.avg_hr_value))
            } else if (IDOActivityManagerV2.currentActivity != null) {
                IDOActionsManagerV2.handleStopActivity()
            }
        }

        override fun onReplyExchangeDatePause(data: AppExchangeDataPauseDeviceReplyData) {
            Log.i(tag, "onReplyExchangeDatePause Callback")
            if (Shared.lastActivity != null) {
                if(Shared.lastActivity!!.status == 2){
                    val params = Arguments.createMap()
                    params.putInt("status", 4)
                    // Status moves from 2 to 4 only from running, so a duplicate pause reply emits
                    // nothing.
                    Shared.lastActivity!!.status = 4
                    IDOEventManager.sendIdoEvent("activity-status", params)
                }
            } else if (IDOActivityManagerV2.currentActivity != null) {
                IDOActionsManagerV2.handlePauseActivity()
            }
        }

        override fun onReplyExchangeDateResume(data: AppExchangeDataResumeDeviceReplyData) {
            if (Shared.lastActivity != null) {
                if(Shared.lastActivity!!.status == 4){
                    Log.i(tag, "onReplyExchangeDateResume Callback")
                    val params = Arguments.createMap()
                    // JS receives status 3 for a resume, while the stored status goes back to 2,
                    // which is the value the running, pause and resume checks look for.
                    params.putInt("status", 3)
                    Shared.lastActivity!!.status = 2
                    IDOEventManager.sendIdoEvent("activity-status", params)
                }
            } else if (IDOActivityManagerV2.currentActivity != null) {
                IDOActionsManagerV2.handleResumeActivity()
            }
        }

        // The watch ends the activity itself. The totals it sends are mapped the same way as in a
        // stop reply.
        override fun onDeviceNoticeAppStop(data: DeviceNoticeAppExchangeDataStopPara) {
            Log.i(tag, "onDeviceNoticeAppStop Callback R:$data")
            if (Shared.lastActivity != null) {
                // The acknowledgement with err_code 0 is sent only on the legacy branch, and only
                // after the completion event. The V2 branch sends no reply here.
                val replyData = DeviceNoticeAppExchangeDataStopAppReplyData()
                replyData.err_code = 0
                Shared.lastActivity = null
                IDOEventManager.sendIdoEvent("activity-completed",
                    mountDataComplete(data.limit_mins, data.calories, data.step, data.distance,data.avg_hr_value))
                BLEManager.replyDeviceNoticeAppExchangeDataStop(replyData)
            } else if (IDOActivityManagerV2.currentActivity != null) {
                IDOActionsManagerV2.handleStopActivity()
            }
        }

        // Same status rule as a pause the app requested: only a running activity (status 2)
        // becomes paused (status 4).
        override fun onDeviceNoticeAppPause(data: DeviceNoticeAppExchangeDataPausePara) {
            Log.i(tag, "onDeviceNoticeAppPause Callback")
            if (Shared.lastActivity != null) {
                if(Shared.lastActivity!!.status == 2){
                    val params = Arguments.createMap()
                    params.putInt("status", 4)
                    Shared.lastActivity!!.status = 4
                    IDOEventManager.sendIdoEvent("activity-status", params)
                }
            } else if (IDOActivityManagerV2.currentActivity != null) {
                IDOActionsManagerV2.handlePauseActivity()
            }
        }

        override fun onDeviceNoticeAppResume(data: DeviceNoticeAppExchangeDataResumePara) {
            Log.i(tag, "onDeviceNoticeAppResume Callback")
            if (Shared.lastActivity != null) {
                if(Shared.lastActivity!!.status == 4){
                    // The reply object for the watch is sent only when the activity was paused.
                    val replyData = DeviceNoticeAppExchangeDataResumeAppReplyData()
                    replyData.err_code = 0
                    val params = Arguments.createMap()
                    params.putInt("status", 3)
                    Shared.lastActivity!!.status = 2
                    IDOEventManager.sendIdoEvent("activity-status", params)
                    BLEManager.replyDeviceNoticeAppExchangeDataResume(replyData)
                }
            } else if (IDOActivityManagerV2.currentActivity != null) {
                IDOActionsManagerV2.handleResumeActivity()
            }
        }

        // Builds the "activity-completed" payload from the watch's totals. Only distance is
        // scaled, divided by 1000 into a double. The other values are passed through as integers.
        private fun mountDataComplete(time: Int, cal: Int, ped: Int, dist: Int, heartrate: Int): WritableMap {
            val objComplete = Arguments.createMap()
            objComplete.putInt("time", time)
            objComplete.putInt("calorie", cal)
            objComplete.putInt("pedometer", ped)
            objComplete.putDouble("distance", dist * 1.0 / 1000)
            objComplete.putInt("heartrate", heartrate)
            return objComplete
        }
    }

    /**
     * Handles the V3 exchange protocol. Only the end-of-activity reply is acted on here, and only
     * for the V2 path.
     */
    private val appExchangeV3DataCallBack = object : V3AppExchangeDataCallBack.ICallBack {

        override fun onReplyExchangeDataEndData(v3AppExchangeDataDeviceReplayEndData: V3AppExchangeDataDeviceReplayEndData) {
            if (IDOActivityManagerV2.currentActivity  != null) {
                // The extra V3 details, tied to the last paired model, are merged into the current
                // activity before it is saved. That way the saved record includes them.
                IDOActionsManagerV2.handleUpdateV3ExtraInfosActivity(v3AppExchangeDataDeviceReplayEndData, Shared.lastPairedModel)
                IDOActionsManagerV2.handleSaveV3Activity()
            }
        }

        override fun onReplyExchangeDateIng(v3AppExchangeDataIngDeviceReplyData: V3AppExchangeDataIngDeviceReplyData) {
        }

        override fun onReplyExchangeHeartRateData(v3AppExchangeDataHeartRate: V3AppExchangeDataHeartRate) {
        }
    }

    /**
     * Must be called before any watch reply can reach the handlers above. Calling it again passes
     * the same two objects to BLEManager again.
     */
    fun registerCallbacks() {
        BLEManager.registerAppExchangeDataCallBack(appExchangeDataCallBack)
        BLEManager.registerV3AppExchangeDataCallBack(appExchangeV3DataCallBack)
    }

}
