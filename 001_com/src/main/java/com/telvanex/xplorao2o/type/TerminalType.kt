/*
 * Maps server terminal type strings ANDROID, IOS, SERVER and WEB to constants, with UNKNOWN__ for
 * any other string.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

enum class TerminalType(override val rawValue: String) : EnumValue {
    ANDROID(rawValue = "ANDROID"),
    IOS(rawValue = "IOS"),
    SERVER(rawValue = "SERVER"),
    WEB(rawValue = "WEB"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Linear and case-sensitive, so "android" returns UNKNOWN__, not ANDROID.
         */
        fun safeValueOf(rawValue: String): TerminalType {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
