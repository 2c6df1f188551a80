/*
 * Backs a ten-entry wheel holding 100 to 1000 in steps of 100. getValue and getPosition are exact
 * inverses over those ten strings.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import com.super_rabbit.wheel_picker.WheelAdapter

class WPThresholdPickerAdapter : WheelAdapter() {

    override fun getTextWithMaximumLength(): String {
        // Matches the widest entry, "1000".
        return "1000"
    }

    override fun getValue(position: Int): String {
        // Position n gives (n + 1) * 100 for n from 0 to 9; any other position yields an empty
        // string.
        return when (position) {
            0 -> "100"
            1 -> "200"
            2 -> "300"
            3 -> "400"
            4 -> "500"
            5 -> "600"
            6 -> "700"
            7 -> "800"
            8 -> "900"
            9 -> "1000"
            else -> ""
        }
    }

    override fun getPosition(vale: String): Int {
        return when (vale) {
            "100" -> 0
            "200" -> 1
            "300" -> 2
            "400" -> 3
            "500" -> 4
            "600" -> 5
            "700" -> 6
            "800" -> 7
            "900" -> 8
            "1000" -> 9
            else -> 0
        }
    }
}
