package com.telvanex.xplorao2o.fragment.home.device.location

import android.view.View
import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.queries.watch.TrackWatchQuery

/**
 * Handles the reply to a track request; a non-zero result starts a one-minute countdown.
 */
class TrackWatchCallback(private val fragment: MapBoxFragment) :
    ApolloCall.Callback<TrackWatchQuery.Data>() {

    override fun onResponse(response: Response<TrackWatchQuery.Data>) {
        LogHelper.logVerboseBoolean(
            "trackWatch:onResponse:hasError=",
            response.hasErrors(),
            fragment.log,
            MapBoxFragment.TAG
        )
        // An exception here is reported through the activity, which assumes it is still attached.
        try {
            fragment.finishRequest()

            // activity may be null if user leave fragment before get response
            val activity = fragment.activity as MainActivity? ?: return
            // The UI work is posted, so exceptions inside handleResponse are not caught by this
            // block.
            activity.runOnUiThread {
                handleResponse(
                    response,
                    fragment,
                    activity
                )
            }
        } catch (e: Exception) {
            (fragment.activity as MainActivity).showFailedMessage(
                MapBoxFragment.TAG + "trackWatch:onResponse:hasError= " + e.message
            )
            e.printStackTrace()
        }
    }

    override fun onFailure(e: ApolloException) {
        fragment.finishRequest()
        fragment.log.e(MapBoxFragment.TAG, "watchLastLocate:failure:" + e.message)
        e.printStackTrace()
    }

    companion object {

        /**
         * E100000 shows the alert and keeps going through the errors; E000004 ends handling at
         * once after the token-expired step.
         */
        fun handleResponse(
            response: Response<TrackWatchQuery.Data>,
            fragment: MapBoxFragment,
            mainAct: MainActivity
        ) {
            if (response.hasErrors()) {
                response.errors?.forEach { error ->
                    val code = error.customAttributes["code"]
                    val message = error.message

                    fragment.log.e(
                        MapBoxFragment.TAG,
                        "trackWatch:onResponse:error:code=$code"
                    )
                    LogHelper.logErrorConcat(
                        "trackWatch:onResponse:error=",
                        message,
                        fragment.log,
                        MapBoxFragment.TAG
                    )
                    when (code) {
                        "E100000" -> {
                            fragment.displayAlert()
                        }
                        "E000004" -> {
                            mainAct.tokenExpired("MapFragment:trackWatch")
                            return
                        }
                    }
                }
            } else {
                fragment.log.v(MapBoxFragment.TAG, "GOOD JOB! get watchLastLocate SUCCESS!")
                // The data is serialized to JSON and read back so the field can be taken by name;
                // null data leaves "data" missing and falls back to an empty object.
                val responseObj = JsonParser.parseString(
                    response.data?.let { data ->
                        OperationDataJsonSerializer.serialize(
                            data
                        )
                    }
                ).asJsonObject

                fragment.log.v(MapBoxFragment.TAG, "watchLastLocate:onResponse:obj=$responseObj")
                val data = responseObj["data"]?.asJsonObject ?: JsonObject()
                fragment.log.v(MapBoxFragment.TAG, "watchLastLocate:onResponse:data=$data")
                try {
                    // A missing or non-numeric trackWatch throws and lands in the catch below,
                    // which shows the alert.
                    val trackWatch = data["trackWatch"].asLong
                    fragment.log.v(MapBoxFragment.TAG, "watchLastLocate:onResponse:data:trackWatch=$trackWatch")
                    if (trackWatch != 0L) {
                        // 60 * 1000 = 60,000 ms, one minute.
                        fragment.startCountDown((60 * 1000).toLong())
                        fragment.binding.lvMapTracking.lvStartTracking.visibility = View.GONE
                        fragment.liveTrackingInProgress = true
                        AppLogger.logEvent(fragment.requireActivity(), "trackWatch")
                        fragment.binding.lvMapTracking.lvEndTracking.visibility = View.VISIBLE
                    } else {
                        // Zero means tracking was not started, so any running countdown is
                        // stopped.
                        fragment.displayAlert()
                        fragment.stopCountDown()
                    }
                } catch (err: Exception) {
                    fragment.displayAlert()
                }
            }
        }
    }

}
