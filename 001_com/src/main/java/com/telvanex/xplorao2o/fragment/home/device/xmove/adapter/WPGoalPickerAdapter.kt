/*
 * Backs a wheel whose entries are multiples of 100 from 100 to 20000.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import com.super_rabbit.wheel_picker.WheelAdapter

class WPGoalPickerAdapter : WheelAdapter() {

    override fun getTextWithMaximumLength(): String {
        return "00L000"
    }

    override fun getValue(position: Int): String {
        // Position 0 and positions past 200 are blank; position 35 gives "3500".
        return if (position > 0 && position < 201) {
            (position * 100).toString()
        } else {
            ""
        }
    }

    override fun getPosition(vale: String): Int {
        // "3500" divides back to 35; empty gives 0.
        return if (vale.isEmpty()) 0 else vale.toInt() / 100
    }
}
