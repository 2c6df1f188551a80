/*
 * Builds one device location from a server JSON object: it copies the coordinates, radius, address
 * parts, locate type and timestamp into fields, and it works out the display texts for the time
 * and for a location that was never measured. The street address is not stored. updateAddressView
 * shows a not-found label first, then parses lat and lng on a background thread. It asks
 * LocationUtils for an address and posts a non-empty result back through
 * MainActivity.runOnUiThread, so the context passed there must be a MainActivity.
 */
package com.telvanex.xplorao2o.model

import android.content.Context
import android.widget.TextView
import com.google.gson.JsonObject
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.ext.LocationUtils
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppBaseItem

class XPSimpleLocation : AppBaseItem {
    val TAG = "XPSimpleLocation"
    val Log: AppLog = AppLog.getInstance()

    constructor() : super()
    constructor(obj: JsonObject, context: Context) : super(obj) {
        this.type = getString("type")
        this.tm = getInt("tm")

        // lat lng
        this.lat = getString("lat")
        this.lng = getString("lng")
        this.rad = getInt("rad")

        // address
        this.country = getString("country")
        this.countryAbbr = getString("countryAbbr")
        this.province = getString("province")
        this.city = getString("city")
        this.addr = getString("addr")
        this.poi = getString("poi")

        // locate type
        this.locateType = getString("locateType")
        Log.v(TAG, "Address from server 1 $lat $lng $rad")
        // The unmeasured label is used only when both coordinates are empty. If just one is empty,
        // locationText stays "".
        if (this.lat.isEmpty() && this.lng.isEmpty()) {
            this.locationText = context.getString(R.string.family_label_watch_location_unmeasured)
        }
        // The return value is discarded; the call is made only to set timeText. It must come after
        // tm is read, because the branch depends on it.
        getTimeText(context)
    }

    var type: String = ""

    // lat lng
    var lat: String = ""
    var lng: String = ""

    /** radius */
    var rad = 0

    // address
    var country: String = ""
    var countryAbbr: String = ""
    var province: String = ""
    var city: String = ""
    var addr: String = ""
    var poi: String = ""

    var locateType: String = ""
    /**
     * Assigned only by the constructor's unmeasured case; otherwise it keeps its "" default.
     */
    var locationText: String = ""
    var tm = 0
    var timeText: String = ""


    override fun toString(): String {
        return getJSON()
    }

    /**
     * Returns null unless both strings are non-empty and not "undefined". A parse failure, such as
     * lat "12.5x" throwing NumberFormatException, or any exception from the lookup is swallowed
     * and also gives null.
     */
    private fun getAddressFromLocation(context: Context): String? {
        var address: String? = null
        if (this.lat.isNotEmpty()
                && this.lng.isNotEmpty()
                && this.lat != "undefined"
                && this.lng != "undefined") {
            try {
                val lat = java.lang.Double.parseDouble(this.lat)
                val lng = java.lang.Double.parseDouble(this.lng)
                address = getAddressFromLocation(context, lat, lng)
            } catch (ignored: Exception) {
            }
        }
        return address
    }

    private fun getAddressFromLocation(context: Context, lat: Double, lng: Double): String? {
        return LocationUtils.getAddress(lat, lng)
    }

    /**
     * The two branches return different things. A non-zero tm returns only the formatted date
     * while timeText holds the full "last updated" label. A tm of 0 returns the same none-label
     * that it stores in timeText.
     */
    private fun getTimeText(context: Context): String {
        return if (this.tm != 0) {
            val date = TelvanexUtil.getLocationChangedTimeAndDate(context, this.tm.toLong())
            this.timeText = java.lang.String.format(
                    context.getString(R.string.family_label_last_updated_location_time),
                    date)
            date
        } else {
            this.timeText = context.getString(R.string.family_label_watch_location_measured_time_none)
            this.timeText
        }
    }

    /**
     * The placeholder is set at once, before the lookup, so the view never shows an older address
     * while the thread runs. A null textView still triggers the lookup.
     */
    fun updateAddressView(context: Context, textView: TextView?) {
        if (textView != null) {
            textView.text = context.getString(R.string.map_label_not_found_address)
        }

        //get address
        val thread = Thread {
            val address = getAddressFromLocation(context)
            // A null or empty address leaves the placeholder in place.
            if (address != null && address.isNotEmpty()) {
                (context as MainActivity).runOnUiThread {
                    if (textView != null) {
                        textView.text = address
                    }
                }
            }
        }
        thread.start()
    }
}
