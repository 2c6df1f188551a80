package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Health value of heart rate: one reading of the band (beats per minute) and its time. */
class XmoveHeartRate : AppBaseItem {

    var heart:  Int = 0
    var year:   Int = 0
    var month:  Int = 0     // 1-based month
    var day:    Int = 0
    var hour:   Int = 0
    var minute: Int = 0
    var second: Int = 0

    constructor() : super() {}
    constructor(obj: JsonObject) : super(obj) {}

    /** The reading's local time, to the second. */
    val dateTime: Date
        get() {
            val cal = Calendar.getInstance()
            cal.set(year, month - 1, day, hour, minute, second)
            cal.set(Calendar.MILLISECOND, 0)
            return cal.time
        }

    /** The form the readings are stored under in Xmove.db (createdDate). */
    val formatTimeinString: String
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(dateTime)

    /** Inverse of formatTimeinString. */
    fun setDateTimeFromString(date: String) {
        val cal = Calendar.getInstance()
        cal.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(date)!!
        year = cal.get(Calendar.YEAR)
        month = cal.get(Calendar.MONTH) + 1
        day = cal.get(Calendar.DAY_OF_MONTH)
        hour = cal.get(Calendar.HOUR_OF_DAY)
        minute = cal.get(Calendar.MINUTE)
        second = cal.get(Calendar.SECOND)
    }

    override fun toString(): String {
        return getJSON()
    }
}
