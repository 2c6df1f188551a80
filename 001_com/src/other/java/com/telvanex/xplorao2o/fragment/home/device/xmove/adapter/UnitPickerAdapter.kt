package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import com.super_rabbit.wheel_picker.WheelAdapter
import com.telvanex.xplorao2o.MainApplication
import com.telvanex.xplorao2o.R

/**
 * Two-entry wheel with metric at 0 and imperial at 1.
 */
class UnitPickerAdapter : WheelAdapter() {

    override fun getTextWithMaximumLength(): String {
        return "30"
    }

    override fun getValue(position: Int): String {
        return when (position) {
            0 -> MainApplication.instance.getString(R.string.meteric)
            1 -> MainApplication.instance.getString(R.string.imperial)
            else -> ""
        }
    }

    override fun getPosition(vale: String): Int {
        // Any text that matches neither label falls back to metric at 0.
        return if (vale == MainApplication.instance.getString(R.string.meteric)) 0 else if (vale == MainApplication.instance.getString(R.string.imperial)) 1 else 0
    }

}
