/*
 * A one-entry unit wheel: position 0 reads "cm" when isMetric is set and "inch" otherwise; every
 * other position is blank.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import com.super_rabbit.wheel_picker.WheelAdapter

class CmFtPickerAdapter(private val isMetric: Boolean) : WheelAdapter() {

    override fun getValue(position: Int): String {
        return when (position) {
            0 -> {
                if (isMetric) "cm" else "inch"
            }

            else -> ""
        }
    }


    /**
     * Every value, known or not, maps to position 0, the only filled slot.
     */
    override fun getPosition(vale: String): Int {
        return when (vale) {
            "cm" -> 0
            "inch" -> 0
            else -> 0
        }
    }


    override fun getTextWithMaximumLength(): String {
        return "inch"
    }


}
