/*
 * Holds a watch's last reported position, battery and safe-zone state, read from a server JSON
 * object through the AppBaseItem getters, and turns them into display text. The JSON constructor
 * copies each field and then calls getTimeText, so timeText is already filled when the object is
 * returned. QueryHandler.queryString names the fields requested from the server. Address text
 * comes from two sources: updateAddressView shows the server's fullAddress, while
 * getAddressFromLocation does a reverse lookup of the lat/lng strings through LocationUtils.
 */
package com.telvanex.xplorao2o.model

import android.content.Context
import android.widget.TextView

import com.google.gson.JsonObject
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.ext.LocationUtils
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppBaseItem

/**
 * Last known location of a watch.
 */
class XPWatchLocation : AppBaseItem {
    val Log: AppLog = AppLog.getInstance()

    /**
     * Tag for the verbose log line the JSON constructor writes.
     */
    val TAG: String = "XPWatchLocation"

    object QueryHandler {
        /**
         * The getter builds the string again on each read, giving a brace-wrapped, space-separated
         * field list with a trailing space, such as "{ tm batteryTm lat ... safeZoneLabel } ".
         */
        val queryString: String get() = "{ " +
                "tm " +
                "batteryTm " +
                "lat " +
                "lng " +
                "rad " +
                "country " +
                "countryAbbr " +
                "province " +
                "city " +
                "addr " +
                "poi " +
                "battery " +
                "isCharging " +
                "isAdjusted " +
                "locateType " +
                "step " +
                "distance " +
                "isInSafeZone " +
                "safeZoneLabel " +
                "} "
    }

    /**
     * Coordinates stay as text and are converted to Double only inside getAddressFromLocation.
     */
    var lat:    String  = ""        // latitude
    var lng:    String  = ""        // longitude
    var rad:    String  = ""        // accuracy radius
    var country:        String  = ""
    var countryAbbr:    String  = ""
    var province:       String  = ""
    var city:           String  = ""
    var addr:           String  = ""
    var poi:            String  = ""
    var locateType:     String  = ""
    /**
     * Not read from JSON; getTimeText fills it with the templated "last updated" text.
     */
    var timeText:       String  = ""
    var fullAddress:    String  = ""
    /**
     * A zero in tm or batteryTm means no time was reported, and getTimeText and
     * getUpdatedTimeForBattery then show their "none" or "not available" strings.
     */
    var tm:         Int = 0
    var batteryTm:  Int = 0
    var battery:    Int = 0
    var isCharging: Boolean = false
    var isAdjusted: Boolean = false
    var safeZoneLabel: String = ""
    var step:       Int = 0
    var distance:   Int = 0
    var isInSafeZone: Boolean = false

    constructor() : super() {}
    constructor(obj: JsonObject, context: Context)
    : super(obj) {
        this.tm = getInt("tm")
        this.batteryTm = getInt("batteryTm")
        this.lat = getString("lat")
        this.lng = getString("lng")
        this.rad = getString("rad")
        this.country = getString("country")
        this.countryAbbr = getString("countryAbbr")
        this.province = getString("province")
        this.city = getString("city")
        this.addr = getString("addr")
        this.poi = getString("poi")
        this.fullAddress = getString("fullAddress")
        this.battery = getInt("battery")
        this.isCharging = getBoolean("isCharging")
        this.isAdjusted = getBoolean("isAdjusted")
        
        // the locate type may come under either key
        this.locateType =
            if (getString("locateType").isNotEmpty()) getString(
                "locateType"
            )!!
            else if (getString("locate_type").isNotEmpty()) getString("locate_type")!!
            else ""
        
        this.step = getInt("step")
        this.distance = getInt("distance")
        this.isInSafeZone = getBoolean("isInSafeZone")
        this.safeZoneLabel = getString("safeZoneLabel")

        Log.v(TAG, "Address from server $lat $lng $rad" )
        // Called only for its side effect of setting timeText, so the returned bare date text is
        // dropped here.
        this.getTimeText(context)
    }

    fun getAddressFromLocation(context: Context): String? {
        var resultAddress : String? = null
        if (lat.isNotEmpty() && lng.isNotEmpty()) {
            try {
                if (lat == "undefined" || lng == "undefined")
                    resultAddress = null
                else {
                    resultAddress = getAddressFromLocation(context, lat.toDouble(), lng.toDouble())
                }
            } catch (e: Exception) {

            }
        }
        return resultAddress
    }

    /**
     * Prints the item's JSON form from the AppBaseItem base.
     */
    override fun toString(): String {
        return getJSON()
    }

    /**
     * Does nothing for a null view. This shows only the server's fullAddress and never the reverse
     * lookup; an empty address shows the "unmeasured" string.
     */
    fun updateAddressView(context: Context, textView: TextView?) {
        if (textView != null) {
            var fullAddressText = fullAddress

            if (fullAddressText.isEmpty()) { // no location measured yet
                fullAddressText = context.getString(R.string.family_label_watch_location_unmeasured)
            }

            textView.text = fullAddressText
        }
    }

    /**
     * Get address from location (latitude/longitude)
     * @param context
     * @return Address as string
     */
    private fun getAddressFromLocation(context: Context, latitude: Double, longitude: Double): String? {
        // Passes the parsed coordinates to LocationUtils.getAddress and returns its result.
        return LocationUtils.getAddress(latitude, longitude)
    }

    /**
     * When batteryTm is nonzero, it joins the "updated" label, a space and a relative time worked
     * out from batteryTm widened to Long.
     */
    fun getUpdatedTimeForBattery(context: Context): String {
        if (batteryTm != 0) {
            val timeAgo = TelvanexUtil.getOnlyTimeAgo2(context, batteryTm.toLong())
            return context.getString(R.string.common_updated) + " " + timeAgo
        } else {
            return context.getString(R.string.not_available)
        }
    }

    /**
     * Returns the bare time text but stores the template-filled version in timeText. When tm is 0,
     * both hold the same "none" string.
     */
    fun getTimeText(context: Context): String {
        val updateText: String
        if (tm != 0) {
            updateText = TelvanexUtil.getLocationChangedTimeAndDate(context, tm.toLong())
            val template = context.getString(R.string.family_label_last_updated_location_time)
            timeText =
                String.format(template, updateText)
        } else {
            updateText = context.getString(R.string.family_label_watch_location_measured_time_none)
            timeText = updateText
        }
        return updateText
    }
}
