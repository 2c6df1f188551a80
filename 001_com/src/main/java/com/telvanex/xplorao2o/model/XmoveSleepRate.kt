package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Health value of sleep: the band's sleep mode (deep, light, awake) from a time of the night on. */
class XmoveSleepRate : AppBaseItem {

    var sleepMode:   Int = 0
    var year:        Int = 0
    var month:       Int = 0     // 1-based month
    var day:         Int = 0
    var sleepHour:   Int = 0
    var sleepMinute: Int = 0
    var second:      Int = 0

    constructor() : super() {}
    constructor(obj: JsonObject) : super(obj) {}

    /** The local time the mode starts. */
    val dateTime: Date
        get() {
            val cal = Calendar.getInstance()
            cal.set(year, month - 1, day, sleepHour, sleepMinute, second)
            cal.set(Calendar.MILLISECOND, 0)
            return cal.time
        }

    /** The form the records are stored under in Xmove.db (createdDate). */
    val formatTimeinString: String
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(dateTime)

    /** Inverse of formatTimeinString. */
    fun setDateTimeFromString(date: String) {
        val cal = Calendar.getInstance()
        cal.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(date)!!
        year = cal.get(Calendar.YEAR)
        month = cal.get(Calendar.MONTH) + 1
        day = cal.get(Calendar.DAY_OF_MONTH)
        sleepHour = cal.get(Calendar.HOUR_OF_DAY)
        sleepMinute = cal.get(Calendar.MINUTE)
        second = cal.get(Calendar.SECOND)
    }

    override fun toString(): String {
        return getJSON()
    }
}
