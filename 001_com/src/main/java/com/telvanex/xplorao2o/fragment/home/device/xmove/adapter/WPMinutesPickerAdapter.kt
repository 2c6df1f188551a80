package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import com.super_rabbit.wheel_picker.WheelAdapter

/**
 * Two-digit numbers for the hour and minute wheels of XpTimePickerView: position 5 shows "05".
 */
class WPMinutesPickerAdapter : WheelAdapter() {

    override fun getTextWithMaximumLength(): String {
        return "00"
    }

    override fun getValue(position: Int): String {
        return String.format("%02d", position)
    }

    override fun getPosition(vale: String): Int {
        return vale.toInt()
    }
}
