/*
 * Weight unit and hour format read from a React Native map, in the watch's codes: weight 1 for
 * kilograms (any "kg" in weight_unit) and 0 otherwise; hour format 0 for a 12-hour clock
 * (am_pm_format true) and 1 for 24 hours, as setTimeFormat sends them.
 */
package com.belbedor.bluetooth.usersettings.models

import com.facebook.react.bridge.ReadableMap

class BELBEDORDeviceUnitsModel(
    var weightUnit: Int,
    var hourFormat: Int,
) {
    companion object {
        fun fromReadableMap(deviceUnitsMap: ReadableMap): BELBEDORDeviceUnitsModel {
            val weightUnit = if (deviceUnitsMap.hasKey("weight_unit")) deviceUnitsMap.getString("weight_unit") else null
            val amPmFormat = deviceUnitsMap.hasKey("am_pm_format") && deviceUnitsMap.getBoolean("am_pm_format")
            return BELBEDORDeviceUnitsModel(
                weightUnit = if (weightUnit != null && weightUnit.contains("kg")) 1 else 0,
                hourFormat = if (amPmFormat) 0 else 1,
            )
        }
    }
}
