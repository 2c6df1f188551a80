/*
 * Maps verification type strings like the first verification enum, but it drops SSO and
 * UPDATE_EMAIL and adds UPDATE, so the two enums are not interchangeable.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

enum class EmailAndPhoneVerificationTypeV2(override val rawValue: String) : EnumValue {
    REGIST(rawValue = "REGIST"),
    RESEND(rawValue = "RESEND"),
    RESET(rawValue = "RESET"),
    UPDATE(rawValue = "UPDATE"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Matching needs an exact rawValue, so "SSO" returns UNKNOWN__ here even though the first
         * verification enum accepts it.
         */
        fun safeValueOf(rawValue: String): EmailAndPhoneVerificationTypeV2 {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
