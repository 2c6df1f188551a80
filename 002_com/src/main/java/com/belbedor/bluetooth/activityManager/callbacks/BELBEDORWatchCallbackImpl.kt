/*
 * Bridges the watch SDK's multi-sport listener to BELBEDORActionsHandler, using the activity
 * manager's current status as a gate. Watch status reports become start, pause, resume or stop
 * actions only when they agree with that status. Real-time data passes straight through. A
 * sport-mode query either reports an error or schedules the start request. Sync, list and location
 * callbacks do nothing.
 */
package com.belbedor.bluetooth.activityManager.callbacks

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.belbedor.bluetooth.activityManager.BELBEDORActionsHandler
import com.belbedor.bluetooth.activityManager.BELBEDORActivityManager
import com.yc.utesdk.bean.SportsDataInfo
import com.yc.utesdk.bean.SportsModeInfo
import com.yc.utesdk.bean.SportsRealDataInfo
import com.yc.utesdk.listener.MultiSportsListener

class BELBEDORWatchCallbackImpl(
    val activityManager: BELBEDORActivityManager,
    private val actionsHandler: BELBEDORActionsHandler
) : MultiSportsListener {

    override fun onMultiSportsSyncing() {
    }

    override fun onMultiSportsSyncSuccess(sportsDataList: MutableList<SportsDataInfo>?) {
    }

    override fun onMultiSportsSyncFail() {
    }

    override fun onMultiSportsStatus(result: Boolean, status: Int, sportMode: Int) {
        val currentStatus = activityManager.currentActivity.status

        // Status 0 drops every watch status report, and a false result drops it as well.
        if (currentStatus == 0) return

        if (result) {
            // Apply the watch's status change only when it fits the current activity status
            when (status) {
                0 -> if (currentStatus == 4)
                    actionsHandler.runOnActivityStopped()

                1 -> if (currentStatus == 1)
                    actionsHandler.runOnActivityStarted()

                // For example, a watch report of 2 pauses when the current status is 2 or 3 but is
                // ignored when it is 1 or 4.
                2 -> if (currentStatus == 2
                    || currentStatus == 3)
                    actionsHandler.runOnActivityPaused()

                3 -> if (currentStatus == 4)
                    actionsHandler.runOnActivityResumed()
            }
        }
    }

    override fun onMultiSportsRealData(activityUpdate: SportsRealDataInfo) {
        actionsHandler.runOnActivityUpdate(activityUpdate)
    }

    /**
     * The result flag is never read. Status -1 is passed on as error -1, statuses 1 to 3 all
     * collapse to error 1, and any other value, 0 included, starts the activity.
     */
    override fun onQuerySportsMode(result: Boolean, status: Int, sportsMode: Int) {
        when (status) {
            -1 -> actionsHandler.runOnActivityError(-1)

            1, 2, 3 ->
                actionsHandler.runOnActivityError(1)

            else -> Handler(Looper.getMainLooper()).post {
                // This is posted to the main looper, so the start request runs later on the main
                // thread rather than inside the SDK callback.
                activityManager.requestStartActivityToDevice()
            }
        }
    }

    override fun onSportsLocation(result: Boolean, protocol: Int) {
    }

    override fun onQuerySportsModeList(
        result: Boolean,
        data1: Int,
        data2: Int,
        sportsModeInfos: MutableList<SportsModeInfo>?
    ) {
    }

    override fun onSetSportsModeList(result: Boolean) {

    }

    override fun onSportStatusChange(sportState: Int, sportMode: Int) {
        Log.d("MultiSportsCallbackImpl", "onMultiSportsStatus")
    }
}
