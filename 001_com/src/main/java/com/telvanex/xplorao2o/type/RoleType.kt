/*
 * Maps server role strings, three SERVICE_ roles and six SYSTEM_ roles, to constants; UNKNOWN__
 * takes any string not listed, so a role missing here does not make safeValueOf throw.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * Each rawValue must stay identical to the server string, since safeValueOf compares it exactly.
 */
enum class RoleType(override val rawValue: String) : EnumValue {
    SERVICE_EXTERNAL(rawValue = "SERVICE_EXTERNAL"),
    SERVICE_GUARDIAN(rawValue = "SERVICE_GUARDIAN"),
    SERVICE_WARD(rawValue = "SERVICE_WARD"),
    SYSTEM_MACHINE(rawValue = "SYSTEM_MACHINE"),
    SYSTEM_MANAGER(rawValue = "SYSTEM_MANAGER"),
    SYSTEM_ROOT(rawValue = "SYSTEM_ROOT"),
    SYSTEM_STORE_MANAGER(rawValue = "SYSTEM_STORE_MANAGER"),
    SYSTEM_STORE_WACHER(rawValue = "SYSTEM_STORE_WACHER"),
    SYSTEM_WATCHER(rawValue = "SYSTEM_WATCHER"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * The first exact rawValue match wins, otherwise UNKNOWN__ is returned.
         */
        fun safeValueOf(rawValue: String): RoleType {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
