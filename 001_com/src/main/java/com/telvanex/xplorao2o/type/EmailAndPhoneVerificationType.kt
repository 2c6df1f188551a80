/*
 * Maps the server's string values for this GraphQL enum to Kotlin constants; each constant keeps
 * its exact wire string in rawValue, and UNKNOWN__ takes any value not listed.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

enum class EmailAndPhoneVerificationType(override val rawValue: String) : EnumValue {
    REGIST(rawValue = "REGIST"),
    RESEND(rawValue = "RESEND"),
    RESET(rawValue = "RESET"),
    SSO(rawValue = "SSO"),
    UPDATE_EMAIL(rawValue = "UPDATE_EMAIL"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Matching is case-sensitive, so "regist" returns UNKNOWN__ and not REGIST.
         */
        fun safeValueOf(rawValue: String): EmailAndPhoneVerificationType {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
