/*
 * Maps wheel positions 0 and 1 to "am" and "pm" and back; any other position shows an empty label.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import com.super_rabbit.wheel_picker.WheelAdapter

class AmPmPickerAdapter : WheelAdapter() {

    override fun getValue(position: Int): String {
        return when (position) {
            0 -> "am"
            1 -> "pm"
            else -> ""
        }
    }


    /**
     * Unknown strings fall back to position 0, the "am" slot.
     */
    override fun getPosition(vale: String): Int {
        return when (vale) {
            "am" -> 0
            "pm" -> 1
            else -> 0
        }
    }


    override fun getTextWithMaximumLength(): String {
        return "10"
    }


}
