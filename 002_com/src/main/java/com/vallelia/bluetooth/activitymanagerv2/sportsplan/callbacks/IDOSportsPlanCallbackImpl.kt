/*
 * Settles the running-plan promises IDORunningPlanManager queued: a sent or started plan
 * (operate 2 or 1) settles ON_START_PLAN_CALLBACK, an ended plan (operate 3) ON_PLAN_END_CALLBACK,
 * and a query answer resolves ON_QUERY_RESULT_CALLBACK with the plan's planned date.
 */
package com.vallelia.bluetooth.activitymanagerv2.sportsplan.callbacks

import com.vallelia.ble.callback.SportPlanCallBack
import com.vallelia.ble.protocol.model.SportPlan
import com.vallelia.bluetooth.activitymanagerv2.sportsplan.IDORunningPlanManager
import com.vallelia.bluetooth.activitymanagerv2.sportsplan.mappers.IDORunningPlanMapper
import com.reactlibrary.promiseManager.TechnosQueueManager

class IDOSportsPlanCallbackImpl : SportPlanCallBack.ICallBack {
    override fun onSetResult(operate: Int, isOk: Boolean) {
        val key = when (operate) {
            1, 2 -> IDORunningPlanManager.ON_START_PLAN_CALLBACK
            3 -> IDORunningPlanManager.ON_PLAN_END_CALLBACK
            else -> return
        }
        if (isOk) TechnosQueueManager.resolvePromise(key) else TechnosQueueManager.rejectPromise(key)
    }

    override fun onQueryResult(sportPlan: SportPlan?) {
        TechnosQueueManager.resolvePromiseWithData(
            IDORunningPlanManager.ON_QUERY_RESULT_CALLBACK,
            IDORunningPlanMapper.convertSportPlanToPlannedDateJsMap(sportPlan)
        )
    }
}
