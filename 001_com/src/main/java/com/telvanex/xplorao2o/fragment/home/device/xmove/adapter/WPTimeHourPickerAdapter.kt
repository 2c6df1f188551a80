/*
 * Backs a wheel of whole hours formatted as HH:mm, counting from midnight.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import com.super_rabbit.wheel_picker.WheelAdapter
import java.sql.Time
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WPTimeHourPickerAdapter : WheelAdapter() {

    override fun getTextWithMaximumLength(): String {
        return "00:00"
    }

    override fun getValue(position: Int): String {
        // Midnight local time plus 60 minutes per position: 3 gives "03:00", and 25 wraps to
        // "01:00" since the day is not shown.
        val time = Time(0, 0, 0)
        val cal = Calendar.getInstance()
        cal.time = time
        cal.add(Calendar.MINUTE, 1 * 60 * position)
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(cal.time)
    }

    override fun getPosition(vale: String): Int {
        // Returns vale parsed as an integer.
        return vale.toInt()
    }

}
