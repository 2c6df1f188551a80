/*
 * Maps server link document type strings to BLOG or NOTICE; UNKNOWN__ covers any other string.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

enum class LinkDocType(override val rawValue: String) : EnumValue {
    BLOG(rawValue = "BLOG"),
    NOTICE(rawValue = "NOTICE"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Exact, case-sensitive match, so "blog" returns UNKNOWN__ and callers need a branch for
         * that constant.
         */
        fun safeValueOf(rawValue: String): LinkDocType {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
