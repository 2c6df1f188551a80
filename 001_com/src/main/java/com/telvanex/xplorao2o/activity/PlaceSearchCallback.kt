/*
 * Receives the place-search HTTP response off the main thread, parses the body as a list of
 * XPPlaces, and hands the list to the activity's adapter on the UI thread.
 */
package com.telvanex.xplorao2o.activity

import com.telvanex.xplorao2o.fragment.home.device.xmove.util.JSON
import com.telvanex.xplorao2o.model.XPPlaces
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class PlaceSearchCallback(private val activity: PlaceSearchActivity) : Callback {

    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            val body = response.body ?: return
            try {
                val json = body.string()
                // A null parse result ends the callback quietly and leaves the current list in
                // place; parse exceptions go to the catch below.
                val list = JSON.parse(json, PlacesListType()) ?: return
                activity.runOnUiThread { deliverResults(activity, list) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            response.close()
        }
    }

    companion object {
        @JvmStatic
        fun deliverResults(activity: PlaceSearchActivity, list: List<XPPlaces>) {
            activity.adapter.setData(list)
        }
    }
}
