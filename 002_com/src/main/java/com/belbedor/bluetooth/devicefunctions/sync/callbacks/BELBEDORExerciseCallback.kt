/*
 * Routes the SDK's multi-sport sync callbacks into the app while no workout runs from the phone.
 * A finished sync passes the watch's workouts to BELBEDORSyncDataManager.onSyncExerciseData, and a
 * failed sync passes null through the same call. Live sport events belong to the workout's own
 * listener, so they are ignored here.
 */
package com.belbedor.bluetooth.devicefunctions.sync.callbacks

import com.belbedor.bluetooth.devicefunctions.sync.BELBEDORSyncDataManager
import com.yc.utesdk.bean.SportsDataInfo
import com.yc.utesdk.bean.SportsModeInfo
import com.yc.utesdk.bean.SportsRealDataInfo
import com.yc.utesdk.listener.MultiSportsListener

class BELBEDORExerciseCallback : MultiSportsListener {
    override fun onMultiSportsSyncing() {}

    override fun onMultiSportsSyncSuccess(watchExerciseList: MutableList<SportsDataInfo>?) {
        BELBEDORSyncDataManager.onSyncExerciseData(watchExerciseList)
    }

    override fun onMultiSportsSyncFail() {
        BELBEDORSyncDataManager.onSyncExerciseData(null)
    }

    override fun onMultiSportsStatus(result: Boolean, status: Int, sportMode: Int) {}

    override fun onMultiSportsRealData(info: SportsRealDataInfo?) {}

    override fun onQuerySportsMode(result: Boolean, status: Int, sportsMode: Int) {}

    override fun onSportsLocation(result: Boolean, protocol: Int) {}

    override fun onQuerySportsModeList(result: Boolean, data1: Int, data2: Int, list: MutableList<SportsModeInfo>?) {}

    override fun onSetSportsModeList(result: Boolean) {}

    override fun onSportStatusChange(sportState: Int, sportMode: Int) {}
}
