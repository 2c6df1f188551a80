package com.telvanex.xplorao2o.fragment.home.device.location

import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.XPSimpleLocation
import com.telvanex.xplorao2o.queries.watch.LocHistoryQuery

/**
 * Handles the location history reply and rebuilds the fragment's sorted history list.
 */
class LocHistoryCallback(val fragment: MapBoxFragment) : ApolloCall.Callback<LocHistoryQuery.Data>() {
    companion object {
        /**
         * Reloads history only while the history option is selected.
         */
        fun reloadHistoryIfChecked(fragment: MapBoxFragment) {
            if (fragment.binding.rbHistory != null) {
                if (fragment.binding.rbHistory.isChecked) {
                    fragment.setupLocationHistory()
                }
            }
        }
    }

    override fun onFailure(e: ApolloException) {
        LogHelper.logErrorConcat("locHistory:failure:", e.message, fragment.log, MapBoxFragment.TAG)
        fragment.finishRequest()
        e.printStackTrace()
    }

    override fun onResponse(response: Response<LocHistoryQuery.Data>) {
        LogHelper.logVerboseBoolean("locHistory:onResponse:hasError=", response.hasErrors(), fragment.log, MapBoxFragment.TAG)
        // The request is marked finished before parsing, so it ends even if the reply is bad.
        fragment.finishRequest()
        try {
            if (response.hasErrors()) {
                response.errors?.let { errors ->
                    errors.forEach { e ->
                        val errorCode = e.customAttributes["code"]
                        val errMessage = e.message
                        fragment.log.e(MapBoxFragment.TAG, "locHistory:onResponse:error:code=$errorCode")
                        fragment.log.e(MapBoxFragment.TAG, "locHistory:onResponse:error=$errMessage")
                        // Expired token stops processing; this cast assumes the fragment is still
                        // attached to MainActivity.
                        if (errorCode == "E000004") {
                            //token expired
                            (fragment.activity as MainActivity).tokenExpired("MapFragment:locHistory")
                            return
                        }
                    }
                }
            } else {
                fragment.log.v(MapBoxFragment.TAG, "GOOD JOB! locHistory SUCCESS!")
                val dataJson = response.data?.let { it.serialize() }
                val sLoc = JsonParser.parseString(dataJson).asJsonObject
                // A missing "data" object becomes empty, so the list is left untouched and only
                // re-sorted.
                val sLocData = sLoc.get("data")?.asJsonObject ?: JsonObject()
                val locHistoryObj = sLocData.get("locHistory")?.asJsonObject
                if (locHistoryObj != null) {
                    val listObj = locHistoryObj.get("list").asJsonArray
                    if (listObj != null) {
                        fragment.log.v(MapBoxFragment.TAG, "locHistory:onResponse:data:locHistoryObj:listObj=$listObj")
                        // The list is replaced, not appended to, so earlier history is dropped on
                        // each reply.
                        fragment.mHistoryLocations = ArrayList()
                        listObj.forEach { location ->
                            fragment.log.v(MapBoxFragment.TAG, "여기 들어 오는가?:LOCATION=$location")
                            val lxLocation: JsonObject = location.asJsonObject
                            val xpLocation = XPSimpleLocation(lxLocation, (fragment.activity as MainActivity).applicationContext)
                            //keep accurate non-cell locations, or everything when all locations are requested
                            if ((xpLocation.rad < 200 && xpLocation.locateType != "CELL") || fragment.prefsManager.isShowAllMyLocation)
                                fragment.mHistoryLocations.add(xpLocation)
                        }
                    }
                }
                // Sorted by tm so the points are drawn in time order; a new list is assigned
                // rather than sorted in place.
                fragment.mHistoryLocations = ArrayList(fragment.mHistoryLocations.sortedBy { it.tm })
                if (fragment.activity != null) {
                    fragment.activity?.runOnUiThread(FragmentRunnable(fragment, 9))
                }
            }
        } catch (e: Exception) {
            // finishRequest is called again here, so it runs twice on this path.
            fragment.finishRequest()
            e.printStackTrace()
        }
    }
}
