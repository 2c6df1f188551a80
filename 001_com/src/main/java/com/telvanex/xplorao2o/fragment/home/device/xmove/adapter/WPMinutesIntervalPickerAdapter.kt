/*
 * Backs a wheel whose values step by 30 starting at 30.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import com.super_rabbit.wheel_picker.WheelAdapter

class WPMinutesIntervalPickerAdapter : WheelAdapter() {

    override fun getTextWithMaximumLength(): String {
        return "000"
    }

    override fun getValue(position: Int): String {
        // Position 0 gives "30", position 3 gives "120".
        return (30 * (position + 1)).toString()
    }

    override fun getPosition(vale: String): Int {
        // Returns vale parsed as an integer.
        return vale.toInt()
    }
}
