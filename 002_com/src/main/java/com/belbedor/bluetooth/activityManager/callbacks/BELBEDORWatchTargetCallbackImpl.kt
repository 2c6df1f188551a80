/*
 * Receives the watch's answer to each goal sent with a workout started from the phone. A goal the
 * watch refuses only leaves the workout without it, so the answer is logged.
 */
package com.belbedor.bluetooth.activityManager.callbacks

import android.util.Log
import com.yc.utesdk.listener.MultiSportTargetListener

class BELBEDORWatchTargetCallbackImpl : MultiSportTargetListener {
    override fun onMultiSportTargetStatus(result: Boolean, type: Int) {
        Log.d("WatchTargetCallbackImpl", "target $type accepted: $result")
    }
}
