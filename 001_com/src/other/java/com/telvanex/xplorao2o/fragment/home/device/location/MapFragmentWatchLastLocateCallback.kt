/*
 * Handles the result of the last-location query for a MapFragment and drives the fragment's
 * location refresh cycle. On a GraphQL error it logs each error, and on one specific error code it
 * asks MainActivity to handle token expiry. On success it turns the typed data back into JSON,
 * reads the location fields, and passes the raw object to the activity. It then either schedules
 * another attempt through the fragment's timerHandler or updates the map and stops the timer. The
 * callback and the fragment share fragment.retryCount, which carries the attempt count across
 * successive responses.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import android.content.Context
import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.queries.watch.WatchLastLocateQuery
import java.util.Locale

/**
 * Holds no state of its own; every read and write goes through the fragment, so one fragment can
 * reuse new callback instances without losing its retry count.
 */
class MapFragmentWatchLastLocateCallback(private val fragment: MapFragment) :
    ApolloCall.Callback<WatchLastLocateQuery.Data>() {

    override fun onResponse(response: Response<WatchLastLocateQuery.Data>) {
        fragment.Log.v(fragment.TAG, "watchLastLocate:onResponse:hasError=${response.hasErrors()}")
        try {
            if (response.hasErrors()) {
                val it: List<com.apollographql.apollo.api.Error>? = response.errors
                if (it != null) {
                    for (e in it) {
                        val code = e.customAttributes["code"]
                        val message: String = e.message
                        fragment.Log.e(fragment.TAG, "watchLastLocate:onResponse:error:code=$code")
                        fragment.Log.e(fragment.TAG, "watchLastLocate:onResponse:error=$message")
                        // The first error that carries this code ends processing, so later errors
                        // in the list are not logged; tokenExpired is called only while the
                        // fragment is attached.
                        if (code == "E000004") {
                            if (fragment.activity != null) {
                                (fragment.activity as MainActivity).tokenExpired("MapFragment:watchLastLocate")
                            }
                            return
                        }
                    }
                }
            } else {
                //----- SUCCESS ---------------------------------------------
                fragment.Log.v(fragment.TAG, "GOOD JOB! get watchLastLocate SUCCESS!")

                // The typed data is serialized and re-parsed so that fields can be read by key;
                // any parse or cast failure here falls to the catch below, which shows an alert.
                val responseAsString = JsonParser.parseString(
                    response.data?.let { OperationDataJsonSerializer.serialize(it) }
                )
                val obj = responseAsString.asJsonObject
                fragment.Log.v(fragment.TAG, "watchLastLocate:onResponse:obj=$obj")

                val objData: JsonObject = obj["data"]?.asJsonObject ?: JsonObject()
                fragment.Log.v(fragment.TAG, "watchLastLocate:onResponse:data=$objData")

                val watchLastLocate: JsonObject = objData["watchLastLocate"]?.asJsonObject ?: JsonObject()
                fragment.Log.v(fragment.TAG, "watchLastLocate:onResponse:data:watchLastLocate=$watchLastLocate")

                // get 'timeDiff'
                val tm = watchLastLocate["tm"].asLong // in seconds
                val rad = watchLastLocate["rad"].asInt // radius
                // Gives the age of the fix in seconds: with now at 1,000,100 s and tm at
                // 1,000,000, timeDiff is 100. The value is only logged.
                val timeDiff: Long = (System.currentTimeMillis() / 1000) - tm
                fragment.Log.v(fragment.TAG, "watchLastLocate:timeDiff:data:timeDiff=$timeDiff")

                (fragment.activity as MainActivity).setUIObjectWatchLastLocate(
                    fragment.uid,
                    watchLastLocate.toString()
                )

                //---------------- 위치가 CELL 이면, 2초후 재조회.  -----------------
                val locateType = (watchLastLocate["locateType"]?.asString ?: "").uppercase(Locale.ROOT)
                fragment.Log.v(fragment.TAG, "locateType=$locateType")
                // The count never passes 5. While it is 0 to 4, each CELL or wide-radius fix posts
                // message 30 with a 2000 ms delay and then increments the count. When the count is
                // already 5, the else branch resets it to 0 and updates the map. For example, six
                // CELL responses in a row give five delayed posts, and the sixth response
                // finalizes.
                if ((locateType == "CELL" && fragment.retryCount <= 5) || rad > 200) {
                    fragment.Log.v(fragment.TAG, "RETRY::CELL 다, retryCount=${fragment.retryCount}")
                    if (fragment.retryCount < 5) {
                        fragment.timerHandler.sendEmptyMessageDelayed(30, 2000) // 2초후에 다시 시도
                        fragment.retryCount++
                    } else {
                        // Stops retrying and shows whatever fix it has. The counter is reset so
                        // that the next manual refresh starts at zero again.
                        fragment.retryCount = 0
                        fragment.updateLocation(locateType)
                        // TIMER 재설정한다.
                        // [!] 재시도 Timer 종료 후에는 자동으로 갱신되지 않음.
                        fragment.stopTimer()
                        fragment.stopBtnRefresh()
                        fragment.activity?.runOnUiThread(WatchLastLocateRetryRunnable(this))
                    }
                } else {
                    fragment.Log.v(fragment.TAG, "RETRY::retryCount=${fragment.retryCount}")
                    // An accurate enough fix also resets the counter. The chat flag is saved only
                    // when a context is still attached.
                    fragment.retryCount = 0
                    // 사용자가 채팅 메시지를 보냈다는 표시
                    if (fragment.context != null) {
                        val pref = PrefsManager(fragment.context as Context)
                        pref.setUserSentChatMsg(true)
                    }

                    //---------------------------------------------------
                    fragment.updateLocation(locateType)

                    // TIMER 재설정한다.
                    // [!] 재시도 Timer 종료 후에는 자동으로 갱신되지 않음.
                    fragment.stopTimer()
                    fragment.stopBtnRefresh()
                    fragment.activity?.runOnUiThread(WatchLastLocateDoneRunnable(this))
                }
            }
        } catch (e: Exception) {
            // Any exception, including a failed cast to MainActivity, ends with the fragment's
            // alert.
            fragment.displayAlert()
            e.printStackTrace()
        }
    }

    /**
     * A transport failure leaves retryCount unchanged; the failure runnable is posted only if an
     * activity exists.
     */
    override fun onFailure(e: ApolloException) {
        fragment.activity?.runOnUiThread(WatchLastLocateFailureRunnable(this))
        fragment.Log.e(fragment.TAG, "watchLastLocate:failure:${e.message}")
        e.printStackTrace()
    }
}
