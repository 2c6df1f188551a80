/*
 * Handles the result of the watch-locate GraphQL request for a MapBoxFragment. It turns transport
 * failures, GraphQL errors and the boolean askWatchLocate answer into progress-bar, status, alert,
 * timer and refresh-button changes on that fragment. The companion helpers always change the
 * progress bar and the status together. An accepted request posts FragmentRunnable code 6 and
 * queues two delayed timerHandler messages. A rejection or an exception while reading the response
 * posts its own runnable code, shows the alert and stops the timer and refresh button, while
 * GraphQL errors set the error status and finish the request.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import android.view.View
import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.queries.watch.AskWatchLocateQuery

class AskWatchLocateCallback(val fragment: MapBoxFragment) : ApolloCall.Callback<AskWatchLocateQuery.Data>() {
    companion object {
        /**
         * Shows the progress bar and sets the REFRESHING status, the counterpart of the two error
         * helpers below.
         */
        fun showRefreshing(fragment: MapBoxFragment) {
            fragment.binding.progressBar?.visibility = View.VISIBLE
            fragment.locationStatusUpdate(MapBoxFragment.RefreshStatus.REFRESHING)
        }

        /**
         * Hides the progress bar and sets the ERROR status; INVISIBLE keeps the bar's layout
         * space, unlike GONE.
         */
        fun onRefreshFailed(fragment: MapBoxFragment) {
            fragment.binding.progressBar?.visibility = View.INVISIBLE
            fragment.locationStatusUpdate(MapBoxFragment.RefreshStatus.ERROR)
        }

        fun onRefreshError(fragment: MapBoxFragment) {
            fragment.binding.progressBar?.visibility = View.INVISIBLE
            fragment.locationStatusUpdate(MapBoxFragment.RefreshStatus.ERROR)
        }
    }

    /**
     * Transport failure is logged and the refresh state is reset to the error status.
     */
    override fun onFailure(e: ApolloException) {
        fragment.log.e(MapBoxFragment.TAG, "watchLastLocate:failure:" + e.message)
        e.printStackTrace()
        // Only the view update is posted to the UI thread; stopTimer and stopBtnRefresh run right
        // after it on the callback's own thread.
        fragment.activity?.runOnUiThread { onRefreshFailed(fragment) }
        fragment.stopTimer()
        fragment.stopBtnRefresh()
    }

    override fun onResponse(response: Response<AskWatchLocateQuery.Data>) {
        try {
            if (response.hasErrors()) {
                fragment.log.v(MapBoxFragment.TAG, "askWatchLocate:onResponse Error=" + response.errors)
                // Every error in the list repeats the error status, alert, button stop and
                // finishRequest before its code is checked.
                response.errors?.let { errors ->
                    errors.forEach { error ->
                        val errorCode = error.customAttributes["code"]
                        val errorMessage = error.message
                        fragment.log.e(MapBoxFragment.TAG, "askWatchLocate:onResponse:error:code=" + errorCode);
                        fragment.log.e(MapBoxFragment.TAG, "askWatchLocate:onResponse:error=" + errorMessage);
                        fragment.locationStatusUpdate(MapBoxFragment.RefreshStatus.ERROR)
                        fragment.displayAlert()
                        fragment.stopBtnRefresh()
                        fragment.finishRequest()
                        if (errorCode == "E000004") {
                            //token expired
                            if (fragment.activity != null) {
                                (fragment.activity as MainActivity).tokenExpired("MapFragment:askWatchLocate");
                            }
                            // forEach is inline, so this return leaves onResponse itself and the
                            // errors after an expired token are not processed.
                            return
                        }
                    }
                }
            } else {
                //yay success!!!
                fragment.stopTimer()
                // The typed data is serialized back to JSON and reparsed so that the raw
                // askWatchLocate field can be read by name.
                val sAskWatchQuery = JsonParser.parseString(response.data?.let {
                    it.serialize()
                }).asJsonObject.getAsJsonObject("data")
                fragment.log.v(MapBoxFragment.TAG, "askWatchLocate:onResponse data=" + sAskWatchQuery)
                // If the askWatchLocate field is missing, get returns null and asBoolean throws,
                // which the catch block below handles.
                val isRequestOkay = sAskWatchQuery.get("askWatchLocate").asBoolean
                if (isRequestOkay) {
                    fragment.activity?.runOnUiThread(FragmentRunnable(fragment, 6))
                    //schedule the delayed timer messages
                    fragment.timerHandler.sendEmptyMessageDelayed(20, 20000)
                    fragment.timerHandler.sendEmptyMessageDelayed(10, 18000)
                } else {
                    fragment.activity?.runOnUiThread(FragmentRunnable(fragment, 7))
                    fragment.displayAlert()
                    fragment.stopTimer()
                    fragment.stopBtnRefresh()
                    fragment.log.v(MapBoxFragment.TAG, "what to do???? call myself again??");
                }
            }
        } catch (e: Exception) {
            fragment.activity?.runOnUiThread(FragmentRunnable(fragment, 8))
            fragment.displayAlert()
            fragment.stopTimer()
            fragment.stopBtnRefresh()
            fragment.log.e(MapBoxFragment.TAG, "askWatchLocate:onResponse Exception=" + e.message)
            e.printStackTrace()
        }
    }
}
