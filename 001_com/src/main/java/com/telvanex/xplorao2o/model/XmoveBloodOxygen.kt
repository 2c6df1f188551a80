/*
 * Holds one blood-oxygen reading with its timestamp split into calendar fields. It converts those
 * fields to a Date, and to and from a string in the pattern below.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Health value of blood oxygen */
class XmoveBloodOxygen : AppBaseItem {
    var blood:  Int = 0
    var year:   Int = 0
    /**
     * Calendar months count from 0, so getDateTime subtracts 1 and setDateTimeFromString adds 1
     * back.
     */
    var month:  Int = 0 // 1-based month
    var day:    Int = 0
    var hour:   Int = 0
    var minute: Int = 0
    var second: Int = 0

    constructor() : super() {}
    constructor(obj: JsonObject) : super(obj) {}

    fun getDateTime(): Date {
        var cal = Calendar.getInstance()
        // For example, month 3 becomes Calendar month 2, which is March.
        cal.set(year, month-1, day, hour, minute, second)
        // set() leaves the milliseconds of the current time in place; zeroing them makes equal
        // fields give equal Dates.
        cal.set(Calendar.MILLISECOND, 0)
        return cal.getTime()
    }

    /** getDateTime() in the property form the charts read. */
    val dateTime: Date
        /**
         * Without the rename, this getter would have the same JVM signature as getDateTime().
         */
        @JvmName("dateTimeValue") get() = getDateTime()

    val formatTimeinString: String
        get() {
            // The quoted Z is written as literal text, so the fields are formatted in the device's
            // default time zone.
            val myFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            return myFormat.format(getDateTime())
        }

    fun setDateTimeFromString(date: String) {
        var cal = Calendar.getInstance()
        val myFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        // parse throws on text that doesn't match the pattern, and the fields then keep their old
        // values.
        cal.setTime(myFormat.parse(date))
        year =          cal.get(Calendar.YEAR)
        month =         cal.get(Calendar.MONTH) + 1
        day =           cal.get(Calendar.DAY_OF_MONTH)
        hour =          cal.get(Calendar.HOUR_OF_DAY)
        minute =        cal.get(Calendar.MINUTE)
        second =        cal.get(Calendar.SECOND)
    }

    override fun toString(): String {
        return getJSON()
    }
}
