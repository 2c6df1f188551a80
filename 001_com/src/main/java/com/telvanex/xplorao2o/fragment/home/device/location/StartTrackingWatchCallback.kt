/*
 * Handles the reply to the start-tracking request for the map fragment. Both callbacks first
 * release the fragment's pending request, then switch to the UI thread through the hosting
 * MainActivity before touching views. If the fragment has no activity, a reply is dropped. A
 * non-zero result starts a thirty-minute countdown and swaps the start-tracking panel for the
 * end-tracking one. Errors, a zero result or a network failure end tracking instead.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import android.view.View
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.queries.watch.StartTrackingWatchQuery

class StartTrackingWatchCallback(private val fragment: MapBoxFragment) :
    ApolloCall.Callback<StartTrackingWatchQuery.Data>() {

    companion object {

        fun handleResponse(
            response: Response<StartTrackingWatchQuery.Data>,
            fragment: MapBoxFragment,
            mainActivity: MainActivity
        ) {
            fragment.binding.progressBar?.visibility = View.GONE

            // Tracking is ended before anything is shown. Error code E000005 gets the dedicated
            // live-tracking dialog; any other error shows only the first error's message.
            if (response.hasErrors()) {
                fragment.endTrackingWatch()
                val check: Any? =
                    response.errors?.firstOrNull { error1 -> error1.customAttributes["code"]  == "E000005" }
                if (check != null) {
                    fragment.showLiveTrackingErrorDialog()
                } else {
                    val message = response.errors?.first()?.message
                    mainActivity.displayMessage(null, message)
                }
            } else {
                // Missing data falls back to 0L and is treated like a refused start.
                val trackWatch: Number = response.data?.startTrackingWatch ?: 0L
                fragment.log.v(MapBoxFragment.TAG, "watchLastLocate:onResponse:data:trackWatch=$trackWatch")
                if (trackWatch != 0L) {
                    // 30 * 60 * 1000 = 1,800,000 ms, so the countdown runs for thirty minutes.
                    fragment.startCountDown((30 * 60 * 1000).toLong())
                    fragment.binding.lvMapTracking.lvStartTracking.visibility = View.GONE
                    fragment.liveTrackingInProgress = true
                    AppLogger.logEvent(fragment.requireActivity(), "StartTrackingWatch")
                    fragment.binding.lvMapTracking.lvEndTracking.visibility = View.VISIBLE
                } else {
                    fragment.endTrackingWatch()
                    fragment.displayAlert()
                }
            }
        }

        fun handleFailure(fragment: MapBoxFragment) {
            fragment.endTrackingWatch()
        }
    }

    override fun onFailure(e: ApolloException) {
        fragment.finishRequest()
        e.printStackTrace()

        // Unlike onResponse, a missing activity here only means tracking is not ended.
        val activity = fragment.activity as MainActivity?
        activity?.runOnUiThread { handleFailure(fragment) }
    }

    override fun onResponse(response: Response<StartTrackingWatchQuery.Data>) {
        fragment.finishRequest()
        // activity may be null if user leave fragment before get response
        val activity = fragment.activity as MainActivity? ?: return
        activity.runOnUiThread { handleResponse(response, fragment, activity) }
    }

}
