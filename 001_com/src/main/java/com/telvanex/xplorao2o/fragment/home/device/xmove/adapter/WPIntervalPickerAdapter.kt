/*
 * Backs a three-entry wheel holding the values 10, 30 and 60.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import com.super_rabbit.wheel_picker.WheelAdapter

class WPIntervalPickerAdapter : WheelAdapter() {

    override fun getTextWithMaximumLength(): String {
        return "00"
    }

    /**
     * Positions beyond 2 yield an empty string.
     */
    override fun getValue(position: Int): String {
        return when (position) {
            0 -> "10"
            1 -> "30"
            2 -> "60"
            else -> ""
        }
    }

    override fun getPosition(vale: String): Int {
        // Reverse of getValue; an unknown value falls back to position 0.
        return when (vale) {
            "10" -> 0
            "30" -> 1
            "60" -> 2
            else -> 0
        }
    }
}
