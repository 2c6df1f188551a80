package com.telvanex.xplorao2o.fragment.home.device.location

import android.view.View
import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.XPWatchLocation
import com.telvanex.xplorao2o.queries.watch.WatchLastLocateQuery

/**
 * Handles the last-known watch location, retrying while it is too coarse before showing it.
 */
class WatchLastLocateCallback(internal val fragment: MapBoxFragment) :
    ApolloCall.Callback<WatchLastLocateQuery.Data>() {

    override fun onResponse(response: Response<WatchLastLocateQuery.Data>) {
        LogHelper.logVerboseBoolean(
            "watchLastLocate:onResponse:hasError=",
            response.hasErrors(),
            fragment.log,
            MapBoxFragment.TAG
        )
        // Any exception below shows the error state, the alert and stops the timer.
        try {
            if (response.hasErrors()) {
                response.errors?.forEach { error ->
                    val code = error.customAttributes["code"]
                    val message = error.message

                    fragment.log.e(
                        MapBoxFragment.TAG,
                        "watchLastLocate:onResponse:error:code=$code"
                    )
                    fragment.log.e(
                        MapBoxFragment.TAG,
                        "watchLastLocate:onResponse:error=$message"
                    )
                    if (code == "E000004") {
                        if(fragment.activity!= null) {
                            (fragment.activity as MainActivity).tokenExpired("MapFragment:watchLastLocate")
                        }
                        return
                    }
                }
            } else {
                fragment.log.v(MapBoxFragment.TAG, "GOOD JOB! get watchLastLocate SUCCESS!")
                val responseObj = JsonParser.parseString(
                    response.data?.let { data ->
                        OperationDataJsonSerializer.serialize(
                            data
                        )
                    }
                ).asJsonObject

                fragment.log.v(MapBoxFragment.TAG, "watchLastLocate:onResponse=$responseObj")

                // Missing objects fall back to empty ones, but a missing tm or rad then throws
                // into the catch.
                val data = responseObj["data"]?.asJsonObject ?: JsonObject()
                val loc = data["watchLastLocate"]?.asJsonObject ?: JsonObject()
                val tm: Long = loc["tm"].asLong
                val rad: Int = loc["rad"].asInt

                // tm is in seconds, so phone time is taken in seconds too; a tm 30 s old gives 30.
                val timeDiffBtPhone: Long = (System.currentTimeMillis() / 1000) - tm
                fragment.log.v(MapBoxFragment.TAG, "watchLastLocate timeDiffBtPhone&Watch: $timeDiffBtPhone")

                // A detached fragment ends handling here, before any retry or UI update.
                val activity = fragment.activity as MainActivity? ?: return

                //Map XPWatchLocation obj
                val watchLocate = XPWatchLocation(loc, activity)

                val locType = loc["locateType"]?.asString ?: ""
                val finalLocType: String = locType.uppercase()
                fragment.log.v(MapBoxFragment.TAG, "watchLastLocate locateType=$finalLocType, rad=$rad")

                // retry while the location is cell based or coarser than 200, unless all locations are shown or retries ran out
                if ((finalLocType.equals("CELL", ignoreCase = true) || rad > 200) &&
                    !fragment.prefsManager.isShowAllMyLocation &&
                    fragment.retryCount <= 3
                ) {
                    // The first two coarse results (count 0 and 1) retry; at 2 or 3 the count
                    // resets and the coarse result is settled without showing it.
                    if (fragment.retryCount < 2) {
                        if (fragment.binding.tabGroup.checkedRadioButtonId == R.id.rbCurrent) {
                            // The timer message is only sent while the Current tab is selected;
                            // the count still goes up on other tabs.
                            fragment.timerHandler.sendEmptyMessage(30)
                            fragment.stopTimer()
                        }
                        fragment.retryCount++
                    } else {
                        fragment.retryCount = 0
                        if(fragment.liveTrackingInProgress || fragment.binding.tabGroup.checkedRadioButtonId == R.id.rbCurrent){
                            // The alert is shown only while live tracking or on the Current tab.
                            fragment.displayCellOrRadiusAlert()
                        }
                        fragment.log.v(
                            MapBoxFragment.TAG,
                            "RETRY::CELL 다, retryCount=" + fragment.retryCount
                        )
                        fragment.stopTimer()
                        fragment.stopBtnRefresh()
                        // activity may be null if user leave fragment before get response
                        var actSecond = fragment.activity
                        actSecond = actSecond ?: return
                        actSecond.runOnUiThread { finishUpdatedLocation(fragment) }
                    }
                } else {
                    // The address is added to loc before it is passed to the activity, so the
                    // activity gets the address too.
                    loc.addProperty(
                        "fullAddress",
                        watchLocate.getAddressFromLocation(activity)
                    )
                    val uid = fragment.uid

                    // The previous location is saved before setUIObjectWatchLastLocate, presumably
                    // so both old and new are known.
                    fragment.prevWatchLocation = fragment.watchLastLocation
                    activity.setUIObjectWatchLastLocate(uid, loc)
                    fragment.log.v(MapBoxFragment.TAG, "RETRY::retryCount=" + fragment.retryCount)
                    // A good location resets the retry count, so the next coarse run starts over.
                    fragment.retryCount = 0
                    fragment.context?.let { PrefsManager(it).userSentChatMsg = true }

                    fragment.updateLocation(finalLocType)
                    fragment.stopTimer()
                    fragment.stopBtnRefresh()
                    // activity may be null if user leave fragment before get response
                    var actSecond = fragment.activity
                    actSecond = actSecond ?: return
                    actSecond.runOnUiThread {
                        showLocationUpdated(
                            fragment
                        )
                    }
                }
            }
        } catch (err: Exception) {
            fragment.activity?.runOnUiThread { showLocationError(fragment) }
            fragment.displayAlert()
            fragment.stopTimer()
            err.printStackTrace()
        }
    }

    /**
     * A failure only hides the progress bar; the retry count and timers are left as they are.
     */
    override fun onFailure(e: ApolloException) {
        fragment.activity?.runOnUiThread { hideProgressOnFailure(fragment) }
        fragment.log.e(
            MapBoxFragment.TAG,
            "watchLastLocate:failure:" + e.message
        )
        e.printStackTrace()
    }

    companion object {

        fun showLocationUpdated(fragment: MapBoxFragment) {
            fragment.binding.progressBar?.visibility = View.GONE
            fragment.locationStatusUpdate(MapBoxFragment.RefreshStatus.UPDATED)
            fragment.reportButtonVisibity()
            fragment.updateLiveTrackingInfo()
        }

        fun hideProgressOnFailure(fragment: MapBoxFragment) {
            fragment.binding.progressBar?.visibility = View.GONE
        }

        /**
         * Ends a coarse-location run: stops the countdown and marks the status updated.
         */
        fun finishUpdatedLocation(fragment: MapBoxFragment) {
            fragment.stopCountDown()
            fragment.locationStatusUpdate(MapBoxFragment.RefreshStatus.UPDATED)
            fragment.binding.progressBar?.visibility = View.GONE
        }

        fun showLocationError(fragment: MapBoxFragment) {
            // INVISIBLE, unlike GONE elsewhere, keeps the bar's layout space.
            fragment.binding.progressBar?.visibility = View.INVISIBLE
            fragment.locationStatusUpdate(MapBoxFragment.RefreshStatus.ERROR)
        }
    }
}
